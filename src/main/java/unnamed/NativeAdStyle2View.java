/*
 * Maps the views of a native ad layout to the roles the NativeAdBinder base asks for. Each getter
 * looks its view up by id in rootView on every call. initDecorator attaches a BannerImageHolder
 * built over the banner container. The default button serves as both the call-to-action and the ad
 * view, and no main image view is supplied.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdStyle2View extends NativeAdBinder {
	public NativeAdStyle2View(Context context, ViewGroup container) {
		super(context, container);
	}

	@Override
	public View getAdChoiceView() {
		long currentTimeMillis = System.currentTimeMillis();
		// The close button fills the ad-choice role.
		View view = rootView.findViewById(R.id.close_btn);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return view;
	}

	@Override
	public TextView getDescriptionView() {
		long currentTimeMillis = System.currentTimeMillis();
		// The description comes from ad_subtitle, while getSubtitleView returns the discount tag
		// instead.
		TextView view = (TextView) rootView.findViewById(R.id.ad_subtitle);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return view;
	}

	@Override
	@Nullable
	public ViewGroup getShakeLayerParent() {
		long currentTimeMillis = System.currentTimeMillis();
		// Nullable: if the layout has no shake group, findViewById returns null and so does this.
		ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return group;
	}

	@Override
	public TextView getTitleView() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return view;
	}

	@Override
	public ImageView getIconView() {
		long currentTimeMillis = System.currentTimeMillis();
		ImageView view = (ImageView) rootView.findViewById(R.id.ad_icon);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return view;
	}

	@Override
	public void initDecorator() {
		long currentTimeMillis = System.currentTimeMillis();
		// The holder is built over getBannerContainer, so that lookup runs here. A layout without
		// the container passes null into the holder.
		setAdListener(new BannerImageHolder(getBannerContainer()));
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
	}

	@Override
	public ViewGroup getBannerContainer() {
		long currentTimeMillis = System.currentTimeMillis();
		// The banner container is advanced_view_container, and the decorator above is attached to
		// it.
		ViewGroup group = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return group;
	}

	@Override
	public TextView getSubtitleView() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView view = (TextView) rootView.findViewById(R.id.discount_tag);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return view;
	}

	@Override
	public ImageView getImageView() {
		long currentTimeMillis = System.currentTimeMillis();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		// This layout supplies no main image view.
		return null;
	}

	@Override
	@NonNull
	public View getAdView() {
		long currentTimeMillis = System.currentTimeMillis();
		// Delegates to getCallToActionView, so one button is both the clickable ad view and the
		// action button.
		TextView view = getCallToActionView();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return view;
	}

	@Override
	public TextView getCallToActionView() {
		long currentTimeMillis = System.currentTimeMillis();
		// default_btn is the single lookup behind both the action role and the ad view role.
		TextView view = (TextView) rootView.findViewById(R.id.default_btn);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return view;
	}

	@Override
	public ImageView getTagImageView() {
		long currentTimeMillis = System.currentTimeMillis();
		// The tag image is found by ad_tag.
		ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return view;
	}

	@Override
	public int getLayoutId() {
		long currentTimeMillis = System.currentTimeMillis();
		// Inflating this layout id is what makes the lookups above find their views.
		int layoutId = R.layout.yg_sdk_native_ad_style_2;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889208L) {
			System.out.println(l + "ms)");
		}
		return layoutId;
	}
}

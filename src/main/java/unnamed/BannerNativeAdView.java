/*
 * Supplies the views for a banner-style native ad. getLayoutId names the layout resource, and the
 * title, tag-image and container getters find views by id inside the inherited rootLayout. The
 * icon, description, image, call-to-action and ad-choice getters return null, so the banner
 * supplies none of those parts. initDecorator installs a BannerImageHolder on the container from
 * getBannerContainer, so it needs rootLayout to already contain the fl_ad_img view. Every method
 * wraps its work in the same elapsed-time check, which prints the duration only when it exceeds
 * the fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerNativeAdView extends NativeAdBinder {

	public BannerNativeAdView(Context context, ViewGroup layout) {
		super(context, layout);
	}


	// Banner 不需要广告标识
	@Override
	public View getAdChoiceView() {
		// Nothing runs between the two clock reads here, so the duration is only the cost of
		// reading the clock; the print fires only above the threshold.
		long start = System.currentTimeMillis();
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
		return null;
	}

	// Banner 不需要 广告描述
	@Override
	public TextView getDescriptionView() {
		long start = System.currentTimeMillis();
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
		return null;
	}


	@Override
	public TextView getTitleView() {
		long start = System.currentTimeMillis();
		// findViewById returns null when rootLayout has no view with this id, and that null is
		// passed straight to the caller.
		TextView view = rootLayout.findViewById(R.id.tv_ad_title);
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
		return view;
	}

	// Banner 不需要 图标
	@Override
	public ImageView getIconView() {
		long start = System.currentTimeMillis();
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
		return null;
	}

	@Override
	public void initDecorator() {
		long start = System.currentTimeMillis();
		// The holder gets the container found by id plus a corner size in pixels read from
		// resources, so a missing fl_ad_img view reaches the holder as null.
		setAdListener(new BannerImageHolder(
				getBannerContainer(),
				getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
		));
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
	}

	@Override
	public ViewGroup getBannerContainer() {
		long start = System.currentTimeMillis();
		ViewGroup group = rootLayout.findViewById(R.id.fl_ad_img);
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
		return group;
	}

	// Banner 不需要 图片
	@Override
	public ImageView getImageView() {
		long start = System.currentTimeMillis();
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
		return null;
	}

	@NonNull
	@Override
	public View getAdView() {
		long start = System.currentTimeMillis();
		// The whole root layout is returned as the ad view, which fits the @NonNull contract only
		// while rootLayout itself is set.
		ViewGroup group = rootLayout;
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
		return group;
	}

	// Banner 不需要 动作
	@Override
	public TextView getCallToActionView() {
		long start = System.currentTimeMillis();
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
		return null;
	}

	@Override
	public ImageView getTagImageView() {
		long start = System.currentTimeMillis();
		ImageView view = rootLayout.findViewById(R.id.iv_tag);
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
		return view;
	}

	@Override
	public int getLayoutId() {
		long start = System.currentTimeMillis();
		// The layout id is a fixed constant; the other getters assume this layout defines
		// tv_ad_title, iv_tag and fl_ad_img.
		int layoutId = R.layout.yg_sdk_native_ad_style_19;
		long duration = System.currentTimeMillis() - start;
		if (duration > 1766719889208L) {
			System.out.println(duration + "ms)");
		}
		return layoutId;
	}
}

/*
 * Binds a native ad to layout yg_sdk_native_ad_style_8, giving the NativeAdBinder base each child
 * view by lookup in rootView; title, icon and image getters return null, and discount_tag serves
 * as the subtitle. A marquee view starts hidden and follows setClickable, shown when true and
 * hidden when false. Each override times itself and prints the elapsed milliseconds only above a
 * fixed threshold.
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

public class DefaultAdBanner extends NativeAdBinder {

	/**
	 * Null when the layout lacks adMarqueeView; setClickable still passes it to the visibility
	 * helpers.
	 */
	private final View marqueeView;

	public DefaultAdBanner(Context context, ViewGroup viewGroup) {
		super(context, viewGroup);
		// Needs rootView to be available as soon as the base constructor returns.
		marqueeView = rootView.findViewById(R.id.adMarqueeView);
		if (marqueeView != null) {
			ViewVisibilityUtils.hideView(marqueeView);
		}
	}


	@Override
	public View getAdChoiceView() {
		long start = System.currentTimeMillis();
		// The close button serves as the ad-choice view.
		View view = rootView.findViewById(R.id.close_btn);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return view;
	}

	@Override
	public TextView getDescriptionView() {
		long start = System.currentTimeMillis();
		TextView text = (TextView) rootView.findViewById(R.id.tv_ad_title);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return text;
	}

	@Nullable
	@Override
	public ViewGroup getShakeLayerParent() {
		long start = System.currentTimeMillis();
		ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return group;
	}

	@Override
	public TextView getTitleView() {
		long start = System.currentTimeMillis();
		TextView textView = null;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return textView;
	}

	@Override
	public ImageView getIconView() {
		long start = System.currentTimeMillis();
		ImageView view = null;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return view;
	}

	@Override
	public void initDecorator() {
		long start = System.currentTimeMillis();
		// The banner image holder is built on the fl_ad_img container returned by
		// getBannerContainer.
		setAdListener(new BannerImageHolder(getBannerContainer()));
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
	}

	@Override
	public ViewGroup getBannerContainer() {
		long start = System.currentTimeMillis();
		ViewGroup view = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return view;
	}

	@Override
	public void setClickable(boolean clickable) {
		long start = System.currentTimeMillis();
		super.setClickable(clickable);
		// Unlike the marquee banner style, visibility here tracks the flag in both directions.
		if (clickable) {
			ViewVisibilityUtils.showView(marqueeView);
		} else {
			ViewVisibilityUtils.hideView(marqueeView);
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
	}

	@Override
	public TextView getSubtitleView() {
		long start = System.currentTimeMillis();
		// The only subtitle lookup in this class; it reads the discount tag view.
		TextView text = (TextView) rootView.findViewById(R.id.discount_tag);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return text;
	}

	@Override
	public ImageView getImageView() {
		long start = System.currentTimeMillis();
		ImageView imageView = null;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return imageView;
	}

	@NonNull
	@Override
	public View getAdView() {
		long start = System.currentTimeMillis();
		// The same tv_ad_btn view is returned by both getAdView and getCallToActionView.
		View view = rootView.findViewById(R.id.tv_ad_btn);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return view;
	}

	@Override
	public TextView getCallToActionView() {
		long start = System.currentTimeMillis();
		TextView text = (TextView) rootView.findViewById(R.id.tv_ad_btn);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return text;
	}

	@Override
	public ImageView getTagImageView() {
		long start = System.currentTimeMillis();
		ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return view;
	}

	@Override
	public int getLayoutId() {
		long start = System.currentTimeMillis();
		int yg_sdk_native_ad_style_8 = R.layout.yg_sdk_native_ad_style_8;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889218L){
			System.out.println(cost + "ms)");
		}
		return yg_sdk_native_ad_style_8;
	}

}

/*
 * Binds an ad layout to ad data. The constructor starts an endless rotation on the light
 * background and an endless pulsing scale on the action button. The getters hand the base class
 * views found in rootView. setupView installs a ticker that fills the countdown text and hides it
 * once the count goes negative. setNativeDate copies a trimmed ad body onto the action button. No
 * title or image view is supplied, and the action button doubles as the ad view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends BannerBase {
	/**
	 * Serves as both the ad view and the call-to-action view. It is set once in the constructor
	 * and is null if the layout lacks ad_btn.
	 */
	private TextView adButton;

	public static class CountdownTicker extends CountdownListener {
		public CountdownTicker(TextView textView) {
			super(textView);
		}

		@Override
		public void onTick(int timer) {
			long currentTimeMillis = System.currentTimeMillis();
			TextView view = getTextView();
			if (view != null) {
				// The count is put into a format string and the result is rendered as HTML.
				view.setText(Html.fromHtml(String.format(StringCipher.encrypt(""), Integer.valueOf(timer))));
			}
			// A negative count hides the view, but the text set just above is still applied first.
			if (timer < 0) {
				ViewVisibilityUtils.hideView(view);
			}
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1766719889197L) {
				System.out.println(l + "");
			}
		}
	}

	public InteractionAdView4(Context context, ViewGroup container) {
		super(context, container);
		View lightView = rootView.findViewById(R.id.light_bg);
		if (lightView != null) {
			// One full turn about the view's centre every 3 s, at constant speed, forever (-1).
			// Pivot type 1 means relative to the view itself, and 0.5, 0.5 is its centre.
			RotateAnimation ra = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
			ra.setDuration(3000L);
			ra.setRepeatCount(-1);
			ra.setInterpolator(new LinearInterpolator());
			lightView.startAnimation(ra);
		}
		adButton = (TextView) rootView.findViewById(R.id.ad_btn);
		if (adButton != null) {
			// Scales from 70% to 105% about the centre in 200 ms, then reverses, forever. Example:
			// a 100 px button swings between 70 and 105 px.
			ScaleAnimation scaleAnim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, 1, 0.5f, 1, 0.5f);
			scaleAnim.setRepeatMode(Animation.REVERSE);
			scaleAnim.setRepeatCount(-1);
			scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
			scaleAnim.setDuration(200L);
			// setAnimation only attaches the animation, so start is called explicitly to run it.
			adButton.setAnimation(scaleAnim);
			scaleAnim.start();
		}
	}

	@Override
	public void setupView() {
		long currentTimeMillis = System.currentTimeMillis();
		// The ticker writes into the countdown text view returned by getTitleView2.
		setListener(new CountdownTicker(getTitleView2()));
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
	}

	@Override
	public View getAdChoiceView() {
		long currentTimeMillis = System.currentTimeMillis();
		// The close button fills the ad-choice role.
		View findViewById = rootView.findViewById(R.id.close_btn);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		return findViewById;
	}

	@Override
	public TextView getDescriptionView() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView textView = (TextView) rootView.findViewById(R.id.ad_des);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		return textView;
	}

	@Override
	public TextView getTitleView() {
		long currentTimeMillis = System.currentTimeMillis();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		// This layout has no title view.
		return null;
	}

	@Override
	public int getImageStyle() {
		long currentTimeMillis = System.currentTimeMillis();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		return 1;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long currentTimeMillis = System.currentTimeMillis();
		ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		return viewGroup;
	}

	@Override
	public void setNativeDate(final BaseAdView<?> ad) {
		long currentTimeMillis = System.currentTimeMillis();
		// The base binding runs first; the button text is then overwritten from the body.
		super.setNativeDate(ad);
		String originText = ad.getBody();
		// Bodies of two characters or fewer leave the button text untouched here.
		if (adButton != null && originText != null && originText.length() > 2) {
			String replaced = ad.getBody().replaceAll(StringCipher.encrypt(""), StringCipher.encrypt(""));
			// A single trailing newline is dropped. Example: "Open\n" has length 5 and its last
			// newline at 4, so it becomes "Open".
			if (replaced.lastIndexOf("\n") == replaced.length() - 1) {
				replaced = replaced.substring(0, replaced.length() - 1);
			}
			adButton.setText(replaced);
		}
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
	}

	@Override
	public ImageView getImageView() {
		long currentTimeMillis = System.currentTimeMillis();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		// This layout supplies no main image view.
		return null;
	}

	@Override
	@NonNull
	public View getAdView() {
		long currentTimeMillis = System.currentTimeMillis();
		// The action button is returned as the ad view.
		TextView textView = adButton;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		return textView;
	}

	@Override
	public TextView getCallToActionView() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView textView = adButton;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		return textView;
	}

	@Override
	public ImageView getTagImageView() {
		long currentTimeMillis = System.currentTimeMillis();
		// Tag image is looked up by its own id in rootView.
		ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		return imageView;
	}

	@Override
	public TextView getTitleView2() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView textView = (TextView) rootView.findViewById(R.id.countdown_tv);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		return textView;
	}

	@Override
	public int getLayoutId() {
		long currentTimeMillis = System.currentTimeMillis();
		int i = R.layout.yg_sdk_interction_style_5;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1766719889198L) {
			System.out.println(l + "");
		}
		return i;
	}
}

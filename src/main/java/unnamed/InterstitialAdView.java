/*
 * Fills the slots of BannerBase for an interstitial ad layout. The constructor finds the light
 * background and the ad button in rootView and starts endless animations on them. The getters
 * return views looked up by id, or null for the title, image and call-to-action slots. setupView
 * attaches a CountdownTicker to the countdown text view from getTitleView2; the ticker rewrites
 * that text each tick and hides it once the count goes negative. Each method also times its own
 * work and prints the elapsed time only above a fixed threshold.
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

public class InterstitialAdView extends BannerBase {

    /**
     * The ad button found in the constructor; getAdView returns this same reference, and it is
     * null if the layout has no ad_btn.
     */
    private TextView adButton;

    public InterstitialAdView(Context context, ViewGroup container) {
        super(context, container);
        // Each lookup in rootView can yield null when the layout lacks the id, so each animation
        // is set up only inside its null check.
        View lightBgView = rootView.findViewById(R.id.light_bg);
        if (lightBgView != null) {
            // Turns the view a full circle about its own centre, since both pivots are 0.5
            // relative to itself, once every 3000 ms; the linear interpolator keeps the speed even
            // so the repeats join without a pause.
            RotateAnimation animation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(3000);
            //设置为无限循环
            animation.setRepeatCount(Animation.INFINITE);
            //不停顿
            animation.setInterpolator(new LinearInterpolator());
            lightBgView.startAnimation(animation);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales the button between 70% and 105% of its size about its centre; REVERSE with
            // INFINITE plays 0.7 to 1.05 in 200 ms, then back in 200 ms, without end, easing at
            // each turn.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f,
                    0.7f, 1.05f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE); // 重复交替
            scaleAnimation.setRepeatCount(Animation.INFINITE); // 无限循环
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view; start() marks it as begun, and
            // it plays as the view draws.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public void setupView() {
        long t1 = System.currentTimeMillis();
        // The ticker wraps the countdown view from getTitleView2, which may be null; onTick checks
        // for that before setting text.
        setListener(new CountdownTicker(getTitleView2()));
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
    }

    /**
     * Countdown listener that writes the remaining count into its view as HTML on each tick and
     * hides the view once the count drops below zero.
     */
    public static class CountdownTicker extends CountdownListener {

        public CountdownTicker(TextView countdownView) {
            super(countdownView);
        }

        @Override
        public void onTick(int remaining) {
            long t1 = System.currentTimeMillis();
            TextView tv = getCountdownView();
            if (tv != null) {
                // The format string takes remaining as its argument, and Html.fromHtml renders any
                // markup in the result, so the text may carry styling.
                tv.setText(Html.fromHtml(String.format(StringCipher.encrypt(""), remaining)));
            }
            // Runs whether or not tv was null, so hideView can also receive a null view.
            if (remaining < 0) {
                ViewVisibilityUtils.hideView(tv);
            }
            long t2 = System.currentTimeMillis();
            long delta = t2 - t1;
            long threshold = 1766719889198L;
            if (delta > threshold) {
                System.out.println(delta + "");
            }
        }
    }

    @Override
    public View getAdChoiceView() {
        long t1 = System.currentTimeMillis();
        // The close button fills the ad choice slot.
        View adChoiceView = rootView.findViewById(R.id.close_btn);
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return adChoiceView;
    }

    @Override
    public TextView getDescriptionView() {
        long t1 = System.currentTimeMillis();
        TextView descriptionView = rootView.findViewById(R.id.ad_des);
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return descriptionView;
    }

    @Override
    public TextView getTitleView() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t1 = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return bannerContainer;
    }

    @Override
    public ImageView getImageView() {
        // Returns null: this layout exposes no image view.
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        // Returns the pulsing ad button stored by the constructor rather than looking it up again.
        long t1 = System.currentTimeMillis();
        TextView ad = adButton;
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return ad;
    }

    @Override
    public TextView getCallToActionView() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return null;
    }

    @Override
    public ImageView getTagImageView() {
        long t1 = System.currentTimeMillis();
        ImageView tagIconImageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return tagIconImageView;
    }

    @Override
    public TextView getTitleView2() {
        long t1 = System.currentTimeMillis();
        TextView countDownView = rootView.findViewById(R.id.countdown_tv);
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return countDownView;
    }

    @Override
    public int getLayoutId() {
        long t1 = System.currentTimeMillis();
        int yg_sdk_interction_style_7 = R.layout.yg_sdk_interction_style_7;
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889199L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return yg_sdk_interction_style_7;
    }

}

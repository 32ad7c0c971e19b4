/*
 * Builds an interaction-style ad view on top of BannerBase, with a rotating highlight, a pulsing
 * bottom button and a countdown label. The constructor finds the bottom button and starts both
 * animations once; the getters then map the base class's slots to child views of rootView by id.
 * setNativeDate lets the base class bind the ad data first, then rewrites the ad body into the
 * bottom button's text. setupView hooks a CountdownBinder to the countdown text so later countdown
 * ticks update that label. Every method carries the same elapsed-time check, which only prints and
 * never changes the result.
 */
package unnamed;

import android.content.Context;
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

public class NativeInteractionView extends BannerBase {

    /**
     * Found once in the constructor and reused as ad view, call-to-action view and target of the
     * body text; null if the layout lacks bottom_btn.
     */
    private final TextView bottomBtn;

    public NativeInteractionView(Context container, ViewGroup adContainer) {
        super(container, adContainer);

        // Looked up after super(...) because rootView is only usable once the base constructor has
        // run.
        bottomBtn = rootView.findViewById(R.id.bottom_btn);

        // Not null-checked, so the layout must contain fo_light or startAnimation below throws.
        View highlightView = rootView.findViewById(R.id.fo_light);

        // 创建旋转动画
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full 360° turn every 6000 ms, made constant by the linear interpolator: 60° per
        // second, pivoting on the view's centre.
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        highlightView.startAnimation(rotateAnimation);

        // 创建缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f,
                0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE and INFINITE repeats the button grows from 90% to 105% in 200 ms, then
        // shrinks back in another 200 ms, giving a 400 ms pulse that never stops.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached first and then started, so it begins on the button's next
        // draw.
        this.bottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutId() {
        // Elapsed milliseconds are compared with a fixed threshold and printed only above it; the
        // returned id is unaffected.
        long fastTS = System.currentTimeMillis();
        int entTS = R.layout.yg_sdk_interction_style_9;
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        return entTS;
    }

    @Override
    public void setupView() {
        long fastTS = System.currentTimeMillis();
        // The countdown label comes from getTitleView2, so it is resolved from rootView whenever
        // setupView runs, and a missing id hands CountdownBinder a null view, which setCountdown
        // tolerates.
        CountdownBinder listener = new CountdownBinder(getTitleView2());
        this.setListener(listener);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
    }

    @Override
    public View getAdChoiceView() {
        long fastTS = System.currentTimeMillis();
        // The close button fills the ad-choice slot.
        View entTS = rootView.findViewById(R.id.close_btn);

        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        return entTS;
    }

    @Override
    public TextView getDescriptionView() {
        long fastTS = System.currentTimeMillis();
        TextView entTS = rootView.findViewById(R.id.sub_title);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        return entTS;
    }

    @Override
    public TextView getTitleView() {
        long fastTS = System.currentTimeMillis();
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        // This layout has no title view, so the result is always null; the countdown label is
        // exposed through getTitleView2 instead.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long fastTS = System.currentTimeMillis();
        ImageView entTS = rootView.findViewById(R.id.icon);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        return entTS;
    }

    @Override
    public int getImageStyle() {
        long fastTS = System.currentTimeMillis();
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        // Returns the fixed style value 1 to the base class on every call.
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long fastTS = System.currentTimeMillis();
        ViewGroup entTS = rootView.findViewById(R.id.advanced_view_container);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        return entTS;
    }

    @Override
    public void setNativeDate(BaseAdView<?> data) {
        long fastTS = System.currentTimeMillis();
        // Base binding runs first so the button text set below is not overwritten by it.
        super.setNativeDate(data);
        String bottomBtnTxt = data.getBody();
        // Only bodies longer than two characters reach the button; for a body of "OK" (length 2)
        // or a null body the button keeps its existing text.
        if (bottomBtn != null && bottomBtnTxt != null && bottomBtnTxt.length() > 2) {
            // The body is re-read and passed through a regex replacement whose pattern and
            // replacement are both decoded by StringLab at runtime.
            bottomBtnTxt = data.getBody().replaceAll(StringLab.decode(""), StringLab.decode(""));
            // drop a trailing line break
            if (bottomBtnTxt.lastIndexOf("\n") == bottomBtnTxt.length() - 1) {
                // For "Buy\n" lastIndexOf gives 3 and length - 1 is 3, so the text becomes "Buy";
                // without a newline lastIndexOf gives -1 and nothing is cut, and only one trailing
                // newline is ever removed.
                bottomBtnTxt = bottomBtnTxt.substring(0, bottomBtnTxt.length() - 1);
            }
            bottomBtn.setText(bottomBtnTxt);
        }

        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
    }

    @Override
    public ImageView getImageView() {
        long fastTS = System.currentTimeMillis();
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        // No image view in this layout; always null.
        return null;
    }

    @Override
    @NonNull
    public View getAdView() {
        long fastTS = System.currentTimeMillis();
        // Returns the same button as getCallToActionView, so the ad view and the call-to-action
        // are one widget.
        TextView entTS = bottomBtn;
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        return entTS;
    }

    @Override
    public TextView getCallToActionView() {
        long fastTS = System.currentTimeMillis();
        TextView entTS = bottomBtn;
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        return entTS;
    }

    @Override
    public ImageView getTagImageView() {
        long fastTS = System.currentTimeMillis();
        ImageView entTS = rootView.findViewById(R.id.ad_tag);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        return entTS;
    }

    @Override
    public TextView getTitleView2() {
        long fastTS = System.currentTimeMillis();
        // The countdown label, also the view CountdownBinder writes to.
        TextView entTS = rootView.findViewById(R.id.native_interction_countdown_text);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889201L) {
            System.out.println(fastTF + "");
        }
        return entTS;
    }

    /**
     * Renders countdown ticks into the TextView handed to CountdownListener, fetched back through
     * getTimerText on each call.
     */
    public static class CountdownBinder extends CountdownListener {
        public CountdownBinder(TextView text) {
            super(text);
        }

        @Override
        public void setCountdown(int second) {
            long fastTS = System.currentTimeMillis();
            // A null label is skipped, so ticks are ignored when the layout has no countdown text.
            TextView text = getTimerText();
            if (text != null) {
                // A positive count, such as 5, is formatted into a decoded template; 0 or a
                // negative count shows a fixed decoded text instead.
                if (second > 0) {
                    text.setText(String.format(StringLab.decode(""), second));
                } else {
                    text.setText(StringLab.decode(""));
                }
            }
            long fastTF = System.currentTimeMillis() - fastTS;
            if (fastTF > 1766719889200L) {
                System.out.println(fastTF + "");
            }
        }
    }
}

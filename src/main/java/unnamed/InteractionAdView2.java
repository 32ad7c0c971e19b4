/*
 * Binds a pulsing call-to-action ad layout to the view slots that BannerBase asks for. Each slot
 * returns a view looked up by id in the container, or null where this layout has no such view. The
 * constructor finds the bottom button and starts an endless scale animation on it. setNativeDate
 * lets the base class bind the ad first, then copies the ad's body text onto that button. Every
 * method times its work and prints the elapsed milliseconds only above a fixed threshold; the
 * returned value does not depend on this.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BannerBase {

    /**
     * Looked up once in the constructor; setNativeDate and getAdView use this cached reference.
     */
    private final TextView bottomButton;

    public InteractionAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        bottomButton = container.findViewById(R.id.bottom_btn);
        // Scales from 90% to full size around the view's centre. With REVERSE mode, INFINITE
        // repeats and a 200 ms duration, the button grows for 200 ms, shrinks for 200 ms, and
        // keeps pulsing.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getAdChoiceView() {
        long firstStamp = System.currentTimeMillis();
        // The close button serves as the ad-choice view.
        View close = container.findViewById(R.id.close_btn);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return close;
    }

    @Override
    public TextView getDescriptionView() {
        long firstStamp = System.currentTimeMillis();
        // The description slot is filled by the subtitle view.
        TextView textView = container.findViewById(R.id.sceneadsdk_sub_title);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        // This layout has no title, icon or main image view, so these slots return null.
        long firstStamp = System.currentTimeMillis();
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long firstStamp = System.currentTimeMillis();
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        long firstStamp = System.currentTimeMillis();
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long firstStamp = System.currentTimeMillis();
        // Banner content goes into the nested advanced_view_container rather than the root
        // container.
        ViewGroup viewGroup = container.findViewById(R.id.advanced_view_container);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return viewGroup;
    }

    @Override
    public void setNativeDate(BaseAdView<?> adView) {
        long firstStamp = System.currentTimeMillis();
        // The base binding runs first. The button text is set only for a non-null ad, so a null ad
        // leaves whatever text the button already had.
        super.setNativeDate(adView);
        if (adView != null) {
            bottomButton.setText(adView.getBody());
        }
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long firstStamp = System.currentTimeMillis();
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long firstStamp = System.currentTimeMillis();
        // The pulsing button, not the whole container, is handed back as the ad view.
        TextView view = bottomButton;
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {
        long firstStamp = System.currentTimeMillis();
        // Looks the button up again with the same id the constructor used for bottomButton.
        TextView textView = container.findViewById(R.id.bottom_btn);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getTagImageView() {
        long firstStamp = System.currentTimeMillis();
        ImageView tag = container.findViewById(R.id.ad_tag);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return tag;
    }

    @Override
    public TextView getTitleView2() {
        long firstStamp = System.currentTimeMillis();
        // The second title slot is filled by the countdown text view.
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long firstStamp = System.currentTimeMillis();
        // Layout resource reported to the base class for this interaction style.
        int layout = R.layout.yg_sdk_interction_style_11;
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889193L) {
            System.out.println(timer + "ms)");
        }
        return layout;
    }
}

/*
 * Maps the ad roles that BannerBase asks for onto views looked up in rootView, with a pulsing
 * call-to-action button at the bottom. The constructor relies on the superclass constructor having
 * set rootView before it finds the button. The call-to-action button doubles as the ad view
 * itself, the close button serves as the ad choice view, and no main image view is supplied. Each
 * getter measures the time its lookup takes and prints it only when it exceeds a fixed threshold.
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

public class InteractionAdView5 extends BannerBase {
    private final TextView bottomButton;

    public InteractionAdView5(Context context, ViewGroup parent) {
        super(context, parent);
        // bottom_btn must exist in the layout, because a null result would make setAnimation throw
        // a NullPointerException.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% around the view's center over 200 ms. REVERSE with INFINITE
        // repeats then shrinks it back, giving a continuous pulse.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f,
                0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        Object view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        return (View) view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        Object view = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        // Throws ClassCastException if the view with id sub_title is not a TextView; a missing id
        // gives null, which casts without error.
        return (TextView) view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        Object title = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        return (TextView) title;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        Object view = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        return (ImageView) view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        Object view = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        return (ViewGroup) view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        // This layout has no main image view, so callers get null and must handle it.
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getCallToActionView, so the ad view and the call-to-action view are the
        // same bottom button.
        Object view = getCallToActionView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        return (View) view;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        return bottomButton;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        Object view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        return (ImageView) view;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        // The second title slot is filled by the countdown text view.
        Object view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        return (TextView) view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int l = R.layout.yg_sdk_interction_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889200L) {
            System.out.println(elapsed + "ms)");
        }
        return l;
    }
}

/*
 * Maps a NativeAdBinder's view slots onto a native ad layout that supplies only a close button and
 * an icon; every other text or image slot returns null. The root container serves as both the
 * banner container and the ad view, and initDecorator does nothing. Each method times its body and
 * prints the elapsed milliseconds only above a fixed threshold, without affecting what it returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView extends NativeAdBinder {

    public NativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getAdChoiceView() {
        long firstStamp = System.currentTimeMillis();
        // The close button is exposed as the ad-choice view.
        View byId = container.findViewById(R.id.close_btn);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
        return byId;
    }

    @Override
    public TextView getDescriptionView() {
        long firstStamp = System.currentTimeMillis();
        // This layout has no description view, so callers get null.
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long firstStamp = System.currentTimeMillis();
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long firstStamp = System.currentTimeMillis();
        // The icon is the only image slot this layout fills; the main and tag image slots return
        // null.
        ImageView view = container.findViewById(R.id.iv_ad_icon);
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
        return view;
    }

    @Override
    public void initDecorator() {
        long firstStamp = System.currentTimeMillis();
        // No decoration step is done here; only the timing runs.
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long firstStamp = System.currentTimeMillis();
        // Returns the root container itself, the same object that getAdView returns.
        ViewGroup group = container;
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long firstStamp = System.currentTimeMillis();
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long firstStamp = System.currentTimeMillis();
        ViewGroup group = container;
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
        return group;
    }

    @Override
    public TextView getCallToActionView() {
        long firstStamp = System.currentTimeMillis();
        // This layout has no call-to-action view, so this returns null.
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagImageView() {
        long firstStamp = System.currentTimeMillis();
        // This layout has no ad tag image, so this returns null.
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long firstStamp = System.currentTimeMillis();
        // Layout resource reported to the base class for this native style.
        int layout = R.layout.yg_sdk_native_ad_style_22;
        long timer = System.currentTimeMillis() - firstStamp;
        if (timer > 1766719889210L) {
            System.out.println(timer + "ms)");
        }
        return layout;
    }
}

/*
 * Binds a native-ad layout to the slots that NativeAdBinder asks for: the close button, the icon
 * and a rounded single-image container are looked up in rootView, and the title, description,
 * call-to-action, tag and image getters return null. initDecorator installs a BannerImageHolder
 * over that container with a corner radius taken from a dimension resource. getAdView returns
 * rootView itself, so the entire inflated layout acts as the ad view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Native ad view with a single rounded image, an icon and a close button.
 */
public class NewsSingleImageAdView extends NativeAdBinder {
    public NewsSingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The close button is handed out as the ad-choice view.
     */
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * This layout has no description slot; the same holds for the other getters here that return
     * null, so callers must accept null for them.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The ad icon is the only image slot this binding exposes by ID.
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * getDimensionPixelSize converts the corner dimension to whole pixels, rounding it, before it
     * reaches the holder; the container is resolved at this moment and kept by the holder.
     */
    @Override
    public void initDecorator() {
        long startTime = System.currentTimeMillis();
        setAdListener(new BannerImageHolder(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The view whose ID names the single image serves as the container that the holder fills.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * The layout whose IDs the getters above look up.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889209L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}

/*
 * Supplies a NativeAdBinder with the yg_sdk_native_ad_style_26 layout, where the whole rootView is
 * the ad view and the news_single_img child is the banner container. Most content getters return
 * null, so this style exposes no title, description, tag, call-to-action, ad-choice or separate
 * image view. initDecorator builds a BannerImageHolder around the banner container with a corner
 * size and registers it through setAdListener. Each method times its body and prints only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImgHolder extends NativeAdBinder {
    public NewsSingleImgHolder(Context context, ViewGroup adViewParent) {
        super(context, adViewParent);
    }

    @Override
    public View getAdChoiceView() {
        long tempStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889212L) {
            System.out.println(elapsed + "ms)");
        }
        // null here and in the other empty getters tells callers this layout has no such view.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long tempStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889212L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long tempStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889212L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public void initDecorator() {
        long tempStartTime = System.currentTimeMillis();
        // getBannerContainer runs here, so the container handed over is null unless rootView
        // already contains news_single_img. The corner size is yg_sdk_ad_style_15_corner converted
        // to whole pixels by getDimensionPixelSize, which rounds, so for example 7.5px becomes 8.
        setAdListener(new BannerImageHolder(this.getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889212L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tempStartTime = System.currentTimeMillis();
        // The cast requires news_single_img to be a ViewGroup; initDecorator passes this same
        // container to BannerImageHolder.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889212L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long tempStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889212L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long tempStartTime = System.currentTimeMillis();
        // The root itself is the ad view, so @NonNull holds whenever rootView is set, unlike the
        // lookups by id.
        ViewGroup group = rootView;
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889212L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public TextView getCallToActionView() {
        long tempStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889212L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagImageView() {
        long tempStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889212L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long tempStartTime = System.currentTimeMillis();
        // getBannerContainer can only find news_single_img if it is inside this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889212L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}

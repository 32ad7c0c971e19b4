/*
 * Binds ad fields to child views of a native ad layout, each found by id inside adContainer.
 * Compared with the interaction style, text is arranged differently: the description comes from
 * the news_title view, and the title and call-to-action slots always return null. getAdView
 * returns the whole container. initDecorator attaches a BannerImageHolder built with a single
 * corner radius to the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle25View extends NativeAdBinder {
    public NativeAdStyle25View(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getAdChoiceView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad-choice slot uses the view with id iv_btn.
        View view = adContainer.findViewById(R.id.iv_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889211L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description text is shown in the news_title view, which is why getTitleView has
        // nothing left to return.
        TextView view = adContainer.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889211L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889211L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    @Override
    public void initDecorator() {
        long currentTimeMillis = System.currentTimeMillis();
        // The radius is read in pixels from a dimension resource and passed as one value to the
        // two-argument holder constructor. The banner container must already be inflated, or null
        // is passed.
        setAdListener(new BannerImageHolder(getBannerContainer(),
                adContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889211L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = adContainer.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889211L) {
            System.out.println(l + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889211L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        // The whole container is returned as the ad view, unlike the interaction style, which
        // returns its button.
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = adContainer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889211L) {
            System.out.println(l + "ms)");
        }
        return group;
    }

    @Override
    public TextView getCallToActionView() {
        // This layout has no call-to-action button; callers must accept null.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889211L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = adContainer.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889211L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id looked up above must exist in this layout, or its getter returns null.
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889211L) {
            System.out.println(l + "ms)");
        }
        return layoutId;
    }
}

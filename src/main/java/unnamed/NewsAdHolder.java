/*
 * Binds a native ad to a news-item layout. getLayoutId names the layout, and each view getter
 * searches rootView, inherited from NativeAdBinder, for its part of that layout. The description,
 * tag image, call-to-action and image getters return null, so this holder supplies none of those
 * views. initDecorator registers a BannerImageHolder over the banner container as the ad listener,
 * so it needs rootView to already hold the inflated layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdHolder extends NativeAdBinder {

    public NewsAdHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getAdChoiceView() {
        long ss = System.currentTimeMillis();
        // This layout has no separate ad choice view, so the close button is returned in its
        // place; the lookup yields null if the layout lacks that id.
        View ret = rootView.findViewById(R.id.close_btn);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889206L) {
            System.out.println(es + "ms)");
        }
        return ret;
    }

    @Override
    public void initDecorator() {
        long ss = System.currentTimeMillis();
        // The holder is built on the container that getBannerContainer finds, then registered
        // through setAdListener so it receives this binder's ad events.
        BannerImageHolder bannerImageHolder = new BannerImageHolder(getBannerContainer());
        setAdListener(bannerImageHolder);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889206L) {
            System.out.println(es + "ms)");
        }
    }

    @Override
    public TextView getDescriptionView() {
        long ss = System.currentTimeMillis();

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889205L) {
            System.out.println(es + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagImageView() {
        long ss = System.currentTimeMillis();

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889205L) {
            System.out.println(es + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long ss = System.currentTimeMillis();
        TextView ret = rootView.findViewById(R.id.news_title);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889205L) {
            System.out.println(es + "ms)");
        }
        return ret;
    }

    @Override
    public TextView getCallToActionView() {
        long ss = System.currentTimeMillis();

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889205L) {
            System.out.println(es + "ms)");
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long ss = System.currentTimeMillis();
        // Banner images go into the single-image area, and initDecorator builds its
        // BannerImageHolder on this container.
        ViewGroup ret = rootView.findViewById(R.id.news_single_img);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889206L) {
            System.out.println(es + "ms)");
        }
        return ret;
    }

    @Override
    public ImageView getImageView() {
        long ss = System.currentTimeMillis();

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889206L) {
            System.out.println(es + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long ss = System.currentTimeMillis();
        // Only the info section is returned as the ad view, not the whole root.
        View ret = rootView.findViewById(R.id.news_info);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889205L) {
            System.out.println(es + "ms)");
        }
        return ret;
    }

    @Override
    public int getLayoutId() {
        long ss = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_native_ad_style_14;

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889206L) {
            System.out.println(es + "ms)");
        }
        return ret;
    }
}

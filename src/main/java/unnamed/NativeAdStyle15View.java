/*
 * Binds the style 15 layout: title, description, call-to-action and banner container map to ids in
 * that layout. It has no image, tag or ad-choice view. It replaces the default decorator with a
 * BannerImageHolder built from the banner container and a corner size taken from resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle15View extends NativeAdBinder {

    /**
     * The super constructor inflates getLayoutId and calls the initDecorator override below before
     * this constructor body runs.
     */
    public NativeAdStyle15View(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889206L) {
            System.out.println(costTime + "ms)");
        }
        
        return R.layout.yg_sdk_native_ad_style_15;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889206L) {
            System.out.println(costTime + "ms)");
        }
        
        // The lookups search only the inflated root and return null if the layout lacks the id.
        return adContainer.findViewById(R.id.news_info);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889206L) {
            System.out.println(costTime + "ms)");
        }
        
        return adContainer.findViewById(R.id.news_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889206L) {
            System.out.println(costTime + "ms)");
        }
        
        // This container also receives setNativeDate's tags, its measured shake overlay and click
        // registration, so it must exist in the layout.
        return adContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889206L) {
            System.out.println(costTime + "ms)");
        }
        
        // Returning null here does not matter to the base initDecorator, because this class
        // overrides it.
        return null;
    }

    @Override
    public void initDecorator() {
        long startTime = System.currentTimeMillis();
        Resources r = getContext().getResources();
        // The dimension is converted to whole pixels for the current screen density.
        int cornerSize = r.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerImageHolder imageHolder = new BannerImageHolder(getBannerContainer(), cornerSize);
        setAdListener(imageHolder);
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889206L) {
            System.out.println(costTime + "ms)");
        }
        
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889206L) {
            System.out.println(costTime + "ms)");
        }
        
        return adContainer.findViewById(R.id.tv_btn);
    }

    @Override
    @NonNull
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        TextView view = getCallToActionView();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889206L) {
            System.out.println(costTime + "ms)");
        }
        
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889206L) {
            System.out.println(costTime + "ms)");
        }
        
        return null;
    }

    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889206L) {
            System.out.println(costTime + "ms)");
        }
        
        return null;
    }
}

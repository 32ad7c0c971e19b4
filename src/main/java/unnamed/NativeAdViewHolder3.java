/*
 * Supplies the views for one native-ad layout style. The layout id is fixed, and most views are
 * looked up by id in the inherited container. Four getters (banner container, image,
 * call-to-action and tag image) return null. setNativeDate first runs the base binding and then
 * fills a row of image views with the ad's keyword list, hiding the row when that list is null or
 * empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

public class NativeAdViewHolder3 extends NativeAdBinder {


    public NativeAdViewHolder3(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Picks this holder's layout resource; other holders differ only in what they return here
        // and in the view getters.
        int result = R.layout.yg_sdk_native_ad_style_4;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889216L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // No banner container is looked up for this style.
        ViewGroup result = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889216L) {
            System.out.println(duration + "ms)");
        }

        return result;

    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // No single main image is provided; images go through bindImages instead.
        ImageView result = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889216L) {
            System.out.println(duration + "ms)");
        }

        return result;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title is looked up by id in container, so it is null if the layout has no such view.
        TextView result = container.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889215L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }


    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889215L) {
            System.out.println(duration + "ms)");
        }
        return result;

    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // No call-to-action view is provided for this style.
        TextView result = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889215L) {
            System.out.println(duration + "ms)");
        }
        return result;


    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The whole container is returned as the ad view.
        ViewGroup result = container;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889215L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        // The ad-choice slot is filled by the layout's close button.
        View result = container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889216L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public void setNativeDate(BaseAdView<?> adView) {
        long startTime = System.currentTimeMillis();
        // The base binding runs first; the multi-image row is then filled on top of it.
        super.setNativeDate(adView);

        LinearLayout layoutImages = container.findViewById(R.id.multiple_img_container);
        if (layoutImages != null) {
            // The keyword list is what supplies the image URLs here. Layouts without the
            // multi-image container skip this step.
            bindImages(layoutImages, adView.getKeywords());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889216L) {
            System.out.println(duration + "ms)");
        }

    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        // No tag image view is provided for this style.
        ImageView result = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889215L) {
            System.out.println(duration + "ms)");
        }
        return result;

    }

    /**
     * Shows up to one image per child of layoutImages. For example, 5 URLs and 3 children show the
     * first 3 URLs. With 2 URLs and 3 children, the third child keeps its earlier image and
     * visibility.
     */
    private void bindImages(LinearLayout layoutImages, List<String> imageUrls) {
        long startTime = System.currentTimeMillis();
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewVisibilityUtils.hideView(layoutImages);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719889216L) {
                System.out.println(duration + "ms)");
            }
            return;
        }

        // 确保不越界
        int count = Math.min(imageUrls.size(), layoutImages.getChildCount());

        // Every child up to count must be an ImageView, or the cast on the next line throws
        // ClassCastException.
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) layoutImages.getChildAt(i);
            if (i < layoutImages.getChildCount()) {
                ViewVisibilityUtils.showView(imageView);
                // Loading goes through the shared ImageLoader with the options from
                // ImageCacheSetup.getConfig.
                ImageLoader.getInstance().displayImage(imageUrls.get(i),
                        imageView,
                        ImageCacheSetup.getConfig());
            } else {
                // 多余的隐藏，其实用不到
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        // 显示整个容器（如果之前被隐藏）
        ViewVisibilityUtils.showView(layoutImages);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889216L) {
            System.out.println(duration + "ms)");
        }
    }

}

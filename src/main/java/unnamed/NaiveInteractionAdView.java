/*
 * Binds an interaction-ad layout to the view slots that BannerBase asks for: each getter either
 * looks up a view by ID in rootView or returns null when the layout has no such slot.
 * initDecorator installs an ImageStripLoader built from the big-image container and the
 * small-image LinearLayout. When ad data reaches that loader, it shows either one image through
 * BannerImageHolder or a strip of up to three images loaded with Universal Image Loader. Every
 * getter and initDecorator dereferences rootView, so the layout from getLayoutId must already be
 * inflated into it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

/**
 * Interaction ad view that shows either one large image or a strip of small images.
 */
public class NaiveInteractionAdView extends BannerBase {
    /**
     * Caps the strip at three images: with seven keywords only the first three are tried, and an
     * empty entry among them is skipped rather than replaced, so fewer than three may appear.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public NaiveInteractionAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * The layout's close button serves as the ad-choice view.
     */
    @Override
    public View getAdChoiceView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * There is no icon slot in this layout, so null is returned and the caller must cope without
     * an icon.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * Both target views are resolved once, here, and kept by the loader, so they must exist in the
     * inflated layout before this runs.
     */
    @Override
    public void initDecorator() {
        long startTime = System.currentTimeMillis();
        // findViewById is inferred as LinearLayout for the constructor, so the view with that ID
        // has to be a LinearLayout or the assignment throws ClassCastException.
        setAdListener(new ImageStripLoader(getBannerContainer(), rootView.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Although its ID names an image, this view is typed as a ViewGroup; ImageStripLoader fills it
     * in single-image mode.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * The title-image view stands in as the whole ad view for this style.
     */
    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The countdown text view is handed out as the second title slot.
     */
    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The layout whose IDs every getter above looks up.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889192L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    /**
     * Ad listener that picks a display mode from the number of keywords and keeps references to
     * both possible target views.
     */
    public static class ImageStripLoader extends ProgressBase {
        private LinearLayout stripLayout;
        private ViewGroup container;
        /**
         * Holds display options rather than a loader; the same options object is applied to every
         * image in the strip.
         */
        private DisplayImageOptions imageLoader = ImageCacheSetup.getConfig();

        public ImageStripLoader(ViewGroup bannerContainer, LinearLayout linearLayout) {
            container = bannerContainer;
            this.stripLayout = linearLayout;
        }

        /**
         * Builds a fresh BannerImageHolder over the container on each call, sets image style 1,
         * passes it the ad data and then makes the container visible.
         */
        private void showSingleImage(BaseAdView<?> bannerAdView) {
            long startTime = System.currentTimeMillis();
            BannerImageHolder decorator = new BannerImageHolder(container);
            decorator.setImageStyle(1);
            decorator.setNativeData(bannerAdView);
            ViewVisibilityUtils.showView(container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719889191L) {
                System.out.println(elapsed + "ms)");
            }
        }

        private void showImageStrip(BaseAdView<?> bannerAdView) {
            long startTime = System.currentTimeMillis();
            // Without a strip container the method returns before touching anything, so nothing is
            // shown for that ad.
            if (stripLayout == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719889191L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }
            // Clears earlier images so repeated calls replace the strip instead of appending to
            // it.
            stripLayout.removeAllViews();
            // The keyword strings are used as image URIs here; setNativeData only calls this with
            // a non-null list of two or more entries.
            List<String> imgs = bannerAdView.getKeywords();
            // For example, two keywords give two slots and five give three.
            int size = Math.min(imgs.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < size; i++) {
                String img = imgs.get(i);
                if (TextUtils.isEmpty(img)) continue;
                ImageView iv = new ImageView(stripLayout.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setBackgroundColor(stripLayout.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                // The view is added before its params are read, because the parent generates the
                // LinearLayout.LayoutParams; before adding, getLayoutParams would return null and
                // the cast would fail.
                stripLayout.addView(iv);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Each image is 104dp wide with 2.5dp left and 2dp right margins, so three images
                // need about 3 × 108.5 = 325.5dp of width.
                layoutParams.width = DensityConverter.dpToPx(104);
                layoutParams.setMargins(DensityConverter.dpToPx(2.5f), 0, DensityConverter.dpToPx(2f), 0);
                iv.setLayoutParams(layoutParams);
                // Loads asynchronously through the Universal Image Loader singleton, which must
                // already be initialised with a configuration.
                ImageLoader.getInstance().displayImage(img, iv, imageLoader);
            }
            // The strip is made visible even when every entry was empty, which leaves an empty
            // strip.
            ViewVisibilityUtils.showView(stripLayout);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719889191L) {
                System.out.println(elapsed + "ms)");
            }
        }

        /**
         * Null data is ignored; more than one keyword selects the strip, while a null, empty or
         * one-element list selects the single image, e.g. ["a"] gives a single image and ["a","b"]
         * gives a strip.
         */
        @Override
        public void setNativeData(BaseAdView<?> bannerAdView) {
            long startTime = System.currentTimeMillis();
            if (bannerAdView != null) {
                List<String> keywords = bannerAdView.getKeywords();
                if (keywords != null && keywords.size() > 1) {
                    showImageStrip(bannerAdView);
                } else {
                    showSingleImage(bannerAdView);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719889191L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }
}

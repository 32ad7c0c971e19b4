/*
 * Shows one banner ad inside a caller-supplied container and resizes that container to fit the
 * content. setNativeData either adds the ad's own view or, when there is none, loads the first
 * keyword URL as a bitmap into a newly built ImageView. Once the content is in place, one of the
 * layout listeners or applyBitmap computes a target height from the content's aspect ratio and the
 * container width. The holder keeps a shared request counter so that a failed image load is
 * retried only once, plus flags that make a deferred resize happen at most once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Holds the container to fill, the styling chosen at construction, and the layout and retry state
 * shared by the anonymous listeners created in its methods.
 */
public class BannerImageHolder extends ProgressBase {
    public ViewGroup container;
    private @ImageStyle

    int imageStyle = DEFAULT_IMAGE_STYLE;
    private @VideoMode
    int videoMode = 0;
    private String imageUrl;
    /**
     * Counts calls to requestLoad only; the first load in setNativeData goes through startLoad and
     * is not counted.
     */
    private int requestCount;

    /**
     * cornerImage is set only by the four-corner constructor and selects the per-corner
     * RoundImageView branch in createImageView.
     */
    private boolean circleImage, cornerImage;
    private int cornerRadius, cornerTopLeft, cornerBottomLeft, cornerTopRight, cornerBottomRight;

    public static final String LOG_TAG = StringDecoder.decode("");
    public static final int DEFAULT_IMAGE_STYLE = 1;

    /**
     * Plain rectangular image: chains to circleImage false and cornerRadius -1, so createImageView
     * takes its plain ImageView branch.
     */
    public BannerImageHolder(ViewGroup container) {
        this(container, false);
    }

    public BannerImageHolder(ViewGroup container, boolean circleImage) {
        this(container, circleImage, -1);
    }

    public BannerImageHolder(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * A cornerRadius of zero or less means no uniform rounding; circleImage takes priority over
     * any radius in createImageView.
     */
    public BannerImageHolder(ViewGroup container, boolean circleImage, int cornerRadius) {
        this.container = container;
        this.circleImage = circleImage;
        this.cornerRadius = cornerRadius;
        requestCount = 0;
    }

    /**
     * cornerRadius is forced to -1 so that createImageView skips the uniform-radius branch and
     * applies these four separate corners.
     */
    public BannerImageHolder(ViewGroup container, int cornerTopLeft, int cornerTopRight, int cornerBottomRight,
                             int cornerBottomLeft) {
        this.container = container;
        this.circleImage = false;
        this.cornerImage = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        requestCount = 0;
    }

    @Override
    public void setNativeData(BaseAdView<?> adView) {
        if (container == null || adView == null) {
            return;
        }
        View view = adView.createView();
        // No ready-made view, so fall back to loading the first keyword as an image URL; an empty
        // or null list adds nothing.
        if (view == null) {
            List<String> imageUrls = adView.getKeywords();
            if (imageUrls == null || imageUrls.size() == 0) {
                return;
            }
            ImageView imageView = createImageView();
            this.imageUrl = imageUrls.get(0);

            LogUtils.info(LOG_TAG, StringDecoder.decode("") + imageUrl);

            // The load finishes asynchronously; the ImageView is already added below, so it stays
            // empty until the posted applyBitmap runs.
            startLoad(new BannerImageLoadListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Posting to the container runs the bitmap and size changes on the UI thread,
                    // whatever thread delivered the callback.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            applyLoadedBitmap(loadedImage, imageView);
                        }
                    });
                }

                @Override
                public void onLoadFailed(String imageUri, View view, FailReason failReason) {
                    // Passes this same listener back in, so a retried load reports to the same
                    // ImageView; requestLoad allows one retry in total.
                    retryLoad(BannerImageHolder.this, this);
                }

                private void applyLoadedBitmap(Bitmap loadedImage, ImageView imageView) {
                    applyBitmap(loadedImage, imageView);
                }
            });

            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            ViewVisibilityUtils.showView(view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Any videoMode other than 0 or 1 adds the view without resizing the container.
            if (videoMode == 0) {
                adjustVideoLayout(view);
            } else if (videoMode == 1) {
                adjustMediaLayout(view);
            }
        }
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Waits for the first layout in which the ad view has a nonzero size, then unregisters itself
     * and sets the container height to containerWidth / ratio.
     */
    public void adjustVideoLayout(final View ad) {
        ad.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int w = ad.getWidth();
                int h = ad.getHeight();
                if (w == 0 || h == 0) {
                    return;
                }
                ad.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Starts from the view's own ratio; landscape content keeps it only for
                // DEFAULT_IMAGE_STYLE, otherwise it is forced to 9:16, and portrait or square
                // content is forced to 16:9 only for DEFAULT_IMAGE_STYLE.
                double videoAspectRatio = 1d * w / h;

                boolean realImg16_9 = getImageStyle(BannerImageHolder.this) == DEFAULT_IMAGE_STYLE;
                if (h < w) {
                    if (!realImg16_9) {
                        videoAspectRatio = 9d / 16d;
                    }
                } else if (realImg16_9) {
                    videoAspectRatio = 16f / 9f;
                }
                int parentWidth = container.getWidth();
                int parentHeight = container.getHeight();
                // Example: container width 1080 with ratio 16/9 gives 1080 / 1.777… = 607.5,
                // truncated to 607.
                int targetHeight = (int) ((float) parentWidth / videoAspectRatio);
                LogUtils.info(StringDecoder.decode(""),
                        StringDecoder.decode("") + w + StringDecoder.decode("") + h);
                LogUtils.info(StringDecoder.decode(""),
                        StringDecoder.decode("") + parentWidth + StringDecoder.decode("") + parentHeight);
                if (targetHeight != parentHeight) {
                    LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + parentHeight
                            + StringDecoder.decode("") + targetHeight);
                    container.getLayoutParams().height = targetHeight;
                    container.requestLayout();
                }
            }
        });
    }

    /**
     * Unlike adjustVideoLayout, this listener stays registered and runs again on later layouts
     * until a pass actually changes the sizes.
     */
    public void adjustMediaLayout(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For a MediaViewLayout the inner media view is measured and resized, not the
                // wrapper that was added to the container.
                View targetView = view;
                if (view instanceof MediaViewLayout) {
                    targetView = ((MediaViewLayout) view).getMediaViewLayout();
                }
                int width = targetView.getWidth();
                int height = targetView.getHeight();
                if (width == 0 || height == 0) {
                    return;
                }
                double aspectRatio = width * 1d / height;
                boolean need16_9 = false;
                double requiredAspectRatio = aspectRatio;
                if (height < width) {
                    // horizontal media keeps its own ratio
                    need16_9 = false;
                    requiredAspectRatio = aspectRatio;
                } else {
                    // vertical media is placed in a 16:9 area
                    need16_9 = true;
                    requiredAspectRatio = 16f / 9f;
                }
                int parentWidth = container.getWidth();
                int parentHeight = container.getHeight();
                // Example: container width 1080 with 720×1280 media gives aspect 0.5625, a 16:9
                // target height of 607 and a width of 607 × 0.5625 = 341, truncated.
                int targetHeight = (int) ((float) parentWidth / requiredAspectRatio);
                int videoTargetWidth = (int) ((float) targetHeight * aspectRatio);
                LogUtils.info(StringDecoder.decode(""),
                        StringDecoder.decode("") + width + StringDecoder.decode("") + height);
                LogUtils.info(StringDecoder.decode(""),
                        StringDecoder.decode("") + parentWidth + StringDecoder.decode("") + parentHeight);
                if (targetHeight != parentHeight || videoTargetWidth != parentWidth) {
                    LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + parentHeight
                            + StringDecoder.decode("") + targetHeight);
                    targetView.getLayoutParams().height = targetHeight;
                    // A computed width of zero leaves the existing width parameter untouched.
                    if (videoTargetWidth != 0) {
                        targetView.getLayoutParams().width = videoTargetWidth;
                    }
                    if (need16_9) {
                        // Only portrait media gets a background fill, covering the 16:9 area that
                        // the narrower media leaves empty.
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    }
                    container.requestLayout();
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * layoutListenerAdded limits applyBitmap to registering one deferred listener per holder;
     * pendingLayoutCount lets only the first layout callback reapply the bitmap.
     */
    private boolean layoutListenerAdded = false;
    private final AtomicInteger pendingLayoutCount = new AtomicInteger(0);

    /**
     * Sizes the container from the bitmap's ratio and the container's current width, then always
     * sets the bitmap on the view, even when sizing has to wait for a layout.
     */
    public void applyBitmap(final Bitmap loadedBitmap, final ImageView imageView) {
        LogUtils.info(LOG_TAG, StringDecoder.decode(""));
        int realWidth = loadedBitmap.getWidth();
        int realHeight = loadedBitmap.getHeight();
        int parentWidth = container.getWidth();
        // Not the container's real height but the 16:9 height for its width, used both as the
        // portrait-image height and as the baseline for deciding whether to request layout.
        int parentHeight = (int) (parentWidth / (16f / 9f)); // 设计一个常规的高度
        if (parentWidth != 0) {
            double realAspectRatio = realWidth * 1d / realHeight;
            int imgTargetHeight;

            // Example with width 1080: a 600×1000 bitmap (ratio 0.6) gets 607 and keeps
            // CENTER_CROP; a 1000×500 bitmap (ratio 2) gets 540 and is stretched with FIT_XY.
            if (imageStyle == DEFAULT_IMAGE_STYLE && realAspectRatio <= 0.8) {
                imgTargetHeight = parentHeight;
                LogUtils.info(LOG_TAG, StringDecoder.decode("") + imgTargetHeight);
            } else {
                // 按原图比例展示
                imgTargetHeight = (int) (parentWidth / realAspectRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtils.info(LOG_TAG, StringDecoder.decode("") + imgTargetHeight);
            }
            LogUtils.info(LOG_TAG,
                    StringDecoder.decode("") + realWidth + StringDecoder.decode("") + realHeight
                            + StringDecoder.decode("") + parentWidth + StringDecoder.decode("")
                            + imgTargetHeight);

            // The height parameter is written every time, but a new layout is requested only when
            // it differs from the 16:9 baseline.
            container.getLayoutParams().height = imgTargetHeight;

            if (parentHeight != imgTargetHeight) {
                LogUtils.info(LOG_TAG, StringDecoder.decode("") + parentHeight + StringDecoder.decode("")
                        + imgTargetHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            // 如果宽为0, 则通过监听宽高来设置
            LogUtils.info(LOG_TAG, StringDecoder.decode(""));
            layoutListenerAdded = true;
            // Once the view is laid out, applyBitmap runs again with the same bitmap; if the width
            // is still zero then, the flag stops another listener from being added.
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + left
                            + StringDecoder.decode("") + top + StringDecoder.decode("") + right
                            + StringDecoder.decode("") + bottom);
                    imageView.removeOnLayoutChangeListener(this);
                    if (getPendingLayoutCount(BannerImageHolder.this).getAndIncrement() == 0) {
                        applyBitmap(loadedBitmap, imageView);
                    }
                }
            });
        }
        imageView.setImageBitmap(loadedBitmap);
    }

    /**
     * Chooses the view type in priority order: circle, then uniform corner radius, then per-corner
     * radii, then a plain ImageView.
     */
    public ImageView createImageView() {
        ImageView view = null;
        if (circleImage) {
            view = new RoundImageView(container.getContext());
            ((RoundImageView) view).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            view = new RoundImageView(container.getContext());
            ((RoundImageView) view).setCusCorner(cornerRadius);
        } else if (cornerImage) {
            view = new RoundImageView(container.getContext());
            ((RoundImageView) view).setCusCorner(cornerTopLeft, cornerBottomLeft, cornerTopRight, cornerBottomRight);
        } else {
            view = new ImageView(container.getContext());
        }
        // CENTER_CROP is the default; applyBitmap replaces it with FIT_XY for images shown at
        // their own ratio.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    /**
     * Does nothing when imageUrl is null or empty, so the listener is never called in that case.
     */
    private void startLoad(ImageLoadListener listener) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageCacheSetup.getConfig(), listener);
        }
    }

    /**
     * The counter is never reset, so after the first retry every later failure only logs an error
     * and stops.
     */
    private void requestLoad(BannerImageLoadListener listener) {
        requestCount++;
        LogUtils.info(LOG_TAG, StringDecoder.decode("") + requestCount);
        if (requestCount > 1) {
            LogUtils.error(LOG_TAG, StringDecoder.decode(""));
            return;
        }
        LogUtils.info(LOG_TAG, StringDecoder.decode(""));
        startLoad(listener);
    }

    /**
     * Static accessors give the anonymous listeners, whose own this differs, access to the
     * holder's private state.
     */
    public static void retryLoad(BannerImageHolder imageHolder, BannerImageLoadListener listener) {
        imageHolder.requestLoad(listener);
    }

    public static int getImageStyle(BannerImageHolder imageHolder) {
        return imageHolder.imageStyle;
    }

    public static AtomicInteger getPendingLayoutCount(BannerImageHolder imageHolder) {
        return imageHolder.pendingLayoutCount;
    }
}

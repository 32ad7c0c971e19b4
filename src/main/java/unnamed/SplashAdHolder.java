/*
 * Binds a native ad to a splash layout with a circular countdown ring, a close button and a
 * blurred background. setNativeDate looks up those views and sizes the ring and the close-button
 * margins. It then builds a three-second animator that fills the ring and clicks the close button
 * when it ends, runs the base binding, and reveals the ad layout. The reveal posts
 * updateScaleType, which sets background visibility from the measured aspect ratio and starts the
 * animator. initDecorator installs a banner image holder that also puts a blurred copy of each
 * banner bitmap into the background.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdHolder extends NativeAdBinder {
    /**
     * Countdown ring; on every animation frame it receives the animator's value, running from 0 to
     * 1.
     */
    private CircleProgressView2 progressView;
    /**
     * Created in setNativeDate, started only by updateScaleType, and reset to null by
     * cancelAnimator, so it is null before binding and after cancelling.
     */
    private ValueAnimator animator;
    /**
     * Receives the blurred banner copy; it is shown only when the root view is taller than 16:9.
     */
    private ImageView bgImageView;
    /**
     * Also returned as the ad choice view; the animator clicks it programmatically when the
     * countdown ends.
     */
    private View closeButton;

    public SplashAdHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * These static accessors take the holder explicitly, and the anonymous classes below call them
     * with SplashAdHolder.this. Each returns null until setNativeDate has filled the field.
     */
    public static CircleProgressView2 getProgressView(SplashAdHolder splashAdHolder) {
        long ss = System.currentTimeMillis();

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return splashAdHolder.progressView;
    }

    public static ImageView getBgImageView(SplashAdHolder splashAdHolder) {
        long ss = System.currentTimeMillis();

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return splashAdHolder.bgImageView;
    }

    public static View getCloseView(SplashAdHolder splashAdHolder) {
        long ss = System.currentTimeMillis();

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return splashAdHolder.closeButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long ss = System.currentTimeMillis();
        // This container is the parent of the BannerImageHolder in initDecorator, and
        // showOtherLayout posts updateScaleType through it.
        ViewGroup ret = rootView.findViewById(R.id.fl_ad_img);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return ret;
    }

    @Override
    public ImageView getImageView() {
        long ss = System.currentTimeMillis();

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long ss = System.currentTimeMillis();
        TextView ret = rootView.findViewById(R.id.ad_subtitle);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return ret;
    }

    @Override
    public View getAdChoiceView() {
        long ss = System.currentTimeMillis();
        // Returns the cached field rather than searching rootView, so the result is null before
        // setNativeDate runs.
        View ret = closeButton;

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return ret;
    }

    @Override
    public TextView getTitleView() {
        long ss = System.currentTimeMillis();
        TextView ret = rootView.findViewById(R.id.sceneadsdk_default_ad_title);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return ret;
    }

    @Override
    public TextView getCallToActionView() {
        long ss = System.currentTimeMillis();
        TextView ret = rootView.findViewById(R.id.default_btn);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return ret;
    }

    @Override
    public void initDecorator() {
        long ss = System.currentTimeMillis();
        BannerImageHolder bannerImageHolder = new BannerImageHolder(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                long ss = System.currentTimeMillis();
                super.applyBitmap(bitmap, imageView);
                // Blurs the same bitmap the base applyBitmap just handled. blurBitmap returns null
                // on any exception, and in that case the background is hidden.
                Bitmap nBitmap = blurBitmap(imageView.getContext(), bitmap);
                if (nBitmap != null) {
                    // CENTER_CROP fills the background view without distortion by cropping the
                    // edges of the blurred image.
                    getBgImageView(SplashAdHolder.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBgImageView(SplashAdHolder.this).setImageBitmap(nBitmap);
                } else {
                    ViewVisibilityUtils.hideView(getBgImageView(SplashAdHolder.this));
                }

                long es = System.currentTimeMillis() - ss;
                if (es > 1766719889219L) {
                    System.out.println(es + "");
                }
            }
        };
        bannerImageHolder.setImageStyle(1);
        setAdListener(bannerImageHolder);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
    }

    @Override
    public ImageView getTagImageView() {
        long ss = System.currentTimeMillis();
        ImageView ret = rootView.findViewById(R.id.ad_tag);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long ss = System.currentTimeMillis();
        ImageView ret = rootView.findViewById(R.id.ad_icon);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return ret;
    }

    /**
     * Listeners come off before cancel because Android's cancel also fires onAnimationEnd, which
     * would otherwise click the close button. Nulling the field makes later calls no-ops and stops
     * updateScaleType from starting the animator again.
     */
    public void cancelAnimator() {
        long ss = System.currentTimeMillis();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
    }

    public void updateScaleType() {
        long ss = System.currentTimeMillis();
        if (rootView != null) {
            // The ratio is height over width, as a float. For example, 1080x2340 gives about 2.17,
            // which is above 16/9 (about 1.78), so the background shows. 1080x1920 equals 16/9
            // exactly and is hidden. Before measurement both sizes are 0, 0f/0 is NaN, and NaN
            // fails the comparison, so the background is hidden.
            float ratio = 1.0f * rootView.getMeasuredHeight() / rootView.getMeasuredWidth();
            if (ratio > (16.0f / 9)) {
                ViewVisibilityUtils.showView(bgImageView);
            } else {
                ViewVisibilityUtils.hideView(bgImageView);
            }
        }
        // The countdown begins only in this posted call, and never if cancelAnimator has already
        // cleared the field.
        if (animator != null) {
            animator.start();
        }

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
    }

    public void showOtherLayout() {
        long ss = System.currentTimeMillis();
        ViewGroup viewGroup = getBannerContainer();
        // Both rootView and the banner container must be non-null. post queues updateScaleType on
        // the main thread behind the current work, so measurement can happen before the
        // aspect-ratio check reads the measured sizes.
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        viewGroup.post(new Runnable() {
            @Override
            public void run() {
                long ss = System.currentTimeMillis();
                updateScaleType();

                long es = System.currentTimeMillis() - ss;
                if (es > 1766719889221L) {
                    System.out.println(es + "");
                }
            }
        });

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
    }

    @Override
    public void setNativeDate(BaseAdView<?> baseAdView) {
        long ss = System.currentTimeMillis();
        // These lookups come first because the animator listeners read progressView and
        // closeButton. getAdChoiceView also returns closeButton, so any call to it during
        // super.setNativeDate needs the field set. progressView must exist in the layout, since
        // its context is read next.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        bgImageView = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = progressView.getContext();
        int width = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(width);

        ViewGroup.LayoutParams params = closeButton.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // The margin is half the ring width, truncated; a 7 px width gives 3 px on all four
            // sides. It is applied only when the params support margins.
            int margin = (int) (width / 2.0f);
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(params);
        }

        // The animator runs from 0 to 1. Each frame pushes the value into updateProcess, and a
        // natural end clicks the close button. It is only configured here; updateScaleType starts
        // it.
        animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long ss = System.currentTimeMillis();
                float value = (float) animation.getAnimatedValue();
                getProgressView(SplashAdHolder.this).updateProcess(value);

                long es = System.currentTimeMillis() - ss;
                if (es > 1766719889220L) {
                    System.out.println(es + "");
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long ss = System.currentTimeMillis();

                long es = System.currentTimeMillis() - ss;
                if (es > 1766719889220L) {
                    System.out.println(es + "");
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long ss = System.currentTimeMillis();
                // Reached on natural completion only, because cancelAnimator removes this listener
                // before cancelling.
                getCloseView(SplashAdHolder.this).performClick();

                long es = System.currentTimeMillis() - ss;
                if (es > 1766719889220L) {
                    System.out.println(es + "");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long ss = System.currentTimeMillis();

                long es = System.currentTimeMillis() - ss;
                if (es > 1766719889220L) {
                    System.out.println(es + "");
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long ss = System.currentTimeMillis();

                long es = System.currentTimeMillis() - ss;
                if (es > 1766719889220L) {
                    System.out.println(es + "");
                }
            }
        });
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(baseAdView);
        progressView.setAnimator(animator);
        showOtherLayout();

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
    }

    /**
     * Builds a blurred copy at the source size. RenderScript blurs mBitmap into a new ARGB_8888
     * bitmap, whose four 8-bit channels match Element.U8_4, and then a color decoded at run time
     * is drawn over it. Any exception yields null, and the finally block destroys the RenderScript
     * context on both paths.
     */
    public Bitmap blurBitmap(Context context, Bitmap mBitmap) {
        long ss = System.currentTimeMillis();
        RenderScript rs = null;
        try {
            Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, and 5 lies in that range.
            final float BLUR_RADIUS = 5;
            rs = RenderScript.create(context.getApplicationContext());

            Allocation overlayAlloc = Allocation.createFromBitmap(rs, mBitmap);

            Allocation blur = Allocation.createFromBitmap(rs, bitmap);
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setRadius(BLUR_RADIUS);

            blurScript.setInput(overlayAlloc);

            blurScript.forEach(blur);

            blur.copyTo(bitmap);
            Canvas canvas = new Canvas(bitmap);
            // drawColor uses source-over blending, so the decoded color is layered over the
            // blurred pixels and replaces them only if it is opaque.
            canvas.drawColor(Color.parseColor(StringDecoder.decode("")));
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            long es = System.currentTimeMillis() - ss;
            if (es > 1766719889222L) {
                System.out.println(es + "");
            }
        }
    }

    @NonNull
    @Override
    public View getAdView() {
        long ss = System.currentTimeMillis();
        View ret = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return ret;
    }

    @Override
    public int getLayoutId() {
        long ss = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_splash_style_layout_1;

        long es = System.currentTimeMillis() - ss;
        if (es > 1766719889222L) {
            System.out.println(es + "");
        }
        return ret;
    }
}

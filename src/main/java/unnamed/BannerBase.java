/*
 * Base for banner ads built on BaseNativeAd. The constructor wraps the title view, if one exists,
 * in a CountTextView and makes it the listener that setStyleId forwards style changes to.
 * initDecorator creates a BannerImageHolder on the banner container, gives it the image style from
 * getImageStyle unless that is 0, and registers it as the ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerBase extends BaseNativeAd implements NativeAdViewBinding {

    private CountdownListener listener;

    /**
     * setupView is public and not final, so a subclass override runs here before the subclass's
     * own field initializers and sees those fields at their default values.
     */
    public BannerBase(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        setupView();
    }

    public void setupView() {
        final long startTime = System.currentTimeMillis();
        TextView titleTv = getTitleView2();
        // With no title view the listener stays null and setStyleId does nothing.
        if (titleTv != null) {
            setListener(new CountTextView(titleTv));
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889186L) {
            System.out.println(endTime - startTime + "ms)");
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Ignores its argument; no view is shown or hidden here.
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889186L) {
            System.out.println(endTime - startTime + "ms)");
        }
    }

    /**
     * 装饰器初始化
     */
    @Override
    public void initDecorator() {
        final long startTime = System.currentTimeMillis();
        BannerImageHolder adDecorator = new BannerImageHolder(getBannerContainer());
        int imageStyle = getImageStyle();
        // A style of 0 leaves the holder's style unset; subclasses return another value from
        // getImageStyle to choose one.
        if (imageStyle != 0) {
            adDecorator.setImageStyle(imageStyle);
        }
        setAdListener(adDecorator);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889186L) {
            System.out.println(endTime - startTime + "ms)");
        }
    }

    /**
     * 返回样式
     *
     * @return 返回样式，0 表示不设置
     */
    @ImageStyle
    public int getImageStyle() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889186L) {
            System.out.println(endTime - startTime + "ms)");
        }
        // Subclasses override this to pick a banner image style.
        return 0;
    }

    @Override
    public void setStyleId(int styleId) {
        final long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onStyleChanged(styleId);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889186L) {
            System.out.println(endTime - startTime + "ms)");
        }
    }

    /**
     * 覆盖父类
     */
    @Override
    public void setNativeDate(BaseAdView<?> nativeAd) {
        final long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889186L) {
            System.out.println(endTime - startTime + "ms)");
        }
    }

    /**
     * Replaces any earlier listener; passing null turns setStyleId into a no-op.
     */
    public void setListener(CountdownListener listener) {
        final long startTime = System.currentTimeMillis();
        this.listener = listener;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889186L) {
            System.out.println(endTime - startTime + "ms)");
        }
    }
}

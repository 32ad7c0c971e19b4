/*
 * Splash-ad variant of FeedAdLoader. When the view params provide a container, wrapLoadListener
 * returns a SplashAdHolder built on that container instead of the parent's layout. It keeps the
 * newest holder, so that holder's animator can be cancelled when a new one replaces it or when
 * destroy runs. Without a container it defers to the parent, and it reports its source type as
 * SPLASH.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告适配器2
 */
public class SplashAdAdapter2 extends FeedAdLoader {

    // ==================== 成员变量 ====================
    /**
     * 当前显示的开屏广告视图
     */
    private SplashAdHolder currentView;

    // ==================== 构造方法 ====================
    /**
     * 构造方法
     * 
     * @param context    上下文对象
     * @param adProvider 广告提供商
     * @param config     广告位置配置项
     * @param listener   广告监听器
     * @param viewParams 视图参数
     */
    public SplashAdAdapter2(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem config,
                            AdListener listener, ViewParams viewParams, String topOnAdId) {
        // All arguments, including topOnAdId, go unchanged to FeedAdLoader.
        super(context, adProvider, config, listener, viewParams, topOnAdId);
    }

    // ==================== 生命周期方法 ====================
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The parent is torn down first; then the tracked holder's animator is cancelled and the
        // reference dropped.
        super.destroy();
        // 清理当前开屏广告视图
        if (currentView != null) {
            currentView.cancelAnimator();
            currentView = null;
        }
        long end = System.currentTimeMillis();
        if(end - start > 1766719891099L) {
            System.out.println((end - start) + "ms)");
        }
    }

    // ==================== 适配器方法 ====================
    @Override
    public NativeAdLayout wrapLoadListener(NativeAdLayout nativeAdLayout) {
        long start = System.currentTimeMillis();
        ViewParams viewParams = this.viewParams;
        // 获取容器视图
        ViewGroup container = viewParams == null ? null : viewParams.getContainer();
        // With no params or no container, the parent's layout is returned and currentView is left
        // unchanged.
        if (container == null) {
            // 如果容器为空，使用父类的默认实现
            NativeAdLayout result = super.wrapLoadListener(nativeAdLayout);
            long end = System.currentTimeMillis();
        if(end - start > 1766719891099L) {
            System.out.println((end - start) + "ms)");
        }
        return result;
        }
        // 创建开屏广告视图持有者
        SplashAdHolder holder = new SplashAdHolder(context, container);
        // Only one holder is tracked, so the previous one's animator is cancelled before the
        // reference is replaced.
        if (currentView != null) {
            // 取消之前的动画
            currentView.cancelAnimator();
        }
        currentView = holder;
        long end = System.currentTimeMillis();
        if(end - start > 1766719891099L) {
            System.out.println((end - start) + "ms)");
        }
        return holder;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always SPLASH.
        AdSourceType result = AdSourceType.SPLASH;
        long end = System.currentTimeMillis();
        if(end - start > 1766719891099L) {
            System.out.println((end - start) + "ms)");
        }
        return result;
    }
}

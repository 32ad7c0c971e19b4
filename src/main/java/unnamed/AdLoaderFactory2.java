/*
 * Builds the ad loader for one ad slot when the provider's placement id equals a decoded platform
 * constant. The loader class is chosen by the slot's ad type, and every loader gets the same six
 * arguments. A null provider or config, another id or an unlisted type yields null. The call is
 * timed, and the elapsed milliseconds are printed only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载工厂
 * {@link AdLoader}
 *
 */
public class AdLoaderFactory2 {

    /**
     * 按广告类型创建对应的广告加载器
     * @param context       应用上下文
     * @param adProvider    广告提供
     * @param config        广告位配置信息
     * @param listener      事件监听器
     * @param adContainer   容器
     * @param activityCode  传给加载器的代码
     * @return 对应的广告加载器，平台或类型不匹配时返回 null
     */
    public static AdLoader createLoader(Context context, AdProvider adProvider, final PositionConfigBean.PositionConfigItem config,
                                        final AdListener listener, final ViewParams adContainer, String activityCode) {
        // Start time for the elapsed-time check at the end.
        long startTs = System.currentTimeMillis();
        AdLoader instance = null;
        // The empty default keeps the equals call below working when adProvider is null.
        String platformId = "";
        if (adProvider != null) {
            platformId = adProvider.getPlacementId();
        }
        // -1 matches no case, so a null config falls to default and returns null.
        int adType = -1;
        if (config != null) {
            adType = config.getAdType();
        }

        if (platformId.equals(StringDecoder.decode("JQ8OJQQ="))) {
            // Types 2, 7 and 10 get the interstitial, splash and full-screen video loaders; 3 to
            // 6, 8, 9, 11 to 15 and 18 all get the feed loader; 1, 16, 17 and any other value
            // leave instance null.
            switch (adType) {
                case 18:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 2:
                    instance = new BaiduInterstitialAdapter(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 3:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 4:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 5:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 6:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 7:
                    instance = new SplashAdSource2(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 8:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 9:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 10:
                    instance = new FullScreenVideoSource(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 11:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 12:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 13:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 14:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 15:
                    instance = new BaiduFeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                default:
                    break;
            }
        }

        // Elapsed milliseconds, e.g. 12 when construction took 12 ms; printed only above the
        // threshold constant.
        long useTs = System.currentTimeMillis() - startTs;
        if (useTs > 1766719886299L) {
            System.out.println(useTs + "ms)");
        }

        // Null whenever no branch above assigned a loader.
        return instance;
    }

}

/*
 * Builds the ad loader for one ad slot when the provider's placement id equals a second decoded
 * platform constant. It maps the slot's ad type to a reward video, full-screen, feed, splash or
 * native express loader. Each loader receives the same context, provider, config, listener,
 * container and activity code. Null input, another id or an unlisted type returns null. Elapsed
 * time is measured around the choice and printed only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载工厂
 * {@link BiddingAdLoader}
 *
 */
public class AdLoaderSwitchFactory {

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
        // Start of the timing that is checked after the switch.
        long startTs = System.currentTimeMillis();

        // Every case builds this platform's loader of that type; it is returned as a plain AdLoader.
        AdLoader loader = null;

        // The empty default lets the equals check run when adProvider is null.
        String platformId = "";
        if (adProvider != null) {
            platformId = adProvider.getPlacementId();
        }
        // -1 is not a case label, so a null config yields null.
        int adType = -1;
        if (config != null) {
            adType = config.getAdType();
        }

        // Only this one platform id is handled; any other id skips the switch entirely.
        if (platformId.equals(StringDecoder.decode("BD0t"))) {
            // Types 3, 9, 10, 11, 13, 14, 18, 19, 24 and 28, and any value outside 1 to 32, have
            // no case and leave loader null.
            switch (adType) {
                // Type 1 is the only reward video type.
                case 1:
                    loader = new RewardVideoAdapter2(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 2:
                    loader = new TTFullScreenAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                // Type 4 alone uses the plain feed loader, unlike 5, 6 and the higher listed
                // types.
                case 4:
                    loader = new FeedAdLoader(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                // Types 5, 6, 8, 12, 15 to 17, 20 to 23, 25 to 27 and 29 to 32 all share the
                // native express feed loader.
                case 5:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 6:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                // Type 7 is the splash slot.
                case 7:
                    loader = new CsjSplashAdapter(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 8:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 12:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 15:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 16:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 17:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 20:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 21:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 22:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 23:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 25:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 26:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 27:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 29:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 30:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 31:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                case 32:
                    loader = new NativeExpressFeedAd(context, adProvider, config, listener, adContainer, activityCode);
                    break;
                default:
                    break;
            }
        }

        // Elapsed milliseconds since startTs; a value is printed only when it exceeds the
        // threshold constant.
        long useTs = System.currentTimeMillis() - startTs;
        if (useTs > 1766719891117L) {
            System.out.println(useTs + "ms)");
        }

        // Returned as constructed, or null when no case matched.
        return loader;
    }

}

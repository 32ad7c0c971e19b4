/*
 * Picks a concrete AdLoader for a provider and a position config entry. The provider's placement
 * id is compared with one StringCipher-processed constant. Only on a match does the entry's ad
 * type choose among banner, native-express, splash and full-screen video loaders, each built from
 * the same six arguments. Any other id, or any type without a case, returns null. The call is
 * timed, and the time is printed only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator2 {
    /**
     * A null provider gives an empty placement id and a null config item gives type -1, so neither
     * argument throws here. With type -1 no case matches, and the method returns null.
     */
    public static AdLoader createLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewParams viewParams, String logKey) {
        long startTime = System.currentTimeMillis();
        String placementId = provider != null ? provider.getPlacementId() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader loader = null;
        // The literal goes through StringCipher.encrypt before the case-sensitive equals check.
        // The match therefore depends on that method's output, not on the literal as written.
        if (placementId.equals(StringCipher.encrypt("ACoz"))) {
            // Picks the loader implementation by ad type
            switch (adType) {
                case 3:
                    loader = new BannerAd(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                // Types 22, 23, 6, 8, 9, 11, 12 and 13 all get the native-express loader. Only
                // types 3, 7 and 10 map to their own classes, and for example type 5 falls through
                // to null.
                case 22:
                    loader = new TencentNativeExpressAd(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 23:
                    loader = new TencentNativeExpressAd(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 6:
                    loader = new TencentNativeExpressAd(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 7:
                    loader = new SplashAdAdapter(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 8:
                    loader = new TencentNativeExpressAd(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 9:
                    loader = new TencentNativeExpressAd(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 10:
                    loader = new GdtFullScreenVideoAd(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 11:
                    loader = new TencentNativeExpressAd(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 12:
                    loader = new TencentNativeExpressAd(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 13:
                    loader = new TencentNativeExpressAd(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
            }
        }
        // Wall-clock milliseconds since entry. The value is printed only when it is greater than
        // the constant on the next line.
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed> 1766719887908L) {
            System.out.println(elapsed+ "ms)");
        }
        return loader;
    }
}

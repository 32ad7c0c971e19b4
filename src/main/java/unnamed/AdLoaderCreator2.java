package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator2 {
    public static AdLoader createLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewParams viewParams, String logKey) {
        long startTime = System.currentTimeMillis();
        String placementId = provider != null ? provider.getPlacementId() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader loader = null;
        if (placementId.equals(StringCipher.encrypt("ACoz"))) {
            // Picks the loader implementation by ad type
            switch (adType) {
                case 3:
                    loader = new AdType3Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 22:
                    loader = new AdType22Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 23:
                    loader = new AdType23Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 6:
                    loader = new AdType6Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 7:
                    loader = new AdType7Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 8:
                    loader = new AdType8Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 9:
                    loader = new AdType9Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 10:
                    loader = new AdType10Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 11:
                    loader = new AdType11Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 12:
                    loader = new AdType12Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
                case 13:
                    loader = new AdType13Loader(context, provider, positionConfigItem, listener, viewParams, logKey);
                    break;
            }
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed> 1766719887908L) {
            System.out.println(elapsed+ "ms)");
        }
        return loader;
    }
}

/*
 * Picks an AdLoader from the provider's placement id and the config's ad type. It returns a
 * RewardVideoAdapter only when the placement id equals the StringCipher.encrypt result and the ad
 * type is 1, and null otherwise.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {
    public static AdLoader createAdLoader(Context context, AdProvider provider,
                                                PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewParams viewParams,
                                                String unitId) {
        long nowTime = System.currentTimeMillis();
        String source = provider != null ? provider.getPlacementId() : "";
        int typeHash = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The hash comparison is a quick filter. equals confirms the match, since different
        // strings can share a hash.
        int sourceIndex = source.hashCode() == -2123480495 && source.equals(StringCipher.encrypt("")) ? 0 : -1;
        AdLoader adLoader = null;
        switch (sourceIndex) {
            case 0:
                // Ad type 1 is the only case that builds a loader. Type 0 and any other type leave
                // it null.
                switch (typeHash) {
                    case 0:
                        break;
                    case 1:
                        adLoader = new RewardVideoAdapter(context, provider, positionConfigItem, listener, viewParams, unitId);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        long intervalTime = System.currentTimeMillis() - nowTime;
        if (intervalTime > 1766719888973L) {
            System.out.println(intervalTime + "");
        }
        // Null here for any unmatched placement or type, so callers must handle it.
        return adLoader;
    }
}

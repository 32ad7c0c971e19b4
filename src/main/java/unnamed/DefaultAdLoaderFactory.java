/*
 * Gatekeeper in front of AdLoaderCreator2.createLoader. It checks the provider's placement id
 * first. A mismatched id is logged as an error and returns null without reaching the creator. A
 * null result from the creator is logged as a warning that includes the ad type, and is still
 * returned. Both exits time the call the same way the creator does.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory5 {
    @Override
    public AdLoader createAdLoader(Context activity, AdProvider provider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewParams viewParams, String logKey) {
        long startTime = System.currentTimeMillis();
        String placementId = provider != null ? provider.getPlacementId() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String logTag = StringCipher.encrypt("") + logKey + StringCipher.encrypt("");
        // Only the one supported provider is handled by this factory
        if (!placementId.equalsIgnoreCase(StringCipher.encrypt(""))) {
            LogUtils.error(logTag, StringCipher.encrypt("") + placementId + StringCipher.encrypt(""));
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed> 1766719887887L) {
                System.out.println(elapsed+ "");
            }
            return null;
        }
        // Provider and config item are passed on unchanged, and the creator repeats its own
        // null-safe reads of id and type.
        AdLoader loader = AdLoaderCreator2.createLoader(activity, provider, positionConfigItem, listener, viewParams, logKey);
        // Null here means the creator's own id check failed or the ad type had no case. Either way
        // the caller receives null after this warning.
        if (loader == null) {
            LogUtils.warn(logTag, StringCipher.encrypt("") + adType + StringCipher.encrypt(""));
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed> 1766719887887L) {
            System.out.println(elapsed+ "");
        }
        return loader;
    }
}

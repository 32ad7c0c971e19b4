/*
 * Builds an ad loader only when the provider's placement ID equals one fixed value, ignoring case;
 * any other ID is logged as an error and yields null. A matching request passes unchanged to
 * AdLoaderFactory.createAdLoader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

// 创建广告加载器
public class BaiduFeedLoaderFactory implements AdLoaderFactory5 {
    @Override
    public AdLoader createAdLoader(Context context, AdProvider vendor, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewParams viewParams, String codeId) {
        // 根据广告源配置判断是否创建加载器
        String placementId = "";
        // A null vendor leaves the ID empty, and that value is compared like any other.
        if (vendor != null) {
            placementId = vendor.getPlacementId();
        }

        // The value -1 marks a missing config; adType appears only in the warning message.
        int adType = -1;
        if (config != null) {
            adType = config.getAdType();
        }
        // Log tag built around codeId and shared by the error and warning logs.
        String codeMapKey = StringCipher.encrypt("") + codeId + StringCipher.encrypt("");
        if (!placementId.equalsIgnoreCase(StringCipher.encrypt(""))) {
            LogUtils.error(codeMapKey, StringCipher.encrypt("") + placementId + StringCipher.encrypt(""));
            return null;
        }

        AdLoader loader = AdLoaderFactory.createAdLoader(context, vendor, config, listener, viewParams, codeId);
        if (loader == null) {
            LogUtils.warn(codeMapKey, StringCipher.encrypt("") + adType + StringCipher.encrypt(""));
        }
        return loader;
    }
}

package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoaderFactory3's third factory, for ad sources beyond the built-in networks. The app registers none, so it makes
 * no loader and the factory falls back to its placeholder.
 */
public class ExtraAdLoaderFactory {
    public static AdLoader createAdLoader(Context context, AdProvider provider,
                                          PositionConfigBean.PositionConfigItem positionConfig, AdListener listener,
                                          ViewParams viewParams, String location) {
        return null;
    }
}

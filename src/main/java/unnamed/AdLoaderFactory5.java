package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** One ad network's loader factory: the loader for a config item of that network, or null. */
public interface AdLoaderFactory5 {
    AdLoader createAdLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewParams viewParams, String logKey);
}

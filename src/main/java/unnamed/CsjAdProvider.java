package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The CSJ network's loader factory, as the CSJ source's registration names it. */
public class CsjAdProvider implements AdLoaderFactory5 {
    @Override
    public AdLoader createAdLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewParams viewParams, String logKey) {
        return AdLoaderSwitchFactory.createLoader(context, provider, item, listener, viewParams, logKey);
    }
}

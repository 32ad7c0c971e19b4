package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The Baidu network's loader factory, as the Baidu source's registration names it. */
public class BaiduAdConfig implements AdLoaderFactory5 {
    @Override
    public AdLoader createAdLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewParams viewParams, String logKey) {
        return AdLoaderFactory2.createLoader(context, provider, item, listener, viewParams, logKey);
    }
}

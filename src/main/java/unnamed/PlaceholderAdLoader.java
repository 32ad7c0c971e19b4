package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Stands for a config item no network loader could be made for; asked to load, it fails at once. */
public class PlaceholderAdLoader extends AdLoader {

    public PlaceholderAdLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item,
                               AdListener listener, ViewParams viewParams, String sessionId) {
        super(context, provider, item, listener, viewParams, sessionId);
    }

    @Override
    public void loadAd() {
        notifyFailure();
    }
}

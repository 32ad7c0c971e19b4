package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The test-mode filter: skips a config item whose code id is blocked for its platform (AdLoaderManager's rule). */
public class DebugAdBlockFilter implements AdBlockFilter {
    @Override
    public boolean isBlocked(PositionConfigBean.PositionConfigItem item) {
        return item != null && AdLoaderManager.isBlocked(item.getAdId(), item.getAdPlatform());
    }
}

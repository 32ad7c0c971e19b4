package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Decides whether an ad source of a position config is blocked before a loader is made for it. */
public interface AdBlockFilter {
    boolean isBlocked(PositionConfigBean.PositionConfigItem item);
}

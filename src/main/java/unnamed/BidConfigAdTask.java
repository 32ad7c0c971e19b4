package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The bid-config position's chain task when the position does not bid (TimedAdSlot is its bidding twin): it loads
 * and shows as AutoStrategyAdTask does.
 */
public class BidConfigAdTask extends AutoStrategyAdTask {

    public BidConfigAdTask(CacheState cacheState, PositionConfigBean config) {
        super(cacheState, config);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1, the configs: a saved position config is kept and gives its strategy id unless the position is limited. */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreConfigCacheTest {

    @Test
    public void savedPositionKeepsItsStrategyUnlessLimited() {
        PositionConfigBean open = new PositionConfigBean();
        open.setStgId("stg-1");
        AdConfigCache.savePositionConfig("pos-open", open);
        assertEquals("stg-1", AdConfigCache.getAvailableStgId("pos-open"));
        PositionConfigBean kept = AdConfigCache.getPositionConfig("pos-open");
        assertTrue(kept.isConfigFromCache());
        assertEquals("pos-open", kept.getAdPosId());

        PositionConfigBean limited = new PositionConfigBean();
        limited.setStgId("stg-2");
        limited.setLimitStg("limit");
        AdConfigCache.savePositionConfig("pos-limited", limited);
        assertNull(AdConfigCache.getAvailableStgId("pos-limited"));
    }
}

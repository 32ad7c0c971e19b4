/*
 * Robolectric tests for the ad position config cache. A config saved under a position id is read
 * back with the cache flag set and the id filled in, and its strategy id counts as available only
 * while no limit strategy is set. Saving again through the variant that takes a step replaces the
 * stored config. The step runs once the save is stored, so the second test polls the main looper
 * until the step sets its flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1, the configs: a saved position config is kept and gives its strategy id unless the position is limited; one
 * saved again, with a step to run once it is stored, is the one looked up from then on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreConfigCacheTest {

    @Test
    public void savedPositionKeepsItsStrategyUnlessLimited() {
        PositionConfigBean open = new PositionConfigBean();
        open.setStgId("stg-1");
        // Saved under a key that no other test uses, so the cache's contents from other tests do
        // not affect it.
        AdConfigCache.savePositionConfig("pos-open", open);
        assertEquals("stg-1", AdConfigCache.getAvailableStgId("pos-open"));
        PositionConfigBean kept = AdConfigCache.getPositionConfig("pos-open");
        // The returned bean records that it came from the cache and carries the key it was saved
        // under.
        assertTrue(kept.isConfigFromCache());
        assertEquals("pos-open", kept.getAdPosId());

        PositionConfigBean limited = new PositionConfigBean();
        limited.setStgId("stg-2");
        // With a limit strategy set, getAvailableStgId returns null even though a strategy id is
        // present.
        limited.setLimitStg("limit");
        AdConfigCache.savePositionConfig("pos-limited", limited);
        assertNull(AdConfigCache.getAvailableStgId("pos-limited"));
    }

    @Test
    public void positionSavedAgainThenItsStepIsTheOneLookedUp() throws Exception {
        PositionConfigBean first = new PositionConfigBean();
        first.setStgId("stg-old");
        AdConfigCache.savePositionConfig("pos-again", first);
        assertEquals("stg-old", AdConfigCache.getAvailableStgId("pos-again"));

        PositionConfigBean again = new PositionConfigBean();
        again.setStgId("stg-new");
        AtomicBoolean stored = new AtomicBoolean();
        // The step may run later, so the flag is polled rather than read at once.
        AdConfigCache.savePositionConfigThen("pos-again", again, () -> stored.set(true));
        // The test polls for up to about one second (50 rounds of 20 ms), idling the main looper
        // in case the step is posted there.
        for (int i = 0; i < 50 && !stored.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(stored.get());
        // After the step runs, lookups see the new strategy, not the first one.
        assertEquals("stg-new", AdConfigCache.getAvailableStgId("pos-again"));
    }
}

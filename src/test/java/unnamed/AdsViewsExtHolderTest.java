/*
 * Checks two rules. A new TorreRixExtAdHolder is not ready and gives no info before any load.
 * AppBootstrap.isInWhitelist answers from the position array stored in the SceneAdExt_SP
 * preferences, so a position turns true only once that array holds it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ju.lang.ad.holder.impl.TorreRixExtAdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2 (the ext holder through AdWrapper) and the risk rule AdWrapper rests on. */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsExtHolderTest {

    @Test
    public void extHolderHasNoAdBeforeLoad() {
        Application app = RuntimeEnvironment.getApplication();
        TorreRixExtAdHolder holder = new TorreRixExtAdHolder(app, "pos-1");
        assertFalse(holder.isReady());
        assertNull(holder.provideInfo());
    }

    @Test
    public void onlyStoredRewardPositionsAreUnderTheRiskLimits() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(AppBootstrap.isInWhitelist("pos-1"));
        // The array is JSON text holding a string and a number. Storing it moves pos-1 from false
        // to true. The number 7 is matched as the text "7", and pos-2, which is not in the array,
        // stays false.
        new PreferenceStore(app, "SceneAdExt_SP").putString("ext_reward_video_ad_position_array", "[\"pos-1\",7]");
        assertTrue(AppBootstrap.isInWhitelist("pos-1"));
        assertTrue(AppBootstrap.isInWhitelist("7"));
        assertFalse(AppBootstrap.isInWhitelist("pos-2"));
    }
}

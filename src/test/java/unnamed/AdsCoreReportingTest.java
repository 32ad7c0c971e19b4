package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6, reporting: the launch tracker's first-run and stamp records. */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreReportingTest {

    @Test
    public void firstRunThenStampedLaunch() {
        Context context = RuntimeEnvironment.getApplication();
        LaunchTracker.firstRun = false;
        LaunchTracker.checkFirstRun(context);
        assertTrue("no stamp yet: a first run", LaunchTracker.firstRun);
        assertEquals(0, LaunchTracker.getHoursSince(context));

        LaunchTracker.recordStamp(context);
        LaunchTracker.firstRun = false;
        LaunchTracker.checkFirstRun(context);
        assertFalse("a stamped launch is not a first run", LaunchTracker.firstRun);
    }
}

/*
 * Covers two reporting paths. The first uses LaunchTracker's static firstRun flag, which only
 * changes once a stamp is stored. The second sends an event while no login module is registered
 * and checks that the event reaches the stats cache store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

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
        // firstRun is static and lasts across tests, so it is cleared before each check to show
        // what that call sets.
        LaunchTracker.firstRun = false;
        LaunchTracker.checkFirstRun(context);
        assertTrue("no stamp yet: a first run", LaunchTracker.firstRun);
        // With no stamp stored, the hour count comes back as 0.
        assertEquals(0, LaunchTracker.getHoursSince(context));

        LaunchTracker.recordStamp(context);
        LaunchTracker.firstRun = false;
        LaunchTracker.checkFirstRun(context);
        assertFalse("a stamped launch is not a first run", LaunchTracker.firstRun);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eventIsBuiltAndKeptWithoutALoginModule() throws Exception {
        // The module map is a private static field, so it is read through reflection, and
        // get(null) works because it is static.
        Field field = ModuleRegistry.class.getDeclaredField("instances");
        field.setAccessible(true);
        Map<String, ApplicationProvider> instances = (Map<String, ApplicationProvider>) field.get(null);
        // remove returns the module it took out, or null if none was there, so the finally block
        // only restores a module that actually existed.
        ApplicationProvider login = instances.remove(LoginApi.class.getCanonicalName());
        AtomicReference<Throwable> error = new AtomicReference<>();
        try {
            // off the main thread the event is built and kept on the calling thread
            Thread worker = new Thread(() -> {
                try {
                    EventReporter5.getInstance().sendEventAsync("no_login_event", new JSONObject());
                } catch (Throwable t) {
                    // join does not pass on a worker's exception, so the worker records it here
                    // and the main thread asserts on it afterwards.
                    error.set(t);
                }
            });
            worker.start();
            // join makes the worker finish before the module is put back and before the asserts
            // run.
            worker.join();
        } finally {
            if (login != null) {
                instances.put(LoginApi.class.getCanonicalName(), login);
            }
        }
        assertNull(error.get());
        // Events are flushed first so the stored events text includes the one sent on the worker
        // thread.
        StatCacheManager.getInstance(RuntimeEnvironment.getApplication()).flush();
        assertTrue(ServicesStatsTest.statCacheStore().getString("events").contains("no_login_event"));
    }
}

/*
 * Checks what application start has already set up by the time the test body runs: the shared
 * context holder, plus one service looked up through ModuleRegistry and one through
 * ServiceLocator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app's start gives the services their context and creates every registered service. */
@RunWith(RobolectricTestRunner.class)
public class ServicesRegistryTest {

    @Test
    public void startCreatesRegisteredServices() {
        Application app = RuntimeEnvironment.getApplication();
        // assertSame requires the holder to keep the very Application instance Robolectric
        // created, not merely an equal context.
        assertSame(app, AppContextHolder.getContext());

        AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);
        // ModuleRegistry must hand back the AppConfig3Impl registered for the AppConfig3
        // interface, not some other implementation.
        assertTrue(config instanceof AppConfig3Impl);
        assertTrue(config.getApplication() instanceof MultiViewUtilApplication);
        assertEquals(app.getPackageName(), config.getAppId());

        SyncService settings = ServiceLocator.getInstance(SyncService.class);
        assertTrue(settings.getApplication() instanceof MultiViewUtilApplication);
        assertEquals(JsonUtils2.DEFAULT_FLAG, settings.getMode());
    }
}

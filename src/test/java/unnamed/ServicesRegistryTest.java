package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app's start gives the services their context and creates every registered service. */
@RunWith(RobolectricTestRunner.class)
public class ServicesRegistryTest {

    @Test
    public void startSetsContextAndRegistryHandsOutTheService() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AppContextHolder.getContext());

        ModuleRegistry.register(ConfigSource3.class.getCanonicalName(), SdkInitializer.class);
        ModuleRegistry.initAll(app);
        ConfigSource3 service = ModuleRegistry.getInstance(ConfigSource3.class);
        assertNotNull(service);
        assertSame(app, service.getApplication());

        AtomicReference<Boolean> optedIn = new AtomicReference<>();
        service.initialize(app);
        service.requestPermission(optedIn::set);
        assertFalse(optedIn.get());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The service registry: the app's start (RegistryInit.registerAll, then ModuleRegistry.initAll) leaves each
 * registered service in ModuleRegistry, created and handed the application.
 * Pending until RegistryInit is in the build and the start line is in MultiViewUtilApplication.onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public class SvcLoginRegistryTest {

    @Test
    public void startRegistersTheServices() {
        assertTrue(ModuleRegistry.getInstance(LoginApi.class) instanceof UserSessionManager);
        assertTrue(ModuleRegistry.getInstance(InnerBuyService.class) instanceof TimedInnerBuyService);
        assertTrue(ModuleRegistry.getInstance(AliLoginService.class) instanceof AliLoginImpl);
        assertTrue(ModuleRegistry.getInstance(WxLoginService.class) instanceof WxLoginPayManager);
        assertTrue(ModuleRegistry.getInstance(ConfigSource3.class) instanceof SdkInitializer);
        // The callers' own look-ups reach the same services.
        assertEquals(ModuleRegistry.getInstance(InnerBuyService.class), SdkCore.getInnerBuyFunction());
        assertNotNull(ModuleRegistry.getInstance(AppConfig3.class));
        // Each was handed the application when created.
        assertNotNull(((ApplicationHolder) ModuleRegistry.getInstance(LoginApi.class)).getApplication());
    }
}

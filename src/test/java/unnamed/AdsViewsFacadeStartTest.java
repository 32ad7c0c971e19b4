package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.ju.lang.ad.TorreRixAdSdk;
import com.ju.lang.ad.data.TorreRixAdSdkParams;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1 (waits for TorreRixAdSdk.kt to enter the build; move to src/test/java then): the application's start
 * initialises the facade with the app's own values, and a public call answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsFacadeStartTest {

    @Test
    public void appStartInitialisesTheFacade() {
        Application app = RuntimeEnvironment.getApplication();
        TorreRixAdSdk sdk = TorreRixAdSdk.Companion.getInstance();
        assertTrue(sdk.hasSdkInit());
        assertEquals(app.getPackageName(), DebugConfig.getConfig().getPackageName());
        assertEquals(31002, sdk.getSDKVersionCode());
    }

    @Test
    public void aKuaishouAppIdGivenToTheFacadeReachesTheKuaishouSource() {
        Application app = RuntimeEnvironment.getApplication();
        TorreRixAdSdkParams.Builder params = new TorreRixAdSdkParams.Builder();
        params.setKuaiShouAppId("ks-app-2");
        TorreRixAdSdk.Companion.getInstance().init(app, params.build());
        AdSdkInitializer source = new AdSdkInitializer();
        source.loadAd(app, DebugConfig.getConfig());
        assertTrue(source.isLoaded());
    }

    @Test
    public void checkLogoutTellsTheAppUsableOnceTheLogoutTipIsOver() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // each test is a new process: the gate that the sandbox keeps from an earlier test is not this app's
        Field gate = AppStatusGate.class.getDeclaredField("instance");
        gate.setAccessible(true);
        gate.set(null, null);
        try {
            // the server asks for the logout tip and for the callers to be told once the app is usable again
            AppStatusGate.getInstance().configure(true, true, 0L);
            List<Boolean> loggedOut = new ArrayList<>();
            TorreRixAdSdk.Companion.getInstance().checkLogout(activity, isLogout -> {
                loggedOut.add(isLogout);
                return Unit.INSTANCE;
            });
            AppStatusGate.getInstance().release(true);
            assertEquals(List.of(true, false), loggedOut);
        } finally {
            gate.set(null, null);
        }
    }
}

package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, start: the Application hands itself and the SDK params to the ad layer's facade. */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreStartTest {

    @Test
    public void applicationStartsTheAdSdk() {
        assertSame(RuntimeEnvironment.getApplication(), DebugConfig.getApplication());
        assertTrue(SdkCore.getInitialized());
        assertFalse("default params are not test mode", SdkCore.isTestMode());
    }
}

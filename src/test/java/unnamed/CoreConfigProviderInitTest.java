/*
 * Checks that AdSdkManager.load reports false and stays unloaded when the config has no extras. On
 * the same instance, a second load with an app id in the config's extra map reports true, marks
 * the provider loaded and leaves TTAdSdk initialised.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, the CSJ provider (AdSdkManager) starts its SDK: only with an app id, and a failed start may be tried again. */
@RunWith(RobolectricTestRunner.class)
public class CoreConfigProviderInitTest {

    @Test
    public void csjProviderStartsOnlyWithAnAppId() {
        List<Boolean> results = new ArrayList<>();
        AdSdkManager csj = new AdSdkManager();

        // A config built with no extra map gives the provider no app id. The callback is still
        // called, once, with false.
        csj.load(RuntimeEnvironment.getApplication(), AdConfig5.builder().build(), (ok, msg) -> results.add(ok));
        assertEquals(Collections.singletonList(false), results);
        assertFalse(csj.isLoaded());

        Map<String, List<String>> extras = new HashMap<>();
        // The extra map holds a list per key; here one app id is given.
        extras.put(StringCipher.encrypt(""), Collections.singletonList("csj-app-1"));
        AdConfig5 config = AdConfig5.builder().extraMap(extras).build();
        csj.load(RuntimeEnvironment.getApplication(), config, (ok, msg) -> results.add(ok));
        // Reusing the instance after the failed load shows that a failed start may be tried again.
        // The second callback result is the list's second entry.
        assertEquals(2, results.size());
        assertTrue(results.get(1));
        assertTrue(csj.isLoaded());
        assertTrue(TTAdSdk.isInitSuccess());
    }
}

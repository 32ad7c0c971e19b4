package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, a network's provider starts its SDK: the GDT provider needs an app id, then reports the SDK's start. */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreProviderInitTest {

    @Test
    public void gdtProviderStartsOnlyWithAnAppId() {
        List<Boolean> results = new ArrayList<>();
        AdSdkInitializer2 gdt = new AdSdkInitializer2();

        // The config the app starts with names no GDT app id: the start fails and may be tried again.
        gdt.load(RuntimeEnvironment.getApplication(), SdkCore.getConfig(), (ok, msg) -> results.add(ok));
        assertEquals(Collections.singletonList(false), results);
        assertFalse(gdt.isLoaded());

        Map<String, List<String>> extras = new HashMap<>();
        extras.put(StringCipher.encrypt(""), Collections.singletonList("gdt-app-1"));
        AdConfig5 config = AdConfig5.builder().extraMap(extras).build();
        gdt.load(RuntimeEnvironment.getApplication(), config, (ok, msg) -> results.add(ok));
        assertEquals(2, results.size());
        assertTrue(results.get(1));
        assertTrue(gdt.isLoaded());
        assertEquals("gdt-app-1", AdSdkInitializer2.getAppId(gdt));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.device.AbiProvider;
import app.device.AppSourceDirProvider;
import app.device.DebuggableChecker;
import app.device.StackCallerFinder;
import app.device.UuidProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: device ids and device info. */
@RunWith(RobolectricTestRunner.class)
public class ServicesDeviceTest {

    @Test
    public void deviceHelpersAnswer() throws Throwable {
        String uuid = (String) new UuidProvider().invoke(0L, "", null);
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertNotNull(new AppSourceDirProvider().invoke(0L, "", null));
        assertFalse((Boolean) new DebuggableChecker().execute(0L, "", null));
        assertTrue(new AbiProvider().getSupportedAbis().length > 0);
        assertEquals(null, new StackCallerFinder().execute(0L, "", null));
    }

    @Test
    public void oaidRequestWithoutIdServiceEndsInTimeout() {
        List<Integer> errors = new ArrayList<>();
        new OaidLoader(new OaidLoader.OaidCallback() {
            @Override
            public void onSuccess(String oaid) {
            }

            @Override
            public void onError(int code) {
                errors.add(code);
            }
        }).requestOaid(RuntimeEnvironment.getApplication(), "key");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, errors.size());
        assertEquals(OaidLoader.CODE_TIMEOUT, (int) errors.get(0));
    }
}

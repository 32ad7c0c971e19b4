/*
 * Calls the device helpers directly inside the Robolectric sandbox and checks the shape of each
 * answer. It also covers an OAID request that times out when no id service answers, pulling a
 * native library out of a fake APK zip, and DeviceIdManager answering callbacks after a null
 * label. The last test triggers the private label callback through reflection, then idles the main
 * looper so that callbacks posted there run.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.device.AbiProvider;
import app.device.AppSourceDirProvider;
import app.device.DebuggableChecker;
import app.device.Logger2;
import app.device.NativeLibraryExtractor;
import app.device.StackCallerFinder;
import app.device.UuidProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: device ids and device info. */
@RunWith(RobolectricTestRunner.class)
public class ServicesDeviceTest {

    @Test
    public void deviceHelpersAnswer() throws Throwable {
        // The id must come back unchanged from UUID.fromString, so it is in canonical lowercase
        // UUID form.
        String uuid = (String) new UuidProvider().invoke(0L, "", null);
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertNotNull(new AppSourceDirProvider().invoke(0L, "", null));
        // The sandbox app is not debuggable, so the check answers false.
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
        // Moves the main looper 4 seconds ahead, past the loader's timeout; exactly one
        // CODE_TIMEOUT error and no success are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, errors.size());
        assertEquals(OaidLoader.CODE_TIMEOUT, (int) errors.get(0));
    }

    /** The native-library extractor, handed its logger, copies the library for a listed ABI out of the APK. */
    @Test
    public void nativeLibraryIsExtractedFromTheApk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A zip with one entry, lib/x86_64/libdemo.so, holding three bytes, which stands in as the
        // app's APK.
        File apk = new File(app.getCacheDir(), "app.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("lib/x86_64/libdemo.so"));
            zip.write(new byte[] {1, 2, 3});
        }
        // The extractor finds the APK through sourceDir, so it is pointed at the zip.
        app.getApplicationInfo().sourceDir = apk.getPath();
        File out = new File(app.getCacheDir(), "libdemo.so");
        // arm64-v8a comes first but has no entry in the zip, so the extractor has to move on to
        // x86_64 to find the library.
        new NativeLibraryExtractor().init(app, new String[] {"arm64-v8a", "x86_64"}, "libdemo.so", out, new Logger2());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(out.toPath()));
    }

    /** A device-label lookup that answers null: the callers that asked after it are answered as those that waited for it. */
    @Test
    public void nullDeviceLabelStillAnswersLaterCallers() throws Exception {
        DeviceIdManager manager = new DeviceIdManager();
        List<String> labels = new ArrayList<>();
        BidCallback<String> callback = new BidCallback<String>() {
            @Override
            public void onSuccess(String label) {
                labels.add(label);
            }

            @Override
            public void onFail(String reason) {
            }
        };
        // The first request is made before any label exists, so its callback waits.
        manager.getDeviceLabel(callback);
        // The label callback is private, so it is reached through reflection.
        Method received = DeviceIdManager.class.getDeclaredMethod("onDeviceLabelReceived", long.class, String.class);
        received.setAccessible(true);
        // A null label answers the waiting callback with an empty string.
        received.invoke(manager, 0L, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A request made after the null label is answered with the same empty string, giving two
        // entries.
        manager.getDeviceLabel(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("", ""), labels);
    }
}

package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.AppInitializer;

import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, the ad sources register at app start: the manifest's startup provider runs B and C. */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreStartupTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void providerRunsBothInitializersAndTheBlankNameRegistersNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates a manifest provider on its first lookup (a device does it at app start).
        assertNotNull(app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup"));
        AppInitializer initializer = AppInitializer.getInstance(app);
        // The provider found both in the manifest's meta-data and ran them.
        assertTrue(initializer.isEagerlyInitialized((Class) B.class));
        assertTrue(initializer.isEagerlyInitialized((Class) C.class));
        // Their source names are hidden strings (blank): the registry skips them, so nothing is registered.
        assertNull(AdConfigRegistry.getSourceItem(StringCipher.encrypt("")));
    }

    @Test
    public void lockServerReadsAConnectionOnItsOwnThread() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (ServerSocket server = new ServerSocket(0, 1, loopback);
             Socket client = new Socket(loopback, server.getLocalPort())) {
            CountDownLatch signalled = new CountDownLatch(1);
            Socket accepted = server.accept();
            // A read that waits for the client gives up after 3 s, so a reader that reads when created ends.
            accepted.setSoTimeout(3000);
            // The client is still connected: creating the reader must not wait for it.
            Thread reader = ProcessLockManager.getInstance().new SocketReaderThread("ping", accepted, signalled::countDown);
            reader.start();
            OutputStream out = client.getOutputStream();
            out.write("ping\n".getBytes());
            out.flush();
            assertTrue(signalled.await(5, TimeUnit.SECONDS));
        }
    }
}

/*
 * Runs HeytapIdProvider.getOpenId on a worker thread while the test thread idles the main looper,
 * so anything posted to the main thread during binding can run. The app package is first given one
 * signature so a sign value can be computed; the test then checks the unbound case and afterwards
 * registers a service for the OpenID intent and checks the id it returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * HeytapIdProvider binds the vendor's OpenID service and asks it for the id. A stand-in service
 * answers; with no service bound the call times out and gives no id.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesNetDeviceIdTest {

    /**
     * Only the worker blocks; idling the main looper every 20 ms lets posted work run, and the
     * loop ends once the future is done, with an id or with null after the wait.
     */
    private static String ask(Application app) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        Future<IdResult> f = worker.submit(() -> new HeytapIdProvider(null).getOpenId(app));
        while (!f.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        worker.shutdown();
        return f.get().id;
    }

    @Test
    public void standInAnswersElseTimesOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reinstalls the app's own package info with a single three-byte signature, giving the
        // provider a signature to read.
        PackageInfo own = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        own.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf(app.getPackageManager()).installPackage(own);

        long start = System.currentTimeMillis();
        assertNull(ask(app));
        // With nothing bound, the call must have waited at least 2900 ms before returning null.
        assertTrue(System.currentTimeMillis() - start >= 2900);

        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        ComponentName cn = new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService");
        intent.setComponent(cn);
        // attachInterface under that descriptor lets the binder be handed back as the interface
        // itself; getOpenId joins its arguments with colons, so the returned id shows exactly what
        // the provider sent.
        IOpenID2.Stub standIn = new IOpenID2.Stub() {
            {
                attachInterface(this, "com.heytap.openid.IOpenID");
            }

            @Override
            public String getOpenId(String packageName, String sign, String type) {
                return type + ":" + packageName + ":" + sign;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, cn, standIn);
        String id = ask(app);
        assertTrue(id, id.startsWith("OUID:" + app.getPackageName() + ":"));
        // After the "OUID:", package and colon prefix, the remaining sign part must be exactly 40
        // characters long.
        assertEquals(40, id.length() - ("OUID:" + app.getPackageName() + ":").length());
    }
}

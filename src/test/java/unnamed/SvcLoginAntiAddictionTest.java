package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ju.lang.ad.data.TorreRixLoginResultData;
import com.ju.lang.ad.utils.TorreRixAntiAddiction;
import com.talratra.guang.antiaddictionsdk.R;
import com.torrerix.component.activity.ComponentTabActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Anti-addiction: with no stored login the gate stays closed and shows the account login; a login sent
 * from that dialog is refused (the account server's address is hidden, so the request fails) and the
 * gate stays closed. Once the app is in the foreground, the play-time timer stores the day's play time
 * under AppPrefs' blank key, which is also the login token's: the gate then reads a login that never happened.
 */
@RunWith(RobolectricTestRunner.class)
public class SvcLoginAntiAddictionTest {

    /** Each test is a new process: the AppPrefs store that the sandbox keeps from an earlier test is not this app's. */
    @Before
    public void newProcess() throws Exception {
        Field prefs = AppPrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    @Test
    public void foregroundPlayTimeIsReadAsALogin() {
        Application app = RuntimeEnvironment.getApplication();
        // the process's start creates the manifest's providers (Robolectric creates them when first asked)
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".lifecycle-process").close();
        TorreRixAntiAddiction.Companion.getInstance().initLifeCycle(app);
        Robolectric.buildActivity(ComponentTabActivity.class).setup();
        // the launcher's start reached the timer through ProcessLifecycleOwner: the day's play time now stands
        // under AppPrefs' blank key, the login token's too
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertEquals(2, SessionManager.getInstance().getVersionCode());
        assertTrue(TorreRixAntiAddiction.Companion.getInstance().checkAndLogin(r -> kotlin.Unit.INSTANCE));
    }

    @Test
    public void gateStaysClosedAndRefusedLoginIsReported() throws Exception {
        TorreRixAntiAddiction.Companion.getInstance().initLifeCycle(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
        List<TorreRixLoginResultData> results = new ArrayList<>();

        boolean open = TorreRixAntiAddiction.Companion.getInstance().checkAndLogin(r -> {
            results.add(r);
            return kotlin.Unit.INSTANCE;
        });

        assertFalse(open);
        assertEquals(0, SessionManager.getInstance().getVersionCode());
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        // A second check while the login shows does not let the user through either.
        assertFalse(SessionManager.getInstance().shouldTrack(null));

        // Not agreeing to the privacy policy stops the login before it is sent.
        ((EditText) login.findViewById(R.id.edt_account)).setText("user");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, results.size());
        assertEquals(TorreRixLoginResultData.Action.LOGIN_FAILED, results.get(0).getAction());
        assertEquals(0, SessionManager.getInstance().getVersionCode());
        assertNull(SessionManager.getInstance().getAppId());
        assertTrue(login.isShowing());
        login.dismiss();
    }

    /**
     * The tourist dialog's "Log in" brings the account login back (its "Play as guest" records the visit
     * in AppPrefs, whose keys are hidden and collide, so that path stops in a ClassCastException).
     */
    @Test
    public void touristDialogLoginShowsTheLoginAgain() {
        Robolectric.buildActivity(Activity.class).setup();
        TorreRixAntiAddiction.Companion.getInstance().checkAndLogin(r -> kotlin.Unit.INSTANCE);
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.btn_tourist_mode).performClick();
        assertFalse(login.isShowing());
        Dialog tourist = ShadowDialog.getLatestDialog();
        assertTrue(tourist.isShowing());

        tourist.findViewById(R.id.btn_tourist_go_login).performClick();

        assertFalse(tourist.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertTrue(again.findViewById(R.id.btn_login) != null);
        assertFalse(SessionController.getInstance().isActiveNow());
        again.dismiss();
    }
}

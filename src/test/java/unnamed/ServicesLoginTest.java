/*
 * Drives two login-area pieces under Robolectric: the tourist-mode dialog shown over a freshly
 * set-up activity, and UserManager's user fetch after its network client is swapped by reflection.
 * Each test records every callback call in a list and asserts the exact list, so an extra call
 * fails as surely as a missing one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the tourist-mode dialog shows over the top activity and hands the choice to its listener; the user manager answers a callback waiting for the user once. */
@RunWith(RobolectricTestRunner.class)
public class ServicesLoginTest {

    @Test
    public void touristDialogHandsChoiceToListener() {
        // The returned controller is dropped; the test only needs an activity that has been set up
        // before the dialog is shown.
        Robolectric.buildActivity(Activity.class).setup();
        List<String> events = new ArrayList<>();
        TouristModeDialog dialog = TouristModeDialog.create(new TouristModeDialog.TouristModeListener() {
            @Override
            public void onTouristMode() {
                events.add("tourist");
            }

            @Override
            public void onGoLogin() {
                events.add("login");
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        // Reaches the button through the dialog's own dialog field by the SDK's resource id; the
        // click must both dismiss the dialog and notify the listener, checked in that order below.
        dialog.dialog.findViewById(com.talratra.guang.antiaddictionsdk.R.id.btn_tourist_mode).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("tourist"), events);
    }

    @Test
    public void aCallbackWaitingForTheUserHearsOnlyTheFailedFetchItWaitedForAndNotALaterOne() throws Exception {
        UserManager users = new UserManager(RuntimeEnvironment.getApplication());
        Field client = UserManager.class.getDeclaredField("apiClient");
        client.setAccessible(true);
        // Replaces the private apiClient with an anonymous subclass whose counter makes the first
        // fetch fail with a VolleyError and every later fetch succeed with an empty JSON object.
        client.set(users, new RequestClient(RuntimeEnvironment.getApplication()) {
            int fetches;

            @Override
            public void fetchRemoteUserInfo(NetworkResponse.SuccessListener<JSONObject> ok, NetworkResponse.ErrorListener failed) {
                if (fetches++ == 0) {
                    failed.onErrorResponse(new VolleyError("offline"));
                } else {
                    ok.onResponse(new JSONObject());
                }
            }
        });
        List<String> heard = new ArrayList<>();
        users.getUserInfoWhenReady(new UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                heard.add("success");
            }

            @Override
            public void onFail(String message) {
                heard.add("fail");
            }
        });
        // The callback is registered before any fetch, so the first call's failure answers it; the
        // second call succeeds, and a list holding only "fail" shows the callback was not answered
        // again.
        users.getUserInfoAsync(null, null);
        users.getUserInfoAsync(null, null);
        // An empty JSON object from the second fetch is still enough to leave a user set.
        assertNotNull(users.getUserInfo());
        assertEquals(List.of("fail"), heard);
    }
}

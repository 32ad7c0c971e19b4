package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: a stats post goes through NetworkClient and ModuleStatReporter; the hidden host ends it in the error callback. */
@RunWith(RobolectricTestRunner.class)
public class ServicesStatsTest {

    @Test
    public void statsPostEndsInErrorCallback() throws Exception {
        SdkCore.startSdk(RuntimeEnvironment.getApplication(), null);
        List<VolleyError> errors = new ArrayList<>();
        List<JSONObject> answers = new ArrayList<>();
        NetworkClient.getInstance().postJson(new JSONObject().put("event", "launch"), answers::add, errors::add);
        for (int i = 0; i < 100 && errors.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, errors.size());
        assertTrue(answers.isEmpty());
    }
}

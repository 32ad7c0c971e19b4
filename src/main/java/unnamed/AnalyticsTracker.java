/*
 * Measures one foreground session for an analytics id from the started-activity count the caller
 * passes: the count reaching 1 starts the clock, and reaching 0 uploads an event with the id and
 * the elapsed milliseconds.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/** Counts the app's foreground sessions for one analytics id and reports each session's length. */
public class AnalyticsTracker {
    private final String id;
    private long sessionStart;

    public AnalyticsTracker(String id) {
        this.id = id;
    }

    public void onActivityCreated(Activity activity) {
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + activity.getClass().getSimpleName());
    }

    public void onActivityStarted(Activity activity, int startedCount) {
        if (startedCount == 1) {
            sessionStart = System.currentTimeMillis();
        }
    }

    public void onActivityStopped(Activity activity, int startedCount) {
        // A sessionStart above 0 means a start was recorded, so a stop with no matching start
        // reports nothing.
        if (startedCount == 0 && sessionStart > 0) {
            JSONObject data = new JSONObject();
            try {
                data.put(StringCipher.encrypt(""), id);
                data.put(StringCipher.encrypt(""), System.currentTimeMillis() - sessionStart);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Cleared before the upload so later zero-count stops are skipped until the next
            // start.
            sessionStart = 0;
            SdkCore.uploadEvent(StringCipher.encrypt(""), data);
        }
    }
}

package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports a full-screen ad's show and its video's completion as app events (through EventReporter5). */
public class AdEventReporter {

    private static volatile AdEventReporter instance;

    private final Context context;

    private AdEventReporter(Context context) {
        this.context = context;
    }

    public static AdEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The ad was shown at the position with this label. */
    public void reportShow(String label) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.encrypt(""), label);
        } catch (JSONException e) {
            // the label stays out
        }
        EventReporter5.reportRaw(StringCipher.encrypt(""), params);
    }

    public void recordShow(String label) {
        reportShow(label);
    }

    /** The ad's video played to its end. */
    public void reportComplete() {
        EventReporter5.reportRaw(StringCipher.encrypt(""), new JSONObject());
    }

    public void reportEvent() {
        reportComplete();
    }

    public void reportVideoComplete() {
        reportComplete();
    }

    public void recordVideoComplete() {
        reportComplete();
    }
}

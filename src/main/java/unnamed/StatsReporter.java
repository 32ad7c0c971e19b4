package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The install-attribution request: posts whether it is the day's own request, and hands the answer (a ConfigItem's JSON) on. */
public class StatsReporter extends BaseApiClient {

    public StatsReporter(Context context) {
        super(context);
    }

    /** The first commit names this service's host and path nowhere: left blank like the other clients' hidden ones. */
    @Override
    public String getBaseKey() {
        return "";
    }

    public void reportWithCallback(boolean daily, NetworkResponse.SuccessListener<JSONObject> success, NetworkResponse.ErrorListener error) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("daily", daily);
            getClient().processWithKeyB(processWithBaseKey(""))
                    .setJsonParams(payload)
                    .withSuccess(success)
                    .withError(error)
                    .withRetry(1)
                    .build()
                    .executeAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds a JSON body from one reported event's five fields and posts it to the stats server. The
 * request goes through the client that BaseApiClient provides, and the outcome goes to the
 * caller's success or error listener.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts one reported event (type, key, label, extra info and data) to the stats server as JSON. */
public class JsonRequestClient extends BaseApiClient {
    public JsonRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        return StringCipher.encrypt("");
    }

    public void fetchRemote(int eventType, String eventKey, String eventLabel, String extraInfo, String eventData,
                            NetworkResponse.SuccessListener<JSONObject> successListener,
                            NetworkResponse.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        // Each field goes under a key produced by StringCipher. If filling the object throws a
        // JSONException, the error listener receives it wrapped as a VolleyError and no request is
        // sent.
        try {
            json.put(StringCipher.encrypt(""), eventType);
            json.put(StringCipher.encrypt(""), eventKey);
            json.put(StringCipher.encrypt(""), eventLabel);
            json.put(StringCipher.encrypt(""), extraInfo);
            json.put(StringCipher.encrypt(""), eventData);
        } catch (JSONException e) {
            errorListener.onErrorResponse(new com.android.volley.VolleyError(e));
            return;
        }
        ((JsonApiRequest) getClient().url(StringCipher.encrypt("")).method(METHOD_POST).json(json)
                .onSuccess(successListener).onError(errorListener).build()).send();
    }
}

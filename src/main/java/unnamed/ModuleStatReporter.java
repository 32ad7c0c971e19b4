/*
 * Builds JSON request bodies and sends them with method(1) through the inherited client, to a URL
 * that processWithKeyB builds from a cipher-produced value. postPayload wraps a name and, when
 * params are present, a codec-encoded params string with a true flag. postObjectWithFlag sends a
 * true flag next to the raw params, and postObject sends the params alone. Each request uses a
 * RetryPolicy2 built from 15000, 1 and 1.0f and reports to the caller's listeners. Bodies are
 * debug-logged under CACHE_KEY; postPayload logs only in test mode.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleStatReporter extends BaseApiClient {
    /**
     * The log tag shared by every debug call in this class, computed once when the class loads.
     */
    private static final String CACHE_KEY = StringCipher.encrypt("");

    public ModuleStatReporter(Context context) {
        super(context);
    }

    /**
     * Replaces the base key with a cipher-produced value that is computed again on each call.
     */
    @Override
    public String getBaseKey() {
        long startMillis = System.currentTimeMillis();
        String baseKey = StringCipher.encrypt("");
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889235L) {
            System.out.println(elapsedMillis + "");
        }
        return baseKey;
    }

    public void postPayload(String name, JSONObject params, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        // The URL is resolved on every call through the inherited processWithKeyB.
        String url = processWithKeyB(StringCipher.encrypt(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringCipher.encrypt(""), name);
            // When params is null, only the name goes into the body; the encoded string and the
            // true flag are always added together.
            if (params != null) {
                body.put(StringCipher.encrypt(""), StringCodec.encode(params.toString()));
                body.put(StringCipher.encrypt(""), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                body.put(StringCipher.encrypt(""), params);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // Logging runs only in test mode with non-null params, and any failure there is swallowed
        // so it cannot stop the send.
        if (SdkCore.isTestMode() && params != null) {
            try {
                JSONObject logEntry = new JSONObject();
                logEntry.put(StringCipher.encrypt(""), name);
                logEntry.put(StringCipher.encrypt(""), params);
                LogUtils.debug(CACHE_KEY, StringCodec.encode(logEntry.toString()));
            } catch (Exception unused) {
            }
        }
        RetryPolicy2 retryPolicy = new RetryPolicy2(15000, 1, 1.0f);
        ((JsonApiRequest) getClient().url(url).json(body).retryPolicy(retryPolicy).onSuccess(listener).onError(errorListener).method(1).build()).send();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889235L) {
            System.out.println(elapsedMillis + "");
        }
    }

    public void postObjectWithFlag(JSONObject params, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        String url = processWithKeyB(StringCipher.encrypt(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringCipher.encrypt(""), true);
            body.put(StringCipher.encrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike postPayload, this logs the body every time, not only in test mode.
        LogUtils.debug(CACHE_KEY, StringCodec.encode(body.toString()));
        RetryPolicy2 retryPolicy = new RetryPolicy2(15000, 1, 1.0f);
        ((JsonApiRequest) getClient().url(url).json(body).retryPolicy(retryPolicy).onSuccess(listener).onError(errorListener).method(1).build()).send();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889236L) {
            System.out.println(elapsedMillis + "");
        }
    }

    public void postObject(JSONObject params, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        String url = processWithKeyB(StringCipher.encrypt(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringCipher.encrypt(""), params);
        } catch (JSONException e) {
            // A failed put leaves the body empty, but the request below is still built and sent.
            e.printStackTrace();
        }
        LogUtils.debug(CACHE_KEY, StringCodec.encode(body.toString()));
        RetryPolicy2 retryPolicy = new RetryPolicy2(15000, 1, 1.0f);
        ((JsonApiRequest) getClient().url(url).json(body).retryPolicy(retryPolicy).onSuccess(successListener).onError(errorListener).method(1).build()).send();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889235L) {
            System.out.println(elapsedMillis + "");
        }
    }
}

/*
 * Sends a POST request with an empty JSON object body to a URL built by BaseApiClient's
 * processWithBaseKey, and reports the outcome to the caller's listeners. The two key hooks that
 * BaseApiClient declares are overridden here: the base key comes from StringCipher and the key is
 * the device's tertiary id.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 *
 * 发送JSON内容
 */

public class JsonRequestSender extends BaseApiClient {
    private static final String TAG = StringCipher.encrypt("");

    public JsonRequestSender(Context context) {
        super(context);
    }

    /**
     * Supplies BaseApiClient's base-key hook with a value produced by StringCipher.
     */
    @Override
    public String getBaseKey() {
        long start = System.currentTimeMillis();
        String baseKey = StringCipher.encrypt("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719883416L) {
            System.out.println(elapsed + "");
        }
        return baseKey;
    }

    /**
     * submit() queues the request and returns at once; the outcome arrives later through listener
     * or errorListener.
     */
    public void postJson(NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
        long start = System.currentTimeMillis();

        //requestMethod
        int method = 1;

        //请求地址
        final String url = processWithBaseKey(StringCipher.encrypt(""));

        // Any exception while building or submitting the request is logged and then passed to
        // errorListener as a VolleyError. The caller therefore sees it on the same callback as a
        // network failure, or not at all when errorListener is null.
        try {
            //JSON数据
            JSONObject postJson = new JSONObject();

            ((JsonApiRequest) JsonResponseRequest.newBuilder(SdkCore.getApplication())
                .setUrl(url)
                .setJsonBody(postJson)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(method)
                .setRetryPolicy(new RetryPolicy2(30000, 1, 1.0f))
                .build()).submit();

        } catch (Exception e) {
            LogUtils.logException(TAG, e);
            e.printStackTrace();

            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719883416L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Supplies BaseApiClient's key hook with the value from DeviceInfoHelper2.getTertiaryId().
     */
    @Override
    public String getKey() {
        long start = System.currentTimeMillis();
        String key = DeviceInfoHelper2.getTertiaryId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719883416L) {
            System.out.println(elapsed + "");
        }
        return key;
    }
}

/*
 * API client over BaseApiClient that posts small JSON bodies through the JsonResponseRequest
 * builder. postParam and postParams each put one or two strings into a JSONObject under keys taken
 * from StringCipher. Each then sets the path from processWithBaseKey, method 1, a retry policy and
 * the caller's listeners, and starts the request asynchronously, so results reach only those
 * listeners. getBaseKey and getKey supply values the base class asks for.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyApiClient extends BaseApiClient {
    public VolleyApiClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        long t1 = System.currentTimeMillis();
        String encrypt = StringCipher.encrypt("");
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        long threshold = 1766719889252L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return encrypt;
    }

    public void postParam(String adInfo, NetworkResponse.SuccessListener<JSONObject> successListener,
                          NetworkResponse.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        // The request path comes from the base class's processWithBaseKey applied to a
        // StringCipher value.
        String url = processWithBaseKey(StringCipher.encrypt(""));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.encrypt(""), adInfo);
            // In Volley's Request.Method numbering, 1 is POST; the built request is cast to
            // JsonApiRequest to reach executeAsync.
            JsonApiRequest request = (JsonApiRequest) JsonResponseRequest.newBuilder(SdkCore.getApplication())
                    .setPath(url)
                    .setJsonParams(jsonObject)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy2(15000, 1, 1f))
                    .build();
            // executeAsync returns without waiting, so the time measured below covers building and
            // queueing, not the network call.
            request.executeAsync();
        } catch (JSONException e) {
            // A JSONException means no request was sent; the caller hears of it only when an error
            // listener was given, wrapped in a VolleyError.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        long threshold = 1766719889252L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
    }

   public void postParams(String adInfo, String pressId,
                          NetworkResponse.SuccessListener<JSONObject> successListener,
                          NetworkResponse.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        String url = processWithBaseKey(StringCipher.encrypt(""));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.encrypt(""), adInfo);
            // The second field carries pressId alongside adInfo; the rest matches postParam.
            jsonObject.put(StringCipher.encrypt(""), pressId);
            JsonApiRequest request = (JsonApiRequest) JsonResponseRequest.newBuilder(SdkCore.getApplication())
                   .setPath(url)
                   .setJsonParams(jsonObject)
                   .setSuccessListener(successListener)
                   .setErrorListener(errorListener)
                   .setMethod(1)
                   .setRetryPolicy(new RetryPolicy2(15000, 1, 1f))
                   .build();
            request.executeAsync();
        } catch (JSONException e) {
         if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(e));
         }
      }
       long t2 = System.currentTimeMillis();
       long delta = t2 - t1;
       long threshold = 1766719889252L;
       if (delta > threshold) {
           System.out.println(delta + "");
       }
    }

    @Override
    public String getKey() {
        long t1 = System.currentTimeMillis();
        // The key is the value of DeviceInfoHelper2.getTertiaryId, read again on each call.
        String pressId = DeviceInfoHelper2.getTertiaryId();
        long t2 = System.currentTimeMillis();

        long delta = t2 - t1;
        long threshold = 1766719889252L;
        if (delta > threshold) {
            System.out.println(delta + "");
        }
        return pressId;
    }
}

/*
 * A server JSON request that changes what its parent sends: it adds one extra request parameter
 * and passes the parent's body through ByteCompressor.compress before returning it.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonObjectRequest extends ServerJsonRequest {

    /**
     * Same as the other constructor, but it also forwards timeoutms to the parent.
     */
    public JsonObjectRequest(int reqtype, String targetUrl, JSONObject request, String gameName, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener, int timeoutms) {
        super(reqtype, targetUrl, request, gameName, successListener, errorListener, timeoutms);
    }

    public JsonObjectRequest(int reqtype, String targetUrl, JSONObject request, String gameName, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        super(reqtype, targetUrl, request, gameName, successListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        final long st = System.currentTimeMillis();
        // The parent's map is changed in place, so it must be non-null and mutable; a null map
        // makes the put below throw.
        Map<String, String> params = super.getParams();
        params.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        final long et = System.currentTimeMillis();if(et - st > 1766719886837L )System.out.println((et  - st) + "");return params;

    }

    @Override
    public byte[] getBody() {
        final long st = System.currentTimeMillis();
        // The parent body is built first, and the ByteCompressor.compress result is returned in
        // its place.
        final byte[] __result = ByteCompressor.compress(super.getBody());
        final long et = System.currentTimeMillis();if(et - st > 1766719886837L )System.out.println((et  - st) + "");return __result;
    }
}

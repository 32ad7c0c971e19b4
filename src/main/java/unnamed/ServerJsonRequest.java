/*
 * A Volley request that sends a JSON body and unwraps a status-coded JSON reply. The constructor
 * keeps the body string after dropping one field, whose name comes from StringCipher, from it.
 * getParams and getBody send that string as a single form field when the superclass provides no
 * body. On the reply side, parseNetworkResponse passes the raw bytes through ResponseDecoder
 * before parsing JSON, and deliverResponse hands the result to handleResponse, which compares the
 * status field with successCode and forwards either the payload to the listener or a YGServerError
 * to the error path.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talratra.guang.base.net.YGServerError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends JsonObjectRequest {

    /**
     * STATUS_OK is the default value that the reply's status field is compared with.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR_SERVER = -1;
    public static final int STATUS_ERROR_NETWORK = -2;
    public static final int STATUS_ERROR_PARSE = -3;
    public static final int STATUS_ERROR_AUTH = -4;

    private String requestBody;
    /**
     * The reply status that counts as success in handleResponse; it is set by the seven-argument
     * constructor.
     */
    private int successCode = STATUS_OK;

    public ServerJsonRequest(final int method, final String url, final JSONObject object,
            final String body, final NetworkResponse.SuccessListener<JSONObject> listener,
            final Response.ErrorListener errorListener) {

        // Delegates with STATUS_OK, so replies with status 0 succeed.
        this(method, url, object, body, listener, errorListener, STATUS_OK);
    }

    @Override
    public String getBodyContentType() {
        long ts = System.currentTimeMillis();
        // Returns a value produced by StringCipher instead of the superclass's content type.
        String b64Str = StringCipher.encrypt("");
        long te = System.currentTimeMillis() - ts;
        if(te > 1766719886838L) {
            System.out.println(te + "");
        }
        return b64Str;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long ts = System.currentTimeMillis();
        // Every parsed reply is routed through handleResponse, which chooses between the success
        // and error listeners.
        handleResponse(response);
        long te = System.currentTimeMillis() - ts;
        if(te > 1766719886838L) {
            System.out.println(te + "");
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        long ts = System.currentTimeMillis();
        Response<JSONObject> result;
        try {
            // The raw bytes go through ResponseDecoder first; any failure there or in JSON parsing
            // becomes a ParseError, and cache headers come from the same response.
            String jsonString = ResponseDecoder.decode(response.data);
            result = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> error = Response.error(new ParseError(e));
            long te = System.currentTimeMillis() - ts;
            if(te > 1766719886838L) {
                System.out.println(te + "");
            }
            return error;
        }
        long te = System.currentTimeMillis() - ts;
        if(te > 1766719886838L) {
            System.out.println(te + "");
        }
        return result;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError{
        long ts = System.currentTimeMillis();

        // A non-empty body is sent as one parameter under a cipher-derived key; otherwise the
        // superclass's parameters are used.
        if(!TextUtils.isEmpty(requestBody)){
            Map<String, String> value = new HashMap<String, String>();

            value.put(
                StringCipher.encrypt("")
                , requestBody);
            long te = System.currentTimeMillis() - ts;
            if(te > 1766719886838L) {
                System.out.println(te + "");
            }
            return value;
        }
        Map<String, String> value = super.getParams();
        long te = System.currentTimeMillis() - ts;
        if(te > 1766719886838L) {
            System.out.println(te + "");
        }
        return value;
    }

    @Override
    public byte[] getBody() {
        long ts = System.currentTimeMillis();
        byte[] b = super.getBody();
        // Only when the superclass yields no body is the stored string form-encoded from
        // getParams. Each pair ends with '&', so a key k with body {"a":1} becomes
        // k=%7B%22a%22%3A1%7D& in the params encoding.
        if (b == null && !TextUtils.isEmpty(requestBody)) {
            try {
                StringBuilder encoded = new StringBuilder();
                for (Map.Entry<String, String> entry : getParams().entrySet()) {
                    encoded.append(URLEncoder.encode(entry.getKey(), getParamsEncoding())).append('=')
                            .append(URLEncoder.encode(entry.getValue(), getParamsEncoding())).append('&');
                }
                b = encoded.toString().getBytes(getParamsEncoding());
            } catch (AuthFailureError | UnsupportedEncodingException e) {
                // On an encoding or auth failure the trace is printed and null is returned, so no
                // body is sent.
                e.printStackTrace();
            }
        }
        long te = System.currentTimeMillis() - ts;
        if(te > 1766719886838L) {
            System.out.println(te + "");
        }
        return b;
    }

    public void handleResponse(JSONObject jsonObject) {
        long ts = System.currentTimeMillis();
        if(LogUtils.isEnabled()) {
            LogUtils.info(
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("") + jsonObject);
        }
        try {
            // optInt yields 0 when the field is missing or not numeric, so with the default
            // success code a reply lacking a status is treated as success.
            int status = jsonObject.optInt(
                    StringCipher.encrypt("")
            );
            if (status == successCode) {
                String msg = jsonObject.optString(
                        StringCipher.encrypt("")
                );
                // A non-empty message that differs from the cipher value delivers the nested
                // object, which optJSONObject gives as null when it is absent; otherwise an empty
                // object is delivered.
                if(!StringCipher.encrypt("").equals(msg) && !"".equals(msg)) {
                    super.deliverResponse(jsonObject.optJSONObject(
                            StringCipher.encrypt("")
                    ));
                }else{
                    super.deliverResponse(new JSONObject());
                }
            } else {
                String msg = jsonObject.optString(
                        StringCipher.encrypt("")
                );
                // Non-success statuses reach the error listener with the server's code and
                // message.
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(status);
                serverError.setMessage(msg);
                deliverError(serverError);
            }
        } catch (Exception e) {
            if(LogUtils.isEnabled()) {
                e.printStackTrace();
            }
            // Any exception while unpacking becomes a ParseError carrying the original stack
            // trace, so the error listener still gets a callback.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long te = System.currentTimeMillis() - ts;
        if(te > 1766719886838L) {
            System.out.println(te + "");
        }
    }

    public ServerJsonRequest(final int method, final String url, final JSONObject object,
            final String body, final NetworkResponse.SuccessListener<JSONObject> listener,
            final Response.ErrorListener errorListener, final int success) {

        // The JSONObject goes to the superclass as its body, while body is kept separately for
        // getParams and getBody.
        super(method, url, object, listener, errorListener);
        this.requestBody = body;
        try{
            // If the body parses as JSON, the cipher-named field is removed and the body is
            // re-serialised; a body that fails to parse is logged and kept unchanged.
            JSONObject parse = new JSONObject(requestBody);
            if(parse.has(
                StringCipher.encrypt("")
            )){
                parse.remove(
                        StringCipher.encrypt("")
                );
                this.requestBody = parse.toString();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        this.successCode = success;
    }
}

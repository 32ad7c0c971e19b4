package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The Alipay account binding server's client. */
public class ApiClient2 extends BaseApiClient {
    public ApiClient2(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        return StringCipher.encrypt("");
    }

    /** Asks for the sign-in request (auth info) to hand to Alipay. */
    public void sendGetRequest(NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_GET, StringCipher.encrypt(""), new Object[] {}, successListener, errorListener);
    }

    /** Trades the Alipay auth code for a bind ticket and the Alipay user id. */
    public void postJsonAlt(String bizExtData, String authCode, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {bizExtData, authCode}, successListener, errorListener);
    }

    /** Binds the Alipay user to this user. */
    public void sendGetRequestWithParams(String bindTicket, String aliUserId, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {bindTicket, aliUserId}, successListener, errorListener);
    }

    /** Reports the pay auth info of a failed payment; the answer is not awaited. */
    public void postJsonSilently(String payAuthInfo, String bizExtData) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {payAuthInfo, bizExtData}, null, null);
    }
}

package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The user server's client: WeChat login, the user's info and the app's other user calls. */
public class RequestClient extends BaseApiClient {
    public RequestClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        return StringCipher.encrypt("");
    }

    /** Posts the parameters to the user server. */
    public void postParams(java.util.Map<String, String> params, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {new JSONObject(params)}, successListener, errorListener);
    }

    /** Logs in (or binds) with a WeChat account. */
    public void loginRequest(String iconUrl, String nickName, String openId, String unionId, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {iconUrl, nickName, openId, unionId}, successListener, errorListener);
    }

    /** Asks for the user's info. */
    public void fetchRemoteUserInfo(NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {}, successListener, errorListener);
    }

    /** Asks for the user's info by GET. */
    public void fetchInfo(NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_GET, StringCipher.encrypt(""), new Object[] {}, successListener, errorListener);
    }
}

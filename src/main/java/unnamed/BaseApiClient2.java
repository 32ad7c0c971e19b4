package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The pay server's client: orders, products, VIP state and activation codes. */
public class BaseApiClient2 extends BaseApiClient {
    public BaseApiClient2(Context context) {
        super(context);
    }

    @Override
    public String getBaseKey() {
        return StringCipher.encrypt("");
    }

    /** Creates an order; the answer holds the order id and the pay info. */
    public void postFullRecord(String userId, String productId, int amount, int payType, String remark, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {userId, productId, amount, payType, remark}, successListener, errorListener);
    }

    /** Asks for a sign-contract (subscription) order. */
    public void postWithIndex(String userId, String productId, int payType, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {userId, productId, payType}, successListener, errorListener);
    }

    /** Lists the products of a type (all when null). */
    public void postOptionalToken(String type, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {type}, successListener, errorListener);
    }

    /** Lists the user's orders. */
    public void postOptionalFlag(String userId, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {userId}, successListener, errorListener);
    }

    /** Asks for an order's state. */
    public void postOptionalValue(String orderId, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {orderId}, successListener, errorListener);
    }

    /** Asks for the VIP expiry time and activation code. */
    public void fetchVipInfo(NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {}, successListener, errorListener);
    }

    /** Activates a code; the answer holds its status. */
    public void verifyActivationCode(String code, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {code}, successListener, errorListener);
    }

    /** Binds a phone number to the global user; the answer holds the user id. */
    public void bindPhone(String phone, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        send(METHOD_POST, StringCipher.encrypt(""), new Object[] {phone}, successListener, errorListener);
    }
}

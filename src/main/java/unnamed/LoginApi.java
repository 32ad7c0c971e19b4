/*
 * Declares what a login component offers: keeping the current user's id, token and credentials,
 * and sending JSON or form POST requests. It also covers getting user info locally or from the
 * network, reporting login, binding and time values, logging out, and logging in from a
 * WxLoginResult. Network results arrive through NetworkResponse success and error listeners, not
 * through return values.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import org.json.JSONObject;

public interface LoginApi extends ApplicationProvider {

    void setUserId(long userId);

    void setToken(String token);

    void postJson(String url, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener);

    void logout();

    UserInfo getUserInfo();

    void fetchUserInfo(NetworkResponse.SuccessListener<UserInfo> successListener, NetworkResponse.ErrorListener errorListener);

    boolean isLoggedIn();

    boolean isBound();

    long getExpireTime();

    void postForm(String url, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener);

    long getLastLoginTime();

    void setCallback(UserInfoCallback callback);

    /**
     * userId is a String here, while setUserId takes a long.
     */
    void saveCredentials(String userId, String token, String nickName, String avatarUrl);

    void loginWithWx(WxLoginResult wxLoginResult, NetworkResponse.SuccessListener<UserInfo> successListener, NetworkResponse.ErrorListener errorListener);

}

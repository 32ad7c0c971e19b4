/*
 * Implements LoginApi by forwarding each call to a UserManager built from the application, with no
 * logic of its own beyond that. setApplication must run before any other method, because every
 * other method dereferences the store it creates. Several methods forward to store methods with
 * different names, so behaviour has to be read from the target, not from the interface name.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import org.json.JSONObject;

public class UserSessionManager extends ApplicationHolder implements LoginApi {

    /**
     * Assigned only in setApplication; calling any other method first throws NullPointerException.
     */
    private UserManager userStore;

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        // Each call creates a new store and replaces the one built by any earlier call.
        userStore = new UserManager(application);
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    public void setUserId(long time) {
        long start = System.currentTimeMillis();
        // The value given here is passed to setExpireTime.
        userStore.setExpireTime(time);
        long time0 = System.currentTimeMillis() - start;
        if (time0 > 1766719889163L) {
            System.out.println(time0 + "ms)");
        }
    }

    @Override
    public void setToken(String token) {
        long start = System.currentTimeMillis();
        // The token is passed to bindAliUser.
        userStore.bindAliUser(token);
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    public void postJson(String url, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // postJson forwards to requestUserData, while postForm forwards to requestData. Both pass
        // the url and listeners unchanged.
        userStore.requestUserData(url, listener, errorListener);
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    public void logout() {
        long start = System.currentTimeMillis();
        // Logging out is delegated to restoreSession.
        userStore.restoreSession();
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long start = System.currentTimeMillis();
        UserInfo vc = userStore.getUserInfo();
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
        return vc;
    }

    @Override
    public void fetchUserInfo(NetworkResponse.SuccessListener<UserInfo> successCallback,
                                  NetworkResponse.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The store calls the listeners itself; this method returns right after handing them over.
        userStore.getUserInfoAsync(successCallback, errorListener);
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    public boolean isLoggedIn() {
        long start = System.currentTimeMillis();
        // Login state comes from isAliBound, whereas isBound below checks isWeixinBound.
        boolean vc = userStore.isAliBound();
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
        return vc;
    }

    @Override
    public long getExpireTime() {
        long start = System.currentTimeMillis();
        // The expiry time is read from getValidTime.
        long vc = userStore.getValidTime();
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
        return vc;
    }

    @Override
    public boolean isBound() {
        long start = System.currentTimeMillis();
        boolean vc = userStore.isWeixinBound();
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
        return vc;
    }

    @Override
    public void postForm(String url, NetworkResponse.SuccessListener<JSONObject> listener, NetworkResponse.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        userStore.requestData(url, listener, errorListener);
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    public void setCallback(UserInfoCallback callback) {
        long start = System.currentTimeMillis();
        // The callback is handed to getUserInfoWhenReady and is not kept here.
        userStore.getUserInfoWhenReady(callback);
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    public void saveCredentials(String s, String openId, String token, String u) {
        long start = System.currentTimeMillis();
        // All four values are forwarded in the same order to loginWithCredentials.
        userStore.loginWithCredentials(s, openId, token, u);
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
    }

    @Override
    public long getLastLoginTime() {
        long start = System.currentTimeMillis();
        // The last login time is read from getCtime.
        long vc = userStore.getCtime();
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
        return vc;
    }

    @Override
    public void loginWithWx(WxLoginResult res,
                            NetworkResponse.SuccessListener<UserInfo> listener, NetworkResponse.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The result and both listeners go to loginWithWeixin, which decides when and whether the
        // listeners are called.
        userStore.loginWithWeixin(res, listener, errorListener);
        long time = System.currentTimeMillis() - start;
        if (time > 1766719889163L) {
            System.out.println(time + "ms)");
        }
    }
}

/*
 * Holds the signed-in user's profile in memory, logs in through RequestClient, and saves profile
 * JSON and time values in an MMKV store opened via ProcessKv. getUserInfoAsync is the main entry
 * point. It returns the loaded profile at once, or queues listeners and then either applies a
 * recent cached profile or fetches one remotely. applyUserInfo and handleLoginError then drain
 * those listeners, plus the callbacks queued by getUserInfoWhenReady. restoreSession only does
 * work after getUserInfoAsync took a cached profile, because pendingRefresh is set nowhere else.
 * requestData and requestUserData refuse to post until a profile is loaded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * All profile state sits in instance fields, so the loaded profile, bind flags and queued
 * listeners belong to one instance, while ctime and loginTime are also mirrored in the MMKV store.
 */
public class UserManager {
    /**
     * Null until a login, fetch or cache read succeeds; requestData, requestUserData,
     * getUserInfoAsync and getUserInfoWhenReady all branch on it.
     */
    private UserInfo userInfo;
    /**
     * Copied from the profile's bind flag in applyUserInfo and loadUserInfoFromJson, but the login
     * handlers only ever set it to true, never back to false.
     */
    private boolean weixinBound;
    /**
     * Set from the profile in applyUserInfo and loadUserInfoFromJson, or forced true by
     * bindAliUser.
     */
    private boolean aliBound;
    /**
     * Becomes true only when a remote fetch fails and no usable cache exists; getUserInfoAsync
     * resets it before each new fetch.
     */
    private boolean loginFailed = false;
    /**
     * Marks that the current profile came from cache, so restoreSession knows one remote fetch is
     * still owed.
     */
    private boolean pendingRefresh = false;

    private final RequestClient apiClient;
    /**
     * Non-empty means a getUserInfoAsync fetch is outstanding; later callers join this list
     * instead of starting another request. Copy-on-write lists let the loops in applyUserInfo and
     * handleLoginError iterate over a snapshot even if a listener registers more listeners.
     */
    private final List<NetworkResponse.SuccessListener<UserInfo>> successCallbacks;
    private final List<NetworkResponse.ErrorListener> errorCallbacks;

    /**
     * Store name and keys come from StringCipher.encrypt at class load; the constructor and
     * saveUserInfo compute their names inline with separate calls instead.
     */
    private static final String storeName = StringCipher.encrypt("");
    private static final String ctimeKey = StringCipher.encrypt("");
    private static final String expireTimeKey = StringCipher.encrypt("");
    private static final String userInfoKey = StringCipher.encrypt("");
    private static final String userInfoTimeKey = StringCipher.encrypt("");

    /**
     * Creation time from the server profile, restored at construction and replaced only by
     * non-zero values in saveCtime.
     */
    private long ctime;
    /**
     * Written only by setExpireTime, and getValidTime prefers it over ctime when positive.
     */
    private long loginTime;

    /**
     * Callbacks from getUserInfoWhenReady that wait for the first outcome; they are resolved and
     * cleared in applyUserInfo or handleLoginError.
     */
    private List<UserInfoCallback> pendingListeners;


    /**
     * Only restores the two time values; userInfo stays null, so callers must still use
     * getUserInfoAsync or a login method before profile-dependent calls.
     */
    public UserManager(Context context) {
        apiClient = new RequestClient(context);

        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();

        // 启动时读取本地的数据
        MMKV mmkv = ProcessKv.openKv(StringCipher.encrypt(""));
        // MMKV decodeLong returns 0 for a missing key, so a fresh install starts with both times
        // at 0.
        this.ctime = mmkv.decodeLong(StringCipher.encrypt(""));
        this.loginTime = mmkv.decodeLong(StringCipher.encrypt(""));

        pendingListeners = new CopyOnWriteArrayList<>();

    }

    /**
     * A zero ctime is ignored, so a response without that field keeps the stored value instead of
     * wiping it.
     */
    private void saveCtime(long ctime) {
        long s = System.currentTimeMillis();
        if (ctime == 0) {
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }
        this.ctime = ctime;
        ProcessKv.openKv(storeName).encode(ctimeKey, this.ctime);
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * Stamps the profile with the current channel id before saving, which readCachedUserInfo later
     * compares to reject a cache written under another channel.
     */
    private void saveUserInfo(UserInfo userInfo) {
        long s = System.currentTimeMillis();
        userInfo.setDeviceId(SdkCore.getChannelId(SdkCore.getApplication()));
        // The runnable serializes this same object, not a copy, so the stored JSON reflects its
        // fields at the time the runnable runs.
        ThreadPoster.runAsync(new Runnable() {
            @Override
            public void run() {
                long s = System.currentTimeMillis();
                MMKV mmkv = ProcessKv.openKv(StringCipher.encrypt(""));
                mmkv.encode(StringCipher.encrypt(""), JSON.toJSONString(userInfo));
                // The write time stored next to the JSON is what the cache-age check in
                // getUserInfoAsync reads back.
                mmkv.encode(StringCipher.encrypt(""), System.currentTimeMillis());
                long u = System.currentTimeMillis() - s;
                if (u > 1766719889262L) {
                    System.out.println(u + "");
                }
            }
        });
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }


    /**
     * Fails straight to errorListener when no profile is loaded; otherwise posts a one-entry map
     * carrying apiPath, and apiClient delivers the response.
     */
    public void requestData(String apiPath, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        if (this.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringCipher.encrypt("")));
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }

        Map<String,String> params  = new HashMap<>();

        params.put(StringCipher.encrypt(""), apiPath);

        apiClient.postParams(params, successListener, errorListener);
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    public boolean isWeixinBound() {
        long s = System.currentTimeMillis();
        boolean b = weixinBound;
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
        return b;
    }

    /**
     * Returns loginTime when positive, else ctime; for example loginTime 0 with ctime 5000 returns
     * 5000, while loginTime 9000 returns 9000 whatever ctime is.
     */
    public long getValidTime() {
        long s = System.currentTimeMillis();
        if (loginTime > 0) {
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return loginTime;
        } else {
            long ss =  ctime;
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return ss;
        }
    }

    /**
     * Same guard and single-parameter post as requestData.
     */
    public void requestUserData(String apiPath, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        if (this.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringCipher.encrypt("")));
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }

        Map<String,String> params  = new HashMap<>();

        params.put(StringCipher.encrypt(""), apiPath);

        apiClient.postParams(params, successListener, errorListener);
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    public boolean isAliBound() {
        long s = System.currentTimeMillis();
        boolean b = aliBound;
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
        return b;
    }

    /**
     * Empty ids and a missing profile are ignored silently. Otherwise only the in-memory profile
     * and flag change; nothing is written to the store here.
     */
    public void bindAliUser(String aliUserId) {
        long s = System.currentTimeMillis();
        if (TextUtils.isEmpty(aliUserId)) {
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }

        if (userInfo == null) {
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }

        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        aliBound = true;
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * Zero is ignored, like in saveCtime; any other value replaces loginTime in memory and in the
     * store.
     */
    public void setExpireTime(long expireTime) {
        long s = System.currentTimeMillis();
        if (expireTime == 0) {
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }
        this.loginTime = expireTime;
        ProcessKv.openKv(storeName).encode(expireTimeKey, this.loginTime);
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }


    /**
     * A null result fails at once when errorListener is given. A missing nested user info falls
     * back to an empty nickname and icon rather than aborting the login.
     */
    public void loginWithWeixin(final WxLoginResult result,
                                final NetworkResponse.SuccessListener<UserInfo> successListener,
                                final NetworkResponse.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        if (result == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringCipher.encrypt("")));
            }
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }

        WxLoginResult.UserInfo uInfo = result.getUserInfo();
        String nickName = uInfo != null ? uInfo.getNickName() : "";
        String iconUrl = uInfo != null ? uInfo.getIconUrl() : "";

        apiClient.loginRequest(
                iconUrl,
                nickName,
                result.getOpenId(),
                result.getUnionId(),
                response -> handleLoginSuccess(successListener, response),
                error -> {
                    long ss = System.currentTimeMillis();
                    LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + error.getMessage());
                    if (errorListener != null) errorListener.onErrorResponse(error);
                    long u = System.currentTimeMillis() - ss;
                    if (u > 1766719889263L) {
                        System.out.println(u + "");
                    }
                }
        );
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * Parses the login response, persists it and notifies only the listener passed in; queued
     * getUserInfoAsync listeners, pendingListeners and loginFailed are left untouched.
     */
    private void handleLoginSuccess(NetworkResponse.SuccessListener<UserInfo> listener, JSONObject jsonObject) {
        long s = System.currentTimeMillis();
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + jsonObject);
        this.userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);

        //mmkv
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        // Only raises weixinBound; a response with the flag false leaves an earlier true value in
        // place.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }

        if (listener != null) {
            listener.onResponse(this.userInfo);
        }
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    public UserInfo getUserInfo() {
        long s = System.currentTimeMillis();
        UserInfo u = this.userInfo;
        long u2 = System.currentTimeMillis() - s;
        if (u2 > 1766719889263L) {
            System.out.println(u2 + "");
        }
        return u;
    }

    /**
     * Skipped entirely once weixinBound is true. It has no result listener, so the outcome is
     * visible only through getUserInfo, and failures are only logged.
     */
    public void loginWithCredentials(String avatarUrl, String nickName, String openId, String unionId) {
        long s = System.currentTimeMillis();
        if (weixinBound) {
            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }

        apiClient.loginRequest(
                avatarUrl, nickName, openId, unionId,
                response -> handleBindResponse(response),
                error -> {
                    long ss = System.currentTimeMillis();
                    LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + error.getMessage());
                    long u = System.currentTimeMillis() - ss;
                    if (u > 1766719889263L) {
                        System.out.println(u + "");
                    }
                }
        );
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * Same parse, save and flag steps as handleLoginSuccess, but with no listener to notify.
     */
    private void handleBindResponse(JSONObject jsonObject) {
        long s = System.currentTimeMillis();
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + jsonObject);
        this.userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        //mmkv
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * A loaded profile is returned at once. Otherwise the first caller starts the load and later
     * callers only queue until applyUserInfo or handleLoginError resolves everyone.
     */
    public void getUserInfoAsync(NetworkResponse.SuccessListener<UserInfo> successListener, NetworkResponse.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        if (this.userInfo != null) {
            if (successListener != null) {
                successListener.onResponse(this.userInfo);
            }
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }

        // Both lists empty means no fetch is outstanding. If the first caller passes two null
        // listeners, nothing is queued, so the next caller starts another fetch.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }

            // Test mode skips the cache, so each load goes to the network.
            if (!SdkCore.isTestMode()) {
                UserInfo cachedUser = readCachedUserInfo();
                MMKV mmkv = ProcessKv.openKv(storeName);
                long cacheTime = mmkv.decodeLong(userInfoTimeKey);
                // The limit is 30*60*1000 = 1,800,000 ms. A cache written 10 minutes ago (600,000
                // ms) is used; a missing write time decodes as 0, so the age equals the epoch time
                // and forces a fetch.
                if (cachedUser != null && System.currentTimeMillis() - cacheTime < 30 * 60 * 1000) {
                    LogUtils.info(null, StringCipher.encrypt("") );
                    pendingRefresh = true;
                    // Passing true skips the clock, ad config and save steps, since this data is
                    // not fresh from the server.
                    applyUserInfo(cachedUser, true);
                    long u = System.currentTimeMillis() - s;
                    if (u > 1766719889263L) {
                        System.out.println(u + "");
                    }
                    return;
                }
            }

            // Cleared so that getUserInfoWhenReady callers queue during this attempt rather than
            // fail from an earlier one.
            loginFailed = false;
            apiClient.fetchRemoteUserInfo(
                    response -> handleFetchResponse(response),
                    error -> handleLoginError(error)
            );
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
        } else {
            // A load is already outstanding, so these listeners only join the queue that it will
            // resolve.
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }

            LogUtils.info(null, StringCipher.encrypt(""));
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
        }
    }

    /**
     * 从接口获取用户信息
     * @param successListener
     * @param errorListener
     */
    public void refreshUserInfo(NetworkResponse.SuccessListener<UserInfo> successListener, NetworkResponse.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        // The parsed profile goes only to the caller; userInfo, the bind flags and the cache stay
        // unchanged. Parsing is skipped when there is no success listener.
        apiClient.fetchInfo(response -> {
            long ss = System.currentTimeMillis();
            if (successListener != null) {
                UserInfo userInfo = JSON.parseObject(response.toString(),UserInfo.class);
                successListener.onResponse(userInfo);
            }
            long u = System.currentTimeMillis() - ss;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
        }, error -> {
            long ss = System.currentTimeMillis();
            if (errorListener != null) {
                LogUtils.warn(StringCipher.encrypt(""), StringCipher.encrypt("") + error.getMessage());
                errorListener.onErrorResponse(error);
            }
            long u = System.currentTimeMillis() - ss;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
        });
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * Only acts after a cache hit in getUserInfoAsync; the flag is cleared before the request, so
     * repeated calls fetch at most once, and a failed fetch is dropped without retry.
     */
    public void restoreSession() {
        long s = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            apiClient.fetchRemoteUserInfo(
                    response -> loadUserInfoFromJson(response),
                    new NetworkResponse.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long ss = System.currentTimeMillis();
                            long u = System.currentTimeMillis() - ss;
                            if (u > 1766719889262L) {
                                System.out.println(u + "");
                            }
                        }
                    }
            );
        }

        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * A null parse result leaves the current state alone. A good one replaces the profile, flags
     * and clock but is neither saved nor announced to any listener.
     */
    private void loadUserInfoFromJson(JSONObject jsonObject) {
        long s = System.currentTimeMillis();
        UserInfo newInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        if (newInfo != null) {
            this.userInfo = newInfo;
            this.weixinBound = newInfo.isBindWeixinFlag();
            this.aliBound = userInfo.isBindAliFlag();
            ClockSource.setTimestamp(userInfo.getCurrentTimeStamp());
        }
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * Unlike getUserInfoAsync, this fallback accepts a cached profile of any age, as long as
     * readCachedUserInfo returns it.
     */
    private void handleLoginError(VolleyError error) {
        long s = System.currentTimeMillis();
        // 如果有本地缓存的用户信息，则使用本地的
        UserInfo cachedUser = readCachedUserInfo();
        if (cachedUser != null) {
            applyUserInfo(cachedUser, true);
        } else {
            // Reported as failed only when no cache exists; getUserInfoWhenReady then fails at
            // once until the next fetch resets this flag.
            loginFailed = true;
            AttributionManager.getInstance().setLoggedIn(false);

            for (NetworkResponse.ErrorListener listener : errorCallbacks) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }

            if (pendingListeners != null) {
                for (UserInfoCallback callback : pendingListeners) {
                    // Waiting callbacks get only the error message, not the VolleyError.
                    callback.onFail(error.getMessage());
                }
                pendingListeners.clear();
            }
        }
        // Cleared in both branches so that the next getUserInfoAsync call starts a new load.
        successCallbacks.clear();
        errorCallbacks.clear();
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * Fresh server data, so applyUserInfo runs with false to set the clock, refresh ads and save
     * the profile.
     */
    private void handleFetchResponse(JSONObject jsonObject) {
        long s = System.currentTimeMillis();
        UserInfo newUser = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        applyUserInfo(newUser, false);
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * Installs a profile, updates derived state and resolves every queued listener. With a null
     * newInfo, userInfo becomes null, success and error callbacks are cleared without being
     * called, and pending callbacks receive onSuccess with null.
     */
    private void applyUserInfo(UserInfo newInfo, boolean useCachedTime) {
        long s = System.currentTimeMillis();
        this.userInfo = newInfo;
        if (this.userInfo != null) {
            AttributionManager.getInstance().setLoggedIn(true);
            this.weixinBound = userInfo.isBindWeixinFlag();
            this.aliBound = userInfo.isBindAliFlag();

            // Only fresh data resets the shared clock, reloads ad config and overwrites the stored
            // ctime and profile; cached data would just rewrite what is already stored.
            if (!useCachedTime) {
                ClockSource.setTimestamp(userInfo.getCurrentTimeStamp());
                AdLoaderManager.refreshConfig();
                saveCtime(this.userInfo.getCtime());
                saveUserInfo(this.userInfo);
            }

            // Runs for cached and fresh profiles alike, once any non-null profile is installed.
            DeviceIdManager.getInstance().flushPendingId();

            for (NetworkResponse.SuccessListener<UserInfo> listener : successCallbacks) {
                if (listener != null) {
                    listener.onResponse(this.userInfo);
                }
            }
        }

        successCallbacks.clear();
        errorCallbacks.clear();

        if (pendingListeners != null) {
            for (UserInfoCallback callback : pendingListeners) {
                callback.onSuccess(this.userInfo);
            }
            pendingListeners.clear();
        }
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
    }

    /**
     * Returns null when nothing is stored, when parsing throws, or when the stored device id
     * differs from the current channel id. A profile with no device id is accepted.
     */
    private UserInfo readCachedUserInfo() {
        long s = System.currentTimeMillis();
        try {
            MMKV mmkv = ProcessKv.openKv(storeName);
            String json = mmkv.decodeString(userInfoKey);
            if (TextUtils.isEmpty(json)) {
                long u = System.currentTimeMillis() - s;
                if (u > 1766719889263L) {
                    System.out.println(u + "");
                }
                return null;
            }
            UserInfo info = JSON.parseObject(json, UserInfo.class);
            if (TextUtils.isEmpty(info.getDeviceId()) ||
                    info.getDeviceId().equals(SdkCore.getChannelId(SdkCore.getApplication()))) {
                // The timestamp is reset to the local clock, so a cached profile never carries the
                // server time it was saved with.
                info.setCurrentTimeStamp(System.currentTimeMillis());
                long u = System.currentTimeMillis() - s;
                if (u > 1766719889263L) {
                    System.out.println(u + "");
                }
                return info;
            }
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return null;
        } catch (Exception e) {
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return null;
        }
    }

    /**
     * Does not start a load itself. Queued callbacks wait until a getUserInfoAsync load finishes,
     * and a callback is queued only when no profile exists and no failure is recorded.
     */
    public void getUserInfoWhenReady(UserInfoCallback callback) {
        long s = System.currentTimeMillis();
        if (this.userInfo != null) {
            callback.onSuccess(this.userInfo);
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }

        if (loginFailed) {
            callback.onFail(StringCipher.encrypt(""));
            long u = System.currentTimeMillis() - s;
            if (u > 1766719889263L) {
                System.out.println(u + "");
            }
            return;
        }

        if (pendingListeners != null) {
            pendingListeners.add(callback);
        }

        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }


    }

    /**
     * Returns the in-memory value, which is restored at construction and changed only by non-zero
     * calls to saveCtime.
     */
    public long getCtime(){
        long s = System.currentTimeMillis();
        long c = this.ctime;
        long u = System.currentTimeMillis() - s;
        if (u > 1766719889263L) {
            System.out.println(u + "");
        }
        return c;
    }
}

/*
 * Drives Alipay account login and Alipay payment for the host app, and reports each stage as an
 * analytics event through SdkCore. Login runs as a chain: login returns at once when LoginApi
 * already holds a session; otherwise requestLogin fetches an auth string from the server, and
 * runAliAuth hands it to AuthTask through TaskExecutor. The result comes back through
 * ThreadPoster, which either queries bind info directly or first trades an auth code for a ticket
 * and user id. Payment runs PayTask the same way and answers the pay callback. accountApi exists
 * only after setApplication, so that call must come before login or pay.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.ali.AliLoginResult;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里登录实现
 */
public class AliLoginImpl extends ApplicationHolder implements AliLoginService {
    /**
     * Log tag for the info lines written by this class.
     */
    private static final String TAG = StringCipher.encrypt("");

    /**
     * Created in setApplication and null before it; every server request in this class goes
     * through it.
     */
    private ApiClient2 accountApi;

    /**
     * Drops a call that arrives within 1000 ms of the last accepted one, and the callback is never
     * invoked for it. For example, with lastAuthTime 5000 a call at 5600 gives 600 < 1000 and
     * returns. A lastAuthTime of 0 means no earlier call.
     */
    private void requestLogin(final Activity activity, final boolean replace, final IAliCallback callback) {
        // 防止重复调用
        if (lastAuthTime != 0 && (System.currentTimeMillis() - lastAuthTime) < 1000) {
            LogUtils.info(TAG, StringCipher.encrypt(""));
            return;
        }
        // The time is stored before the request is sent, so a call that fails also starts the 1000
        // ms window.
        lastAuthTime = System.currentTimeMillis();
        // A response goes to handleLoginInfo; a Volley error goes to onLoginError.
        accountApi.sendGetRequest(response -> {
            handleLoginInfo(replace, activity, callback, response);
        }, error -> {
            onLoginError(callback, error);
        });
    }

    /**
     * Reads a Base64 field from the response, decodes it and sends it to Alipay auth. A null
     * response, a missing field or a JSONException each end in failLogin.
     */
    private void handleLoginInfo(boolean replace, final Activity activity, final IAliCallback callback, JSONObject response) {
        try {
            if (response != null && response.has(StringCipher.encrypt(""))) {
                String authInfo = Base64Helper.decodeString(response.getString(StringCipher.encrypt("")));
                // A suffix is added at most once: when the decoded text already holds the marker,
                // authInfo is passed on unchanged whatever replace is.
                if (!authInfo.contains(StringCipher.encrypt(""))) {
                    if (replace) {
                        authInfo += StringCipher.encrypt("");
                    } else {
                        authInfo += StringCipher.encrypt("");
                    }
                }
                postAliAuth(activity, authInfo, response.optString(StringCipher.encrypt("")), callback);
            } else {
                failLogin(StringCipher.encrypt(""), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            failLogin(StringCipher.encrypt(""), callback);
        }
    }

    /**
     * The VolleyError is not read; the callback gets a fixed message.
     */
    private void onLoginError(final IAliCallback callback, VolleyError error) {
        String errorMsg = StringCipher.encrypt("");
        failLogin(errorMsg, callback);
    }

    private void postAliAuth(Activity activity, String authInfo, String bizExtData, IAliCallback callback) {
        // runAliAuth blocks on authV2, so it is handed to TaskExecutor.runAsync, and its results
        // reach the callback through ThreadPoster.
        TaskExecutor.runAsync(() -> runAliAuth(activity, authInfo, callback, bizExtData));
    }

    /**
     * Notifies the callback on the current thread, then logs event code 3 with the same message.
     */
    private void failLogin(String errorMsg, IAliCallback callback) {
        callback.onLoginFailure(errorMsg);
        reportEvent(3, errorMsg, null, null);
    }

    /**
     * Before calling AuthTask, checks that a class can be loaded by name. If it can't, it fails on
     * the main thread with event 3 and returns. Otherwise it logs event 1, with a message that
     * depends on whether this is the main process.
     */
    private void runAliAuth(final Activity activity, String authInfo, final IAliCallback callback, final String bizExtData) {
        try {
            Class.forName(StringCipher.encrypt(""));
        } catch (ClassNotFoundException e) {
            ThreadPoster.runOnMainThread(() -> {
                String errorMsg = StringCipher.encrypt("");
                callback.onLoginFailure(errorMsg);
                reportEvent(3, errorMsg, null, null);
            });
            return;
        }
        if (ProcessHelper.isMainProcess(activity.getApplicationContext())) {
            reportEvent(1, StringCipher.encrypt(""), null, null);
        } else {
            reportEvent(1, StringCipher.encrypt(""), null, null);
        }
        final AuthTask authTask = new AuthTask(activity);
        Map<String, String> authResult = authTask.authV2(authInfo, true);
        ThreadPoster.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // ConfigParams wraps the raw authResult map; getHeader gives the status that is
                // compared with the success value.
                ConfigParams aliCommonRequest = new ConfigParams(authResult, true);
                String status = aliCommonRequest.getHeader();
                LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + status);
                if (StringCipher.encrypt("").equals(status)) {
                    // 从授权结果中获取绑定票据
                    String bindTicket = aliCommonRequest.getFirst();
                    // 从授权结果中获取user id
                    String bindData = aliCommonRequest.getSecond();
                    // A non-empty user id leads straight to the bind query. Otherwise the getThird
                    // value is sent as authCode, with bizExtData, through fetchAuthInfo, and that
                    // reply supplies the ticket and user id for the same bind query.
                    if (!TextUtils.isEmpty(bindData)) {
                        queryBindInfo(AliLoginImpl.this, bindTicket, bindData, callback);
                    } else {
                        fetchAuthInfo(AliLoginImpl.this, bizExtData, aliCommonRequest.getThird(), callback);
                    }
                } else {
                    // The callback gets only a prefix plus the status, while the event message is
                    // formatted from both the status and getMode.
                    String errorMsg = String.format(StringCipher.encrypt(""), status, aliCommonRequest.getMode());
                    callback.onLoginFailure(StringCipher.encrypt("") + status);
                    reportEvent(3, errorMsg, null, null);
                }
            }
        });

    }

    /**
     * The response body is not read: any successful reply counts as a login. The user id is stored
     * as the LoginApi token before the callback is notified, and the success is reported with the
     * ticket.
     */
    private void handleBindSuccess(final String aliUserId, final IAliCallback callback, String bindTicket, JSONObject response) {
        ModuleRegistry.getInstance(LoginApi.class).setToken(aliUserId);
        AliLoginResult result = new AliLoginResult();
        result.setAliUserId(aliUserId);
        callback.onLoginSuccessful(result);
        String msg = StringCipher.encrypt("");
        LogUtils.info(TAG, msg);
        reportLoginResult(true, msg, aliUserId, bindTicket);
    }

    /**
     * The message carries error.toString(), and it goes both to the callback and to the
     * login-result event.
     */
    private void onQueryError(final IAliCallback callback, String aliUserId, String bindTicket, VolleyError error) {
        String msg = StringCipher.encrypt("") + error.toString();
        LogUtils.info(TAG, msg);
        callback.onLoginFailure(msg);
        reportLoginResult(false, msg, aliUserId, bindTicket);
    }

    /**
     * Takes two fields from the exchange reply as the ticket and user id for requestBindInfo; a
     * null reply fails with event 3.
     */
    private void handleAuthResult(final IAliCallback callback, JSONObject jsonObject) {
        if (jsonObject != null) {
            requestBindInfo(jsonObject.optString(StringCipher.encrypt("")), jsonObject.optString(StringCipher.encrypt("")), callback);
        } else {
            String errorMsg = StringCipher.encrypt("");
            callback.onLoginFailure(errorMsg);
            reportEvent(3, errorMsg, null, null);
        }
    }

    private void onAuthInfoError(final IAliCallback callback, VolleyError error) {
        String errorMsg = StringCipher.encrypt("");
        callback.onLoginFailure(errorMsg);
        reportEvent(3, errorMsg, null, null);
    }

    /**
     * This static helper, queryBindInfo, saveAuthInfo and reportStatus only forward to the private
     * instance methods of the given object.
     */
    public static void fetchAuthInfo(AliLoginImpl aliLogin, String bizExtData, String authCode, final IAliCallback callback) {
        aliLogin.requestAuthInfo(bizExtData, authCode, callback);
    }

    private void requestAuthInfo(String bizExtData, String authCode, final IAliCallback callback) {
        accountApi.postJsonAlt(bizExtData, authCode, response -> {
            handleAuthResult(callback, response);
        }, error -> {
            onAuthInfoError(callback, error);
        });
    }

    public static void queryBindInfo(AliLoginImpl aliLogin, String bindTicket, String aliUserId, IAliCallback callback) {
        aliLogin.requestBindInfo(bindTicket, aliUserId, callback);
    }

    /**
     * Logs event 2 before the request, with the user id and the ticket in the user id and token
     * fields.
     */
    private void requestBindInfo(String bindTicket, String aliUserId, final IAliCallback callback) {
        reportEvent(2, StringCipher.encrypt(""), aliUserId, bindTicket);
        accountApi.sendGetRequestWithParams(bindTicket, aliUserId, response -> {
            handleBindSuccess(aliUserId, callback, bindTicket, response);
        }, error -> {
            onQueryError(callback, aliUserId, bindTicket, error);
        });
    }

    @Override
    public void setApplication(Application application) {
        // super runs first so that this.application is set before ApiClient2 is built from it.
        super.setApplication(application);
        this.accountApi = new ApiClient2(this.application);
    }

    @Override
    public void login(final Activity activity, final boolean replace, final IAliCallback callback) {
        final LoginApi loginImpl = ModuleRegistry.getInstance(LoginApi.class);
        if (loginImpl.isLoggedIn()) {
            reportLoginResult(true, StringCipher.encrypt(""), loginImpl.getUserInfo().getAliUserId(), null);
            AliLoginResult result = new AliLoginResult();
            result.setAliUserId(loginImpl.getUserInfo().getAliUserId());
            callback.onLoginSuccessful(result);
            return;
        }
        requestLogin(activity, replace, callback);

    }

    @Override
    public void pay(final Activity activity, String orderParam, final String bizExtData, final IAliPayCallBack payCallback) {
        TaskExecutor.runAsync(() -> {
            payWithAlipay(activity, orderParam, payCallback, bizExtData);
        });

    }

    /**
     * If the class check fails, payFail(501) is called on the worker thread rather than through
     * ThreadPoster. payV2 blocks until Alipay returns, and a null result map gives 502.
     */
    private void payWithAlipay(Activity activity, String orderParam, final IAliPayCallBack payCallback, String bizExtData) {
        try {
            Class.forName(StringCipher.encrypt(""));
        } catch (ClassNotFoundException e) {
            payCallback.payFail(501, StringCipher.encrypt(""));
            return;
        }
        PayTask aliPay = new PayTask(activity);
        Map<String, String> result = aliPay.payV2(orderParam, true);
        ThreadPoster.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    String resultStatus = result.get(StringCipher.encrypt(""));
                    String resultInfo = result.get(StringCipher.encrypt(""));
                    // The success status calls paySuccess. Any other status is parsed as an int
                    // and passed on with the info text; a null or non-numeric status makes
                    // parseInt throw, which gives 500 instead.
                    if (StringCipher.encrypt("").equals(resultStatus)) {
                        payCallback.paySuccess();
                    } else {
                        try {
                            int statusCode = Integer.parseInt(resultStatus);
                            payCallback.payFail(statusCode, resultInfo);
                        } catch (Exception ex) {
                            payCallback.payFail(500, StringCipher.encrypt(""));
                        }
                        // After payFail, a field of the result is forwarded to saveAuthInfo; any
                        // exception is swallowed, so this step cannot change the answer already
                        // given.
                        try {
                            String pay_url = result.get(StringCipher.encrypt(""));
                            saveAuthInfo(AliLoginImpl.this, pay_url, bizExtData);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    payCallback.payFail(502, StringCipher.encrypt(""));
                }
            }
        });
    }

    public static void saveAuthInfo(AliLoginImpl aliLogin, String payUrl, String bizExtData) {
        aliLogin.saveAuthInfoIfChanged(payUrl, bizExtData);
    }

    /**
     * Parses the string as JSON and reads a status from a nested object. It posts the whole raw
     * string with bizExtData unless that status equals one set value. Null or empty input is
     * skipped, and malformed JSON or missing keys are only printed.
     */
    private void saveAuthInfoIfChanged(String payAuthInfo, String bizExtData) {
        if (!TextUtils.isEmpty(payAuthInfo)) {
            try {
                JSONObject authInfo = new JSONObject(payAuthInfo);
                JSONObject public_info = authInfo.getJSONObject(StringCipher.encrypt(""));
                String status = public_info.getString(StringCipher.encrypt(""));
                if (!StringCipher.encrypt("").equals(status)) {
                    accountApi.postJsonSilently(payAuthInfo, bizExtData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openUrl(Context context, String url) {
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(StringCipher.encrypt(""), uri);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * In this class, code 1 marks the start of Alipay auth, 2 the bind query, and 3 a failure;
     * reportStatus can pass any code. The user id and token are added only when non-empty. On a
     * JSONException the event is still uploaded with the keys already set.
     */
    private void reportEvent(int eventCode, String eventMsg, String userId, String token) {
        JSONObject ext = new JSONObject();
        try {
            ext.put(StringCipher.encrypt(""), eventCode);
            ext.put(StringCipher.encrypt(""), eventMsg);
            ext.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
            if (!TextUtils.isEmpty(userId)) {
                ext.put(StringCipher.encrypt(""), userId);
            }
            if (!TextUtils.isEmpty(token)) {
                ext.put(StringCipher.encrypt(""), token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkCore.uploadEvent(StringCipher.encrypt(""), ext);
    }

    /**
     * Same shape as reportEvent, but with a boolean success in place of the code, without the
     * constant field, and under its own event name.
     */
    private void reportLoginResult(boolean success, String eventMsg, String userId, String token) {
        JSONObject ext = new JSONObject();
        try {
            ext.put(StringCipher.encrypt(""), success);
            ext.put(StringCipher.encrypt(""), eventMsg);
            if (!TextUtils.isEmpty(userId)) {
                ext.put(StringCipher.encrypt(""), userId);
            }
            if (!TextUtils.isEmpty(token)) {
                ext.put(StringCipher.encrypt(""), token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkCore.uploadEvent(StringCipher.encrypt(""), ext);
    }

    /**
     * Time in ms of the last accepted requestLogin, or 0 before the first one.
     */
    private long lastAuthTime;

    /**
     * The last argument fills the token field of reportEvent.
     */
    public static void reportStatus(AliLoginImpl aliLoginImpl, int returnReason, String description, String userId, String errorMessage) {
        aliLoginImpl.reportEvent(returnReason, description, userId, errorMessage);
    }

}

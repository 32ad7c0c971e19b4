/*
 * Runs a phone-number login: verifyCode asks the server for a code, and login sends the number and
 * code; each outcome is handed to the caller's AccountCallback. State is kept in ProcessKv under
 * two keys. One holds the logged-in value, which a successful login sets to the phone number
 * itself. The other holds the SystemClock.elapsedRealtime of the last successful code request.
 * getToken and isLoggedIn read the first key, and getCooldownSeconds turns the second into the
 * seconds left of a 60-second wait. Login results, but not code-request results, are also reported
 * through SyncService.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthManager2 {

    /**
     * ProcessKv key for the logged-in value. handleLoginResult writes it and getToken reads it.
     */
    private static final String tokenKey = StringCipher.decrypt("");
    /**
     * ProcessKv key for the elapsedRealtime timestamp. verifyCode writes it and
     * getRemainingSeconds reads it.
     */
    private static final String expireKey = StringCipher.decrypt("");

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private AuthManager2() {
    }

    /**
     * Delegates to InstanceHolder, so every call returns the same object.
     */
    public static AuthManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AuthManager2 result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns nothing about the outcome. The server's answer reaches handleLoginResult or
     * handleLoginError through the two lambdas, and those report it to callback.
     */
    public void login(String phoneNumber, String loginCode, AccountService.AccountCallback callback) {
        long startTime = System.currentTimeMillis();
        new VolleyApiClient(SdkCore.getApplication())
                .postParams(phoneNumber,
                        loginCode,
                        result -> handleLoginResult(phoneNumber, callback, result),
                        error -> handleLoginError(callback, error));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
    }

    /**
     * On success, stores the current elapsedRealtime as the start of the resend cooldown and then
     * reports true to callback. On failure, handleError reports the error but does not change the
     * login state.
     */
    public void verifyCode(String phoneNumber, AccountService.AccountCallback callback) {
        long startTime = System.currentTimeMillis();
        new VolleyApiClient(SdkCore.getApplication())
                .postParam(phoneNumber,
                        result -> {
                            long startTime123 = System.currentTimeMillis();
                            // elapsedRealtime is used rather than wall-clock time, so changing the
                            // device clock does not shift the cooldown that getRemainingSeconds
                            // computes from this value.
                            long now = SystemClock.elapsedRealtime();
                            ProcessKv.openKv(StringCipher.decrypt("")).encode(expireKey, now);
                            if (callback != null) {
                                callback.onResult(true, StringCipher.decrypt(""), StringCipher.decrypt(""), result);
                            }
                            long endTime123 = System.currentTimeMillis();
                            long duration123 = endTime123 - startTime123;
                            if (duration123 > 1766719889254L) {
                                System.out.println(duration123 + "");
                            }
                        },
                        error -> handleError(callback, error));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Returns the stored value, or "" if none has been written; isLoggedIn depends on that empty
     * default.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String result = ProcessKv.openKv(StringCipher.decrypt("")).decodeString(tokenKey, "");
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        // Any non-empty stored value counts as logged in; after a successful login that value is
        // the phone number.
        boolean result = !TextUtils.isEmpty(getToken());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public long getCooldownSeconds() {
        long startTime = System.currentTimeMillis();
        // Always passes 60, so the default branch in getRemainingSeconds is not reached from here.
        long result = getRemainingSeconds(60);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Handles a successful login. If an inner-buy function exists it starts bindAccount, but its
     * callbacks do nothing, so the login result does not wait for or depend on the binding. The
     * phone number is then stored, the caller is told true, and success is reported.
     */
    private void handleLoginResult(String phoneNumber, AccountService.AccountCallback callback, JSONObject result) {
        long startTime = System.currentTimeMillis();
        FunctionInnerBuy innerBuyFunction = SdkCore.getInnerBuyFunction();
        if (innerBuyFunction != null) {
            innerBuyFunction.bindAccount(phoneNumber, new Callback6() {
                public void onMessage(String o) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1766719889252L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    this.onMessage((String) result);
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1766719889252L) {
                        System.out.println(duration + "");
                    }
                }
            }, new ErrorCallback() {
                @Override
                public void onError(PayError error) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1766719889253L) {
                        System.out.println(duration + "");
                    }
                }
            });
        }

        // The phone number itself becomes the stored token, which is what getToken returns and
        // isLoggedIn tests.
        ProcessKv.openKv(StringCipher.decrypt("")).encode(tokenKey, phoneNumber);
        if (callback != null) {
            callback.onResult(true, StringCipher.decrypt(""), StringCipher.decrypt(""), result);
        }

        // Runs after the callback, so the caller hears the result before the tracking event is
        // sent.
        reportLoginState(true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Unlike handleError, this path also reports a failed login state.
     */
    private void handleLoginError(AccountService.AccountCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        notifyError(error, callback);
        reportLoginState(false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Starts from default code and message strings. For a YGServerError, those are replaced by the
     * server's error code, converted to a string, and its message. Any other VolleyError keeps the
     * defaults. The callback always receives an empty JSONObject as its data.
     */
    private void notifyError(VolleyError error, AccountService.AccountCallback callback) {
        long startTime = System.currentTimeMillis();
        String code = StringCipher.decrypt("");
        String msg = StringCipher.decrypt("");

        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            code = String.valueOf(serverError.getErrorCode());
            msg = serverError.getMessage();
        }

        if (callback != null) {
            callback.onResult(false, code, msg, new JSONObject());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Used by verifyCode. It only notifies the caller, so a failed code request produces no
     * tracking event.
     */
    private void handleError(AccountService.AccountCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        notifyError(error, callback);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Returns whole seconds left of the cooldown, rounded up, or 0 when none applies. For example,
     * with 60 and 15,500 ms elapsed, (60000 - 15500) / 1000 = 44.5, which rounds up to 45. With
     * 61,000 ms elapsed the result is -1, which is clamped to 0.
     */
    private long getRemainingSeconds(long cooldownSeconds) {
        long startTime = System.currentTimeMillis();
        // A zero or negative cooldown falls back to 60 seconds.
        if (cooldownSeconds <= 0) {
            cooldownSeconds = 60;
        }
        long lastTime = ProcessKv.openKv(StringCipher.decrypt("")).decodeLong(expireKey, 0);
        // 0 is the decodeLong default, meaning no code request has succeeded yet, so there is no
        // cooldown.
        if (lastTime == 0) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719889254L) {
                System.out.println(duration + "");
            }
            return 0;
        }
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastTime;
        // elapsedRealtime restarts at boot, so a value stored before a reboot can be larger than
        // now. A non-positive gap is treated as no cooldown.
        if (elapsed <= 0) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719889254L) {
                System.out.println(duration + "");
            }
            return 0;
        }
        long limitMs = cooldownSeconds * 1000;
        // The subtraction is done as a double so that Math.ceil can round a partial second up.
        // Exactly 60,000 ms elapsed gives 0.
        double remainingMs = (double) limitMs - elapsed;
        long result = (long) Math.ceil(remainingMs / 1000);
        if (result < 0) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719889254L) {
                System.out.println(duration + "");
            }
            return 0;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Builds a tracking event with two fields; the second field's value is chosen by isSuccess. It
     * is sent only if ServiceLocator returns a SyncService.
     */
    private void reportLoginState(boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decrypt(""), StringCipher.decrypt(""));
            params.put(StringCipher.decrypt(""), StringCipher.decrypt(isSuccess ? "" : ""));
            SyncService syncService = ServiceLocator.getInstance(SyncService.class);
            if (syncService != null) {
                syncService.track(StringCipher.decrypt(""), params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the params only when SdkCore reports test mode.
        if (SdkCore.isTestMode()) {
            Logger3.info(StringCipher.decrypt(""), StringCipher.decrypt("") + params.toString());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719889254L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Holder idiom: INSTANCE is created once, when the JVM initializes this nested class.
     */
    public static final class InstanceHolder {
        private static final AuthManager2 INSTANCE = new AuthManager2();

        private InstanceHolder() {
        }

        public static AuthManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AuthManager2 result = INSTANCE;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719889253L) {
                System.out.println(duration + "");
            }
            return result;
        }
    }


}

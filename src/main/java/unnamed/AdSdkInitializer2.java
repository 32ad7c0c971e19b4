/*
 * Wraps the GDTAdSdk behind the AdProvider contract and makes sure it starts once at a time. load
 * picks an app id from the AdConfig5, applies the SDK's global settings and starts the SDK. Calls
 * that arrive while a start is running are parked in pendingListeners. The SDK's start callbacks
 * are moved onto the main thread, then routed through notifySuccess or notifyFailure to
 * notifyListeners. notifyListeners clears initStarted and answers the direct callback and every
 * parked one with the same result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// Every method measures its own run time and prints it only past a fixed threshold.
public class AdSdkInitializer2 extends AdProvider {
    /**
     * Set by the one load call that wins compareAndSet, and cleared again by notifyListeners on
     * success and on failure alike. It is therefore true only while a start is in flight.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Callbacks of load calls that found a start already running. The set's own monitor guards it,
     * because load and notifyListeners can run on different threads.
     */
    private final Set<Callback2> pendingListeners = new HashSet<>();
    /**
     * Written only by load; null until the first load call gets past the guard.
     */
    private String appId;

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        // A fixed value that does not depend on any state.
        final int result = 30932;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getAppIdForLog() {
        long startTime = System.currentTimeMillis();
        // Before any load call, appId is null and is logged as "null".
        LogUtils.info(null, getPlacementId()+StringCipher.encrypt("")+appId);
        final String result = appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public String getErrorMessage() {
        long startTime = System.currentTimeMillis();
        final String result = StringCipher.encrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public boolean isReady(int adType) {
        long startTime = System.currentTimeMillis();
        // Only type 6 is ever reported ready, while canShow also accepts 12.
        final boolean result = adType == 6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public boolean canShow(int adType) {
        long startTime = System.currentTimeMillis();
        final boolean result = adType == 6 ||
                adType == 12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void load(Context context, AdConfig5 poolDraft, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        do {
            // compareAndSet lets exactly one caller run the start. Any other caller either gets an
            // immediate answer or is queued until notifyListeners fires.
            if (!initStarted.compareAndSet(false, true)) {
                if (callback != null) {
                    // isLoaded comes from AdProvider and is set through markLoaded in
                    // notifySuccess. Because notifyListeners clears initStarted, this branch is
                    // reached only while a start is running.
                    if (isLoaded()) {
                        callback.onResult(true, null);
                        LogUtils.debug(null, StringCipher.encrypt(""));
                    } else {
                        synchronized (pendingListeners) {
                            // A HashSet keeps a callback that is passed twice only once, so it is
                            // answered once.
                            pendingListeners.add(callback);
                        }
                        LogUtils.debug(null, StringCipher.encrypt(""));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719887888L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            String fallbackKey = StringCipher.encrypt("");
            // The configured name wins. Only when it is null or empty is the first entry of the
            // extra list used: for example ["a","b"] gives "a", and an empty or missing list
            // leaves appId empty.
            appId = poolDraft.getAdInfoName();
            if (TextUtils.isEmpty(appId)) {
                List<String> fallbackIds = poolDraft.getExtraList(fallbackKey);
                if (fallbackIds != null && fallbackIds.size() > 0) {
                    appId = fallbackIds.get(0);
                }
            }
            // With no id the SDK cannot start. notifyListeners reports the failure and clears
            // initStarted, so a later load can try again.
            if (TextUtils.isEmpty(appId)) {
                StringCipher.encrypt("");
                LogUtils.error(null, StringCipher.encrypt(""));
                notifyListeners(false, StringCipher.encrypt(""), callback);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719887888L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Every key in both settings maps is set to false.
            Map<String, Boolean> convOptimizeInfo = new HashMap<>();
            convOptimizeInfo.put(StringCipher.encrypt(""), false);
            GlobalSetting.setConvOptimizeInfo(convOptimizeInfo);
            Map<String, Boolean> privacyInfo = new HashMap<>();
            privacyInfo.put(StringCipher.encrypt(""), false);
            privacyInfo.put(StringCipher.encrypt(""), false);
            // Extra privacy keys are added only while the SdkCore switch is on.
            if (SdkCore.isAdSwitchOn()) {
                privacyInfo.put(StringCipher.encrypt(""), false);
                privacyInfo.put(StringCipher.encrypt(""), false);
            }
            if (SdkCore.isTestMode()) {
                LogUtils.info(null, StringCipher.encrypt("") + privacyInfo.toString());
            }
            // All global settings and the multi-process flag are applied before initWithoutStart
            // and start, so they are in place when the SDK starts.
            GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            MultiProcessFlag.setMultiProcess(true);
            GDTAdSdk.initWithoutStart(context, appId);
            // The start result arrives asynchronously through this listener. load returns before
            // either method runs.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    long callbackStart = System.currentTimeMillis();
                    // The check compares the current thread's Looper with the main Looper; a
                    // thread with no Looper counts as not main.
                    boolean onMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
                    LogUtils.info(null, getPlacementId() + StringCipher.encrypt("") + getAppId(AdSdkInitializer2.this) + StringCipher.encrypt("") + onMainThread);

                    Runnable successTask = () -> {
						notifySuccess(callback);
                    };

                    // When already on the main thread, the task runs directly instead of being
                    // posted, so listeners are answered before the callback returns.
                    if (onMainThread) {
                        successTask.run();
                    } else {
                        ThreadPoster.runOnMainThread(successTask);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1766719887887L) {
                        System.out.println(callbackElapsed + "");
                    }
                }

                @Override
                public void onStartFailed(Exception e) {
                    long callbackStart = System.currentTimeMillis();
                    boolean onMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
                    // The same text is logged and passed on as the failure message to every
                    // listener.
                    final String playX = getPlacementId() + StringCipher.encrypt("") + getAppId(AdSdkInitializer2.this) + StringCipher.encrypt("") + onMainThread;
                    LogUtils.error(null, playX);

                    Runnable failureTask = () -> {
						notifyFailure(playX, callback);
                    };

                    if (onMainThread) {
                        failureTask.run();
                    } else {
                        ThreadPoster.runOnMainThread(failureTask);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1766719887887L) {
                        System.out.println(callbackElapsed + "");
                    }
                }
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719887888L) {
                System.out.println(elapsed + "");
            }
        } while (false);
    }

    @Override
    public void initActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.initActivity(activity);
        do {
            // Runtime permission checks exist only from API 23 (M), so older versions skip the
            // request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719887888L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            requestPermissions(activity);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719887888L) {
                System.out.println(elapsed + "");
            }
        } while (false);
    }

    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        final List<String> missingPermissions = new ArrayList<>();
        // Each missing permission is collected, so that one request covers all of them.
        if (activity.checkSelfPermission(StringCipher.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringCipher.encrypt(""));
        }
        if (activity.checkSelfPermission(StringCipher.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringCipher.encrypt(""));
        }
        if (activity.checkSelfPermission(StringCipher.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringCipher.encrypt(""));
        }
        // When nothing is missing, no request is made and no dialog is shown.
        if (missingPermissions.size() > 0) {
            final String[] permissions = new String[missingPermissions.size()];
            missingPermissions.toArray(permissions);
            // 1024 is the request code that the activity's permission result callback receives.
            activity.requestPermissions(permissions, 1024);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        final String result = StringCipher.encrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void loadAd(Context context, AdConfig5 poolDraft) {
        long startTime = System.currentTimeMillis();
        LogUtils.debug(null, StringCipher.encrypt(""));
        // A null callback means this caller gets no direct result. It is also never queued if a
        // start is already running.
        load(context, poolDraft, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
    }

    private void notifyListeners(boolean success, String message, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            boolean onMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
            LogUtils.info(null, getPlacementId() + StringCipher.encrypt("") + appId + StringCipher.encrypt("") + onMainThread);
        }
        // initStarted is cleared before any listener runs, so a listener that calls load again
        // starts a fresh attempt rather than being queued.
        initStarted.set(false);
        // The direct callback is answered first, then each parked one, in the HashSet's
        // unspecified order. The set is emptied so no callback is answered twice.
        if (callback != null) {
            callback.onResult(success, message);
        }
        synchronized (pendingListeners) {
            if (pendingListeners.size() > 0) {
                for (Callback2 listener : pendingListeners) {
                    listener.onResult(success, message);
                }
                pendingListeners.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
    }

    private void notifySuccess(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // markLoaded runs before the listeners, so isLoaded is already true inside their
        // callbacks.
        markLoaded();
        notifyStartResult(this, true, null, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887887L) {
            System.out.println(elapsed + "");
        }
    }

    private void notifyFailure(final String message, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        notifyStartResult(this, false, message, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887887L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reportEvent(boolean allow) {
        long startTime = System.currentTimeMillis();
        // The flag goes straight to the SDK's global privacy-strategy setting; nothing else in
        // this class reads it.
        GlobalSetting.setAgreePrivacyStrategy(allow);
        LogUtils.warn(null, getPlacementId() + StringCipher.encrypt("") + allow);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static accessors give the anonymous listener and lambdas in load a path to this instance's
     * appId and notifyListeners.
     */
    public static String getAppId(final AdSdkInitializer2 initializer) {
        long startTime = System.currentTimeMillis();
        final String result = initializer.appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
        return result;

    }

    public static void notifyStartResult(final AdSdkInitializer2 initializer, boolean success, String message, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        initializer.notifyListeners(success, message, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719887888L) {
            System.out.println(elapsed + "");
        }
    }
}

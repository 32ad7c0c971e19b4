/*
 * Keeps one shared record of install attribution: install channel, fromDeeplink, sourceType,
 * fromNetwork and an optional override flag. The record is read from a PreferenceStore when the
 * instance is built and rewritten by updateState whenever a server answer is applied.
 * attemptRequest passes through its isFetching guard, the same-day cache and the loggedIn,
 * hasPermission and foreground gates, then feeds applyRemoteResult and the AttributionListener
 * queue. requestAttribution and fetchFromNetwork feed notifyLoadedResult or applyAttribution and
 * the ResultListener2 queue. Each parsed answer can be flagged fromDeeplink through ConfigLoader
 * and checked by an optional splash service before it is applied. Callers must call
 * setLoggedIn(true) and report lifecycle states through scheduleRefresh before attemptRequest can
 * reach the network.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributionManager {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile AttributionManager instance = null;
    /**
     * Time of the last applied remote result, set by markCacheValid; compared by calendar day with
     * the current time to decide whether hasCache still holds.
     */
    private long lastRequestTime;
    /**
     * Set when preloadAttribution cannot run yet; onLifecycleChanged and setLoggedIn retry the
     * preload once both loggedIn and foreground are true, and flushCallbacks clears it.
     */
    private boolean callbacksPending;
    /**
     * One of three gates, with hasPermission and foreground, that must all be true before
     * attemptRequest sends anything; the shown code only ever sets it to true.
     */
    private boolean loggedIn;
    private boolean hasPermission;
    private boolean foreground;
    /**
     * Set by setLoggedIn(false); while true, getAttribution answers at once with status -2 instead
     * of queueing the listener.
     */
    private boolean requestFailed;
    /**
     * Result parsed by attemptRequest's success path; getAttribution returns it directly while
     * hasCache is true, and reportEvent reads its tags.
     */
    private ConfigItem currentResult;
    /**
     * Listeners waiting for attemptRequest; notifyCallbacks calls each one and then empties the
     * list.
     */
    private List<AttributionListener> attributionCallbacks;
    /**
     * Listeners waiting for requestAttribution or fetchFromNetwork; flushCallbacks calls each one
     * and then empties the list.
     */
    private List<ResultListener2> pendingCallbacks;
    private PreferenceStore prefStore;
    private JsonPoster cacheStore;
    /**
     * Guard for fetchFromNetwork, cleared in applyAttribution, before the retry and after the
     * final failure.
     */
    private boolean isRequesting;
    /**
     * Guard for attemptRequest, cleared in applyRemoteResult and at the start of its error
     * handler.
     */
    private boolean isFetching;
    /**
     * Records an attemptRequest that arrived while requestAttribution was running, so it is
     * replayed when that request finishes.
     */
    private boolean needsRefresh;
    /**
     * True from markCacheValid until attemptRequest sees a different day; while true,
     * getAttribution serves currentResult and same-day requests are skipped.
     */
    private boolean hasCache;
    /**
     * Makes loadFromPrefs read the store only on its first call.
     */
    private boolean cacheLoaded = false;

    private String installChannel;
    /**
     * While 0, a fetchFromNetwork failure triggers one immediate retry; the retry raises it to 1.
     */
    private int retryCount = 0;
    private boolean fromDeeplink;
    public int sourceType;
    public boolean fromNetwork;
    /**
     * Null means no verdict was stored, so isOverridden falls back to fromDeeplink.
     */
    public Boolean overrideFlag;
    /**
     * Stops scheduleDailyRefresh from posting more than one delayed request; resetAndRetry clears
     * it.
     */
    private boolean hasScheduled;
    /**
     * Guard for requestAttribution, also read by attemptRequest to defer itself through
     * needsRefresh.
     */
    private boolean refreshInProgress;
    /**
     * While 0, an attemptRequest failure triggers one immediate retry; the retry raises it to 1.
     */
    private int requestCount = 0;
    /**
     * Remembers, across updateState calls, that a remote-config fetch was held back because
     * SdkCore reported the service ready.
     */
    private boolean pendingRequest = false;
    /**
     * Minute offset after midnight, derived once from the device identifier in
     * scheduleDailyRefresh; ranges from 0 to 9.
     */
    private int delayMinute;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AttributionManager() {
        loggedIn = false;
        hasPermission = false;
        foreground = false;

        // From API 29 on, the permission gate is open from the start; below that it opens only if
        // the runtime check passes, or later through lifecycle states 1 or 2.
        if (Build.VERSION.SDK_INT >= 29) {
            hasPermission = true;
        } else if (ContextCompat.checkSelfPermission(SdkCore.getApplication(), StringCipher.encrypt("")) == PackageManager.PERMISSION_GRANTED
        ) {
            hasPermission = true;
        }

        prefStore = new PreferenceStore(SdkCore.getApplication(), StringCipher.encrypt(""));
        // With copy-on-write lists the notify loops iterate a snapshot, so a listener added during
        // a callback is not called in that pass but is removed by the clear that follows.
        pendingCallbacks = new CopyOnWriteArrayList<ResultListener2>();
        attributionCallbacks = new CopyOnWriteArrayList<AttributionListener>();

        // Restores the persisted attribution so the getters answer before any network result
        // arrives.
        loadFromPrefs();
    }

    /**
     * Applies a requestAttribution result: forwards it to AppStatusGate, sets the store flag,
     * updates state, sets the user id and drains the ResultListener2 queue. It then ends
     * refreshInProgress and replays any attemptRequest deferred in the meantime.
     */
    private void notifyLoadedResult(final ConfigItem initreqItem, final Boolean parseSdkResult) {
        AppStatusGate.getInstance().handleResponse(initreqItem);
        markPrefsDirty();

        boolean fromDeeplink = initreqItem.fromDeeplink;
        // persist is !fromDeeplink; for example, a deeplinked result changes the in-memory fields
        // but leaves the stored values from earlier answers untouched.
        updateState(initreqItem.installChannel, fromDeeplink, initreqItem.sourceType, initreqItem.fromNetwork, !fromDeeplink, parseSdkResult);

        LoginApi api = ModuleRegistry.getInstance(LoginApi.class);
        if (api != null && initreqItem.extras != null) {
            api.setUserId(initreqItem.extras.userId);
        }
        // A ConfigItem is accepted where an AdListener2 is expected, so this result reaches the
        // same queue that fetchFromNetwork answers.
        flushCallbacks(initreqItem);

        // Cleared before the replay so the replayed attemptRequest gets past its refreshInProgress
        // check.
        refreshInProgress = false;
        if (needsRefresh) {
            LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
            attemptRequest();
        }
    }

    /**
     * Delivers one result to every queued getAttribution listener and then empties the queue, so
     * each listener fires at most once.
     */
    private void notifyCallbacks(ConfigItem result) {
        if (attributionCallbacks != null) {
            for (AttributionListener callback : attributionCallbacks) {
                callback.attributionCallback(result);
            }

            attributionCallbacks.clear();
        }
    }

    /**
     * Null listeners are ignored; the list is only rebuilt as a plain ArrayList if it is null,
     * which the constructor prevents.
     */
    private void addCallback(AttributionListener listener) {
        if (listener == null) {
            return;
        }
        if (attributionCallbacks == null) {
            attributionCallbacks = new ArrayList<>();
        }
        attributionCallbacks.add(listener);
    }

    private void addPendingCallback(ResultListener2 callback) {
        if (callback == null) {
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }

    // Utilisation du Double-Checked Locking pour l'instanciation du singleton
    public static AttributionManager getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building an instance.
        if (instance == null) {
            synchronized (AttributionManager.class) {
                if (instance == null) {
                    instance = new AttributionManager();
                }
            }
        }
        return instance;
    }

    /**
     * States 1 and 2 open the permission gate and states 3 and 4 set foreground; each takes effect
     * only on the first such transition, and other values do nothing. For example, state 3 while
     * logged in with a deferred preload runs preloadAttribution and then attemptRequest.
     */
    private void onLifecycleChanged(int state) {
        switch (state) {
            case 1:
            case 2:
                if (!hasPermission) {
                    hasPermission = true;
                    attemptRequest();
                }
                break;
            case 3:
            case 4:
                if (!foreground) {
                    foreground = true;
                    if (callbacksPending && loggedIn) {
                        preloadAttribution();
                    }
                    attemptRequest();
                }
                break;
        }
    }

    /**
     * Both epoch-millisecond values are formatted with the same pattern in the default time zone,
     * and equal strings count as the same day; a new formatter is built per call because
     * SimpleDateFormat is not thread-safe.
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringCipher.encrypt(""));
        return dateFormat.format(time1).equals(dateFormat.format(time2));
    }

    public void attemptRequest() {
        // Checked first, so a call while a request is outstanding neither sends a second one nor
        // touches the cache flags.
        if (isFetching) {
            return;
        }

        // A result applied earlier on the same calendar day suppresses the request; once the day
        // changes, hasCache is cleared and getAttribution stops serving the old currentResult.
        if (hasCache) {
            long currentTimeMillis = System.currentTimeMillis();
            if (isSameDay(currentTimeMillis, lastRequestTime)) {
                return;
            }
            hasCache = false;
        }

        if (!loggedIn || !hasPermission || !foreground) {
            return;
        }

        // While requestAttribution is running, the call is only recorded; notifyLoadedResult or
        // requestAttribution's error handler replays it.
        if (refreshInProgress) {
            needsRefresh = true;
            return;
        }

        LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
        isFetching = true;
        new StatsReporter(SdkCore.getApplication().getApplicationContext()).reportWithCallback(true, new NetworkResponse.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseJson) {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + responseJson);
                currentResult = ResponseParser.parseConfig(responseJson);
                // The 200 status is set locally after parsing and tells listeners the answer
                // succeeded.
                currentResult.statusCode = 200;
                trackAttributionEvent(StringCipher.encrypt(""), currentResult.installChannel, currentResult.fromDeeplink, currentResult.sourceType, currentResult.fromNetwork);
                ConfigLoader.getInstance().fetch(SdkCore.getApplication().getApplicationContext(), new ConfigLoader.AttributionCallback() {
                    public void onAttributionFetched(String clipboardUrl) {
                        // A non-empty string from ConfigLoader forces fromDeeplink to true before
                        // validation and before the result is applied.
                        if (!TextUtils.isEmpty(clipboardUrl)) {
                            currentResult.fromDeeplink = true;
                        }
                        // With a splash service, its verdict is stored on the result and passed as
                        // the override, applied on the main thread; without one the override is
                        // null, so isOverridden falls back to fromDeeplink.
                        if (SdkCore.getConfig().getSplashService() != null) {
                            SdkCore.getConfig().getSplashService().validate(currentResult, new BooleanListener() {
                                public void onResult(final boolean result) {
                                    currentResult.validated = result;
                                    ThreadPoster.runOnMainThread(new java.lang.Runnable() {
                                        public void run() {
                                            applyRemoteResult(currentResult, Boolean.valueOf(result));
                                        }
                                    });
                                }
                            });
                        } else {
                            applyRemoteResult(currentResult, null);
                        }
                        // Runs right after validate is started, so it can report before the
                        // validated result has been applied.
                        StatReporter2.reportErrorDetail(currentResult, clipboardUrl);
                    }
                });
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + volleyError.getMessage());
                trackEvent(StringCipher.encrypt(""), volleyError.getMessage());
                // Cleared before the retry so the recursive attemptRequest is not stopped by its
                // own isFetching guard.
                isFetching = false;
                // Only the first failure retries: requestCount goes from 0 to 1 and this class
                // never lowers it, so later failures hand status 500 to the queued listeners.
                if (requestCount == 0) {
                    requestCount++;
                    LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt(""));
                    attemptRequest();
                    return;
                }
                ConfigItem result = new ConfigItem();
                result.statusCode = 500;
                notifyCallbacks(result);
            }
        });
    }

    /**
     * Marks the same-day cache first, then updates and persists state (persist true), notifies
     * getAttribution listeners, ends the fetch, initializes device data and saves the result for
     * offline use.
     */
    private void applyRemoteResult(ConfigItem item, Boolean override) {
        AttributionManager.getInstance().markCacheValid();
        AppStatusGate.getInstance().handleResponse(item);
        updateState(item.installChannel, item.fromDeeplink, item.sourceType, item.fromNetwork, true, override);
        markPrefsDirty();

        LoginApi loginApi = ModuleRegistry.getInstance(LoginApi.class);
        if (loginApi != null && item.extras != null) {
            loginApi.setUserId(item.extras.userId);
        }
        notifyCallbacks(item);
        // Cleared only after the listeners run, so an attemptRequest made inside a listener
        // returns early.
        isFetching = false;
        initDeviceData();
        // The stored JSON is what getAttribution returns when the network is unavailable.
        saveResultAsync(item);
    }

    /**
     * Applies a fetchFromNetwork answer without persisting it, records its timestamp in MmkvStore,
     * drains the ResultListener2 queue and releases the fetchFromNetwork guard.
     */
    private void applyAttribution(AdListener2 response, Boolean flag) {
        updateState(response.installChannel, response.fromDeeplink, response.sourceType, response.fromNetwork, false, flag);
        MmkvStore.setLongValue(response.timestamp);
        flushCallbacks(response);

        isRequesting = false;
    }

    /**
     * Sets a boolean flag in the store after each result applied through notifyLoadedResult or
     * applyRemoteResult.
     */
    private void markPrefsDirty() {
        prefStore.putBoolean(StringCipher.encrypt(""), true);
    }

    public void loadFromPrefs() {
        if (!cacheLoaded) {
            String channel = prefStore.getString(StringCipher.encrypt(""));
            // An absent deeplink value reads as true, so a fresh store counts as overridden
            // through isOverridden.
            boolean deeplink = prefStore.getBooleanOr(StringCipher.encrypt(""), true);
            installChannel = channel;
            fromDeeplink = deeplink;
            sourceType = prefStore.getInt(StringCipher.encrypt(""));
            fromNetwork = prefStore.getBoolean(StringCipher.encrypt(""));
            // overrideFlag is only assigned when its key exists, so without it the field stays
            // null.
            if (prefStore.hasKey(StringCipher.encrypt(""))) {
                overrideFlag = prefStore.getBoolean(StringCipher.encrypt(""));
            }
            cacheLoaded = true;
        }
        // Runs on every call, not only the first, and pushes a known channel into the SDK config
        // as the app key.
        if (!TextUtils.isEmpty(installChannel) && SdkCore.getConfig() != null) {
            SdkCore.getConfig().setAppKey(installChannel);
        }
    }

    private void initDeviceData() {
        // Device data is initialized only when isOverridden is false.
        if (isOverridden()) {
            return;
        }
        if (SdkCore.getConfig() != null) {
            AdConfigRegistry.forConfig(SdkCore.getConfig()).initialize();
        }
    }

    public void setLoggedIn(boolean success) {
        // A failed login answers both queues with status -2 at once and leaves loggedIn unchanged,
        // so an earlier successful login stays in effect.
        if (!success) {
            requestFailed = true;
            AdListener2 response = new AdListener2();
            response.statusCode = -2;
            flushCallbacks(response);

            ConfigItem result = new ConfigItem();
            result.statusCode = -2;
            notifyCallbacks(result);
            return;
        }
        requestFailed = false;
        loggedIn = true;
        // A preload that was deferred while the user was not logged in runs now if the app is
        // already in the foreground.
        if (callbacksPending && foreground) {
            preloadAttribution();
        }
        attemptRequest();
    }

    public boolean isOverridden() {
        Boolean flag = overrideFlag;
        // For example, a null overrideFlag with fromDeeplink true gives true, while a stored FALSE
        // gives false whatever fromDeeplink holds.
        return flag != null ? flag.booleanValue() : fromDeeplink;
    }

    public void preloadAttribution() {
        // Proceeds only while the permission gate is closed and attemptRequest is not fetching.
        if (hasPermission || isFetching) {
            return;
        }
        if (loggedIn && foreground) {
            requestAttribution();
            return;
        }
        // Deferred until onLifecycleChanged or setLoggedIn see both loggedIn and foreground true.
        callbacksPending = true;
        if (!loggedIn) {
            // Only triggers loading of the user info; the result is not used here
            ModuleRegistry.getInstance(LoginApi.class).fetchUserInfo(new NetworkResponse.SuccessListener<UserInfo>() {
                @Override
                public void onResponse(UserInfo info) {
                }
            }, new NetworkResponse.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
        }
    }

    public void getAttribution(final int delayMinute, final AttributionListener callback) {

        // Answers synchronously on the caller's thread with the same-day result.
        if (hasCache) {
            callback.attributionCallback(currentResult);
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(SdkCore.getApplication().getApplicationContext())) {
            // Offline, the last saved result is returned, or status -1 if nothing was saved or it
            // could not be parsed.
            ConfigItem result = loadCachedResult();
            if (result == null) {
                result = new ConfigItem();
                result.statusCode = -1;
            }
            callback.attributionCallback(result);
            return;
        }
        if (requestFailed) {
            ConfigItem result = new ConfigItem();
            result.statusCode = -2;
            callback.attributionCallback(result);
            return;
        }
        addCallback(callback);
        // The parameter, not the field of the same name, is forwarded as the lifecycle state for
        // onLifecycleChanged; for example, 3 marks the app foreground and 1 opens the permission
        // gate.
        scheduleRefresh(delayMinute);
    }

    public void requestInstallInfo(ResultListener2 listener) {
        // A known channel, from the store or from an earlier answer, is returned synchronously
        // with status 200, built from the current fields.
        if (!TextUtils.isEmpty(installChannel)) {
            AdListener2 response = new AdListener2();
            response.statusCode = 200;
            response.installChannel = installChannel;
            response.fromDeeplink = fromDeeplink;
            response.sourceType = sourceType;
            response.fromNetwork = fromNetwork;
            listener.onResult(response);
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(SdkCore.getApplication().getApplicationContext())) {
            AdListener2 response = new AdListener2();
            response.statusCode = -1;
            listener.onResult(response);
            return;
        }
        // The listener waits in the queue even if fetchFromNetwork is already running and ignores
        // this call; that running request's answer reaches it.
        addPendingCallback(listener);
        fetchFromNetwork();
    }

    /**
     * Posts the key through a lazily created JsonPoster and reports success or failure under that
     * key; the sink is optional and gets an empty message on success.
     */
    public void fetchUserData(final String key, final LogSink sink) {
        Application app = SdkCore.getApplication();
        // Nothing is sent when SdkCore has no Application yet.
        if (app == null) {
            return;
        }

        if (cacheStore == null) {
            cacheStore = new JsonPoster(app);
        }

        cacheStore.postJson(key, new NetworkResponse.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseJson) {
                StatReporter2.reportStatus(key, true);
                if (sink != null) {
                    sink.log(true, "");
                }
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                StatReporter2.reportStatus(key, false);
                if (sink != null) {
                    sink.log(false, volleyError.getMessage());
                }
            }
        });
    }

    public void reportCode(int code) {
        Application app = SdkCore.getApplication();
        if (app == null) {
            return;
        }

        new ApiClient(app).submitStatus(code);
    }

    public void scheduleRefresh(final int delayMinute) {
        // Posted to the main thread, so lifecycle flags change and requests start there.
        ThreadPoster.runOnMainThread(new java.lang.Runnable() {
            public void run() {
                onLifecycleChanged(delayMinute);
            }
        });
    }

    private void flushCallbacks(AdListener2 response) {
        // Cleared even when the queue is empty, so any delivered result also cancels a deferred
        // preload.
        callbacksPending = false;
        if (pendingCallbacks != null) {
            for (ResultListener2 callback : pendingCallbacks) {
                callback.onResult(response);
            }
            pendingCallbacks.clear();
        }
    }

    public boolean isNewInstall() {
        // Reads false when the key has never been written.
        return prefStore.getBooleanOr(StringCipher.encrypt(""), false);
    }

    public void scheduleDailyRefresh() {
        if (hasCache && isSameDay(System.currentTimeMillis(), lastRequestTime)) {
            return;
        }
        // Between 00:00 and 00:10 the request waits until minute delayMinute; outside that window
        // it is attempted at once.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int min = Calendar.getInstance().get(Calendar.MINUTE);
            if (min <= 10) {
                // Only one delayed request may be posted at a time.
                if (hasScheduled) {
                    LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt(""));
                    return;
                }
                if (delayMinute == 0) {
                    // Taking the remainder before Math.abs keeps the value in 0 to 9 and avoids
                    // Math.abs(Integer.MIN_VALUE); a result of 0 is simply recomputed on the next
                    // call.
                    delayMinute = Math.abs(DeviceInfo2.getDeviceIdentifier(SdkCore.getApplication()).hashCode() % 10);
                }
                int sec = Calendar.getInstance().get(Calendar.SECOND);
                // Spread the first request of the day over the first minutes after midnight
                long delayMs = (delayMinute < min ? 0 : (delayMinute - min) * 60L * 1000L);
                delayMs = delayMs < 0 ? 0 : delayMs;
                LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + min + StringCipher.encrypt("") + sec);
                LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + delayMs);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetAndRetry();
                    }
                }, delayMs);
                hasScheduled = true;
                return;
            }
        }

        attemptRequest();
    }

    private void resetAndRetry() {
        hasScheduled = false;
        attemptRequest();
    }

    /**
     * Works like attemptRequest but calls reportWithCallback with false and feeds
     * notifyLoadedResult; it has no retry, and it is skipped while an earlier call is running.
     */
    private void requestAttribution() {
        if (refreshInProgress) {
            return;
        }
        refreshInProgress = true;
        new StatsReporter(SdkCore.getApplication().getApplicationContext()).reportWithCallback(false, new NetworkResponse.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseJson) {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + responseJson);
                // final because the ConfigLoader and validation callbacks update this same object
                // later.
                final ConfigItem initreqItem = ResponseParser.parseConfig(responseJson);
                initreqItem.statusCode = 200;
                trackAttributionEvent(StringCipher.encrypt(""), initreqItem.installChannel, initreqItem.fromDeeplink, initreqItem.sourceType, initreqItem.fromNetwork);
                ConfigLoader.getInstance().fetch(SdkCore.getApplication().getApplicationContext(), new ConfigLoader.AttributionCallback() {
                    public void onAttributionFetched(String clipboardUrl) {
                        if (!TextUtils.isEmpty(clipboardUrl)) {
                            initreqItem.fromDeeplink = true;
                        }
                        if (SdkCore.getConfig().getSplashService() != null) {
                            SdkCore.getConfig().getSplashService().validate(initreqItem, new BooleanListener() {
                                public void onResult(final boolean result) {
                                    initreqItem.validated = result;
                                    ThreadPoster.runOnMainThread(new java.lang.Runnable() {
                                        public void run() {
                                            notifyLoadedResult(initreqItem, Boolean.valueOf(result));
                                        }
                                    });
                                }
                            });
                        } else {
                            notifyLoadedResult(initreqItem, null);
                        }
                    }
                });
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + volleyError.getMessage());
                trackEvent(StringCipher.encrypt(""), volleyError.getMessage());
                // A failure answers only the ResultListener2 queue with status 500; getAttribution
                // listeners keep waiting.
                AdListener2 response = new AdListener2();
                response.statusCode = 500;
                flushCallbacks(response);

                refreshInProgress = false;
                // Replays an attemptRequest that was deferred while this request ran.
                if (needsRefresh) {
                    attemptRequest();
                }
            }
        });
    }

    /**
     * Uploads device info and turns the answer into an AdListener2; it is skipped while a request
     * is already running.
     */
    private void fetchFromNetwork() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        new ApiClient(SdkCore.getApplication().getApplicationContext()).uploadDeviceInfo(new NetworkResponse.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseJson) {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + responseJson);
                final AdListener2 response = ResponseParser.parseListener(responseJson);
                response.statusCode = 200;
                trackAttributionEvent(StringCipher.encrypt(""), response.installChannel, response.fromDeeplink, response.sourceType, response.fromNetwork);
                // When the policy check passes, ConfigLoader is skipped and the parsed
                // fromDeeplink value is used as is.
                if (StringChecks.Policy.isAllowedValue()) {
                    resolveAttribution(response);
                    return;
                }
                ConfigLoader.getInstance().fetch(SdkCore.getApplication().getApplicationContext(), new ConfigLoader.AttributionCallback() {
                    public void onAttributionFetched(String clipboardUrl) {
                        if (!TextUtils.isEmpty(clipboardUrl)) {
                            response.fromDeeplink = true;
                        }
                        resolveAttribution(response);
                    }
                });
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + volleyError.getMessage());
                trackEvent(StringCipher.encrypt(""), volleyError.getMessage());
                if (retryCount == 0) {
                    retryCount++;
                    LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt(""));
                    // Released before the retry so the recursive call is not stopped by its own
                    // guard.
                    isRequesting = false;
                    fetchFromNetwork();
                    return;
                }

                AdListener2 response = new AdListener2();
                response.statusCode = 500;
                flushCallbacks(response);

                isRequesting = false;
            }
        });
    }

    /**
     * With a splash service, its verdict is stored on the response and applied on the main thread
     * as the override; without one, the response is applied at once with a null override.
     */
    private void resolveAttribution(final AdListener2 response) {
        if (SdkCore.getConfig().getSplashService() != null) {
            SdkCore.getConfig().getSplashService().validate(response, new BooleanListener() {
                public void onResult(final boolean result) {
                    response.validated = result;
                    ThreadPoster.runOnMainThread(new java.lang.Runnable() {
                        public void run() {
                            applyAttribution(response, Boolean.valueOf(result));
                        }
                    });
                }
            });
        } else {
            applyAttribution(response, null);
        }
    }

    private void updateState(String channel, boolean deeplink, int type, boolean network, boolean persist, Boolean override) {
        installChannel = channel;
        fromDeeplink = deeplink;
        sourceType = type;
        // A remote-config fetch is considered when the network flag turns on or an earlier fetch
        // was held back. Example: with fromNetwork false, network true and the service not ready,
        // it fetches now; with the service ready, it sets pendingRequest so a later call retries.
        if (network && (!fromNetwork || pendingRequest)) {
            if (!SdkCore.isServiceReady()) {
                AdConfigManager3.getInstance().fetchRemoteConfig();
                pendingRequest = false;
            } else {
                pendingRequest = true;
            }
        }
        // Assigned after the check so the check above compares against the previous value.
        fromNetwork = network;
        // Overwritten in memory even with null, but stored only when non-null, so a stored verdict
        // survives a null.
        overrideFlag = override;
        if (!TextUtils.isEmpty(channel) && SdkCore.getConfig() != null) {
            SdkCore.getConfig().setAppKey(channel);
        }
        if (persist) {
            // An empty channel is not stored, so the previously saved channel is kept.
            if (!TextUtils.isEmpty(channel)) {
                prefStore.putString(StringCipher.encrypt(""), channel);
            }
            prefStore.putBoolean(StringCipher.encrypt(""), deeplink);
            prefStore.putInt(StringCipher.encrypt(""), type);
            prefStore.putBoolean(StringCipher.encrypt(""), network);
            if (override != null) {
                prefStore.putBoolean(StringCipher.encrypt(""), override);
            }
        }
    }

    private void saveResultAsync(final ConfigItem result) {
        // Serialized with fastjson off the calling thread; loadCachedResult reads it back.
        ThreadPoster.runAsync(new java.lang.Runnable() {
            public void run() {
                prefStore.putString(StringCipher.encrypt(""), JSON.toJSONString(result));
            }
        });
    }

    private ConfigItem loadCachedResult() {
        try {
            String json = prefStore.getString(StringCipher.encrypt(""));
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, ConfigItem.class);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private void trackEvent(String event, String channel) {
        JSONObject msg = new JSONObject();
        try {
            msg.put(StringCipher.encrypt(""), event);
            // A null message is replaced by a fixed fallback text so the field is always present.
            if (channel == null) {
                channel = StringCipher.encrypt("");
            }
            msg.put(StringCipher.encrypt(""), channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (LogUtils.isEnabled()) {
            LogUtils.infoAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + msg.toString(), 2);
        }
        StatEventReporter.getInstance(SdkCore.getApplication()).recordEvent(StringCipher.encrypt(""), msg);
    }

    public void reportEvent(int code, String value) {
        Application app = SdkCore.getApplication();
        if (app == null) {
            return;
        }

        // When the current result carries a non-empty tag list, codes not in it are only reported
        // locally as not sent; with no result or no tags, every code is submitted. Example: tags
        // "3" and "7" with code 5 take the local path.
        if (currentResult != null && currentResult.tags != null && !currentResult.tags.isEmpty()) {
            if (!currentResult.tags.contains(String.valueOf(code))) {
                LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt("") + code + StringCipher.encrypt(""));
                StatReporter2.reportResult(code, value, true, false);
                return;
            }
        }

        new ApiClient(app).submitItem(code, value);
    }

    /**
     * Records one event holding the event name, a fixed value and the attribution fields, so each
     * answered request can be traced with what it returned.
     */
    private void trackAttributionEvent(String event, String channel, boolean deeplink, int type, boolean network) {
        JSONObject msg = new JSONObject();
        try {
            msg.put(StringCipher.encrypt(""), event);
            msg.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
            msg.put(StringCipher.encrypt(""), channel);
            msg.put(StringCipher.encrypt(""), deeplink);
            msg.put(StringCipher.encrypt(""), type);
            msg.put(StringCipher.encrypt(""), network);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (LogUtils.isEnabled()) {
            LogUtils.infoAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + msg.toString(), 2);
        }
        StatEventReporter.getInstance(SdkCore.getApplication()).recordEvent(StringCipher.encrypt(""), msg);
    }

    public ConfigItem getResult() {
        return currentResult;
    }

    public String getInstallChannel() {
        return installChannel;
    }

    public void markCacheValid() {
        // Starts the same-day window that attemptRequest, scheduleDailyRefresh and getAttribution
        // check.
        hasCache = true;
        lastRequestTime = System.currentTimeMillis();
    }
}

/*
 * Obtains a device ID from the Main SDK, stores it, then fetches a device label and hands both to
 * waiting code. init checks the app key, reopens any saved cache store, configures Main and starts
 * the ID query. onQueryIdResult retries one failed query, records the ID through updateDeviceId,
 * sets the initialized flag, runs queued tasks on the main thread and then requests the label.
 * Label callbacks are queued until onDeviceLabelReceived stores a non-null label. An ID that
 * reaches the server before any user info exists is held in cachedDeviceId until flushPendingId
 * sends it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

/**
 * 设备 ID 管理器：通过 Main.getQueryID 获取设备 ID，并获取设备标签
 */
public class DeviceIdManager {

    // --- 字段 ---
    private static volatile DeviceIdManager instance;
    private Context appContext;
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Stays null until the label arrives; after that it is never null, and getDeviceLabel treats
     * non-null as "label known".
     */
    private volatile String deviceLabel = null;
    private List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private List<BidCallback<String>> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Never reset, so over the whole lifetime of this singleton a failed query is retried only
     * once.
     */
    private int retryCount = 0;
    /**
     * Holds an ID that could not be posted because no user info existed yet; flushPendingId
     * consumes it.
     */
    private String cachedDeviceId;

    // --- 公开 ---
    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    public void init(Application context, AdSourceSettings settings) {
        String adsName = settings.getShuMengAppKey();
        // Without an app key, the settings listener gets a failure and nothing else starts, so
        // initialized never becomes true and queued tasks never run.
        if (TextUtils.isEmpty(adsName)) {
            ResultListener listener = settings.getListener();
            if (listener != null) {
                listener.onResult(false, null);
            }
            LogUtils.warn(null, StringCipher.encrypt(""));
            return;
        }
        this.appContext = context;
        
        // Reopens the cache store from an ID saved earlier by saveRemoteId-style preferences, so a
        // device ID is available before the new query returns.
        String cachedId = new PreferenceStore(context, StringCipher.encrypt("")).getString(StringCipher.encrypt(""));
        if (!TextUtils.isEmpty(cachedId)) {
            SdkCore.openCacheStore(cachedId);
        }
        
        Main.init(context, adsName);
        Main.setConfig(StringCipher.encrypt(""), StringCipher.encrypt(""));
        Main.setConfig(StringCipher.encrypt(""), StringCipher.encrypt(""));
        Main.setConfig(StringCipher.encrypt(""), StringCipher.encrypt(""));
        requestQueryId();
    }

    public void runWhenInitialized(Runnable task) {
        // Tasks that arrive after initialization are posted straight to the main thread; earlier
        // ones wait for runPendingTasks.
        if (initialized.get()) {
            if (task != null) {
                ThreadPoster.runOnMainThread(task);
            }
        } else if (task != null) {
            pendingTasks.add(task);
        }
    }

    public void getDeviceLabel(BidCallback<String> callback) {
        // The callback reads deviceLabel when it runs on the main thread, not when it is posted.
        if (deviceLabel != null) {
            if (callback != null) {
                ThreadPoster.runOnMainThread(() -> notifyLabelCallback(callback));
            }
        } else if (callback != null) {
            pendingCallbacks.add(callback);
        }
    }

    public void flushPendingId() {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            requestRemoteId(cachedDeviceId);
            cachedDeviceId = null;
        }
    }

    private void requestQueryId() {
        long startTime = SystemClock.elapsedRealtime();
        Main.getQueryID(appContext, SdkCore.getSdkVersion(), buildQueryKey(), 1,
                qid -> onQueryIdResult(startTime, qid));
    }

    private void onQueryIdResult(long startTime, String qid) {
        // 全为 '0' 的 ID 视为无效
        boolean success = false;
        if (!TextUtils.isEmpty(qid)) {
            for (char c : qid.trim().toCharArray()) {
                if (c != '0') {
                    success = true;
                    break;
                }
            }
        }
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + qid);
        
        if (!success) {
            String errorMsg = StringCipher.encrypt("");
            LogUtils.error(StringCipher.encrypt(""), errorMsg);
            if (SdkCore.isTestMode() && DeviceInfo2.isNetworkConnected(appContext)) {
                ToastUtils2.showToast(appContext, errorMsg, true);
            }
            // 失败时最多重试一次
            if (++retryCount <= 1) {
                requestQueryId();
                return;
            }
        } else {
            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
            updateDeviceId(qid);
        }
        
        // After a retry, startTime is the one captured for the retry's own request, so the elapsed
        // time covers only the last attempt.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        LogUtils.infoAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + elapsed + StringCipher.encrypt(""), 2);
        AdEventReporter2.reportEvent(StringCipher.encrypt(""), SdkCore.getCacheStore().getDeviceId(), elapsed);
        
        initialized.set(true);
        ResultListener listener = SdkCore.getConfig().getListener();
        if (listener != null) {
            // On failure this reports whatever ID the cache store already held, for example one
            // reopened in init.
            listener.onResult(success, SdkCore.getCacheStore().getDeviceId());
        }
        ThreadPoster.runOnMainThread(this::runPendingTasks);
        StatReporter2.reportUserState(success);
        // The label is requested only after the ID query has finished, whether it succeeded or
        // not.
        requestDeviceLabel();
    }

    private String buildQueryKey() {
        try {
            String raw = SdkCore.getConfigSecret() + SdkCore.getChannelId(appContext);
            CRC32 crc32 = new CRC32();
            crc32.update(raw.getBytes());
            long crc = crc32.getValue();
            // The CRC32 of the secret-plus-channel bytes is formatted and lowercased as a prefix
            // before the raw text. getBytes uses the platform default charset. Any exception
            // yields null, which is then passed to getQueryID as the key.
            return (String.format(StringCipher.encrypt(""), crc).toLowerCase() + raw + StringCipher.encrypt(""));
        } catch (Exception e) {
            return null;
        }
    }

    private void requestRemoteId(String id) {
        ModuleRegistry.getInstance(LoginApi.class).postJson(
                id,
                data -> saveRemoteId(id, data),
                error -> LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + error.networkResponse)
        );
    }

    private void saveRemoteId(String id, JSONObject data) {
        // The response data is not read; a successful post only persists the ID.
        PreferenceStore store = new PreferenceStore(appContext, StringCipher.encrypt(""));
        store.putString(StringCipher.encrypt(""), id);
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt(""));
    }

    private void updateDeviceId(String id) {
        // An unchanged ID causes no store switch and no network post.
        if (!id.equals(SdkCore.getCacheStore().getDeviceId())) {
            SdkCore.openCacheStore(id);
            LoginApi userModule = ModuleRegistry.getInstance(LoginApi.class);
            // With no user yet, the post is deferred to flushPendingId instead of being dropped.
            if (userModule.getUserInfo() == null) {
                cachedDeviceId = id;
                LogUtils.warn(StringCipher.encrypt(""), StringCipher.encrypt(""));
                return;
            }
            requestRemoteId(id);
        } else {
            LogUtils.warnAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
        }
    }

    private boolean isInvalidId(String id) {
        // The label is invalid if it is empty or equals one fixed marker string.
        return TextUtils.isEmpty(id) || StringCipher.encrypt("").equals(id);
    }

    private void requestDeviceLabel() {
        long startTime = SystemClock.elapsedRealtime();
        Main.getDeviceLabel(1, label -> onDeviceLabelReceived(startTime, label));
    }

    private void onDeviceLabelReceived(long startTime, String label) {
        // Null is mapped to "" so that deviceLabel becomes non-null, which releases both the queue
        // and later direct calls.
        deviceLabel = label != null ? label : "";
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // Validity is checked on the raw label and affects only the log text.
        boolean invalid = isInvalidId(label);
        LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + StringCipher.encrypt(invalid ? "" : "") + StringCipher.encrypt("") + label + StringCipher.encrypt("") + elapsed + StringCipher.encrypt(""));
        AdEventReporter2.reportEvent(StringCipher.encrypt(""), label, elapsed);
        ThreadPoster.runOnMainThread(() -> flushCallbacks(deviceLabel));
    }

    private void flushCallbacks(String label) {
        if (pendingCallbacks.size() > 0) {
            // The list is iterated and then cleared, so each queued callback receives the label
            // once.
            for (BidCallback<String> callback : pendingCallbacks) {
                callback.onSuccess(label);
            }
            pendingCallbacks.clear();
        }
    }

    private void runPendingTasks() {
        if (pendingTasks.size() > 0) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }
    }

    private void notifyLabelCallback(BidCallback<String> callback) {
        callback.onSuccess(deviceLabel);
    }
}

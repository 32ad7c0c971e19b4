/*
 * Collects analytics events, adds a device profile and stored key-value data to them, and hands
 * them either to a stat reporter or to an HTTP client, chosen by a type string. The public track
 * methods all reach doTrack, three of them through dispatchEvent and trackWithCallback directly.
 * While PrivacyManager reports agreed, doTrack queues each event in pendingEvents instead of
 * sending it. setEnabled(false) builds the device profile and replays that queue in insertion
 * order, then clears it. A JsonStore holds extra fields that removeKey, clearStore and
 * mergeIntoStore edit, and the stat path copies them into each event; all of these lock on that
 * store.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    /**
     * Holds the three arguments of a deferred doTrack call. The listeners are not kept, so a
     * replayed event always runs with null callbacks.
     */
    public class PendingEvent {
    public  String type;

    public  String eventName;

    public  JSONObject data;

    public PendingEvent(String t, String name, JSONObject jd) {
        this.type = t;
        this.eventName = name;
        this.data = jd;
    }
}

    public interface EventKeys {
        String KEY_1 = StringDecoder.decode("");

        String KEY_2 = StringDecoder.decode("");

        String KEY_3 = StringDecoder.decode("");
    }

    private static final String TAG = StringDecoder.decode("");

    /**
     * Filled from DeviceInfo2.getAndroidId right before buildDeviceInfo runs, because
     * buildDeviceInfo adds it to the profile only when it is non-empty.
     */
    private String channel = null;

    /**
     * Unmodifiable profile from buildDeviceInfo. It stays null until the constructor (privacy not
     * agreed) or setEnabled(false) builds it, and the stat path in doTrack reads it.
     */
    private Map<String, Object> deviceInfo;

    private final JsonStore dataStore;

    /**
     * Its stored string is compared with today's formatted date in isSameDay; nothing in this
     * class writes it.
     */
    private final StringStore2 diskCache;

    /**
     * Created on the first cacheEvent call; the list object itself is also the lock for adding and
     * replaying.
     */
    private List<PendingEvent> pendingEvents = null;

    /**
     * Built on the first isSameDay call that finds a stored date, then reused.
     */
    private SimpleDateFormat dateFormat;

    public static class InstanceHolder {
        /**
         * The JVM initializes this field when the holder class is first used, so the constructor
         * runs once and only on the first getInstance call.
         */
        private static final EventTracker INSTANCE = new EventTracker();

        private InstanceHolder() {
        }

        public static EventTracker getInstance() {
            long start = System.currentTimeMillis();
            EventTracker instance = InstanceHolder.INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719889246L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

    /**
     * Routes one event. If privacy is reported agreed, the event is queued and nothing else
     * happens, so listeners are not called. Otherwise one type string selects the stat path, two
     * others select POST or PUT, and any other type ends after copying the data. A JSONException
     * is printed and swallowed.
     */
    private void doTrack(String type, String eventName, JSONObject data, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        try {
            // 检查隐私状态
            if (PrivacyManager.getInstance().getPrivacyAgreed()) {
                cacheEvent(type, eventName, data);

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719889247L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // Stat path: the payload is built from the device profile, then the stored fields,
            // then the event data, copied in that order.
            if (StringDecoder.decode("").equals(type)) {
                JSONObject jsonObject = new JSONObject(deviceInfo);

                // Same lock as the store editors, so this load cannot interleave with a save.
                synchronized (dataStore) {
                    DeviceInfoHelper.copyJson(dataStore.load(), jsonObject);
                }
                DeviceInfoHelper.copyJson(data, jsonObject);

                String netType = NetworkTypeHelper.getNetworkName(DebugConfig.getApplication());
                // Adds a flag telling whether the network name equals one decoded value, plus the
                // raw name under a second key.
                jsonObject.put(StringDecoder.decode(""), netType.equals(StringDecoder.decode("")));
                jsonObject.put(StringDecoder.decode(""), netType);

                long ddd = System.currentTimeMillis();
                // The day flag from isSameDay for the current time.
                jsonObject.put(StringDecoder.decode(""), isSameDay(ddd));

                // Only when the payload already has one key and the profile has another is the
                // profile value put into the payload, replacing whatever the earlier copies left
                // under that key.
                if (jsonObject.has(StringDecoder.decode("")) && deviceInfo.containsKey(StringDecoder.decode(""))) {
                    Object devID = deviceInfo.get(StringDecoder.decode(""));
                    jsonObject.put(StringDecoder.decode(""), devID);
                }

                // In test mode the payload is logged as pretty-printed JSON wrapped as {eventName:
                // payload}.
                if (DebugConfig.isTestMode()) {
                    JSONObject jsonObjout = new JSONObject();
                    jsonObjout.put(eventName, jsonObject);
                    Logger3.debug(StringDecoder.decode(""), JsonUtils.formatJson(jsonObjout.toString()));
                }

                StatEventReporter.getInstance(DebugConfig.getApplication()).recordEvent(eventName, jsonObject);
            } else {
                // Non-stat types send only a copy of the event data, with no profile or stored
                // fields.
                JSONObject jsonObject = new JSONObject();
                DeviceInfoHelper.copyJson(data, jsonObject);

                if (StringDecoder.decode("").equals(type)) {
                    // The listeners only reach the network client here; the stat path ignores
                    // them.
                    NetworkClient.getInstance().postJson(jsonObject, successListener, errorListener);
                } else if (StringDecoder.decode("").equals(type)) {
                    NetworkClient.getInstance().putJson(jsonObject, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719889247L) {
            System.out.println(elapsed + "");
        }
    }

    // 缓存事件（追加操作）
    private void cacheEvent(String type, String eventName, JSONObject data) {

        long start = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        
        synchronized (pendingEvents) {
            // 将新事件追加到缓存列表
            pendingEvents.add(new PendingEvent(type,eventName,data));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719889247L) {
            System.out.println(elapsed + "");
        }
    }

    private boolean isSameDay(long currentTime) {
        long start = System.currentTimeMillis();
        // The stored string must match the formatted current date exactly, so the result depends
        // on the decoded pattern and the default locale.
        String lastCheckDate = diskCache.getValue();
        
        // 如果没有记录，则认为是首次调用，返回true
        if (TextUtils.isEmpty(lastCheckDate)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719889247L) {
                System.out.println(elapsed + "");
            }
            // An empty or null stored value counts as a match, so this returns true.
            return true;
        }
        
        // 初始化日期格式化器
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }

        // 比较日期
        String currentDateStr = dateFormat.format(currentTime);
        boolean ans = lastCheckDate.equals(currentDateStr);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719889247L) {
            System.out.println(elapsed + "");
        }
        return ans;
    }

    private void dispatchEvent(String trackType, String eventName, JSONObject data) {
        long start = System.currentTimeMillis();
        doTrack(trackType, eventName, data, null, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719889247L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Assembles the profile map. Each group of values is guarded on its own, so a failure in one
     * leaves the others in place.
     */
    private Map<String, Object> buildDeviceInfo() {
        long start = System.currentTimeMillis();
        Map<String, Object> additionalInfo = new HashMap<>();

        additionalInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            SyncService syncService = ServiceLocator.getInstance(SyncService.class);
            // If the service lookup or getToken throws, the catch below ignores it and none of
            // these three keys are added.
            additionalInfo.put(StringDecoder.decode(""), syncService.getToken());
            additionalInfo.put(StringDecoder.decode(""), syncService.getSDKVersionCode());
            additionalInfo.put(StringDecoder.decode(""), syncService.getSDKVersionCode());
        } catch (Exception e) {

        }

        // 系统
        final String osName = Build.VERSION.RELEASE;
        // A null release string is replaced with a decoded default.
        additionalInfo.put(StringDecoder.decode(""), osName == null ? StringDecoder.decode("") : osName);

        // 制造商
        additionalInfo.put(StringDecoder.decode(""), DeviceInfoHelper.getRomVendor());

        // 型号
        String model = Build.MODEL;
        // A null or empty model gets a decoded default; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(model)) {
            additionalInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            model = model.trim();
            additionalInfo.put(StringDecoder.decode(""), model);
        }

        // 版本
        try {
            PackageInfo packageInfo = DebugConfig.getApplication().getPackageManager().getPackageInfo(DebugConfig.getApplication().getPackageName(), 0);
            // If the package lookup fails, this key is missing and the error is logged.
            additionalInfo.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception e) {
            Logger3.error(TAG, StringDecoder.decode(""));
            Logger3.logException(TAG, e);
        }

        // 获取屏幕信息
        DisplayMetrics dm = DebugConfig.getApplication().getResources().getDisplayMetrics();
        // Display metrics can leave out system bars, so on API 17 and above these are replaced by
        // getRealSize.
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        try {
            WindowManager windowManager = (WindowManager) DebugConfig.getApplication().getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }
            // The two screen values come from DeviceInfoHelper, given the rotation and both
            // dimensions.
            additionalInfo.put(StringDecoder.decode(""), DeviceInfoHelper.chooseUnlessZeroOrTwo(rotation, widthPixels, heightPixels));
            additionalInfo.put(StringDecoder.decode(""), DeviceInfoHelper.chooseIfZeroOrTwo(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            // On any failure the raw values are stored as they stand at that point: the metrics
            // values, or the real size if the failure came after getRealSize.
            additionalInfo.put(StringDecoder.decode(""), widthPixels);
            additionalInfo.put(StringDecoder.decode(""), heightPixels);
        }

//      渠道
        if (!TextUtils.isEmpty(channel)) {
            additionalInfo.put(StringDecoder.decode(""), channel);
        }

        // Wrapped so the profile cannot be changed after it is built; it is rebuilt only by
        // replacing the field.
        Map<String, Object> ans = Collections.unmodifiableMap(additionalInfo);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719889247L) {
            System.out.println(elapsed + "");
        }
        return ans;
    }

    public static EventTracker getInstance() {
        long start = System.currentTimeMillis();
        EventTracker instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719889247L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * Sends the event with an empty data object.
     */
    public void trackEvent(String eventName) {
        long start = System.currentTimeMillis();
        String trackType = StringDecoder.decode("");
        dispatchEvent(trackType, eventName, new JSONObject());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719889247L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Load, remove, save happen under the store lock, so an edit from another of these methods
     * cannot land between the load and the save and be overwritten.
     */
    public void removeKey(String key) {
        long start = System.currentTimeMillis();
        synchronized (dataStore) {
            try {
                JSONObject jsonObject = dataStore.load();
                jsonObject.remove(key);
                dataStore.save(jsonObject);
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719889247L) {
                    System.out.println(elapsed + "");
                }
            }
        }
    }

    public void trackEventWithData(String eventName, JSONObject jd) {
        long start = System.currentTimeMillis();
        String trackType = StringDecoder.decode("");
        dispatchEvent(trackType, eventName, jd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719889247L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * true returns at once. false rebuilds the channel and the profile, then replays queued events
     * in insertion order under the list lock and empties the queue.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        try {
            if (enabled) {
                return;
            }
            channel = DeviceInfo2.getAndroidId(DebugConfig.getApplication());
            deviceInfo = buildDeviceInfo();

                // 重放所有缓存的事件（保持原始顺序）
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent t: pendingEvents) {
                        dispatchEvent(t.type, t.eventName, t.data);
                    }
                    pendingEvents.clear(); // 清空缓存
                }
            }                
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719889247L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void trackJson(JSONObject jd) {
        long start = System.currentTimeMillis();
        String trackType = StringDecoder.decode("");
        // Passes null as the event name, so the payload is the only content.
        dispatchEvent(trackType, null, jd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719889247L) {
            System.out.println(elapsed + "");
        }
    }

    public void clearStore() {
        long start = System.currentTimeMillis();
        synchronized (dataStore) {
            try {
                // Overwrites the store with an empty object, so later stat events carry no stored
                // fields.
                dataStore.save(new JSONObject());
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719889247L) {
                    System.out.println(elapsed + "");
                }
            }

        }
    }

    public JSONObject getStoredData() {
        long start = System.currentTimeMillis();
        synchronized (dataStore) {
            try {
                // Returns the loaded object; the lock covers only the load.
                return dataStore.load();
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719889247L) {
                    System.out.println(elapsed + "");
                }
            }
        }
    }

    public void trackWithCallback(JSONObject jd, NetworkResponse.SuccessListener<JSONObject> successListener, NetworkResponse.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String trackType = StringDecoder.decode("");
        // The only public entry that passes listeners, and it bypasses dispatchEvent. If the event
        // gets queued, the listeners are dropped.
        doTrack(trackType, null, jd, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719889247L) {
            System.out.println(elapsed + "");
        }
    }

    public void mergeIntoStore(JSONObject jd) {
        long start = System.currentTimeMillis();
        // A null input returns without touching the store.
        if (jd == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719889247L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        synchronized (dataStore) {
            try {
                JSONObject origin = dataStore.load();
                // Merges the input into the loaded store using case-insensitive key matching, then
                // saves the result under the same lock.
                DeviceInfoHelper.mergeJsonIgnoreCase(jd, origin);
                dataStore.save(origin);
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719889247L) {
                    System.out.println(elapsed + "");
                }
            }

        }
    }

    private EventTracker() {
        // The profile is built here only when privacy is not reported agreed; otherwise it waits
        // for setEnabled(false). buildDeviceInfo does not use the two stores, so it can run before
        // they are created.
        if (!PrivacyManager.getInstance().getPrivacyAgreed()) {
            channel = DeviceInfo2.getAndroidId(DebugConfig.getApplication());
            deviceInfo =  buildDeviceInfo();
        }
        dataStore = new JsonStore();
        diskCache = new StringStore2();
    }
}

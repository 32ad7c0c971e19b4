/*
 * Collects analytics and ad events and routes them to several sinks. Most record methods build a
 * JSONObject under decoded key names and pass it to recordEvent. recordEvent either hands the
 * object to the StatEventReporter2 store asynchronously or, while SyncService reports ready, holds
 * it in an in-memory list until flushPendingEvents writes each entry to that store and flushes
 * StatCacheManager. reportEvent and the reportAd methods forward their arguments unchanged to
 * EventReporter2, and reportAppLaunch sends straight to SyncService. uploadEvent and
 * uploadEventWithValue also push their payload through UploadManager, and trackUrl hands a
 * same-day URL to the store.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.statistics.cache.StatCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers obtain the one shared instance through getInstance. All instance state lives in that
 * object, apart from the static pendingExtra value.
 */
public class StatEventReporter {
    /**
     * Created lazily inside getInstance and never reset, so it lives for the rest of the process.
     */
    private static StatEventReporter instance;
    /**
     * Holds the application context taken from the first getInstance caller rather than that
     * caller's own context, so no shorter-lived context is retained.
     */
    private Context appContext;
    /**
     * Store used for both the asynchronous writes in recordEvent and the synchronous writes during
     * flushPendingEvents, and also given finished URLs by trackUrl.
     */
    private StatEventReporter2 localStore;
    /**
     * Stays null until the first queueEvent call, so flushPendingEvents has to tolerate a list
     * that was never created.
     */
    private List<CachedEvent> pendingEvents;
    /**
     * Static and volatile, so a value set from any thread is seen by the next uploadEvent, which
     * attaches it once and then clears it.
     */
    private static volatile String pendingExtra = null;

    /**
     * Private so that instances come only from getInstance. The store is built with the
     * application context as well.
     */
    private StatEventReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.localStore = new StatEventReporter2(this.appContext);
    }

    /**
     * Despite their names, key1 and key2 are written as values into a nested object, which is
     * created when the outer JSON lacks it. If the outer JSON holds a non-object under that name,
     * optJSONObject returns null and put replaces that entry. Any exception, such as malformed or
     * null input, returns jsonStr unchanged, so callers always get a string back.
     */
    public static String appendFieldsToJson(String jsonStr, String key1, String key2) {
        // Each method records its start time and, before every return, prints the elapsed
        // milliseconds only when they exceed the constant. These blocks do not affect any result.
        long __method__current__time = System.currentTimeMillis();
        String result;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject jsonObjectSub1 = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (jsonObjectSub1 == null) {
                jsonObjectSub1 = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), jsonObjectSub1);
            }

            jsonObjectSub1.put(StringDecoder.decode(""), key1);
            jsonObjectSub1.put(StringDecoder.decode(""), key2);
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long __time__ = System.currentTimeMillis() - __method__current__time;
            if (__time__ > 1766719891436L) {
                System.out.println(__time__ + "");
            }

            return jsonStr;
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

        return result;
    }

    /**
     * Tests networkStr against three decoded names in order, and the first equal one picks the
     * enum constant. A null networkStr matches none of them, because String.equals(null) is false,
     * so it maps to other just like any unknown value.
     */
    private UROIAdEnum.ADN parseAdNetwork(String networkStr) {
        long __method__current__time = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(networkStr)) {
            UROIAdEnum.ADN adNetwork = UROIAdEnum.ADN.bytedance_pangle;
            long __time__ = System.currentTimeMillis() - __method__current__time;
            if (__time__ > 1766719891436L) {
                System.out.println(__time__ + "");
            }

            return adNetwork;
        } else if (StringDecoder.decode("").equals(networkStr)) {
            UROIAdEnum.ADN adNetwork = UROIAdEnum.ADN.gdt;
            long __time__ = System.currentTimeMillis() - __method__current__time;
            if (__time__ > 1766719891436L) {
                System.out.println(__time__ + "");
            }

            return adNetwork;
        } else if (StringDecoder.decode("").equals(networkStr)) {
            UROIAdEnum.ADN adNetwork = UROIAdEnum.ADN.baidu;
            long __time__ = System.currentTimeMillis() - __method__current__time;
            if (__time__ > 1766719891436L) {
                System.out.println(__time__ + "");
            }

            return adNetwork;
        } else {
            UROIAdEnum.ADN adNetwork = UROIAdEnum.ADN.other;
            long __time__ = System.currentTimeMillis() - __method__current__time;
            if (__time__ > 1766719891436L) {
                System.out.println(__time__ + "");
            }

            return adNetwork;
        }
    }

    /**
     * The value waits until the next uploadEvent call. Calling this twice before that call keeps
     * only the later value.
     */
    public static void setPendingExtra(String extra) {
        long __method__current__time = System.currentTimeMillis();
        pendingExtra = extra;
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Appends in arrival order, so flushPendingEvents writes events to the store in the order they
     * were recorded.
     */
    private void queueEvent(String eventName, JSONObject eventData) {
        long __method__current__time = System.currentTimeMillis();
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }

        this.pendingEvents.add(new CachedEvent(eventName, eventData));
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from both constructing one.
     * The context passed by later calls is ignored.
     */
    public static StatEventReporter getInstance(Context context) {
        long __method__current__time = System.currentTimeMillis();
        if (instance == null) {
            synchronized(StatEventReporter.class) {
                if (instance == null) {
                    instance = new StatEventReporter(context);
                }
            }
        }

        StatEventReporter inner = instance;
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

        return inner;
    }

    private boolean isSameDay(long timestampMillis) {
        long __method__current__time = System.currentTimeMillis();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(timestampMillis);
        Calendar todayCalendar = Calendar.getInstance();
        // Compares only the day of the year
        boolean value = targetCalendar.get(6) == todayCalendar.get(6);
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

        return value;
    }

    public void ping() {
        long __method__current__time = System.currentTimeMillis();
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Passes every argument through to EventReporter2.reportLaunch. extraData may be null and is
     * forwarded as is.
     */
    public void reportAdEvent(String actionCategory, String actionSubType, String actionName, int adScene, @Nullable Map<String, Object> extraData) {
        long __method__current__time = System.currentTimeMillis();
        EventReporter2.getInstance(this.appContext).reportLaunch(actionCategory, actionSubType, actionName, adScene, extraData);
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Delegates directly to EventReporter2.requestUpload, bypassing recordEvent and the local
     * queue.
     */
    public void reportEvent(int adType, String actionCategory, String actionSubType, String actionName, String sourceId) {
        long __method__current__time = System.currentTimeMillis();
        EventReporter2.getInstance(this.appContext).requestUpload(adType, actionCategory, actionSubType, actionName, sourceId);
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Every JSON-building method in this class funnels through here, and eventData may be null, as
     * in recordEmptyEvent. The object is stored by reference, so later changes by the caller can
     * still reach it.
     */
    public void recordEvent(String eventName, JSONObject eventData) {
        long __method__current__time = System.currentTimeMillis();
        // Events are held in memory while the sync service reports ready, otherwise stored directly
        if (!ServiceLocator.getInstance(SyncService.class).isReady()) {
            this.localStore.cacheEventAsync(eventName, eventData);
            long __time__ = System.currentTimeMillis() - __method__current__time;
            if (__time__ > 1766719891436L) {
                System.out.println(__time__ + "");
            }

        } else {
            this.queueEvent(eventName, eventData);
            long __time__ = System.currentTimeMillis() - __method__current__time;
            if (__time__ > 1766719891436L) {
                System.out.println(__time__ + "");
            }

        }
    }

    /**
     * Unlike the record methods, this goes straight to SyncService.track and never touches the
     * in-memory queue or the local store. If a put fails, the event is still tracked with whatever
     * fields were added before the failure.
     */
    public void reportAppLaunch() {
        long __method__current__time = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();

        try {
            eventData.put(StringDecoder.decode(""), StringDecoder.decode(""));
            eventData.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ServiceLocator.getInstance(SyncService.class).track(StringDecoder.decode(""), eventData);
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * A null key or value leaves that field out, because JSONObject.put with a null value removes
     * the mapping rather than storing null.
     */
    public void reportKeyValue(String key, String value) {
        long __method__current__time = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();

        try {
            eventData.put(StringDecoder.decode(""), key);
            eventData.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.recordEvent(StringDecoder.decode(""), eventData);
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Nothing is recorded when requiredKey is empty. The other two fields are added only when they
     * are non-empty. For example, the arguments ("", "a", null) record an event holding only the
     * required field.
     */
    public void reportWithOptionalFields(String optionalValue, String requiredKey, String optionalKey) {
        long __method__current__time = System.currentTimeMillis();
        if (TextUtils.isEmpty(requiredKey)) {
            long __time__ = System.currentTimeMillis() - __method__current__time;
            if (__time__ > 1766719891436L) {
                System.out.println(__time__ + "");
            }

        } else {
            try {
                JSONObject eventData = new JSONObject();
                eventData.put(StringDecoder.decode(""), requiredKey);
                if (!TextUtils.isEmpty(optionalKey)) {
                    eventData.put(StringDecoder.decode(""), optionalKey);
                }

                if (!TextUtils.isEmpty(optionalValue)) {
                    eventData.put(StringDecoder.decode(""), optionalValue);
                }

                this.recordEvent(StringDecoder.decode(""), eventData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            long __time__ = System.currentTimeMillis() - __method__current__time;
            if (__time__ > 1766719891436L) {
                System.out.println(__time__ + "");
            }

        }
    }

    /**
     * Three outcomes: an empty URL or a timestamp of 0 or less logs a warning, a timestamp from
     * another day logs a different warning, and only a same-day timestamp sends a URL. For
     * example, targetDayTimestamp = 0 fails the first test, and nothing is uploaded.
     */
    public void trackUrl(String baseUrl, long targetDayTimestamp) {
        long __method__current__time = System.currentTimeMillis();
        if (!TextUtils.isEmpty(baseUrl) && targetDayTimestamp > 0L) {
            if (!this.isSameDay(targetDayTimestamp)) {
                Logger3.warn((String)null, StringDecoder.decode(""));
                long __time__ = System.currentTimeMillis() - __method__current__time;
                if (__time__ > 1766719891436L) {
                    System.out.println(__time__ + "");
                }

            } else {
                // Appends one constant query parameter and one holding the current time in
                // milliseconds, so each call produces a distinct URL even for the same baseUrl.
                android.net.Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
                builder.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""));
                builder.appendQueryParameter(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
                String finalUrl = builder.build().toString();
                Logger3.info((String)null, StringDecoder.decode("") + finalUrl);
                this.localStore.uploadAndClear(finalUrl);
                long __time__ = System.currentTimeMillis() - __method__current__time;
                if (__time__ > 1766719891436L) {
                    System.out.println(__time__ + "");
                }

            }
        } else {
            Logger3.warn((String)null, StringDecoder.decode(""));
            long __time__ = System.currentTimeMillis() - __method__current__time;
            if (__time__ > 1766719891436L) {
                System.out.println(__time__ + "");
            }

        }
    }

    /**
     * The timestamp is stored as a JSON number, not as a string.
     */
    public void recordTimedEvent(String value, long timestamp) {
        long __method__current__time = System.currentTimeMillis();

        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(""), value);
            eventData.put(StringDecoder.decode(""), timestamp);
            this.recordEvent(StringDecoder.decode(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Always records the event locally and also sends the same JSONObject instance to
     * UploadManager, so both receive identical fields.
     */
    public void uploadEvent(String sceneKey) {
        long __method__current__time = System.currentTimeMillis();

        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(""), sceneKey);
            // pendingExtra is cleared only after it has been copied into the payload, so each
            // value set through setPendingExtra goes out with at most one event.
            if (!TextUtils.isEmpty(pendingExtra)) {
                eventData.put(StringDecoder.decode(""), pendingExtra);
                pendingExtra = null;
            }

            this.recordEvent(StringDecoder.decode(""), eventData);
            UploadManager.getInstance().execUpload(this.appContext, StringDecoder.decode(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * A non-null eventData is changed in place by the added field, so the caller's object is
     * modified. A null one is replaced by a fresh object.
     */
    public void recordEventWithData(String eventKey, JSONObject eventData) {
        long __method__current__time = System.currentTimeMillis();

        try {
            if (eventData == null) {
                eventData = new JSONObject();
            }

            eventData.put(StringDecoder.decode(""), eventKey);
            this.recordEvent(StringDecoder.decode(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    public void recordSimpleEvent(String eventType) {
        long __method__current__time = System.currentTimeMillis();

        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(""), eventType);
            this.recordEvent(StringDecoder.decode(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Sends null data, so any sink receiving this event must handle a missing payload.
     */
    public void recordEmptyEvent() {
        long __method__current__time = System.currentTimeMillis();
        this.recordEvent(StringDecoder.decode(""), (JSONObject)null);
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * A null map is passed as null data. JSONObject's Map constructor throws on a null or
     * non-string key, and the broad catch then drops the whole event.
     */
    public void recordEventMap(String eventName, Map<?, ?> dataMap) {
        long __method__current__time = System.currentTimeMillis();

        try {
            this.recordEvent(eventName, dataMap == null ? null : new JSONObject(dataMap));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Forwards all arguments to EventReporter2.reportActionDetail without recording anything here.
     */
    public void reportAdExtended(AdPosition adPosition, String actionCategory, String actionSubType, int adScene, @Nullable Map<String, Object> extraData, Map<String, Object> detailData) {
        long __method__current__time = System.currentTimeMillis();
        EventReporter2.getInstance(this.appContext).reportActionDetail(adPosition, actionCategory, actionSubType, adScene, extraData, detailData);
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Same path as uploadEvent: one event is recorded locally and the same object is uploaded.
     * eventValue is added only when non-empty, and pendingExtra is not consulted.
     */
    public void uploadEventWithValue(String eventKey, String eventValue) {
        long __method__current__time = System.currentTimeMillis();

        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(""), eventKey);
            if (!TextUtils.isEmpty(eventValue)) {
                eventData.put(StringDecoder.decode(""), eventValue);
            }

            this.recordEvent(StringDecoder.decode(""), eventData);
            UploadManager.getInstance().execUpload(this.appContext, StringDecoder.decode(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Like recordEventWithData, this writes the category into the caller's object when one is
     * given.
     */
    public void recordJsonEvent(String category, JSONObject eventData) {
        long __method__current__time = System.currentTimeMillis();

        try {
            if (eventData == null) {
                eventData = new JSONObject();
            }

            eventData.put(StringDecoder.decode(""), category);
            this.recordEvent(StringDecoder.decode(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * The force flag does not change the path taken. The cache flush runs even when nothing was
     * queued.
     */
    public void flushPendingEvents(boolean force) {
        long __method__current__time = System.currentTimeMillis();
        if (this.pendingEvents != null) {
            for(CachedEvent event : this.pendingEvents) {
                // Uses the synchronous cacheEvent, unlike the asynchronous call in recordEvent, so
                // every queued event has been handed to the store before the list is cleared.
                this.localStore.cacheEvent(event.name, event.data);
            }

            this.pendingEvents.clear();
        }

        StatCacheManager.getInstance(this.appContext).flush();

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * adType is stored as a JSON number, and detail is included only when non-empty.
     */
    public void recordCodedEvent(int adType, String scene, String subScene, String detail) {
        long __method__current__time = System.currentTimeMillis();

        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(""), adType);
            eventData.put(StringDecoder.decode(""), scene);
            eventData.put(StringDecoder.decode(""), subScene);
            if (!TextUtils.isEmpty(detail)) {
                eventData.put(StringDecoder.decode(""), detail);
            }

            this.recordEvent(StringDecoder.decode(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Puts the object returned by TaskFactory2.createEmpty into the shared StatCacheManager.
     */
    public void cacheDeviceInfo() {
        long __method__current__time = System.currentTimeMillis();
        StatCacheManager.getInstance(this.appContext).put(new TaskFactory2().createEmpty());
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Forwards to EventReporter2.reportView, with extraData allowed to be null.
     */
    public void reportAdEventSimple(AdPosition adPosition, String actionCategory, String actionSubType, int adScene, @Nullable Map<String, Object> extraData) {
        long __method__current__time = System.currentTimeMillis();
        EventReporter2.getInstance(this.appContext).reportView(adPosition, actionCategory, actionSubType, adScene, extraData);
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    public void recordStringEvent(String adType) {
        long __method__current__time = System.currentTimeMillis();

        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(""), adType);
            this.recordEvent(StringDecoder.decode(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Forwards to EventReporter2.reportExposure. This is the only forwarder besides
     * reportAdExtended that also passes detailData.
     */
    public void reportAdEventFull(AdPosition adPosition, String actionCategory, String actionSubType, int adScene, @Nullable Map<String, Object> extraData, Map<String, Object> detailData) {
        long __method__current__time = System.currentTimeMillis();
        EventReporter2.getInstance(this.appContext).reportExposure(adPosition, actionCategory, actionSubType, adScene, extraData, detailData);
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * adPosition must not be null. Its getName call would throw a NullPointerException, which the
     * JSONException handler does not catch.
     */
    public void recordAdEventDetailed(int adScene, AdPosition adPosition, String actionCategory, String actionSubType, long extraValue, Map<String, Object> extraData) {
        long __method__current__time = System.currentTimeMillis();

        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(""), adScene);
            eventData.put(StringDecoder.decode(""), adPosition.getName());
            eventData.put(StringDecoder.decode(""), actionCategory);
            eventData.put(StringDecoder.decode(""), actionSubType);
            // When no user is logged in, cityName is null, and that put drops the field rather
            // than storing null.
            UserInfo userInfo = ServiceLocator.getInstance(LoginApi.class).getUserInfo();
            String cityName = userInfo != null ? userInfo.getCurrentCity() : null;
            eventData.put(StringDecoder.decode(""), cityName);
            // extraValue is included only when strictly positive, so 0 or a negative value omits
            // the field.
            if (extraValue > 0L) {
                eventData.put(StringDecoder.decode(""), extraValue);
            }

            if (extraData != null) {
                // Entries are copied after the fixed fields, so an entry whose key matches a fixed
                // field overwrites it. A null key, or a non-finite double value, makes put throw a
                // JSONException and the event is dropped.
                for(Map.Entry<String, Object> entry : extraData.entrySet()) {
                    eventData.put(entry.getKey(), entry.getValue());
                }
            }

            this.recordEvent(StringDecoder.decode(""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Forwards to EventReporter2.reportAction with the arguments unchanged.
     */
    public void reportAdEventWithExtras(AdPosition adPosition, String actionCategory, String actionSubType, int adScene, @Nullable Map<String, Object> extraData) {
        long __method__current__time = System.currentTimeMillis();
        EventReporter2.getInstance(this.appContext).reportAction(adPosition, actionCategory, actionSubType, adScene, extraData);
        long __time__ = System.currentTimeMillis() - __method__current__time;
        if (__time__ > 1766719891436L) {
            System.out.println(__time__ + "");
        }

    }

    /**
     * Pairs a name with its payload while the event waits in pendingEvents. data may be null. The
     * class is an inner class, so each instance keeps a reference to the enclosing reporter.
     */
    public class CachedEvent {
        public String name;
        public JSONObject data;

        public CachedEvent(String eventName, JSONObject eventData) {
            this.name = eventName;
            this.data = eventData;
        }
    }
}

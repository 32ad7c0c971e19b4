/*
 * Builds and reads statistics payloads. createStat packs an event name, session id, JSON content
 * and cache time into a Stat, and toStatsJson later turns a list of such Stats into one JSON
 * object carrying each event's content and age. parseStringList reads strings out of an array
 * inside a JSON object. createHandler and createHandlerThread start a HandlerThread and bind a
 * Handler to its looper. Every method times itself and prints the elapsed milliseconds only when
 * it exceeds a fixed constant.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {

    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        final long l = System.currentTimeMillis();
        // Passes a null callback, so messages fall through to the Handler's own handleMessage.
        final Handler handler = createHandlerThread(threadName, null);
        final long time = System.currentTimeMillis() - l;
        if (time > 1766719891439L) {
            System.out.println(time + "");
        }
        return handler;
    }

    /**
     * @return 可能为null
     */
    @Nullable
    public static JSONObject toStatsJson(List<Stat> stats, long dupId) {
        final long l = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        try {

            // Read once before the loop, so every event's age is measured against the same
            // instant; for example, curTime 10000 and statCacheTime 9400 give an age of 600.
            long curTime = ClockSource.now();

            // The current session id, written into each content object next to the session id the
            // stat itself recorded.
            String sessionId = DeviceIds.getSessionId();

            JSONObject eventJson;

            JSONObject statContentJson;
            for (Stat stat : stats) {
                eventJson = new JSONObject();
                eventJson.put(StringDecoder.encrypt(""), stat.eventName);
                eventJson.put(StringDecoder.encrypt(""), stat.sessionId);
                // createStat stores empty content for a null JSON object, and that content becomes
                // an empty object here; non-empty content that is not valid JSON throws a
                // JSONException.
                if (TextUtils.isEmpty(stat.content)) {
                    statContentJson = new JSONObject();
                } else {
                    statContentJson = new JSONObject(stat.content);
                }
                statContentJson.put(StringDecoder.encrypt(""), sessionId);
                statContentJson.put(StringDecoder.encrypt(""), dupId);
                statContentJson.put(StringDecoder.encrypt(""), stat.sessionId);
                eventJson.put(StringDecoder.encrypt(""), statContentJson);
                eventJson.put(StringDecoder.encrypt(""), curTime - stat.statCacheTime);

                array.put(eventJson);
            }


            json.put(StringDecoder.encrypt(""), array);
        } catch (JSONException e) {
            logError(StringDecoder.encrypt("") + e);
        }

        // json receives its only put after the loop, so a JSONException from any stat leaves it
        // without keys and the method returns null; an empty stats list still yields an object
        // holding an empty array.
        if (json.has(StringDecoder.encrypt(""))) {
            final long time = System.currentTimeMillis() - l;
            if (time > 1766719891439L) {
                System.out.println(time + "");
            }
            return json;
        }
        final long time = System.currentTimeMillis() - l;
        if (time > 1766719891439L) {
            System.out.println(time + "");
        }
        return null;
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject jsonObject) {
        final long l = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = DeviceIds.getSessionId();
        stat.eventName = eventName;
        // A null jsonObject is stored as an empty string, so content is never null.
        stat.content = jsonObject == null ? "" : jsonObject.toString();
        stat.statCacheTime = ClockSource.now();

        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        final long time = System.currentTimeMillis() - l;
        if (time > 1766719891439L) {
            System.out.println(time + "");
        }
        return stat;
    }

    @NonNull
    public static Handler createHandlerThread(@NonNull String name, @Nullable Handler.Callback callback) {
        final long l = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(name);
        // start must come before getLooper, which waits until the started thread's looper is
        // prepared and returns null for a thread that was never started.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);

        final long time = System.currentTimeMillis() - l;
        if (time > 1766719891439L) {
            System.out.println(time + "");
        }
        return handler;
    }

    public static void logError(String msg) {
        final long l = System.currentTimeMillis();
        final long time = System.currentTimeMillis() - l;
        if (time > 1766719891439L) {
            System.out.println(time + "");
        }
    }

    @Nullable
    public static List<String> parseStringList(JSONObject data) {
        final long l = System.currentTimeMillis();
        // A null data object gives null, not an empty list.
        if (data == null) {
            final long time = System.currentTimeMillis() - l;
            if (time > 1766719891439L) {
                System.out.println(time + "");
            }
            return null;
        }
        JSONArray events = data.optJSONArray(StringDecoder.encrypt(""));
        // A missing or empty array also gives null, so a returned list always has at least one
        // entry.
        if (events == null || events.length() == 0) {
            final long time = System.currentTimeMillis() - l;
            if (time > 1766719891439L) {
                System.out.println(time + "");
            }
            return null;
        } else {
            List<String> list = new ArrayList<>(events.length());
            for (int i = 0; i < events.length(); i++) {
                // optString gives an empty string when an element lacks the key, so such elements
                // add empty strings instead of being skipped.
                list.add(events.optJSONObject(i).optString(StringDecoder.encrypt("")));
            }
            final long time = System.currentTimeMillis() - l;
            if (time > 1766719891439L) {
                System.out.println(time + "");
            }
            return list;
        }
    }

}

/*
 * Turns one lookup on an id provider into a CollectResult. The constructor gets the application
 * context from a ContextHolder, creates the provider through ApkZipReader and works out the
 * enabled flag once. collect() then asks that provider for an id. It keeps the session id and
 * count from a previous result, starts a fresh session when none exists, and times the lookup. The
 * static helpers put entries into a Map or a JSONObject only when the value is non-null.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdInfoCollector {
    public final Context appContext;
    @WorkerThread
    public AdInfoCollector(ContextHolder contextHolder) {
        this.appContext = ContextHolder.getContext(contextHolder).getApplicationContext();
        this.infoProvider = ApkZipReader.createIdProvider(appContext);
        // False when no provider could be created; otherwise the provider decides. It is fixed at
        // construction and not re-read later.
        this.enabled = infoProvider != null && infoProvider.isEnabled(appContext);
        this.collector = new InfoCollector(appContext);
        ContextHolder.getConfig(contextHolder);
    }

    // ==================== 配置 ====================

    public final InfoCollector collector;
    public final IdProvider infoProvider;
    public final boolean enabled;

    // ==================== 状态 ====================

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Future<CollectResult> pendingResult;
    public CollectResult cachedResult;

    @WorkerThread
    public final CollectResult collect(Context context, CollectResult current) {
        // elapsedRealtime is monotonic, so the measured lookup time is unaffected by wall-clock
        // changes during the call.
        final long startTimeStamp = SystemClock.elapsedRealtime();
        final IdProvider provider = this.infoProvider;
        // Without a provider there is nothing to collect, and callers receive null.
        if (provider == null) {
            return null;
        }
        final IdProvider.IdResult result = provider.getIdResult(context);
        if (result != null) {
            final String type = result.type;
            String sessionId = null;
            // -1 marks "no previous result"; the check below turns it into 1.
            int count = -1;
            if (current != null) {
                sessionId = current.sessionId;
                Integer counter = current.count;
                // The counter continues from the previous result: a count of 3 becomes 4, and a
                // null count becomes 1.
                count = (counter == null ? 0 : counter) + 1;
            }
            if (TextUtils.isEmpty(sessionId)) {
                sessionId = UUID.randomUUID().toString();
            }
            // Catches both the -1 sentinel and a non-positive carried count, for example -5 + 1 =
            // -4, so every returned result has a count of at least 1.
            if (count <= 0) {
                count = 1;
            }
            final long njs = SystemClock.elapsedRealtime() - startTimeStamp;
            // Only TimedTelemetry results carry their own timing; any other result reports 0 here.
            final long elapsedTime = result instanceof TimedIdProvider.TimedTelemetry
                    ? (((TimedIdProvider.TimedTelemetry) result).elapsedTime) : 0;
            return new CollectResult(type, sessionId, result.rawId, njs, System.currentTimeMillis(), count, elapsedTime);
        }
        return null;
    }

    public static <K, V> void putIfNotNull(Map<K, V> map, K key, V value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    public static class ContextHolder {
        public final Context context;


        public ContextHolder(Context context) {
            this.context = context;
        }

        public static Context getContext(AdInfoCollector.ContextHolder contextHolder) {
            return contextHolder.context;
        }

        public static Marker5 getConfig(AdInfoCollector.ContextHolder contextHolder) {
            return null;
        }
    }

    /**
     * Skips entries with an empty or null key and entries with a null value. A JSONException from
     * put is caught here and never reaches the caller.
     */
    public static void safePutNonEmptyValue(JSONObject json, String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                String date = "safePutNonEmptyValue error: " + e.getMessage();

            }
        }
    }

}

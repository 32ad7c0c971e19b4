/*
 * Keeps one shared instance that stores the latest wall-clock millisecond time per string key in a
 * concurrent map. Each method times its own run and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimeRecorder {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile TimeRecorder instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<String, Long>();

    public static TimeRecorder getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (TimeRecorder.class) {
                try {
                    // Checked again under the lock so two threads racing past the first check
                    // create just one instance.
                    if (instance == null) {
                        instance = new TimeRecorder();
                    }
                } catch (Throwable e) {
                    // Failures are timed too, then rethrown unchanged.
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1766719888623L) {
                        System.out.println(elapsed + "ms)");
                    }
                    throw e;
                }
            }
        }
        TimeRecorder timeRecorder = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888623L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return timeRecorder;
    }

    public void record(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str != null) {
            // A null key is ignored; recording the same key again overwrites the earlier time.
            this.timestamps.put(str, Long.valueOf(System.currentTimeMillis()));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888623L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    public long getRecordedTime(String methodKey) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null or never-recorded keys yield 0.
        long j = 0;
        if (methodKey == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1766719888623L) {
                return 0L;
            }
            System.out.println(currentTimeMillis2 + "ms)");
            return 0L;
        }
        Long time = this.timestamps.get(methodKey);
        if (time != null) {
            j = time.longValue();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1766719888623L) {
            System.out.println(currentTimeMillis3 + "ms)");
        }
        return j;
    }
}

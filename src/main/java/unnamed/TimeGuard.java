package unnamed;

import android.os.SystemClock;

/** Starts a time guard (notes when the watch began and its threshold in ms) and pauses a thread. */
public final class TimeGuard {
    private static volatile long startedAt;
    private static volatile long thresholdMs;

    private TimeGuard() {
    }

    public static void start(long threshold) {
        thresholdMs = threshold;
        startedAt = SystemClock.uptimeMillis();
    }

    /** Pauses the calling thread for the given ms. */
    public static void pause(long ms) {
        SystemClock.sleep(ms);
    }
}

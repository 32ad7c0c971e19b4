/*
 * Allows at most one ServiceStarter start per 600 seconds of elapsed realtime, tracked in a static
 * field shared by every caller in the process.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

public class ThrottledStarter {
    /**
     * Starting at -600 lets the first call through even at elapsed time 0, since 0 minus -600 is
     * 600, which is not below 600.
     */
    private static long lastStartSeconds = -600;

    public interface LogCallback {
        void onMessage(String message);
    }

    public static boolean tryStart(Context context) {
        try {
            // Config loading runs on every call, including calls the throttle then rejects.
            ConfigLoader2.getInstance().load(context);
            long elapsedRealtime = SystemClock.elapsedRealtime() / 1000;
            // At most one start every ten minutes.
            if (elapsedRealtime - lastStartSeconds < 600) {
                return false;
            }
            // The timestamp is updated before the start, so a start that throws still uses up the
            // ten-minute window.
            lastStartSeconds = elapsedRealtime;
            ServiceStarter.start(context);
            return true;
        } catch (Exception e) {
            Logger4.logException(e);
            return false;
        }
    }

    public static void setLogCallback(LogCallback logCallback) {
        Logger4.setCallback(logCallback);
    }
}

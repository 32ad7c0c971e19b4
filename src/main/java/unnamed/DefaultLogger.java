/*
 * Sends each message to logcat under the one tag LOTTIE, at the priority matching the method's
 * name; the overloads that take a Throwable pass it on, so logcat prints its stack trace after the
 * message.
 */
package unnamed;

import android.util.Log;

/** The default {@link Log2}: writes to logcat. */
public class DefaultLogger implements Log2 {
    private static final String TAG = "LOTTIE";

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void debug(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void debug(String message, Throwable tr) {
        Log.d(TAG, message, tr);
    }

    @Override
    public void error(String message, Throwable tr) {
        Log.e(TAG, message, tr);
    }

    @Override
    public void warn(String message, Throwable tr) {
        Log.w(TAG, message, tr);
    }
}

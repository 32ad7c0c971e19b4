/*
 * Lazily starts one shared background HandlerThread and a Handler bound to its looper, both
 * created together on first use by either getter.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public class DefaultThreadHolder {
    private static volatile Handler spareHandler;
    private static volatile HandlerThread thread;
    private static volatile Handler handler;

    public static Handler getHandler() {
        if (handler == null) {
            getThread();
        }

        return handler;
    }

    public static HandlerThread getThread() {
        if (thread == null) {
            synchronized(DefaultThreadHolder.class) {
                if (thread == null) {
                    HandlerThread started = new HandlerThread("default_npth_thread");
                    started.start();
                    // handler is written before thread, so a caller that sees thread non-null
                    // through the volatile read also sees handler set; getHandler relies on this.
                    handler = new Handler(started.getLooper());
                    thread = started;
                }
            }
        }

        return thread;
    }
}

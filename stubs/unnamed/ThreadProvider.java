// Stand-in for the ByteDance APM crash SDK's worker thread: the SDK can't be had; one handler thread runs its tasks.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public class ThreadProvider {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("apm-worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}

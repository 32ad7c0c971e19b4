package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs the push SDK's result tasks on the main thread, where the app's receiver is called. */
public final class TaskExecutor3 {
    private TaskExecutor3() {
    }

    public static void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void submit(Runnable task) {
        execute(task);
    }
}

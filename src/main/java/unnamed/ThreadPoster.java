/*
 * Static helpers post Runnables to the Android main looper or to one shared background
 * HandlerThread, and hand them to TaskExecutor for asynchronous work. Both handlers are created
 * lazily on first use and then reused for the life of the process; the background thread is
 * started once and not stopped here. Every public method ignores a null Runnable. Each method also
 * measures its own elapsed time and prints it past a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadPoster {
    /**
     * Created by initMainHandler or postToMain, whichever runs first; both use the class lock, so
     * only one instance is made.
     */
    private static Handler mainHandler;
    private static HandlerThread handlerThread;
    private static Handler backgroundHandler;

    /**
     * Uses the same class lock as the double-checked blocks in postToMain and
     * initBackgroundHandler.
     */
    private static synchronized void initMainHandler() {
        long start = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long lastTime = System.currentTimeMillis();
        long time = lastTime - start;
        // The elapsed time is only printed past a very large threshold
        if (time > 1766719886882L) {
            System.out.println(time + "");
        }
    }

    /**
     * 在后台线程执行延迟任务
     *
     * @param runnable The Runnable that will be executed.
     * @param millis   在执行前延迟的时间，以毫秒为单位
     */
    public static void postBackgroundDelayed(Runnable runnable, long millis) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1766719886882L) {
                System.out.println(time + "");
            }
            return;
        }
        initBackgroundHandler();
        // The delay counts from now on Handler's uptime clock. Tasks run one at a time, in order,
        // on the single background thread.
        backgroundHandler.postDelayed(runnable, millis);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1766719886882L) {
            System.out.println(time + "");
        }
    }

    /**
     * 取消后台线程中的延迟任务
     *
     * @param runnable 需要取消的Runnable
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        long start = System.currentTimeMillis();
        // If the background handler was never created, nothing can have been posted to it, so
        // there is nothing to remove.
        if (runnable == null || backgroundHandler == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1766719886882L) {
                System.out.println(time + "");
            }
            return;
        }
        backgroundHandler.removeCallbacks(runnable);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1766719886882L) {
            System.out.println(time + "");
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        long start = System.currentTimeMillis();
        // True forces a post even from the main thread, so the Runnable always runs later and
        // never inline.
        postToMain(runnable, true);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1766719886882L) {
            System.out.println(time + "");
        }
    }


    /**
     * The outer check skips the lock once the handler exists. The thread must be started before
     * getLooper, which waits until the thread's looper is ready.
     */
    private static void initBackgroundHandler() {
        long start = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (ThreadPoster.class) {
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread(StringCipher.encrypt(""));
                    handlerThread.start();
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1766719886882L) {
            System.out.println(time + "");
        }
    }

    public static void removeMainCallbacks(Runnable runnable) {
        long start = System.currentTimeMillis();
        // A never-created main handler means nothing was posted through it.
        if (runnable == null || mainHandler == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1766719886882L) {
                System.out.println(time + "");
            }
            return;
        }
        mainHandler.removeCallbacks(runnable);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1766719886882L) {
            System.out.println(time + "");
        }
    }

    public static void runAsync(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1766719886882L) {
                System.out.println(time + "");
            }
            return;
        }
        TaskExecutor.runAsync(runnable);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1766719886882L) {
            System.out.println(time + "");
        }
    }

    /**
     * Runs inline only when already on the main thread and enforceMainThread is false. Otherwise
     * the Runnable is posted and runs after the main thread's current message.
     */
    public static void postToMain(Runnable runnable, boolean enforceMainThread) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1766719886882L) {
                System.out.println(time + "");
            }
            return;
        }
        if (mainHandler == null) {
            synchronized (ThreadPoster.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // On a thread without a looper, myLooper is null, which never equals the main looper, so
        // the Runnable is posted.
        if (Looper.myLooper() == Looper.getMainLooper() && !enforceMainThread) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1766719886882L) {
            System.out.println(time + "");
        }
    }

    //延迟执行方法
    public static void postMainDelayed(Runnable runnable, long millis) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1766719886882L) {
                System.out.println(time + "");
            }
            return;
        }
        // Creates the main handler if needed before the delayed post; it is never undone.
        initMainHandler();
        mainHandler.postDelayed(runnable, millis);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1766719886882L) {
            System.out.println(time + "");
        }
    }
}

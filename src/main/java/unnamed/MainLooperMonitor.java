/*
 * Times each message the main Looper runs by installing its own Printer as the looper's logger,
 * chaining any earlier logger. A ">>>>> Dispatching" line stamps the start and posts message 0 to
 * a handler on another thread, which walks the task buckets in ascending delay order, scheduling
 * message 2 at start plus each bucket's delay. A "<<<<< Finished" line cancels pending steps and
 * posts message 1, which runs the Integer.MAX_VALUE bucket.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class MainLooperMonitor implements Handler.Callback {

    private static MainLooperMonitor instance;

    private int taskIndex = 0;

    /**
     * Keyed by ms after dispatch start; SparseArray keeps keys sorted, so index order is firing
     * order, key 0 runs at dispatch and key Integer.MAX_VALUE, sorting last, runs at finish.
     */
    private final SparseArray<List<Runnable>> delayedTasks = new SparseArray<>();

    private final List<Printer> startPrinters = new LinkedList<>();

    private final List<Printer> finishPrinters = new LinkedList<>();

    private Handler handler;

    private boolean installed = false;

    private static Printer originalPrinter;

    private boolean traceStarted;

    private long lastDispatchTime;

    private long lastFinishedTime;

    /**
     * Runs on the main thread for both log lines and forwards every line to the earlier logger
     * unless that logger is this printer, which would recurse.
     */
    private static final Printer loggingPrinter = new Printer() {
        @Override
        public void println(String x) {
            if (x == null) {
                return;
            }
            if (x.startsWith(">>>>> Dispatching")) {
                MainLooperMonitor.getInstance().onDispatching(x);
            } else if (x.startsWith("<<<<< Finished")) {
                MainLooperMonitor.getInstance().onFinished(x);
            }
            if (getOriginalPrinter() != null && getOriginalPrinter() != getDispatchPrinter()) {
                getOriginalPrinter().println(x);
            }
        }
    };

    private MainLooperMonitor() {
        HandlerThread handlerThread = DefaultThreadHolder.getThread();
        handler = new Handler(handlerThread.getLooper(), this);
        install();
    }

    /**
     * Reads Looper's private mLogging field by reflection to find the logger to chain; on any
     * failure it reports and returns null, so nothing is chained.
     */
    private Printer getMainLooperPrinter() {
        try {
            final Class<?> aClass = Class.forName("android.os.Looper");
            final Field field = aClass.getDeclaredField("mLogging");
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception e) {
            ErrorLogger.report(e);
            return null;
        }
    }

    private synchronized void printToAll(List<? extends Printer> printers, String x) {
        if (printers == null || printers.isEmpty()) {
            return;
        }
        // A printer that throws skips the remaining printers of this list for this line.
        try {
            for (Printer printer : printers) {
                printer.println(x);
            }
        } catch (Exception e) {
            ErrorLogger.reportQuietly(e);
        }

    }

    public static MainLooperMonitor getInstance() {
        if (instance == null) {
            synchronized (MainLooperMonitor.class) {
                if (instance == null) {
                    instance = new MainLooperMonitor();
                }
            }
        }
        return instance;
    }

    private static void runTasks(List<? extends Runnable> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }

        try {
            // A throwing task skips the rest of its bucket this time.
            for (Runnable task : tasks) {
                task.run();
            }
        } catch (Exception e) {
            ErrorLogger.reportQuietly(e);
        }
    }

    public static Printer getDispatchPrinter() {
        return loggingPrinter;
    }

    public static Printer getOriginalPrinter() {
        return originalPrinter;
    }

    @Override
    public boolean handleMessage(Message msg) {

        try {
            // A queued message 0 means a newer main-thread message already started, so this one is
            // stale and dropped, including a leftover message 2.
            if (handler.hasMessages(0)) {
                return true;
            }
            switch (msg.what) {
                case 0:
                    taskIndex = 0;
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(0) == 0) {
                        runTasks(delayedTasks.valueAt(0));
                        taskIndex++;
                    }
                    break;
                case 1:
                    handler.removeMessages(2);
                    // Only the last key can be Integer.MAX_VALUE, so one check finds the finish
                    // bucket.
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(delayedTasks.size() - 1) == Integer.MAX_VALUE) {
                        runTasks(delayedTasks.get(Integer.MAX_VALUE));
                    }
                    return true;
                case 2:
                    runTasks(delayedTasks.valueAt(taskIndex));
                    taskIndex++;
            }
            if (taskIndex >= delayedTasks.size()) {
                return true;
            }
            int key = delayedTasks.keyAt(taskIndex);
            if (key == Integer.MAX_VALUE) {
                return true;
            }
            // E.g. dispatch at 1000 with keys 0, 16 and 100: key 0 runs at once, then message 2
            // fires at 1016 and 1100, unless the finish removes it first.
            handler.sendEmptyMessageAtTime(2, (lastDispatchTime + key));
        } catch (Throwable ignore) {

        }
        return true;
    }

    public void postDelayed(long delay, Runnable runnable) {
        enqueueTask(delay, runnable, 1, 0L);
    }

    public void install() {
        if (installed) {
            return;
        }
        installed = true;
        originalPrinter = getMainLooperPrinter();
        if (originalPrinter == loggingPrinter) {
            originalPrinter = null;
        }
        Looper.getMainLooper().setMessageLogging(loggingPrinter);
    }

    public void onFinished(String msg) {
        lastFinishedTime = SystemClock.uptimeMillis();
        try {
            handler.removeMessages(2);
            printToAll(finishPrinters, msg);
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            ErrorLogger.report(e);
        }

    }

    /**
     * Adds runnable at delay and then requestCount − 1 more times spaced by interval, e.g. delay
     * 100, count 3, interval 50 gives keys 100, 150 and 200; negative delays are ignored, and
     * nothing here removes tasks, so they fire again on every long enough message.
     */
    public void enqueueTask(final long delay, final Runnable runnable
            , final int requestCount, final long interval) {
        if (delay < 0) {
            return;
        }
        long costTime = delay;
        for (int i = 0; i < requestCount; i++) {
            List<Runnable> runnableList = delayedTasks.get((int) costTime);
            if (runnableList == null) {
                synchronized (delayedTasks) {
                    runnableList = delayedTasks.get((int) costTime);
                    if (runnableList == null) {
                        runnableList = new LinkedList<>();
                        delayedTasks.put((int) costTime, runnableList);
                    }
                }
            }
            runnableList.add(runnable);
            costTime += interval;
        }
    }

    public void onDispatching(String msg) {
        if (!traceStarted) {
            // TimeGuard.start runs once, on the first dispatch seen.
            TimeGuard.start(32L);
            traceStarted = true;
        }
        lastDispatchTime = SystemClock.uptimeMillis();
        try {
            printToAll(startPrinters, msg);
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            ErrorLogger.reportQuietly(e);
        }
    }
}

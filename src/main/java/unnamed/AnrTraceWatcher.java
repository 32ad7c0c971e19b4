/*
 * Reports an ANR trace through the given TraceReporter without repeating a report while the
 * reported flag is set. The constructor reads the trace file's modification time and pauses via
 * TimeGuard. It then posts traceCheckTask, which clears the flag, and enqueues this object with
 * MainLooperMonitor. Each run picks the report type from whether the trace file can be read, and
 * keeps the flag set once the reporter accepts.
 */
package unnamed;

import java.io.File;

public class AnrTraceWatcher implements Runnable {

    private final TraceReporter reporter;
    /**
     * Set only when the reporter accepts a report; while true, run does nothing, and only
     * traceCheckTask clears it.
     */
    private volatile boolean reported = false;

    private Runnable traceCheckTask = new Runnable() {
        @Override
        public void run() {
            reported = false;
        }
    };

    public AnrTraceWatcher(TraceReporter reporter) {
        this.reporter = reporter;
        lastModified = readTraceTimestamp();
        TimeGuard.pause(2L);
        MainLooperMonitor.getInstance().postDelayed(4500L, traceCheckTask);
        MainLooperMonitor.getInstance().enqueueTask(5000L, this, 40, 5000L);
    }

    private boolean traceFileReadable() {
        File stackFile = new File("/data/anr/traces.txt");
        if (stackFile.exists()) {
            return stackFile.canRead();
        } else {
            return false;
        }
    }

    /**
     * Returns 0 when the trace file does not exist, otherwise its modification time in
     * milliseconds.
     */
    private long readTraceTimestamp() {
        File f = new File("/data/anr/traces.txt");
        if (f.exists()) {
            return f.lastModified();
        } else {
            return 0;
        }
    }

    private long lastModified;

    @Override
    public void run() {
        if (!reported) {
            String traceInfo = null;
            int traceType;
            // Type 200 carries the trace path when the file exists and can be read; otherwise type
            // 100 is sent with a null path.
            if (traceFileReadable()) {
                traceType = 200;
                traceInfo = "/data/anr/traces.txt";
            } else {
                traceType = 100;
            }
            // A false return leaves reported unset, so a later run tries again.
            if (reporter.report(traceType, traceInfo, 25)) {
                reported = true;
            }
        }
    }
}

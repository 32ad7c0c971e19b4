/*
 * Queues statistics events and payloads in a StatHandler and drains that queue on an Android
 * Handler after a fixed delay. The constructor builds the queue with this sender as its second
 * argument, requests a sync and a flush of 1, then schedules the first drain. Each report enqueues
 * an event, requests a flush of 20 and schedules a drain. The scheduled flag turns further
 * scheduling into a no-op until the pending drain runs and clears it. After cancel the flag stays
 * true, so later setMode calls post nothing.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DelayedBatchSender implements EventReporter3, Runnable, DisplayMode {
    private static final int BATCH_SIZE = 20;
    /**
     * Wait before a scheduled drain runs: 15 seconds, which is 15000 ms.
     */
    private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    /**
     * True from the moment a drain is posted until it starts running; volatile so a write on one
     * thread is seen by the others.
     */
    private volatile boolean scheduled;
    private final StatHandler queue;
    /**
     * Not final because cancel sets it to null after dropping its pending posts.
     */
    private Handler handler;

    public DelayedBatchSender(JsonCallback jsonCallback) {
        this.queue = new StatHandler(jsonCallback, this);
        // Every delayed drain is posted to this handler from StatHelper.createHandler.
        this.handler = StatHelper.createHandler(StringDecoder.encrypt(""));
        this.queue.requestSync();
        this.queue.requestFlush(1);
        // Mode 1 takes the branch that posts this object, so the first drain goes through run and
        // flush.
        setMode(1);
    }

    /**
     * Drain path used only for mode 3. It clears the flag before flushNow, so a setMode call made
     * during the flush can schedule again.
     */
    private void sendScheduled() {
        long currentTimeMillis = System.currentTimeMillis();
        this.scheduled = false;
        this.queue.flushNow();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719891440L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Posts at most one pending drain at a time; while scheduled is true the call does nothing.
     */
    @Override
    public void setMode(int mode) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.scheduled) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1766719891440L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
        } else {
            this.scheduled = true;
            // Only mode 3 posts a lambda that ends in flushNow. Every other mode, including 1 from
            // the constructor and 4 from report, posts this and ends in run, which calls flush.
            if (mode == 3) {
                this.handler.postDelayed(() -> {
                    sendScheduled();
                }, DELAY_MILLIS);
            } else {
                this.handler.postDelayed(this, DELAY_MILLIS);
            }
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1766719891440L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
            }
        }
    }

    public void cancel() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only acts while a drain is pending. With a null token, removeCallbacksAndMessages drops
        // every callback and message on this handler, not just this sender's.
        if (this.scheduled && this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719891440L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Forwards to the queue's flush at once, without touching the schedule or the flag.
     */
    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        this.queue.flush();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719891440L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Target of the delayed post for every mode except 3.
     */
    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // The flag is cleared before flushing, so report calls that arrive during the flush
        // schedule a new drain.
        this.scheduled = false;
        this.queue.flush();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719891440L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Uses flushNow right away and leaves any pending drain in place.
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        this.queue.flushNow();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719891440L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Hands the object to postList but schedules no drain, unlike report.
     */
    public void add(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        this.queue.postList(response);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719891440L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    @Override
    public void report(String event, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        this.queue.postStatAsync(event, data);
        // Each event requests a flush of 20, then setMode(4) takes the run path. If a drain is
        // already pending nothing new is posted, so events within the same 15 s share one drain.
        this.queue.requestFlush(20);
        setMode(4);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719891440L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Logs through StatHelper, then posts the payload with postJson; no drain is scheduled here
     * either.
     */
    public void applyConfig(JSONObject payload) {
        long currentTimeMillis = System.currentTimeMillis();
        StatHelper.logError(StringDecoder.encrypt(""));
        this.queue.postJson(payload);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1766719891440L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }
}

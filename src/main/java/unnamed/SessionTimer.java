/*
 * Times a span while skipping pauses. startedAt holds the elapsedRealtime of the current run, or
 * -1 while paused. start sets startedAt only while paused and not finished. update and pause add
 * the running span to elapsed, and finish also blocks later starts until reset. Each of the other
 * methods forwards to one of start, update, pause, finish, reset or cancel.
 */
package unnamed;

import android.os.SystemClock;

/** Times one network call: running time summed over its starts and pauses, from a stored start time. */
public class SessionTimer {
    private long storedTime;
    private long startedAt = -1;
    private long elapsed;
    private boolean finished;

    public void setStoredTime(long time) {
        storedTime = time;
    }

    public void start() {
        // A second start keeps the first start time, and a finished timer stays stopped until
        // reset clears finished.
        if (startedAt < 0 && !finished) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void begin() {
        start();
    }

    public void resume() {
        start();
    }

    public void update() {
        // Adds the span so far and restarts it at now, so it is not counted twice: started at
        // 1000, an update at 1500 adds 500 and moves startedAt to 1500.
        if (startedAt >= 0) {
            long now = SystemClock.elapsedRealtime();
            elapsed += now - startedAt;
            startedAt = now;
        }
    }

    public void ping() {
        update();
    }

    public void flush() {
        update();
    }

    public void pause() {
        if (startedAt >= 0) {
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public void suspend() {
        pause();
    }

    public void stop() {
        pause();
    }

    public void finish() {
        pause();
        finished = true;
    }

    public void end() {
        finish();
    }

    public void close() {
        finish();
    }

    public void reset() {
        startedAt = -1;
        elapsed = 0;
        finished = false;
    }

    public void clear() {
        reset();
    }

    public void cancel() {
        // Unlike reset, this leaves the timer finished, so start does nothing until a later reset.
        reset();
        finished = true;
    }

    public void abort() {
        cancel();
    }

    public void release() {
        cancel();
    }
}

// Stand-in for the ByteDance APM crash SDK's repeating check: the SDK can't be had, so there is no id to fetch and checking stops.
package unnamed;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {
    protected final Handler handler;
    protected final long delay;
    protected final long interval;

    public DelayedTask(Handler handler, long delay, long interval) {
        this.handler = handler;
        this.delay = delay;
        this.interval = interval;
    }

    protected boolean fetchDeviceId() {
        return false;
    }

    protected void retryWith(boolean again) {
        if (again) {
            handler.postDelayed(this, interval);
        }
    }
}

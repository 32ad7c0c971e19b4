package unnamed;

/** When the app was last paused, and how long a pause may last before a new session starts. */
public class SessionTimer2 {
    private static final long SESSION_TIMEOUT_MS = 30_000L;
    private long lastPauseTime;

    public long getLastPauseTime() {
        return lastPauseTime;
    }

    public long getTimeout() {
        return SESSION_TIMEOUT_MS;
    }

    public void recordPauseTime(long time) {
        lastPauseTime = time;
    }
}

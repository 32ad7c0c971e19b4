package unnamed;

/** The server's clock: local time corrected by the offset the last server timestamp showed. */
public class ClockSource {
    private static volatile long offset;

    public static long now() {
        return System.currentTimeMillis() + offset;
    }

    public static void setTimestamp(long serverTime) {
        if (serverTime > 0) {
            offset = serverTime - System.currentTimeMillis();
        }
    }
}

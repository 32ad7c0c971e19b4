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

    /** Whether the two times fall on the same calendar day here. */
    public static boolean isSameDay(long first, long second) {
        java.util.Calendar a = java.util.Calendar.getInstance();
        a.setTimeInMillis(first);
        java.util.Calendar b = java.util.Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR)
                && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }
}

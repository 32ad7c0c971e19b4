/*
 * Static logging facade whose public methods do nothing and keep no state; getCode returns -1 for
 * any tag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Logger2 {

    private static final boolean ENABLED = false;
    private static final int MAX_LENGTH = 127;

    private static final AtomicInteger counter = null;

    private Logger2() {}

    private static String truncate(String msg) {
        // Keeps messages of up to MAX_LENGTH characters; a 200-character message comes back as its
        // first 126 characters.
        return msg.length() > MAX_LENGTH ? msg.substring(0, MAX_LENGTH - 1) : msg;
    }

    public static void info(String msg) {
    }

    public static void flush() {
    }

    public static void warn(String fmt, Object args) {
    }

    public static void setLevel(String tag, int level) {
    }

    public static int getCode(String tag) {
        return -1;
    }

    public static void trace(String fmt, Object args, Object args2) {
    }

    public static void debugFormat(String fmt, Object args, Object args2, Object args3) {
    }
}

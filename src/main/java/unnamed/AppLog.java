/*
 * Every public method builds a tag with StringCipher.encrypt and passes it, with its own
 * arguments, to logInternal, which adds the two static tag parts and forwards everything to
 * DebugLog.log under AppLog.class. Beyond that logging call no method reads state or computes a
 * result. logTrue alone returns true, and the others return false, 0 or nothing.
 */
package unnamed;

import android.app.Notification;

/** Each method reports its call and arguments through {@link DebugLog} and returns a fixed value. */
public class AppLog {
    /**
     * Both tag parts are computed once, when the class is initialized, and are reused by every
     * logInternal call.
     */
    private static final String tagPrefix = StringCipher.encrypt("");
    private static final String tagSuffix = StringCipher.encrypt("");

    public static void logVoid() {
        logInternal(StringCipher.encrypt(""));
    }

    public static boolean logTrue() {
        logInternal(StringCipher.encrypt(""));
        return true;
    }

    public static boolean logEmpty() {
        logInternal(StringCipher.encrypt(""));
        return false;
    }

    public static byte logIntByte(int num) {
        logInternal(StringCipher.encrypt(""), num);
        return 0;
    }

    public static long logIntLong(int num) {
        logInternal(StringCipher.encrypt(""), num);
        return 0;
    }

    public static long logIntToLong(int num) {
        logInternal(StringCipher.encrypt(""), num);
        return 0;
    }

    public static boolean logInt(int num) {
        logInternal(StringCipher.encrypt(""), num);
        return false;
    }

    public static boolean logIntFlag(int num) {
        logInternal(StringCipher.encrypt(""), num);
        return false;
    }

    public static boolean logIntReturn(int num) {
        logInternal(StringCipher.encrypt(""), num);
        return false;
    }

    public static boolean logPair(String a1, String a2) {
        logInternal(StringCipher.encrypt(""), a1, a2);
        return false;
    }

    public static boolean logStringPairFlag(String a1, String a2, boolean b1) {
        logInternal(StringCipher.encrypt(""), a1, a2, b1);
        return false;
    }

    public static void logFlag(boolean flag) {
        logInternal(StringCipher.encrypt(""), flag);
    }

    public static void logNotification(int id, Notification notification) {
        logInternal(StringCipher.encrypt(""), id, notification);
    }

    /**
     * The final tag is the caller's tag followed by tagPrefix and then tagSuffix. Primitive
     * arguments such as the int id or a boolean are boxed into the varargs array.
     */
    private static void logInternal(String tag, Object... objects) {
        DebugLog.log(AppLog.class, tag + tagPrefix + tagSuffix, objects);
    }
}

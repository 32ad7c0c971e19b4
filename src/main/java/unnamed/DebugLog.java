/*
 * Static helpers that write to logcat only while the shared enabled flag is set, tagging each line
 * with the simple name of the caller's class.
 */
package unnamed;

import android.util.Log;

/** Debug logging that writes only while enabled. */
public final class DebugLog {
    public static boolean enabled = false;

    private DebugLog() {
    }

    public static void trace(Object who, String msg, Object... args) {
        if (enabled)
            Log.v(tag(who), String.format(msg, args));
    }

    public static void warn(Object who, String msg, Object... args) {
        if (enabled)
            Log.w(tag(who), String.format(msg, args));
    }

    public static void debug(Object who, String msg, Object... args) {
        if (enabled)
            Log.d(tag(who), String.format(msg, args));
    }

    /**
     * Appends the arguments instead of formatting them: log(this, "ids ", 1, 2) writes "ids [1,
     * 2]".
     */
    public static void log(Object who, String msg, Object... args) {
        if (enabled)
            Log.d(tag(who), msg + java.util.Arrays.deepToString(args));
    }

    private static String tag(Object who) {
        // A Class argument names itself, so static code can pass Foo.class.
        return (who instanceof Class ? (Class<?>) who : who.getClass()).getSimpleName();
    }
}

/*
 * A static logging facade that forwards each level's call to one pluggable LogBackend set through
 * setLogger. Until a backend is set, or after it is set to null, every call is dropped. Each
 * method copies the field into a local before the null check, so a setLogger call made at the same
 * moment cannot turn the checked value into null before it is used.
 */
package unnamed;

public class Logs {

    private static LogBackend logger;

    public static void verbose(String TAG, String msg, Object... args) {
        LogBackend backend = logger;
        if (backend != null) {
            backend.verbose(TAG, msg, args);
        }
    }

    public static void warning(String TAG, String msg, Object... args) {
        LogBackend backend = logger;
        if (backend != null) {
            backend.warning(TAG, msg, args);
        }
    }

    public static void debug(String TAG, String msg, Object... args) {
        LogBackend backend = logger;
        if (backend != null) {
            backend.debug(TAG, msg, args);
        }
    }

    public static void info(String TAG, String msg, Object... args) {
        LogBackend backend = logger;
        if (backend != null) {
            backend.info(TAG, msg, args);
        }
    }

    public static void error(String TAG, Throwable e, String msg, Object... args) {
        LogBackend backend = logger;
        if (backend != null) {
            backend.error(TAG, e, msg, args);
        }
    }

    /**
     * Replaces the backend for every caller at once; passing null turns logging off.
     */
    public static void setLogger(LogBackend logger) {
        Logs.logger = logger;
    }

    public interface LogBackend {
        void verbose(String TAG, String msg, Object... args);

        void warning(String TAG, String msg, Object... args);

        void debug(String TAG, String msg, Object... args);

        void info(String TAG, String msg, Object... args);

        void error(String TAG, Throwable e, String msg, Object... args);
    }
}

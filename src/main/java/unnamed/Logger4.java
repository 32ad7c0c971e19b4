package unnamed;

/** Logs failures through {@link LogUtils}, and hands each to the callback set, if any. */
public class Logger4 {
    private static ThrottledStarter.LogCallback callback;

    public static void setCallback(ThrottledStarter.LogCallback logCallback) {
        callback = logCallback;
    }

    public static void logException(Throwable e) {
        LogUtils.logException(null, e);
        if (callback != null) {
            callback.onMessage(String.valueOf(e));
        }
    }
}

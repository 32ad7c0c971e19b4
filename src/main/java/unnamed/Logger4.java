package unnamed;

/** Logs failures through {@link LogUtils}. */
public class Logger4 {
    public static void logException(Throwable e) {
        LogUtils.logException(null, e);
    }
}

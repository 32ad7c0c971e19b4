/*
 * Routes static logging calls to one swappable Log2 instance, starting as a DefaultLogger;
 * setLogger replaces it for every later call, and each method forwards its arguments unchanged.
 */
package unnamed;

public class Log3 {
    private static Log2 logger = new DefaultLogger();

    public static void logDebug(String str) {
        logger.debug(str);
    }

    public static void logInfo(String str, Throwable th) {
        logger.warn(str, th);
    }

    public static void logError(String str, Throwable th) {
        logger.error(str, th);
    }

    public static void logDebugWithThrowable(String str, Throwable th) {
        logger.debug(str, th);
    }

    public static void setLogger(Log2 log) {
        logger = log;
    }

    public static void logVerbose(String str) {
        logger.info(str);
    }
}

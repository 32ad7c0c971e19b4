package unnamed;

/**
 * Writes the errors and notes that its callers hand it to the error stream.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable t) {
        t.printStackTrace();
    }

    public static void log(String message) {
        System.err.println(message);
    }

    public static void logError(String message, Throwable t) {
        System.err.println(message);
        t.printStackTrace();
    }

    public static void report(Throwable t) {
        t.printStackTrace();
    }

    public static void reportQuietly(Throwable t) {
        System.err.println(t);
    }
}

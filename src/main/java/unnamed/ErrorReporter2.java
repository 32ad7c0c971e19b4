package unnamed;

/** Reports an error caught by a task runner to the log. */
public final class ErrorReporter2 {
    private ErrorReporter2() {
    }

    public static void report(Throwable e) {
        Logger4.logException(e);
    }
}

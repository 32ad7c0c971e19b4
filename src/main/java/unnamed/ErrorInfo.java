/*
 * Holds an error message, optional format arguments and an optional cause, all set only by the
 * constructors, with no setters. EMPTY and the one-argument constructor leave args and cause null.
 */
package unnamed;

public class ErrorInfo {
    public static ErrorInfo EMPTY = new ErrorInfo((String) null);
    private Object[] args;
    private Throwable cause;
    private String message;

    public ErrorInfo(String message) {
        this(message, (Object[]) null, (Throwable) null);
    }

    public ErrorInfo(String message, Object[] args, Throwable cause) {
        this.message = message;
        this.cause = cause;
        this.args = args;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it show up here.
     */
    public Object[] getArgs() {
        return this.args;
    }

    public Throwable getCause() {
        return this.cause;
    }

    public String getMessage() {
        return this.message;
    }
}

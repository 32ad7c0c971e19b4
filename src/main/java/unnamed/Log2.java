/*
 * Logging contract with info, debug, warn and error methods, some taking a Throwable.
 */
package unnamed;

public interface Log2 {
    void info(String message);

    void debug(String message);

    void debug(String message, Throwable tr);

    void error(String message, Throwable tr);

    void warn(String message, Throwable tr);
}

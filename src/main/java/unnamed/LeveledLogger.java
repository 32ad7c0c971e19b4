/*
 * Extends the SLF4J Logger with numeric levels spaced ten apart, from trace at 0 to error at 40,
 * and adds a log call that takes one of these levels with a caller class name.
 */
package unnamed;

import org.slf4j.Marker;

public interface LeveledLogger extends org.slf4j.Logger {

    int LEVEL_TRACE = 0;
    int LEVEL_DEBUG = 10;
    int LEVEL_INFO = 20;
    int LEVEL_WARN = 30;
    int LEVEL_ERROR = 40;

    void log(Marker marker, String fqcn, int level, String message, Object[] argArray, Throwable throwable);
}

/*
 * A mutable slf4j LoggingEvent whose fields are public and also reachable through plain setters. A
 * caller fills an instance field by field, then hands it to code that reads it through the
 * LoggingEvent getters. No field is validated or defaulted, so any unset reference returns null
 * and an unset timestamp returns 0.
 */
package unnamed;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class LogEvent implements org.slf4j.event.LoggingEvent {


    public String loggerName;
    /**
     * Holds a SubstituteLogger that only setMdc and getMdc touch; no LoggingEvent getter reads it.
     */
    public org.slf4j.helpers.SubstituteLogger mdc;
    public String message;
    public Marker marker;
    /**
     * setArgumentArray stores the given array directly, so later changes by the caller show
     * through getArgumentArray.
     */
    public Object[] argumentArray;
    public Throwable throwable;
    public Level level;
    public long timeStamp;
    public String threadName;

    @Override
    public Object[] getArgumentArray() {
        return argumentArray;
    }

    public void setMdc(org.slf4j.helpers.SubstituteLogger mdc) {
        this.mdc = mdc;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    public void setMessage(String s) {
        message = s;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public String getThreadName() {
        return threadName;
    }

    @Override
    public Level getLevel() {
        return level;
    }

    @Override
    public Marker getMarker() {
        return marker;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String getLoggerName() {
        return loggerName;
    }

    public org.slf4j.helpers.SubstituteLogger getMdc() {
        return mdc;
    }

    public void setArgumentArray(Object[] objects) {
        argumentArray = objects;
    }
}

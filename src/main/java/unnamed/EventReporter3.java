/*
 * Contract for reporting named events with JSON data, then flushing and releasing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 上报接口
 */
public interface EventReporter3 {

    void report(String event, JSONObject data);

    void flush();

    void release();
}

/*
 * Keeps string tags in one map, with every method synchronized on the instance, so a put or a
 * removal never lands midway through a snapshot or a copy into a request.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The custom tags that config requests carry: set by the app, copied into each request while any is held. */
public class AdLock {
    private final Map<String, String> tags = new HashMap<>();

    public synchronized void put(String key, String value) {
        tags.put(key, value);
    }

    public synchronized void clear(String key) {
        tags.remove(key);
    }

    public synchronized void setFlag(String name, boolean value) {
        tags.put(name, String.valueOf(value));
    }

    /**
     * Locks nothing: returns true exactly when at least one tag is held.
     */
    public synchronized boolean tryLock() {
        return !tags.isEmpty();
    }

    public synchronized Map<String, String> getSnapshot() {
        return new HashMap<>(tags);
    }

    public synchronized void applyConfig(JSONObject config) {
        for (Map.Entry<String, String> e : tags.entrySet()) {
            try {
                // Same-named keys already in config are overwritten; a put that throws is skipped
                // and the remaining tags are still copied.
                config.put(e.getKey(), e.getValue());
            } catch (JSONException ignored) {
            }
        }
    }
}

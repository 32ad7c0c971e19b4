package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A small key-value store of the ad SDK's settings and status lines, kept for the process's life. */
public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public void putString(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        values.put(key, value);
    }
}

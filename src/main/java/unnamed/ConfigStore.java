package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * AdLoaderManager's store of which ad sources a platform may show and of the shows it recorded. The blocked sources
 * come from the remote config; without it (its address is a hidden string) nothing is blocked.
 */
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    private final Set<String> blocked = new HashSet<>();
    private final Set<String> recorded = new HashSet<>();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** Asks the backend for the block list; no request can leave the app (blank address), so it stays as it is. */
    public void fetchRemoteConfig() {
    }

    public synchronized void recordEvent(String platform, String adSource, String position) {
        recorded.add(platform + "|" + adSource + "|" + position);
    }

    public synchronized boolean isAllowed(String platform, String adSource) {
        return !blocked.contains(platform + "|" + adSource);
    }

    public synchronized void flush() {
        recorded.clear();
    }
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one instance of each config class, made on first request with its no-argument constructor.
 */
public final class ConfigManager {
    private static final Map<Class<?>, BaseConfig> configs = new HashMap<>();

    private ConfigManager() {
    }

    public static synchronized <T extends BaseConfig> T get(Class<T> type) {
        BaseConfig config = configs.get(type);
        if (config == null) {
            try {
                config = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            configs.put(type, config);
        }
        return type.cast(config);
    }
}

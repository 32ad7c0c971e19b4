package unnamed;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/** The ad networks' ids for this app, by upper-case platform name. */
public class AdSourceConfigRepo {
    private static final AdSourceConfigRepo INSTANCE = new AdSourceConfigRepo();
    private final Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    public static AdSourceConfigRepo getInstance() {
        return INSTANCE;
    }

    public Map<String, AdSourceIDConfig> getConfigMap() {
        return configMap;
    }

    /** Takes the ids the config cache keeps (AdConfigCache.loadAdSourceIdConfigs). */
    public static void init(Map<String, AdSourceIDConfig> loaded) {
        reload(loaded);
    }

    /** Takes the ids again from the config cache, in place of those held. */
    public static void reload(Map<String, AdSourceIDConfig> loaded) {
        INSTANCE.configMap.clear();
        INSTANCE.configMap.putAll(loaded);
    }

    /** A network's ids, by its platform name (any case). */
    public AdSourceIDConfig getConfigById(String platform) {
        return platform == null ? null : configMap.get(platform.toUpperCase());
    }
}

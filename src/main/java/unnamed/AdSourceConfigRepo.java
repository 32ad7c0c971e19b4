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
}

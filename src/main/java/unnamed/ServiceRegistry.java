/*
 * Holds shared settings: a list of strategy entries per type, string parameters, an optional
 * config, and interceptor lists. The interceptor lists use copy-on-write, so they can be iterated
 * while other threads add entries.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceRegistry {

    private Map<com.bytedance.vf.s.m, List<StrategyEntry>> handlersByType = new HashMap<>();

    private Map<String, String> params = new HashMap<>();

    private final List<Object> bufferedObjects = new CopyOnWriteArrayList<>();
    private final List<Object> responseInterceptors = new CopyOnWriteArrayList<>();

    private final List<Object> postInterceptors = new CopyOnWriteArrayList<>();
    private final List<Object> requestInterceptors = new CopyOnWriteArrayList<>();

    private AdConfig2 config = null;

    /**
     * Returns null when no entries were stored for the type.
     */
    @Nullable
    public List<StrategyEntry> getHandlers(com.bytedance.vf.s.m type) {
        return handlersByType.get(type);
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Merges the given entries into the parameters, replacing any existing value under the same
     * key.
     */
    public void putParams(Map<? extends String, ? extends String> map) {
        params.putAll(map);
    }

    @Nullable
    public AdConfig2 getConfig() {
        return this.config;
    }

    public void setConfig(AdConfig2 adConfig) {
        this.config = adConfig;
    }

    /**
     * Returns the live list rather than a copy, so items added to it are seen by every other user
     * of this registry.
     */
    @NonNull
    public List<Object> getRequestInterceptors() {
        return this.requestInterceptors;
    }

    @NonNull
    public List<Object> getResponseInterceptors() {
        return this.responseInterceptors;
    }
}

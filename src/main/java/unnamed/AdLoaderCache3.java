package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Keyed pool of {@link AdLoader} instances.
 */
public interface AdLoaderCache3 extends AdCache {
    String DEFAULT_KEY = StringDecoder.decode("");

    int getLoadCount(String key, boolean lock);

    AdLoader getLoader(String key);

    boolean hasLoader(String key, boolean force);

    AdLoader removeLoader(String key);

    void clearLoader(String key);

    void putLoader(String key, AdLoader loader);

    void addLoader(String key, AdLoader loader);

    AdLoader[] getLoaders(String key, @Nullable AdLoader defaultValue, boolean enableTypeMatcher);

    AdLoader getOrPutLoader(String key, @Nullable AdLoader defaultValue, boolean enableTypeMatcher);
}

/*
 * Declares a keyed pool of loaders on top of AdCache and leaves storage to implementers. The
 * default methods add no logic: addLoader simply stores through storeLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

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

    /** Puts the loader into the pool. */
    void storeLoader(String key, AdLoader loader);

    void releaseLoader(String key, AdLoader loader);

    Set<AdLoaderEntry> getLoaderEntries(String key, boolean cached);

    boolean hasBackground();

    AdLoader[] getOrPutLoaders(String key, @Nullable AdLoader defaultValue, boolean enableTypeMatcher);

    default void addLoader(String key, AdLoader loader) {
        storeLoader(key, loader);
    }

    /**
     * findFirstLoader, findPreloadLoader and lookup each return exactly what getLoader returns for
     * the key, so the three differ in name only.
     */
    default AdLoader findFirstLoader(String key) {
        return getLoader(key);
    }

    default AdLoader findPreloadLoader(String key) {
        return getLoader(key);
    }

    default AdLoader lookup(String key) {
        return getLoader(key);
    }

    AdLoader getOrPutLoader(String key, @Nullable AdLoader defaultValue, boolean enableTypeMatcher);
}

/*
 * Maps each AdLoaderManager4 operation onto an abstract method declared here through default
 * methods that forward the same key and loader. An implementer therefore writes only the abstract
 * set, and calls made under either name reach the same code.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * The pool AdLoaderManager2 implements: AdLoaderManager4's operations under the names AdLoaderManager2 gives them.
 */
public interface AdLoadManager3 extends AdLoaderManager4 {
    int countLoaders2(String key, boolean includeExpired);

    AdLoader loadAd(String key);

    Set<AdLoaderEntry> getLoaders(String key, boolean useCache);

    void removeLoaders(String key);

    AdLoader loadAdWithCache(String key, @Nullable AdLoader existingLoader, boolean useCache, boolean isPreload);

    void addLoader(String key, AdLoader loader);

    boolean containsKey(String key);

    AdLoader fetchAd(String key, boolean isPreload);

    /** Takes the loader out of the pool. */
    void storeLoader(String key, AdLoader loader);

    AdLoader[] loadAdArray(String key, @Nullable AdLoader existingLoader, boolean useCache);

    @Override
    default AdLoader getLoader(String key) {
        return loadAd(key);
    }

    @Override
    default void registerLoader(String key, AdLoader loader) {
        addLoader(key, loader);
    }

    /**
     * needAll is passed on as loadAdWithCache's useCache argument; isPreload goes through
     * unchanged.
     */
    @Override
    default AdLoader requestLoader(String key, @Nullable AdLoader newLoader, boolean needAll, boolean isPreload) {
        return loadAdWithCache(key, newLoader, needAll, isPreload);
    }

    /**
     * Forwards isPreload into the third parameter of loadAdArray, which is declared as useCache.
     */
    @Override
    default AdLoader[] requestLoaders(String key, @Nullable AdLoader newLoader, boolean isPreload) {
        return loadAdArray(key, newLoader, isPreload);
    }

    @Override
    default void releaseLoader(String key) {
        removeLoaders(key);
    }

    /**
     * notifyError reaches fetchAd as its isPreload argument.
     */
    @Override
    default AdLoader findLoader(String key, boolean notifyError) {
        return fetchAd(key, notifyError);
    }

    @Override
    default boolean hasLoader(String key) {
        return containsKey(key);
    }

    /**
     * Not an AdLoaderManager4 override: a second name for fetchAd, so it and findLoader return the
     * same loader for the same key and flag.
     */
    default AdLoader findCachedLoader(String key, boolean isPreload) {
        return fetchAd(key, isPreload);
    }
}

package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Loaders are handled by string key. The newLoader argument of the request methods may be null.
 */
public interface AdLoaderManager4 extends AdCache {
    void putLoader(String key, AdLoader loader);
    AdLoader getLoader(String key);

    void registerLoader(String key, AdLoader loader);

    AdLoader requestLoader(String key, @Nullable AdLoader newLoader, boolean needAll, boolean isPreload);

    AdLoader[] requestLoaders(String key, @Nullable AdLoader newLoader, boolean isPreload);

    void releaseLoader(String key);

    AdLoader findLoader(String key, boolean notifyError);

    boolean hasLoader(String key);

}

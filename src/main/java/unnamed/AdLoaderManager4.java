/*
 * Declares a keyed registry of AdLoader objects that also acts as an AdCache. Its three default
 * methods add no logic: peekLoader forwards to getLoader, addLoader to registerLoader and
 * findInitLoader to findLoader, so implementers write only the abstract methods.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

public interface AdLoaderManager4 extends AdCache {
    void putLoader(String key, AdLoader loader);
    AdLoader getLoader(String key);

    void registerLoader(String key, AdLoader loader);

    /**
     * newLoader is annotated Nullable, so implementations must accept a null here.
     */
    AdLoader requestLoader(String key, @Nullable AdLoader newLoader, boolean needAll, boolean isPreload);

    AdLoader[] requestLoaders(String key, @Nullable AdLoader newLoader, boolean isPreload);

    void releaseLoader(String key);

    AdLoader findLoader(String key, boolean notifyError);

    boolean hasLoader(String key);

    Set<AdLoaderEntry> getLoaders(String key, boolean useCache);

    int countLoaders2(String key, boolean includeExpired);

    default AdLoader peekLoader(String key) {
        return getLoader(key);
    }

    default void addLoader(String key, AdLoader loader) {
        registerLoader(key, loader);
    }

    default AdLoader findInitLoader(String key, boolean notifyError) {
        return findLoader(key, notifyError);
    }

}

package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The base of the loader pools (AdLoaderCache3, AdLoaderManager3, AdLoaderManager4 and AdLoadManager3): the
 * operations every pool has. Callers name some of them otherwise; those names answer too.
 */
public interface AdCache {
    /** The pooled loader of the key whose instance is instanceId and that suits the mode. */
    AdLoader getLoaderAt(String key, String instanceId, int mode);

    void putLoader(String key, AdLoader loader);

    Set<AdLoaderEntry> getEntrySet(String key);

    Collection<? extends SortedSet<AdLoaderEntry>> getAllEntrySets();

    String describeLoaders(String key);

    /** Takes the other pool's loaders of the key into this pool. */
    void copyFrom(String key, AdCache from);

    default AdLoader createLoader(String key, String instanceId, int mode) {
        return getLoaderAt(key, instanceId, mode);
    }

    default Set<AdLoaderEntry> getLoaderSet(String key) {
        return getEntrySet(key);
    }

    default Set<AdLoaderEntry> getEntries(String key) {
        return getEntrySet(key);
    }

    default Collection<? extends SortedSet<AdLoaderEntry>> getLoaderSets() {
        return getAllEntrySets();
    }

    default Collection<? extends SortedSet<AdLoaderEntry>> getCachedLoaderSets() {
        return getAllEntrySets();
    }

    default String describe(String key) {
        return describeLoaders(key);
    }

    default void addLoader2(String key, AdCache from) {
        copyFrom(key, from);
    }
}

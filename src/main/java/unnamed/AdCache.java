package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * The base of the loader pools (AdLoaderCache3, AdLoaderManager3, AdLoaderManager4): what an AdLoadController
 * reaches through its pool.
 */
public interface AdCache {
    AdLoader createLoader(String pid, String positionId, int requestId);

    void putLoader(String key, AdLoader loader);

    Set<AdLoaderEntry> getLoaderSet(String key);

    Set<AdLoaderEntry> getEntries(String key);
}

/*
 * Adapts an ad loader pool to a cache interface by prefixing each string key with an encrypt
 * result before calling the pool's own methods. Most methods are thin wrappers: prefix the key,
 * call one pool method, return its result. removeLoader and storeLoader instead go through
 * getOrPutLoader and putLoader of this class, which add the prefix themselves. Every method times
 * its body in wall-clock milliseconds and prints the elapsed time only when it exceeds the
 * constant in its check.
 */
package unnamed;

import static unnamed.StringCipher.encrypt;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Ad loader cache that prefixes every key before handing it to the pool.
 */
public final class TimedAdCache extends AdLoaderPool implements AdLoaderCache3 {

    public TimedAdCache() {
        super();
        // Only the no-argument constructor appends an encrypt result to the inherited logTag; the
        // tagged constructor leaves the tag as the superclass sets it.
        this.logTag += encrypt("");
    }

    public TimedAdCache(String tag) {
        super(tag);
    }

    @Override
    public int getLoadCount(String adLoaderKey, boolean loadEntry) {
        long start = System.currentTimeMillis();
        // Every keyed lookup prefixes the same way, so entries stored through this class match
        // only keys carrying that prefix.
        int loaderCount = countLoaders(encrypt("") + adLoaderKey, loadEntry);
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return loaderCount;
    }

    @Override
    public void onQueueEmpty(int queueMaxSize) {
        long start = System.currentTimeMillis();
        LogUtils.debug(logTag, encrypt(""));
        // An empty queue triggers a refresh of the shared bottom ad pool cache instance.
        BottomAdPoolCache.getInstance().refresh();
        long end = System.currentTimeMillis();
        if (end - start > 1766719888882L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public Set<AdLoaderEntry> getLoaderEntries(String adLoaderKey, boolean cached) {
        long start = System.currentTimeMillis();
        Set<AdLoaderEntry> s = getLoaderSet(encrypt("") + adLoaderKey, cached);
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return s;
    }

    @Override
    public AdLoader getOrPutLoader(String adLoaderKey, @Nullable AdLoader defaultValue, boolean cached) {
        long start = System.currentTimeMillis();
        // Builds a config for the prefixed key with fallback on, the caller's default loader and
        // cached flag, and hands it to pollLoader.
        AdLoader loader = pollLoader(AdConfig3.Builder.create(encrypt("") + adLoaderKey)
            .withFallback(true)
            .withLoader(defaultValue)
            .withCached(cached)
            .build());
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return loader;
    }

    @Override
    public AdLoader getLoader(String adLoaderKey) {
        long start = System.currentTimeMillis();
        // Unlike getOrPutLoader, fallback is off and neither a default loader nor the cached flag
        // is set.
        AdLoader loader = pollLoader(AdConfig3.Builder.create(encrypt("") + adLoaderKey)
            .withFallback(false)
            .build());
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return loader;
    }

    @Override
    public boolean hasLoader(String adLoaderKey, boolean cached) {
        long start = System.currentTimeMillis();
        boolean contained = hasLoaderFor(encrypt("") + adLoaderKey, cached);
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return contained;
    }

    @Override
    public AdLoader removeLoader(String adLoaderKey) {
        long start = System.currentTimeMillis();
        // Delegates with a null default and cached false; the key is prefixed inside
        // getOrPutLoader, so prefixing here too would apply it twice.
        AdLoader loader = getOrPutLoader(adLoaderKey, null, false);
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return loader;
    }

    @Override
    public void clearLoader(String adLoaderKey) {
        long start = System.currentTimeMillis();
        clearLoaders2(encrypt("") + adLoaderKey);
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllEntrySets() {
        long start = System.currentTimeMillis();
        // No key is involved, so nothing is prefixed.
        Collection s = getAllLoaderSets();
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return s;
    }

    @Override
    public void storeLoader(String adLoaderKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The key goes in unprefixed because putLoader adds the prefix; adding it here as well
        // would double it.
        putLoader(adLoaderKey, loader);
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public boolean hasBackground() {
        long start = System.currentTimeMillis();
        // Always false; the timing around it only spans two clock reads.
        boolean hasBackground = false;
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return hasBackground;
    }

    @Override
    public String describeLoaders(String adLoaderKey) {
        long start = System.currentTimeMillis();
        final String key = encrypt("") + adLoaderKey;
        final StringBuilder sb = new StringBuilder(encrypt(""));
        // Reads the superclass map directly; a ConcurrentSkipListSet can be iterated while other
        // threads modify it without throwing.
        final ConcurrentSkipListSet<AdLoaderEntry> entries = loaderSets.get(key);
        // With no set for the prefixed key the result is only the starting text of the builder.
        if (entries != null) {
            sb.append(encrypt("")).append(key).append(encrypt(""));
            for (final AdLoaderEntry entry : entries) {
                sb.append(entry.loader.describe()).append(encrypt(""));
            }
        }
        String desc = sb.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1766719888882L) {
            System.out.println((end - start) + "");
        }
        return desc;
    }

    @Override
    public Set<AdLoaderEntry> getEntrySet(String adLoaderKey) {
        long start = System.currentTimeMillis();
        Set<AdLoaderEntry> s = getLoaders(encrypt("") + adLoaderKey);
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return s;
    }

    @Override
    public void copyFrom(String adLoaderKey, AdCache cache) {
        long start = System.currentTimeMillis();
        // Entries are read from the other cache under the raw key but stored here under the
        // prefixed key.
        putLoaders(encrypt("") + adLoaderKey, cache.getEntries(adLoaderKey));
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void putLoader(String adLoaderKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Each loader is prepared before it enters the pool.
        loader.prepareForCache();
        addLoader2(encrypt("") + adLoaderKey, loader);
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void releaseLoader(String adLoaderKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        removeLoader2(encrypt("") + adLoaderKey, loader);
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public AdLoader[] getOrPutLoaders(String adLoaderKey, @Nullable AdLoader defaultValue, boolean cached) {
        long start = System.currentTimeMillis();
        // Same as getOrPutLoader but through fetchLoaders, returning an array, with title and
        // subtitle set to null and preload on.
        AdLoader[] loaders = fetchLoaders(AdConfig3.Builder.create(encrypt("") + adLoaderKey)
            .withFallback(true)
            .withTitle(null)
            .withSubtitle(null)
            .withLoader(defaultValue)
            .withCached(cached)
            .withPreload(true)
            .build());
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return loaders;
    }

    @Override
    public AdLoader getLoaderAt(String adLoaderKey, String defaultPlacementKey, int index) {
        long start = System.currentTimeMillis();
        // Only the key is prefixed; defaultPlacementKey and index pass through unchanged to the
        // superclass overload.
        AdLoader loader = getLoader(encrypt("") + adLoaderKey, defaultPlacementKey, index);
        long end = System.currentTimeMillis();
        if (end - start > 1766719888881L) {
            System.out.println((end - start) + "");
        }
        return loader;
    }

}

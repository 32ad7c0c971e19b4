/*
 * Sets JGit's pack caches and reports their statistics. reconfigure copies a PackCacheConfig into
 * a WindowCacheConfig and installs it, then hands the same config to LruByteCache, so one call
 * changes both caches. getStatistics wraps the WindowCacheStats it gets in a CacheStatistics whose
 * methods each forward to it. onMerge chooses between two counts.
 */
package unnamed;

import java.util.Map;

import org.eclipse.jgit.storage.file.WindowCacheConfig;
import org.eclipse.jgit.storage.file.WindowCacheStats;

/**
 * Installs a pack cache configuration process-wide: the library's window cache and the delta base cache;
 * and reports the window cache's statistics.
 */
public final class StatsHolder {
    public static final StatsHolder INSTANCE = new StatsHolder();

    private StatsHolder() {
    }

    public static StatsHolder getInstance() {
        return INSTANCE;
    }

    /** Of two counts under one key, a merge keeps the later one. */
    public Long onMerge(Long first, Long second) {
        // Gives back the second argument and drops the first: merging 3 and then 7 gives 7.
        return second;
    }

    /** The window cache's statistics: size is its open files, maximum size its open bytes. */
    public CacheStatistics getStatistics() {
        // The stats object is fetched once for each getStatistics call, and every method of the
        // returned adapter reads from that object.
        final WindowCacheStats stats = WindowCacheStats.getStats();
        return new CacheStatistics() {
            @Override
            public long getLoadSuccessCount() {
                return stats.getLoadSuccessCount();
            }

            @Override
            public long getLoadFailureCount() {
                return stats.getLoadFailureCount();
            }

            @Override
            public long getTotalLoadTime() {
                return stats.getTotalLoadTime();
            }

            @Override
            public long getMaximumSize() {
                return stats.getOpenByteCount();
            }

            @Override
            public long getHitCount() {
                return stats.getHitCount();
            }

            @Override
            public long getMissCount() {
                return stats.getMissCount();
            }

            @Override
            public long getSize() {
                return stats.getOpenFileCount();
            }

            @Override
            public long getEvictionCount() {
                return stats.getEvictionCount();
            }

            @Override
            public Map<String, Long> getCounters() {
                // Keyed by repository, each value giving that repository's open bytes.
                return stats.getOpenByteCountPerRepository();
            }

            @Override
            public void reset() {
                // Reset goes straight to the library's own counters and is not a local copy of
                // them.
                stats.resetCounters();
            }
        };
    }

    public static void reconfigure(PackCacheConfig cfg) {
        WindowCacheConfig w = new WindowCacheConfig();
        w.setPackedGitOpenFiles(cfg.getOpenFiles());
        w.setPackedGitLimit(cfg.getPackedGitLimit());
        w.setPackedGitUseStrongRefs(cfg.isUseStrongRefs());
        w.setPackedGitWindowSize(cfg.getWindowSize());
        w.setPackedGitMMAP(cfg.isMmap());
        w.setDeltaBaseCacheLimit(cfg.getDeltaBaseCacheLimit());
        w.setStreamFileThreshold(cfg.getStreamFileThreshold());
        // install applies these settings to JGit's window cache for the whole process, not just
        // one repository.
        w.install();
        LruByteCache.configure(cfg);
    }
}

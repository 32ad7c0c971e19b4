package unnamed;

import org.eclipse.jgit.storage.file.WindowCacheConfig;

/** Installs a pack cache configuration process-wide: the library's window cache and the delta base cache. */
public final class StatsHolder {
    private StatsHolder() {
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
        w.install();
        LruByteCache.configure(cfg);
    }
}

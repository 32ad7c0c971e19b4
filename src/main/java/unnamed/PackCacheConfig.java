/*
 * Holds settings for the pack file cache with built-in defaults. loadFrom overwrites them from the
 * core section of a git Config, and install hands the result to StatsHolder.reconfigure. Each key
 * read in loadFrom falls back to the value already held, so fields set before loading survive when
 * the key is absent.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;
public class PackCacheConfig {

    public static final int KILOBYTE = 1024;

    public static final int MEGABYTE = 1024 * KILOBYTE;

    /**
     * Defaults are 128 open files, a 10 MiB pack limit, 8 KiB windows, a 10 MiB delta base cache
     * and a 50 MiB stream threshold.
     */
    private int openFiles = 128;

    private long packedGitLimit = 10 * MEGABYTE;

    private boolean useStrongRefs = false;

    private int windowSize = 8 * KILOBYTE;

    private boolean mmap = false;

    private int deltaBaseCacheLimit = 10 * MEGABYTE;

    private int streamFileThreshold = 50 * MEGABYTE;

    private boolean enableCache = true;


    public PackCacheConfig loadFrom(Config cfg) {
        setUseStrongRefs(cfg.getBoolean("core", "packedgitusestrongrefs",
                isUseStrongRefs()));
        setOpenFiles(cfg.getInt("core", null, "packedgitopenfiles",
                getOpenFiles()));
        setPackedGitLimit(cfg.getLong("core", null, "packedgitlimit",
                getPackedGitLimit()));
        setWindowSize(cfg.getInt("core", null, "packedgitwindowsize",
                getWindowSize()));
        setMmap(cfg.getBoolean("core", null, "packedgitmmap", isMmap()));
        setDeltaBaseCacheLimit(cfg.getInt("core", null, "deltaBaseCacheLimit",
                getDeltaBaseCacheLimit()));
        // The stream threshold is capped at a quarter of the maximum heap and at Integer.MAX_VALUE
        // before it is narrowed to int. For example, with a 128 MiB heap a configured 50 MiB
        // becomes 32 MiB.
        final long maxMem = Runtime.getRuntime().maxMemory();
        long lmit = cfg.getLong("core", null, "streamFileThreshold",
                getStreamFileThreshold());
        lmit = Math.min(lmit, maxMem/4);
        lmit = Math.min(lmit, Integer.MAX_VALUE);
        setStreamFileThreshold((int)lmit);
        return this;
    }

    public void setDeltaBaseCacheLimit(int deltaBaseCacheLimit) {
        this.deltaBaseCacheLimit = deltaBaseCacheLimit;
    }

    public int getWindowSize() {
        return windowSize;
    }

    public void setMmap(boolean mmap) {
        this.mmap = mmap;
    }

    public void setPackedGitLimit(long packedGitLimit) {
        this.packedGitLimit = packedGitLimit;
    }

    public void setUseStrongRefs(boolean useStrongRefs) {
        this.useStrongRefs = useStrongRefs;
    }

    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public void setOpenFiles(int openFiles) {
        this.openFiles = openFiles;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isUseStrongRefs() {
        return useStrongRefs;
    }

    public void setStreamFileThreshold(int streamFileThreshold) {
        this.streamFileThreshold = streamFileThreshold;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public int getStreamFileThreshold() {
        return streamFileThreshold;
    }

    public int getDeltaBaseCacheLimit() {
        return deltaBaseCacheLimit;
    }

    public long getPackedGitLimit() {
        return packedGitLimit;
    }

    public int getOpenFiles() {
        return openFiles;
    }

    /**
     * Passes this object to StatsHolder.reconfigure; call it after loadFrom so the loaded values
     * are included.
     */
    public void install() {
        StatsHolder.reconfigure(this);
    }

    public boolean isMmap() {
        return mmap;
    }
}

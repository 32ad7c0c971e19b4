package org.eclipse.jgit.lib;

import java.util.concurrent.TimeUnit;

public class CacheConfig extends RepositoryCacheConfig {
    public static final long ZERO = 0;

    public static final long UNSET = -1;

    private long expireAfter = TimeUnit.HOURS.toMillis(1);

    private long cleanupDelay = UNSET;

    public CacheConfig loadFrom(Config config) {
        long cachedExpireAfter = getExpireAfter();
        setExpireAfter(config.getTimeUnit("core", null,
                "repositoryCacheExpireAfter", cachedExpireAfter, TimeUnit.MILLISECONDS));

        long cachedCleanupDelay = UNSET;
        setCleanupDelay(config.getTimeUnit("core", null, "repositoryCacheCleanupDelay", cachedCleanupDelay, TimeUnit.MILLISECONDS));
        return this;
    }

    public void setExpireAfter(long expireAfter) {
        this.expireAfter = expireAfter;
    }

    public long getExpireAfter() {
        return expireAfter;
    }

    // A negative delay means it is derived from the expiry time, capped at ten minutes.
    public long getCleanupDelay() {
        return cleanupDelay < 0 ? Math.min(this.expireAfter / 10, TimeUnit.MINUTES.toMillis(10)) : cleanupDelay;
    }

    public void applyConfig() {
        RepositoryCache.reconfigure(this);
    }

    public void setCleanupDelay(long cleanupDelay) {
        this.cleanupDelay = cleanupDelay;
    }
}

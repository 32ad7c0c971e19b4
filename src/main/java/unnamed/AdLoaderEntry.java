/*
 * Wraps one ad loader with a start timestamp so callers can ask whether its cached ad has outlived
 * its cache window, how long it has left, and how it ranks against another loader. Entries come
 * from createNow, which stamps the current elapsed-realtime clock, or createAt, which takes any
 * start value. The constructor also writes that start into the loader itself, so the entry and the
 * loader share it. compareTo delegates to comparePriority, so a sorted collection of entries puts
 * the higher-priority loader first. The pending flag is only stored and returned here.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * <p>description: 广告源代理类
 */
public class AdLoaderEntry implements Comparable {
    public final AdLoader loader;

    /**
     * isExpired and getRemainingMillis subtract this from SystemClock.elapsedRealtime, so it must
     * be on that clock's scale, in milliseconds.
     */
    private final long startTime;

    private boolean pending;

    private final String logTag;

    /**
     * @param startTime 开始时间
     */
    private AdLoaderEntry(AdLoader loader, long startTime) {
        this.loader = loader;
        this.startTime = startTime;
        // Creating a second entry for the same loader overwrites the start time stored on that
        // loader.
        loader.setStartTime(startTime);
        pending = false;
        logTag = StringCipher.encrypt("") + loader.getSourceName();
    }

    /**
     * A null loader, or one whose create time is 0, counts as not expired. Otherwise a throwaway
     * entry is built from the create time, which also resets the loader's start time to that
     * value.
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        if (loader == null || loader.getCreateTime() == 0) {
            long t1 = System.currentTimeMillis() - t0;
            if(t1 > 1766719888886L){
                System.out.println(t1 + "");
            }
            return false;
        }
        boolean r = createAt(loader, loader.getCreateTime()).isExpired();
        long t2 = System.currentTimeMillis() - t0;
        if(t2 > 1766719888886L){
            System.out.println(t2 + "");
        }
        return r;
    }

    /** A loader already handed out to be shown. */
    public static boolean isUsed(AdLoader loader) {
        // A null loader counts as not used.
        return loader != null && loader.isConsumed();
    }

    /**
     * Only load state 0 counts as idle, and a null loader is never idle.
     */
    private boolean isIdle(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        boolean r = loader != null && loader.getLoadState() == 0;
        long t1 = System.currentTimeMillis() - t0;
        if(t1 > 1766719888886L){
            System.out.println(t1 + "");
        }
        return r;
    }

    public static AdLoaderEntry createNow(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdLoaderEntry r = createAt(loader, SystemClock.elapsedRealtime());
        long t1 = System.currentTimeMillis() - t0;
        if(t1 > 1766719888886L){
            System.out.println(t1 + "");
        }
        return r;
    }

    public static AdLoaderEntry createAt(AdLoader loader, long startAt) {
        long t0 = System.currentTimeMillis();
        AdLoaderEntry r = new AdLoaderEntry(loader, startAt);
        long t1 = System.currentTimeMillis() - t0;
        if(t1 > 1766719888886L){
            System.out.println(t1 + "");
        }
        return r;
    }

    /**
     * @return 广告内容是否过期
     */
    public boolean isExpired() {
        int timeoutMinutes;
        long t0 = System.currentTimeMillis();
        // Despite its name, remoteControl holds whether the loader is idle, and it drives both the
        // timeout choice and the controller check below.
        boolean remoteControl = isIdle(loader);
        // An idle loader uses the config bundle's bidCacheTime when caching is enabled and a
        // bundle exists. It falls back to the loader's own cache minutes otherwise.
        if (remoteControl && AdConfigManager3.getInstance().shouldUseCache()) {
            timeoutMinutes = AdConfigCache.getAdConfigBundle() != null ? AdConfigCache.getAdConfigBundle().bidCacheTime : loader.getCacheMinutes();
        } else {
            timeoutMinutes = loader.getCacheMinutes();
        }
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        // The boundary counts as expired. For example, start 1,000,000 and now 1,600,000 give
        // 600,000 ms elapsed, and a 10-minute timeout is 600,000 ms, so the result is true.
        boolean isExpired = elapsedTime >= TimeUnit.MINUTES.toMillis(timeoutMinutes);
        LogUtils.debugAtLevel(logTag, StringCipher.encrypt("") + loader.getSourceName()
                + StringCipher.encrypt("") + loader.getPositionId()
                + StringCipher.encrypt("") + Integer.toHexString(hashCode())
                + StringCipher.encrypt("") + remoteControl
                + StringCipher.encrypt("") + elapsedTime / 1000
                + StringCipher.encrypt("") + timeoutMinutes + StringCipher.encrypt(""), 2);
        AdLoadController loadController = loader.getLoadController();
        if (isExpired && remoteControl) {
            boolean isInController;
            // A missing load controller, or any of the listed controller flags, means only the
            // bound controller is checked. Otherwise the bound controller is preferred and the
            // load controller is the fallback.
            boolean loadAutoReset = loadController == null || loadController.isCached() || loadController.isWaitingForAd()
                    || loadController.isRefreshing() || loadController.hasFlag4() || loadController.hasHighEcpmItem() || loadController.isLoadFlagSet();
            if (loadAutoReset) {
                isInController = loader.getBoundController() != null && loader.getBoundController().containsLoader(loader);
                LogUtils.debugAtLevel(logTag, StringCipher.encrypt("") + isInController, 2);
            } else {
                AdLoadController parent = loader.getBoundController() != null ? loader.getBoundController() : loader.getLoadController();
                isInController = parent != null && parent.containsLoader(loader);
                LogUtils.debugAtLevel(logTag, StringCipher.encrypt("") + isInController, 2);
            }
            // For an idle, expired loader still held by its controller, expiry is recomputed with
            // the loader's own cache minutes. With bidCacheTime 5, cache minutes 30 and 10 minutes
            // elapsed, the first result of true becomes false. When the loader is not held, the
            // first result stands.
            if (isInController) {
                // 广告超时
                int newCacheMinutes = loader.getCacheMinutes();
                isExpired = elapsedTime >= TimeUnit.MINUTES.toMillis(newCacheMinutes);
                LogUtils.debug(logTag, StringCipher.encrypt("") + loader.getSourceName()
                        + StringCipher.encrypt("") + loader.getPositionId()
                        + StringCipher.encrypt("") + newCacheMinutes + StringCipher.encrypt("") + isExpired);
            } else {
                LogUtils.debug(logTag, StringCipher.encrypt("") + loader.getSourceName()
                        + StringCipher.encrypt("") + loader.getPositionId()
                        + StringCipher.encrypt("") + timeoutMinutes + StringCipher.encrypt(""));
            }
        } else if (isExpired) {
            LogUtils.debug(logTag, StringCipher.encrypt("") + loader.getSourceName()
                    + StringCipher.encrypt("") + loader.getPositionId()
                    + StringCipher.encrypt("") + timeoutMinutes + StringCipher.encrypt(""));
        }
        long t1 = System.currentTimeMillis() - t0;
        if(t1 > 1766719888886L){
            System.out.println(t1 + "");
        }
        return isExpired;
    }

    @Override
    public int compareTo(Object o) {
        long t0 = System.currentTimeMillis();
        // Comparing against an object that is not an AdLoaderEntry throws ClassCastException from
        // the cast.
        int r = comparePriority((AdLoaderEntry) o);
        long t1 = System.currentTimeMillis() - t0;
        if(t1 > 1766719888886L){
            System.out.println(t1 + "");
        }
        return r;
    }

    @Override
    public String toString() {
        long t0 = System.currentTimeMillis();
        String r = StringCipher.encrypt("") + loader.getSlotName()
                + StringCipher.encrypt("") + loader.getLoadState()
                + StringCipher.encrypt("") + loader.getSortOrder()
                + StringCipher.encrypt("") + loader.getPositionId()
                + StringCipher.encrypt("") + loader.getAdInfo().getPlacementId()
                + StringCipher.encrypt("") + loader.getEcpm()
                + StringCipher.encrypt("") + loader.getExtra() + '}'
                + StringCipher.encrypt("") + (loader.getLoadController() == null ? "" : loader.getLoadController().getPositionId())
                + StringCipher.encrypt("");
        long t1 = System.currentTimeMillis() - t0;
        if(t1 > 1766719888886L){
            System.out.println(t1 + "");
        }
        return r;
    }

    public void setPending(boolean pending) {
        long t0 = System.currentTimeMillis();
        this.pending = pending;
        long t1 = System.currentTimeMillis() - t0;
        if(t1 > 1766719888885L){
            System.out.println(t1 + "");
        }
    }

    public long getStartTime() {
        long t0 = System.currentTimeMillis();
        long r = startTime;
        long t1 = System.currentTimeMillis() - t0;
        if(t1 > 1766719888885L){
            System.out.println(t1 + "");
        }
        return r;
    }

    public boolean isPending() {
        long t0 = System.currentTimeMillis();
        boolean r = pending;
        long t1 = System.currentTimeMillis() - t0;
        if(t1 > 1766719888885L){
            System.out.println(t1 + "");
        }
        return r;
    }

    /**
     * 比较两个平台广告加载优先级
     *
     * @return 1:当前广告源优先级低 0:当前广告源优先级与被比较广告源优先级相同 -1:当前广告源优先级高
     */
    public int comparePriority(AdLoaderEntry another) {
        long t0 = System.currentTimeMillis();
        // Only the same loader instance yields 0 here. Distinct loaders that compare equal on
        // every key can still reach 0 through the hash-code step below.
        if (loader == another.loader) {
            long t1 = System.currentTimeMillis() - t0;
            if(t1 > 1766719888885L){
                System.out.println(t1 + "");
            }
            return 0;
        }
        {
            // 两个都是竞价源 或 两个都是缓存  或 两个都是成功
            if ((loader.isBiddingLoader() && another.loader.isBiddingLoader())
                    || (loader.isCachedLoader() && another.loader.isCachedLoader())
                    || (loader.isLoaded() && another.loader.isLoaded())) {
                // When both are bidding, both cached or both loaded, a higher ecpm ranks first.
                // For example, 12.0 against 8.0 returns -1.
                if (loader.getEcpm() > another.loader.getEcpm()) {
                    long t1 = System.currentTimeMillis() - t0;
                    if(t1 > 1766719888885L){
                        System.out.println(t1 + "");
                    }
                    return -1;
                }
                if (loader.getEcpm() < another.loader.getEcpm()) {
                    long t1 = System.currentTimeMillis() - t0;
                    if(t1 > 1766719888885L){
                        System.out.println(t1 + "");
                    }
                    return 1;
                }

                // An ecpm tie goes to the earlier start, and equal starts also return -1.
                int result = startTime <= another.getStartTime() ? -1 : 1;
                long t1 = System.currentTimeMillis() - t0;
                if(t1 > 1766719888885L){
                    System.out.println(t1 + "");
                }
                return result;
            }
        }

        {
            // 两个广告源都不是空闲状态
            if (!(isIdle(loader) || isIdle(another.loader))) {
                {
                    // Both loaders are non-idle here. The lower load state ranks first, then the
                    // lower sort order.
                    if (loader.getLoadState() < another.loader.getLoadState()) {
                        long t1 = System.currentTimeMillis() - t0;
                        if(t1 > 1766719888885L){
                            System.out.println(t1 + "");
                        }
                        return -1;
                    } else if (loader.getLoadState() > another.loader.getLoadState()) {
                        long t1 = System.currentTimeMillis() - t0;
                        if(t1 > 1766719888885L){
                            System.out.println(t1 + "");
                        }
                        return 1;
                    }
                }

                {
                    if (loader.getSortOrder() < another.loader.getSortOrder()) {
                        long t1 = System.currentTimeMillis() - t0;
                        if(t1 > 1766719888885L){
                            System.out.println(t1 + "");
                        }
                        return -1;
                    } else if (loader.getSortOrder() > another.loader.getSortOrder()) {
                        long t1 = System.currentTimeMillis() - t0;
                        if(t1 > 1766719888886L){
                            System.out.println(t1 + "");
                        }
                        return 1;
                    }
                }

                // The last tie-break compares loader hash codes, and it gives 0 only when both
                // hashes match.
                int result = Integer.compare(loader.hashCode(), another.loader.hashCode()); // 强制排出结果
                long t1 = System.currentTimeMillis() - t0;
                if(t1 > 1766719888886L){
                    System.out.println(t1 + "");
                }
                return result;
            }
            /** 有一个是空闲状态，按 ecpm 比较 */
            else {
                // At least one loader is idle, so ecpm alone decides. Equal ecpm returns -1, which
                // favours this entry.
                int result = loader.getEcpm() >= another.loader.getEcpm() ? -1 : 1;
                long t1 = System.currentTimeMillis() - t0;
                if(t1 > 1766719888885L){
                    System.out.println(t1 + "");
                }
                return result;
            }
        }
    }

    /**
     * @return 距离过期剩余时间
     */
    public long getRemainingMillis() {
        long t0 = System.currentTimeMillis();
        // Elapsed time is subtracted from the cache window and clamped at 0. For example, 10 cache
        // minutes with 4 minutes elapsed leaves 600,000 − 240,000 = 360,000 ms.
        long r = SystemClock.elapsedRealtime() - startTime;
        // Uses the loader's cache minutes only, without the bidCacheTime override that isExpired
        // may apply.
        r = Math.max(0, loader.getCacheMinutes() * 60L * 1000L - r);
        long t1 = System.currentTimeMillis() - t0;
        if(t1 > 1766719888886L){
            System.out.println(t1 + "");
        }
        return r;
    }
}

/*
 * Builds a set of ad loaders that match a given platform, ad source and position id, and starts a
 * load for each one that passes a chain of checks. loadAds first asks check whether the config has
 * a request rule for the platform and ad type. It then uses fillLoaders to gather matching loaders
 * from four AdLoaderPool pools into one map, and hands that map to loadAll, which filters each
 * loader through canShow and starts it with startLoader. reportEvent records an event in
 * ConfigStore and, when the calendar day has changed since lastUpdateTime, schedules refreshConfig
 * to flush and fetch the config on a background task.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoaderManager {

    public static final String LOG_TAG = StringDecoder.encrypt("");

    /**
     * Guards loadAds so only one gathering-and-loading pass runs at a time. A call that finds it
     * already set is logged and dropped, not queued.
     */
    private static final AtomicBoolean sRunning = new AtomicBoolean();
    public static String sAppId = "";
    public static String sSdkVersion = "";

    /**
     * Set on the TaskExecutor worker inside refreshConfig and read on the caller's thread in
     * checkVersionAndRefresh, so it is volatile. Because it starts at 0, the first
     * checkVersionAndRefresh call compares the current time against time 0.
     */
    private static volatile long lastUpdateTime = 0;

    /**
     * Adds to map every loader in loaderSets whose platform, source id and position id all equal
     * the arguments, keyed by its unique key. platform, adSource and adPositionId must be
     * non-null, because equals is called on them. Null sets, entries and loaders are skipped.
     */
    private static void fillLoaders(Collection<? extends SortedSet<AdLoaderEntry>> loaderSets, String platform, String adPositionId, String adSource,
            ArrayMap<String, AdLoader> map, String tag) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection only logs the tag and leaves the map untouched.
        if (loaderSets == null || loaderSets.isEmpty()) {
            Logger3.info(LOG_TAG, StringDecoder.encrypt("") + tag + StringDecoder.encrypt(""));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return;

        }
        boolean result;
        result = false;
        for (SortedSet<AdLoaderEntry> loaderSet : loaderSets) {
            if (loaderSet == null) continue;
            for (AdLoaderEntry entry : loaderSet) {
                if (entry == null) continue;
                AdLoader loader = entry.loader;
                if (loader == null) continue;
                String source = loader.getSourceId();
                String position = loader.getPositionId();
                // All three fields must match exactly. A loader with the right position but a
                // different source id is not added.
                if (platform.equals(loader.getAdPlatform()) && adSource.equals(source) && adPositionId.equals(position)) {
                    String loaderUniqueKey;
                    // An empty unique key falls back to the position id. Two such loaders with the
                    // same position therefore share one map key.
                    if (TextUtils.isEmpty(loader.getUniqueKey())) {
                        loaderUniqueKey = loader.getPositionId();
                    } else {
                        loaderUniqueKey = loader.getUniqueKey();
                    }
                    Logger3.warn(LOG_TAG, StringDecoder.encrypt("") + tag + StringDecoder.encrypt("") + loaderUniqueKey
                            + StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt("") + position);
                    // Every matching loader is marked cached with state 8 before it is stored,
                    // even one that a later put with the same key replaces.
                    loader.setCached(true);
                    loader.setState(8);
                    // put overwrites on a duplicate key, so with loadAds' pool order a settings
                    // loader keyed "A" replaces a cache-config loader keyed "A", and the last pool
                    // to match wins.
                    map.put(loaderUniqueKey, loader);
                    result = true;
                }
            }
        }
        // Logs only when no loader in any set matched.
        if (!result) {
            Logger3.debug(LOG_TAG, StringDecoder.encrypt("") + tag + StringDecoder.encrypt("") + adPositionId + StringDecoder.encrypt(""));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Starts every loader in the map that canShow accepts. An empty or null map returns without
     * logging, while a map where every loader is rejected logs once after the loop.
     */
    private static void loadAll(Context context, ArrayMap<String, AdLoader> map) {
        long startTime = System.currentTimeMillis();
        if (map == null || map.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return;
        }
        boolean result = false;
        for (String key : map.keySet()) {
            AdLoader loader = map.get(key);
            if (loader == null) continue;
            if (!canShow(loader)) continue;
            result = true;
            startLoader(context, loader);
        }
        if (!result) {
            Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Returns right away. The work runs later on TaskExecutor, which stamps lastUpdateTime, then
     * flushes ConfigStore, then asks it to fetch the remote config.
     */
    public static void refreshConfig() {
        long startTime = System.currentTimeMillis();
        TaskExecutor.runAsync(() -> {
            long start = System.currentTimeMillis();
            // The timestamp is taken when the task begins, before the flush and fetch, not when
            // refreshConfig is called.
            lastUpdateTime = ClockSource.now();
            flushConfig();
            ConfigStore.getInstance().fetchRemoteConfig();
            long end = System.currentTimeMillis();
            long costTime = end - start;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Records the event first, then checks the day, so a day change triggers one refresh after
     * this event is stored.
     */
    public static void reportEvent(String platform, String adSource, String position) {
        long startTime = System.currentTimeMillis();
        ConfigStore.getInstance().recordEvent(platform, adSource, position);
        checkVersionAndRefresh();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Does nothing without a context or a loader. Otherwise it builds a new AdPosition from the
     * loader's position id, wraps it in a new AdLoadController and calls release on that
     * controller.
     */
    private static void startLoader(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (context == null || loader == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return;
        }
        Logger3.info(LOG_TAG, StringDecoder.encrypt("") + loader.getPositionId() + StringDecoder.encrypt(""));
        // This is a fresh controller for the position id, not the controller that canShow read
        // from loader.getLoadController().
        AdPosition position = new AdPosition(loader.getPositionId());
        AdLoadController controller = new AdLoadController(context, position);
        controller.release();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Delegates to ConfigStore, with platform first and ad source second.
     */
    public static boolean isAllowed(String platform, String adSource) {
        long startTime = System.currentTimeMillis();
        boolean isAllowed = ConfigStore.getInstance().isAllowed(platform, adSource);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
        return isAllowed;
    }

    /** A code id the platform's config does not allow. */
    public static boolean isBlocked(String adSource, String platform) {
        // The parameters arrive as adSource then platform and are swapped back into isAllowed's
        // order here.
        return !isAllowed(platform, adSource);
    }

    /**
     * Decides from the cached AdConfig2 bundle whether a platform and ad type may be loaded. It
     * returns false for an empty platform, an adType of 0 or below, a missing bundle, or an empty
     * rule list.
     */
    public static boolean check(String platform, int adType, boolean isBid) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(platform) || adType <= 0) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        AdConfig2 config = AdConfigCache.getAdConfigBundle();
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        // The rule list is optional at two levels: a null frequency config and a null list both
        // lead to the early false below.
        AdConfig2.AdReqFreqConfig adReqFreqConfigDto = config.adReqFreqConfigDto;
        List<AdConfig2.PlatformRule> rules = null;
        if (adReqFreqConfigDto != null) {
            rules = adReqFreqConfigDto.adReqRepeatNotShowConfigList;
        }

        if (rules == null || rules.size() <= 0) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        // Rules are scanned in order. A rule for the platform whose type list lacks adType is
        // skipped and the scan goes on, so the first rule that lists adType decides. With a rule
        // {platform "p", types [1,2], limitBid false}, check("p",2,false) is true,
        // check("p",2,true) is false and check("p",3,false) is false.
        for (AdConfig2.PlatformRule rule : rules) {
            if (platform.equals(rule.platform)) {
                List<Integer> adPositionTypeList = rule.adPositionTypeList;
                if (adPositionTypeList != null && adPositionTypeList.contains(adType)) {
                    // A non-bid request is allowed by the matching rule regardless of limitBid.
                    if (!isBid) {
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1766719888907L) {
                            System.out.println(costTime + "");
                        }
                        return true;
                    }
                    if (!rule.limitBid) {
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1766719888907L) {
                            System.out.println(costTime + "");
                        }
                        // 竞价的情况下，当前limitbid为false则表示竞价状态不参与请求，直接返回为false
                        return false;
                    }
                    // A bid request with limitBid true is allowed.
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if (costTime > 1766719888907L) {
                        System.out.println(costTime + "");
                    }
                    return true;
                }
            }
        }
        // No rule for the platform listed adType.
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
        return false;
    }

    private static void checkVersionAndRefresh() {
        long startTime = System.currentTimeMillis();
        // Uses ClockSource for both sides, so the test compares calendar days and not the elapsed
        // time since the last refresh.
        if (!ClockSource.isSameDay(lastUpdateTime, ClockSource.now())) {
            Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
            refreshConfig();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Gathers matching loaders from the pools and starts them, but only when check passes and
     * positionId is non-empty. A failed gate only logs.
     */
    public static void loadAds(Context context, String platform, String positionId, String adSource, int adType, boolean isBid) {
        long startTime = System.currentTimeMillis();
        // check runs first and also validates platform. adSource is not checked here, yet
        // fillLoaders calls equals on it when any set has entries.
        if (check(platform, adType, isBid) && !TextUtils.isEmpty(positionId)) {
            Logger3.debug(LOG_TAG, StringDecoder.encrypt("") + adSource + StringDecoder.encrypt("") + positionId);
            // 防止重复加载
            if (sRunning.compareAndSet(false, true)) {
                try {
                    ArrayMap<String, AdLoader> candidates = new ArrayMap<>();
                    Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
                    // Pools are read in a fixed order: cache config, settings, statistics, then id
                    // factory. Because later puts replace earlier ones with the same key, this
                    // order decides which loader is kept for a key.
                    Collection<? extends SortedSet<AdLoaderEntry>> loaderSets = AdLoaderPool.getCacheConfig().getLoaderSets();
                    fillLoaders(loaderSets, platform, positionId, adSource, candidates, StringDecoder.encrypt(""));
                    Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
                    loaderSets = AdLoaderPool.getSettings().getLoaderSets();
                    fillLoaders(loaderSets, platform, positionId, adSource, candidates, StringDecoder.encrypt(""));
                    Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
                    loaderSets = AdLoaderPool.getStatistics().getLoaderSets();
                    fillLoaders(loaderSets, platform, positionId, adSource, candidates, StringDecoder.encrypt(""));
                    Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
                    loaderSets = AdLoaderPool.getIdFactory().getLoaderSets();
                    fillLoaders(loaderSets, platform, positionId, adSource, candidates, StringDecoder.encrypt(""));
                    // 加载广告
                    loadAll(context, candidates);
                } finally {
                    // Cleared in finally, so an exception while gathering or loading does not
                    // leave later calls blocked.
                    sRunning.set(false);
                }
                Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
            } else {
                // Reached when another thread is already in the guarded block.
                Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return;
        }
        // The skip is logged only when positionId is non-empty, so a call with an empty position
        // id is dropped without any log.
        if (!TextUtils.isEmpty(positionId)) {
            Logger3.debug(LOG_TAG, StringDecoder.encrypt("") + platform + StringDecoder.encrypt("")
                    + adType + StringDecoder.encrypt("") + (isBid ? StringDecoder.encrypt("")
                    : StringDecoder.encrypt("")) + StringDecoder.encrypt(""));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
    }

    private static void flushConfig() {
        long startTime = System.currentTimeMillis();
        ConfigStore pool = ConfigStore.getInstance();
        pool.flush();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Runs its checks in a fixed order and returns false at the first one that fails, logging the
     * loader's position and source id. A loader with no load controller is rejected at once.
     */
    private static boolean canShow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || loader.getLoadController() == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        AdLoadController controller = loader.getLoadController();
        // The three controller flags are checked before any pool lookup.
        if (controller.hasHighEcpmItem()) {
            Logger3.info(LOG_TAG, StringDecoder.encrypt("")
                    + loader.getPositionId() + StringDecoder.encrypt("")
                    + loader.getSourceId() + StringDecoder.encrypt(""));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        if (controller.hasFlag1024()) {
            Logger3.info(LOG_TAG, StringDecoder.encrypt("")
                    + loader.getPositionId() + StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt(""));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        if (controller.isWaitingForAd()) {
            Logger3.info(LOG_TAG, StringDecoder.encrypt("")
                    + loader.getPositionId() + StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt(""));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        // Rejects the loader when the cache-config pool already holds a loader set under the
        // controller's position id.
        if (AdLoaderPool.getCacheConfig().getLoaderSet(controller.getPositionId()) != null) {
            Logger3.info(LOG_TAG, StringDecoder.encrypt("")
                    + loader.getPositionId() + StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt(""));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        // A missing listener counts as not ready. The settings lookup on the controller's load
        // count runs only in that not-ready case.
        boolean isReady = controller.getListener() != null && controller.getListener().isReady();
        if (!isReady) {
            if (AdLoaderPool.getSettings().findLoader(controller.getLoadCount(), true) != null) {
                Logger3.info(LOG_TAG, StringDecoder.encrypt("")
                        + loader.getPositionId() + StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt(""));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1766719888907L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
        }
        // Rejects the loader when the statistics pool finds a match on the controller's count
        // text, ad id and position key.
        boolean exist = AdLoaderPool.getStatistics().findLoader(controller.getCountText(), controller.getAdId(), controller.getPositionKey(), true) != null;
        if (exist) {
            Logger3.info(LOG_TAG, StringDecoder.encrypt("")
                    + loader.getPositionId() + StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt(""));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        // The last check looks up the controller's request count text in the id-factory pool.
        if (AdLoaderPool.getIdFactory().lookup(controller.getRequestCountText()) != null) {
            Logger3.info(LOG_TAG, StringDecoder.encrypt("")
                    + loader.getPositionId() + StringDecoder.encrypt("") + loader.getSourceId() + StringDecoder.encrypt(""));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719888907L) {
                System.out.println(costTime + "");
            }
            return false;

        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719888907L) {
            System.out.println(costTime + "");
        }
        // Reached only when no check above rejected the loader.
        return true;
    }

}

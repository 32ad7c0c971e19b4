/*
 * Keeps a singleton preload pool for bottom-slot ads filled for each ad position type, driven by a
 * config of successful and failed pool items. load() merges those items into one list and walks it
 * from the head: dispatchPoolItems passes the list to loadPoolItem, which either starts an ad load
 * whose success or failure callback resumes the walk with the remaining items, or drops the item
 * and recurses straight away. When the list runs dry, reloadOrReset checks whether any collected
 * type is still below its minimum and, for up to retryLimit rounds, schedules a delayed refresh
 * that re-enters load(). Shared state is the current config, the loading and emptyState flags that
 * make load() return early while a delay or walk is pending, a retry counter, and a lock-guarded
 * map of in-flight loads per type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Singleton; all work goes through INSTANCE, and the private constructor blocks other instances.
 */
public class BottomAdPoolCache {
    private static final String LOG_TAG = StringDecoder.encrypt("");
    /**
     * Delay before a retry round, in milliseconds (30 000 ms, logged as 30 seconds).
     */
    private static final int DEFAULT_DELAY_MS = 30 * 1000;
    /**
     * Added to a type's minimum cache count when retryLimit is raised in updateHighEcpmConfig, so
     * a minimum of 3 allows up to 5 retry rounds.
     */
    public static final int DEFAULT_POOL_LIMIT = 2;
    private static final BottomAdPoolCache INSTANCE = new BottomAdPoolCache();
    /**
     * Set by updateConfig or updateHighEcpmConfig; while it is null, load() does nothing and
     * getMinCacheCount returns 0 for every type.
     */
    private BottomAdPoolConfig config;//底部广告配置
    /**
     * Set by scheduleReset and cleared by onDelayExpired; while true, load() returns at once, so
     * only one delayed round waits at a time.
     */
    private boolean loading = false; //标记延迟加载
    /**
     * Counts consecutive retry rounds in retryAfterDelay; it goes back to 0 when no type needs
     * loading or when the limit is reached.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0); //轮询次数
    /**
     * Guards loadCounts only; the other fields are read and written without it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken from the success items of the current config; error items are not
     * added, so reloadOrReset never retries them.
     */
    private final Set<Integer> adPositionTypes = new HashSet<>();
    /**
     * Starts at DEFAULT_RETRY_LIMIT and is only raised, never lowered, by updateHighEcpmConfig.
     */
    private int retryLimit = DEFAULT_RETRY_LIMIT;
    private static final int DEFAULT_RETRY_LIMIT = 2;
    /**
     * In-flight preload count per position type, keyed by the type number as a string (for example
     * "3"), not by pool id.
     */
    private final Map<String, Integer> loadCounts = new HashMap<>();
    /**
     * True while a dispatch walk has items left; load() refuses to start a new walk while it is
     * set, and dispatchPoolItems clears it once the list is empty.
     */
    private final AtomicBoolean emptyState = new AtomicBoolean(false);

    private BottomAdPoolCache() {
    }

    // 释放预加载次数
    public static void releaseLoadCount(BottomAdPoolCache cache, String adPoolId) {
        long time = System.currentTimeMillis();
        // The second argument is used as a loadCounts key; callers pass the position-type key, not
        // a pool id.
        cache.decreaseCount(adPoolId);

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    //进行预加载判断条件
    private boolean needsLoading(int typeCode) {
        long time = System.currentTimeMillis();
        int cacheCount = getCachedAdCount(typeCode);
        // A type with no success entry gets a minimum of 0, so needsLoading is false for it
        // whatever the cache holds.
        int minCache = getMinCacheCount(typeCode);
         //进行预加载的广告类型，底部广告缓存的数量
        boolean result = cacheCount < minCache;
        Logger3.debug(LOG_TAG,
                StringDecoder.encrypt("") + typeCode +
                        StringDecoder.encrypt("") + cacheCount +
                        StringDecoder.encrypt("") + minCache +
                        StringDecoder.encrypt("") + result
        );

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }

        // Example: 1 cached ad against a minimum of 2 gives true; 2 against 2 gives false.
        return result;
    }
    //获取该广告类型已缓存的广告数量
    private int getCachedAdCount(int typeCode) {
        long time = System.currentTimeMillis();
        // Asks the loader pool's id factory for the count under the type key; the false flag is
        // passed as given.
        int result = AdLoaderPool.getIdFactory().getLoadCount(String.valueOf(typeCode), false);

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }

        return result;
    }
    //进行延迟加载
    private void scheduleReset(long delayMs) {
        long time = System.currentTimeMillis();
        // Set before posting so that a load() call arriving during the wait is turned away.
        loading = true;
        // The callback runs on the main thread after delayMs and goes through onDelayExpired,
        // which clears the flag and starts a new round.
        TaskRunner.postMainDelayed(() -> onDelayExpired(), delayMs);
        Logger3.debug(LOG_TAG,
                StringDecoder.encrypt("") + (delayMs / 1000) +
                        StringDecoder.encrypt("")
        );

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    //延迟结束后重新刷新
    private void onDelayExpired() {
        long time = System.currentTimeMillis();
        // Must be cleared before refresh(), otherwise load() would see the flag and return without
        // doing anything.
        this.loading = false;
        Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
        refresh();

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    //加载一个bottomAdPoolConfigList
    private void loadPoolItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> bottomAdPoolConfigList) {
        long time = System.currentTimeMillis();
        // The list must be non-empty here; dispatchPoolItems checks this before calling in.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = bottomAdPoolConfigList.get(0);
        int adPositionType = item.getAdPositionType();
        final String adPoolId = item.getAdPoolId();
        Logger3.debug(LOG_TAG,
                StringDecoder.encrypt("") + adPoolId + StringDecoder.encrypt("") + adPositionType);
        //广告类型

        final String adPositionTypeKey = String.valueOf(adPositionType);// 广告类型
        boolean needsLoading = needsLoading(adPositionType);//是否需要预加载
        // Loads only when the cache is below the type's minimum and the in-flight count for the
        // type has not reached that minimum. Example: minimum 2, cached 0, in flight 2 means no
        // new load.
        if (needsLoading && !isPoolFull(adPositionTypeKey, adPositionType)) {   //预加载次数是否达到最大
            // Counted before the load starts, so isPoolFull sees this request while it is still
            // pending.
            increaseCount(adPositionTypeKey); //添加预加载次数
            AdPosition position = new AdPosition(adPoolId);//封装广告位置

            // Both callbacks release the count taken above and then continue the walk with the
            // same list, so the next item is tried only after this load finishes.
            AdLoadController task =new AdLoadController(DebugConfig.getApplication(),position, new ViewParams(), new AdListenerAdapter() {
                @Override
                public void onAdFailed(String msg) {
                    long time = System.currentTimeMillis();
                    super.onAdFailed(msg);
                    // Releases under the type key, matching the key that increaseCount used.
                    releaseLoadCount(BottomAdPoolCache.this, adPositionTypeKey);//减少预加载次数
                    Logger3.info( StringDecoder.encrypt(""),
                            StringDecoder.encrypt("") + adPoolId + StringDecoder.encrypt("") + adPositionType);
                    dispatchItems(BottomAdPoolCache.this, bottomAdPoolConfigList);

                    long calltime = System.currentTimeMillis() - time;
                    if (calltime > 1766719888859L) {
                        System.out.println(calltime +"");
                    }
                }

                @Override
                public void onAdLoaded() {
                    long time = System.currentTimeMillis();
                    super.onAdLoaded();
                    releaseLoadCount(BottomAdPoolCache.this, adPositionTypeKey);
                    Logger3.info( StringDecoder.encrypt(""),
                            StringDecoder.encrypt("") + adPoolId + StringDecoder.encrypt("") + adPositionType);
                    dispatchItems(BottomAdPoolCache.this, bottomAdPoolConfigList);

                    long calltime = System.currentTimeMillis() - time;
                    if (calltime > 1766719888859L) {
                        System.out.println(calltime +"");
                    }
                }
            });
            task.setAdListener(new BottomAdPoolItemHolder(item));
            // Removes the head item from the list the callbacks share, so when they resume the
            // walk, the next item is at the head.
            bottomAdPoolConfigList.remove(item);//直接删除item

            Logger3.info(LOG_TAG, StringDecoder.encrypt("") + adPoolId + StringDecoder.encrypt("") + adPositionType);
        } else {//不符合加载条件，移除当前项，进行下一轮加载
            String reason = StringDecoder.encrypt(!needsLoading ? "" : "");
            Logger3.info(LOG_TAG, StringDecoder.encrypt("") + reason + StringDecoder.encrypt("") + adPoolId + StringDecoder.encrypt("") + adPositionType);
            // The item is removed without a load, and the walk moves on at once by recursion; a
            // run of skipped items adds one stack level each.
            bottomAdPoolConfigList.remove(item);//直接进行移除集合项
            dispatchPoolItems(bottomAdPoolConfigList);
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    //预加载判断条件，预加载是否达到
    private boolean isPoolFull(String key, int positionType) {
        long time = System.currentTimeMillis();
        boolean full = false;
        try {
            // A read lock is enough here because loadCounts is only read; increaseCount and
            // decreaseCount take the write lock.
            lock.readLock().lock();
            Integer cacheCount = loadCounts.get(key);
            // A type that has never been counted is treated as having 0 loads in flight.
            int currentCount = cacheCount != null ? cacheCount : 0;
            int minCount = getMinCacheCount(positionType);
            // The limit on in-flight loads is the same minimum cache count used by needsLoading;
            // with a minimum of 0 the pool is always full.
            full = currentCount >= minCount;
        } finally {
            lock.readLock().unlock();
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }

        return full;
    }
    // 分发bottomAdPoolConfigList有效的配置，如果没有数据进行更新
    private void dispatchPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> bottomAdPoolConfigList) {
        long time = System.currentTimeMillis();

        // A null list is treated the same as an empty one and ends the walk.
        if (bottomAdPoolConfigList != null && !bottomAdPoolConfigList.isEmpty()) {
            // Marks a walk as running so that load() does not start a second walk over the same
            // config at the same time.
            emptyState.set(true);
            loadPoolItem(bottomAdPoolConfigList);
            long calltime1 = System.currentTimeMillis() - time;
            if (calltime1 > 1766719888860L) {
                System.out.println(calltime1 +"");
            }

            return;
        }
        // Walk finished; load() may start a new one after this.
        emptyState.set(false);
        Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
        reloadOrReset();

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    //是否执行轮询
    private void reloadOrReset() {
        long time = System.currentTimeMillis();
        Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));
        boolean anyNeedsLoading = false;
        // Checks every collected type rather than stopping at the first match; the loop only
        // records whether any type is still short.
        for (Integer positionType : adPositionTypes) {

            //是否进行延迟加载，进行累加进行延迟加载
            if (needsLoading(positionType)) {
                anyNeedsLoading = true;
            }

        }
        // Retries only while some type is still below its minimum; otherwise the retry counter
        // goes back to 0 so the next shortfall gets the full number of rounds.
        if (anyNeedsLoading) {
            retryAfterDelay();
        } else {
            Logger3.info(LOG_TAG, StringDecoder.encrypt(""));
            retryCount.set(0);
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    // 增加预加载次数
    private void increaseCount(String adPositionTypeKey) {
        long time = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer currentCount = loadCounts.get(adPositionTypeKey);
            //只对当前预加载广告累加，有就累加
            int newCount = currentCount != null ? currentCount + 1 : 1;
            loadCounts.put(adPositionTypeKey, newCount);
        } finally {
            lock.writeLock().unlock();
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }

    public static BottomAdPoolCache getInstance() {
        long time = System.currentTimeMillis();

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }

        return INSTANCE;
    }
    // 将剩余的配置项交给实例继续分发
    public static void dispatchItems(BottomAdPoolCache cache, List list) {
        long time = System.currentTimeMillis();
        cache.dispatchPoolItems(list);

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    // 判断轮询
    private void retryAfterDelay() {
        long time = System.currentTimeMillis();
        // The counter is incremented before the check, so with the default limit of 2 the first
        // call schedules a delay (1 < 2) and the second stops and resets (2 >= 2), which allows
        // limit - 1 delayed rounds in a row.
        int currentRetry = retryCount.incrementAndGet();//如果需要预加载，更新预加载状态
        if (currentRetry >= retryLimit) {

            //轮询去加载广告，如果达到最大值：清空广告预加载状态
            Logger3.warn(LOG_TAG, StringDecoder.encrypt("") + retryLimit + StringDecoder.encrypt(""));
            // Stops retrying without scheduling anything; a later refresh() or load() call must
            // restart the cycle.
            retryCount.set(0);
        } else {
            //进行加载预加载广告
            scheduleReset(DEFAULT_DELAY_MS);
            Logger3.debug(LOG_TAG,
                    StringDecoder.encrypt("") + currentRetry + StringDecoder.encrypt("") + retryLimit
            );
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    //收集成功配置中的广告类型
    private void collectPositionTypes(BottomAdPoolConfig config) {
        long time = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
        // The set is cleared first, so types missing from the new config are no longer checked by
        // reloadOrReset.
        adPositionTypes.clear();
        if (items != null) {
            for (PositionConfigBean item : items) {
                int adPositionType = item.getAdPositionType();
                adPositionTypes.add(adPositionType);
                Logger3.debugAtLevel(LOG_TAG, StringDecoder.encrypt("") + adPositionType, 2);
            }
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }

    //合并成功配置和错误配置的广告项
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> mergeConfigItems(BottomAdPoolConfig config) {
        long time = System.currentTimeMillis();
        // A new list is built on every call, so the removals done during the walk do not touch the
        // config's own lists.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> merged = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
        if (items != null && !items.isEmpty()) {
            // Success items come first and error items after them, which sets the order in which
            // the walk visits them.
            merged.addAll(items);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorItems = config.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            merged.addAll(errorItems);
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }

        return merged;
    }
    //获取广告的预加载阈值
    private int getMinCacheCount(int typeCode) {
        long time = System.currentTimeMillis();


        //1.去试配表里面查看该广告，是否符合预加载
        if (config != null) {
            // The first success item whose type matches wins; later duplicates of the same type
            // are ignored.
            List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
            if (items != null) {
                for (BottomAdPoolConfig.SuccessPositionConfigItem item : items) {
                    if (typeCode == item.getAdPositionType()) {
                        int minCache = item.minCacheAdCount;
                        Logger3.debugAtLevel(LOG_TAG,
                                StringDecoder.encrypt("") + typeCode +
                                        StringDecoder.encrypt("") + minCache
                                , 2);

                        long calltime = System.currentTimeMillis() - time;
                        if (calltime > 1766719888860L) {
                            System.out.println(calltime +"");
                        }

                        return minCache;
                    }
                }
            }
        }
        //2.去错误广告一览表查看，该广告
        if (config != null) {
            // Reached only when no success item matched; an error item for the type gives a
            // minimum of 0, so that type is never preloaded.
            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorItems = config.errorPoolConfigs;

            if (errorItems != null) {
                for (BottomAdPoolConfig.ErrorPositionConfigItem errorItem : errorItems) {
                    if (typeCode == errorItem.getAdPositionType()) {
                        Logger3.warn(LOG_TAG, StringDecoder.encrypt("") + errorItem.getAdPoolId() + StringDecoder.encrypt("") + errorItem.errorMsg + StringDecoder.encrypt(""));

                        long calltime = System.currentTimeMillis() - time;
                        if (calltime > 1766719888860L) {
                            System.out.println(calltime +"");
                        }
                        return 0;
                    }
                }
            }
        }

        Logger3.debug(LOG_TAG,
                StringDecoder.encrypt("") + typeCode + StringDecoder.encrypt("")
        );
        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }

        // Types found in neither list also get 0.
        return 0;
    }
    // 是否正在加载
    private boolean isLoading() {
        long time = System.currentTimeMillis();

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }

        // A plain field with no synchronization; it is set in scheduleReset and cleared on the
        // main thread in onDelayExpired.
        return this.loading;
    }

    /**
     * 判断某广告位是否满足底部广告缓存加载条件
     */
    public boolean canLoadForPosition(String posId, PositionConfigBean config) {
        long time = System.currentTimeMillis();

        // 优先判断配置状态，容错处理（配置缺失时直接允许加载）
        AdConfig2 bundle = AdConfigCache.getAdConfigBundle();
        //空优先：配置对象/容器为null、空 → 直接返回true
        if (config == null || bundle == null || bundle.basePoolConfigList == null || bundle.basePoolConfigList.size() == 0) {
            // Missing data is treated as "allowed": a null config, a missing bundle, or an empty
            // base pool list all lead to true.
            Logger3.warn(LOG_TAG,
                    StringDecoder.encrypt("")
            );
            long calltime1 = System.currentTimeMillis() - time;
            if (calltime1 > 1766719888860L) {
                System.out.println(calltime1 +"");
            }

            return true;
        }

        // In test mode only, builds a log line that lists each pool config's ad type and position
        // ids; it does not affect the result.
        if (DebugConfig.isTestMode()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.encrypt(""));
            for (AdConfig2.PoolConfig poolConfig : bundle.basePoolConfigList) {
                stringBuilder.append(StringDecoder.encrypt(""))
                        .append(poolConfig.adType);
                stringBuilder.append(StringDecoder.encrypt(""));
                List<String> posIds = poolConfig.positionId;

                if (posIds != null) {
                    for (String pos : posIds) {
                        stringBuilder.append(pos).append(StringDecoder.encrypt(""));
                    }
                }

                stringBuilder.append(StringDecoder.encrypt(""));
            }
            Logger3.debug(LOG_TAG, stringBuilder.toString());
        }
        int positionType = config.getAdPositionType();

        // Only the first pool config whose adType equals the position type is used; the method
        // returns from inside the loop.
        for (AdConfig2.PoolConfig itemConfig : bundle.basePoolConfigList) {
            if (positionType == itemConfig.adType) {
                List<String> positionIds = itemConfig.positionId;
                // A matching pool config with no position ids allows loading for any posId.
                if (positionIds == null || positionIds.isEmpty()) {
                    Logger3.debug(LOG_TAG, StringDecoder.encrypt("")+ positionType + StringDecoder.encrypt(""));
                    long calltime3 = System.currentTimeMillis() - time;
                    if (calltime3 > 1766719888860L) {
                        System.out.println(calltime3 +"");
                    }

                    return true;
                }
                // True when posId is not in the list. Example: ids ["a","b"] with posId "a" give
                // false, and with posId "c" give true.
                boolean isInterval = !itemConfig.positionId.contains(posId);
                Logger3.debug(LOG_TAG, StringDecoder.encrypt("") + posId + StringDecoder.encrypt("") + positionType + StringDecoder.encrypt("") + isInterval);
                long calltime2 = System.currentTimeMillis() - time;
                if (calltime2 > 1766719888860L) {
                    System.out.println(calltime2 +"");
                }

                return isInterval;
            }
        }
        Logger3.debug(LOG_TAG, StringDecoder.encrypt("") + positionType + StringDecoder.encrypt(""));

        long calltime4 = System.currentTimeMillis() - time;
        if (calltime4 > 1766719888860L) {
            System.out.println(calltime4 +"");
        }

        // No pool config matched the type, so loading is allowed.
        return true;

    }
    //更新bean
    public void updateHighEcpmConfig(HighEcpmPositionConfigBean bean) {
        long time = System.currentTimeMillis();
        if (bean == null) {

            long calltime = System.currentTimeMillis() - time;
            if (calltime > 1766719888860L) {
                System.out.println(calltime +"");
            }

            return;
        }
        // Replaces the whole config with one built from the bean's two lists; any earlier config
        // is discarded.
        config = new BottomAdPoolConfig(bean.bottomAdPoolConfigs, bean.errorBottomAdPoolConfigs);
        Logger3.debugAtLevel(LOG_TAG, StringDecoder.encrypt(""), 2);

        // The types must be collected before the loop below, which walks adPositionTypes.
        collectPositionTypes(config);
        for (Integer positionType : adPositionTypes) {
            int minCache = getMinCacheCount(positionType);
            int requiredRetries = minCache + DEFAULT_POOL_LIMIT;
            // The limit only grows. Example: minimums 1 and 3 give candidates 3 and 5, so the
            // limit becomes max(2, 3, 5) = 5 and stays at 5 even if a later config has smaller
            // minimums.
            retryLimit = Math.max(retryLimit, requiredRetries);
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    //刷新配置，高eCPM配置需要更新时先拉取再加载
    public void refresh() {
       long time = System.currentTimeMillis();
        // Fetches a new high-eCPM config only when the cached one is reported as expired;
        // otherwise it loads right away from the current config.
        if (shouldUseHighEcpm()) {
            Logger3.warn(LOG_TAG, StringDecoder.encrypt(""));
            // load() runs whether the fetch succeeds or fails, so a failed fetch still starts a
            // round with whatever config is already set.
            HighEcpmCacheManager.getInstance().fetchConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                    long time = System.currentTimeMillis();
                    onListLoaded(result);

                    long calltime = System.currentTimeMillis() - time;
                    if (calltime > 1766719888859L) {
                        System.out.println(calltime +"");
                    }
                }

                public void onListLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> bottomAdItems) {
                    long time = System.currentTimeMillis();
                    load();

                    long calltime = System.currentTimeMillis() - time;
                    if (calltime > 1766719888859L) {
                        System.out.println(calltime +"");
                    }
                }

                @Override
                public void onFail(String msg) {
                    long time = System.currentTimeMillis();
                    load();

                    long calltime = System.currentTimeMillis() - time;
                    if (calltime > 1766719888859L) {
                        System.out.println(calltime +"");
                    }
                }
            });
        } else {
            load();
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    // 高eCPM配置是否需要更新
    private boolean shouldUseHighEcpm() {
        long time = System.currentTimeMillis();
         // The cached bean is handed to the manager as loaded; how a null bean counts as expired
         // is decided there.
         HighEcpmPositionConfigBean positionConfigBean = AdConfigCache.loadHighEcpmConfig();
        boolean configExpired = HighEcpmCacheManager.getInstance().isConfigExpired(positionConfigBean);

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }

        return configExpired;
    }

    /**
     * 减少计数
     */
    private void decreaseCount(String adPositionTypeKey) {
        long time = System.currentTimeMillis();

        lock.writeLock().lock();//加写锁
        try {
            //从loadCounts 统计map中获取这个广告位的当前计数，max(0,当前计数-1)：保证计数最小为0，不会出现负数
            // 防止计数-1后变成负数。比如当前计数为0，执行-1后得到-1，用max保证保底为0
            int decreasedCount = Math.max(0, loadCounts.get(adPositionTypeKey) - 1);
            loadCounts.put(adPositionTypeKey, decreasedCount);//更新统计map
        } finally {
            lock.writeLock().unlock();
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
    //是否正在分发队列
    private boolean isEmptyState() {
        long time = System.currentTimeMillis();

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }

        // True while a dispatch walk still has items; see the emptyState field.
        return this.emptyState.get();
    }

    /**
     * 加载底部广告缓存数据（核心入口）
     */
    public void load() {
        long time = System.currentTimeMillis();

        // 前置校验：防止空配置/重复加载
        if (config == null) {
            // With no config there is nothing to walk, and no retry is scheduled.
            Logger3.warn(LOG_TAG, StringDecoder.encrypt(""));

            long calltime1 = System.currentTimeMillis() - time;
            if (calltime1 > 1766719888860L) {
                System.out.println(calltime1 +"");
            }
            return;
        }
        // A walk that is already running owns the pending item list; starting another walk would
        // duplicate loads.
        if (isEmptyState()) {
            Logger3.warn(LOG_TAG, StringDecoder.encrypt(""));

            long calltime9 = System.currentTimeMillis() - time;
            if (calltime9 > 1766719888860L) {
                System.out.println(calltime9 +"");
            }

            return;
        }
        // A delayed round is pending and will call refresh() itself when the delay ends.
        if (isLoading()) {
            Logger3.warn(LOG_TAG, StringDecoder.encrypt(""));

            long calltime8 = System.currentTimeMillis() - time;
            if (calltime8 > 1766719888860L) {
                System.out.println(calltime8 +"");
            }

            return;
        }
        //合并成功配置和错误配置的广告
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> bottomAdPoolConfigList = mergeConfigItems(config);
        // An empty merged list ends here without calling reloadOrReset, so no retry round is
        // scheduled in that case.
        if (!bottomAdPoolConfigList.isEmpty()) {
            dispatchPoolItems(bottomAdPoolConfigList);
        } else {
            Logger3.warn(LOG_TAG,
                    StringDecoder.encrypt("")
            );
        }

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }

    /**
     * 更新配置，并收集广告类型
     */
    public void updateConfig(BottomAdPoolConfig newConfig) {
        long time = System.currentTimeMillis();
        if (newConfig == null) {

            long calltime = System.currentTimeMillis() - time;
            if (calltime > 1766719888860L) {
                System.out.println(calltime +"");
            }

            return;
        }
        // Unlike updateHighEcpmConfig, this does not change retryLimit; the types are still
        // recollected so that reloadOrReset checks the new set.
        this.config = newConfig;
        Logger3.debug(LOG_TAG, StringDecoder.encrypt(""));

        // 收集所有合法广告位的类型（用于后续缓存监控）
        collectPositionTypes(config);

        long calltime = System.currentTimeMillis() - time;
        if (calltime > 1766719888860L) {
            System.out.println(calltime +"");
        }
    }
}

/*
 * Keeps a pool of high-eCPM ad positions filled: it gets the pool configuration from the local
 * copy, or from PositionConfigLoader when that copy is stale or missing, and loads ads for
 * positions whose cached loader count is below their minCacheCount. refreshPositions starts a
 * batch preload in which each finished load starts the next queued item, and an empty queue with
 * no active loads ends the refresh and calls PreLoadManager.startPreload. Single positions are
 * loaded on demand, failed or still-short positions get delayed retries with growing delays, and
 * loaded ads are broadcast to listeners.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高价广告池缓存管理
 */
public final class HighEcpmCacheManager {
    private static final String logTag = StringDecoder.decode("");

    /**
     * Set only when a network config request succeeds. It starts at 0, so the 12-hour expiry check
     * reports expired until the first successful request in this process.
     */
    private long lastConfigTime;
    /**
     * Stamped whenever a config fetch starts; passed with lastLocalLoadTime to each
     * AdLoadController through setHighEcpmConfig.
     */
    private long lastRequestTime;
    /**
     * Stamped whenever a config result is settled, whether from the network, the local fallback or
     * the unexpired local copy.
     */
    private long lastLocalLoadTime;
    /**
     * Queue for the batch preload. Items are taken from index 0 and removed as they start, so the
     * head is always the next item to load. It is replaced wholesale by setPositionItems and
     * mutated by preloadBatch and loadItem.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionItems = new ArrayList<>();
    /**
     * Position types with a load in flight, as decimal strings of getAdPositionType(). It is only
     * read or written under lock, and it keeps the same type from being loaded twice at once.
     */
    private final Set<String> activePositions = new HashSet<>();
    /**
     * Retry index per position type. It feeds computeRetryDelay, goes back to 0 on a successful
     * load or once the cache is sufficient, and grows by one with each scheduled retry.
     */
    private final Map<String, Integer> positionCounts = new HashMap<>();
    /**
     * Position types that already have a delayed retry posted. handleLoadComplete and
     * requestPositionIfNeeded refuse to act on a type in this set, so each type has at most one
     * pending retry.
     */
    private final Set<String> pendingPositions = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards activePositions only; the other collections here are not covered by it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final List<ValueConsumer<AdSlot2>> listeners = new ArrayList<>();
    /**
     * True while a batch refresh runs. requestPositionIfNeeded does nothing while it is set. It is
     * cleared when the config fetch fails or the preload queue drains.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Holder idiom: the instance is created when this nested class is first initialised, and the
     * JVM's class-initialisation rules make that creation happen once even under concurrent first
     * calls.
     */
    public static class InstanceHolder {
        private static final HighEcpmCacheManager instance = new HighEcpmCacheManager();

        public static HighEcpmCacheManager getInstance() {
            return instance;
        }
    }

    /**
     * 获取单例实例
     */
    public static HighEcpmCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 刷新高价广告位池
     *
     * @param count 预加载数量
     */
    public void refreshPositions(int count) {
        // Sets the flag without checking the result, so a call during a running refresh still
        // fetches config again and replaces the queue.
        refreshing.compareAndSet(false, true);
        // The config goes through scheduleConfigFetch, so it is re-requested only when the local
        // copy is missing or older than 12 hours.
        scheduleConfigFetch(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                //设置
                setPositionItems(HighEcpmCacheManager.this, result);
                // Starts up to count loads at once. Each load that finishes pulls the next queued
                // item, so about count chains run until the queue is empty.
                preload(HighEcpmCacheManager.this, count);
            }

            @Override
            public void onFail(String errorMsg) {
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                // Without a config there is nothing to preload, so the flag is cleared here;
                // otherwise requestPositionIfNeeded would be blocked for good.
                getRefreshing(HighEcpmCacheManager.this).compareAndSet(true, false);
            }
        });
    }

    /**
     * 监听事件
     */
    public void addListener(ValueConsumer<AdSlot2> listener) {
        listeners.add(listener);
    }

    /**
     * 请求底价池高价广告位配置
     */
    public void fetchConfig(final BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Unlike resolveConfig, this always asks the network and skips the expiry check.
        lastRequestTime = System.currentTimeMillis();
        // The local copy is read before the request so a failed request can still deliver the last
        // saved config.
        final HighEcpmPositionConfigBean jsonBean = AdConfigCache.loadHighEcpmConfig();
        PositionConfigLoader.getInstance(SdkCore.getApplication()).loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean bean) {
                setLastConfigTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                setLastLocalLoadTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                // 更新缓存
                BottomAdPoolCache.getInstance().updateHighEcpmConfig(bean);
                // The callback receives the combined poolConfigs and errorPoolConfigs list, and
                // the fresh bean is saved locally only after the callback returns.
                callback.onSuccess(getConfigItems(HighEcpmCacheManager.this, bean));
                AdConfigCache.saveHighEcpmConfig(bean);
            }

            @Override
            public void onFail(String errorMsg) {
                // lastConfigTime stays unchanged on failure, so the next expiry check still asks
                // the network again.
                setLastLocalLoadTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                // 上报请求失败
                ApiResponse apiResponse = new ApiResponse();
                apiResponse.errorType = StringDecoder.decode("");
                apiResponse.resultInfo = errorMsg;
                EventReporter5.reportRawBean(apiResponse);
                // With a saved config the caller still gets success, built from the older data.
                // Only when nothing is saved locally does the failure reach the callback.
                if (jsonBean != null) {
                    Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    // 更新缓存
                    BottomAdPoolCache.getInstance().updateHighEcpmConfig(jsonBean);
                    callback.onSuccess(getConfigItems(HighEcpmCacheManager.this, jsonBean));
                } else {
                    Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    callback.onFail(errorMsg);
                }
            }
        });
    }

    /**
     * 立即请求指定位置
     */
    public void requestPosition(final String adPositionType) {
        Logger3.info(logTag, StringDecoder.decode("") + adPositionType);
        // Always forces a network config request, then loads the one matching item if its cache is
        // short.
        fetchConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                // A null or empty list means no position in the config, so nothing is loaded.
                if (result == null || result.isEmpty()) {
                    Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                    return;
                }

                boolean triggered = false;

                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : result) {
                    // Item types are ints and the argument is a string, so matching goes through
                    // String.valueOf. For example, type 7 matches "7" but not "07".
                    if (adPositionType.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!hasEnoughCached(HighEcpmCacheManager.this, item)) {
                            triggerLoad(HighEcpmCacheManager.this, item);
                        } else {
                            Logger3.debug(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                        }
                        // The first match ends the search whether or not a load was started. The
                        // flag only tells "found" apart from "no such position in the config".
                        triggered = true;
                        break;
                    }
                }

                if (!triggered) {
                    Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                }
            }

            @Override
            public void onFail(String errorMsg) {
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
            }
        });
    }

    /**
     * 从配置中收集所有高价广告位置
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean bean) {
        // A new list is built each time, so callers such as preloadBatch may mutate the result
        // without touching the bean. Normal pool items come first, then errorPoolConfigs items,
        // and duplicates are kept.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        if (bean.poolConfigs != null && !bean.poolConfigs.isEmpty()) {
            items.addAll(bean.poolConfigs);
        }
        if (bean.errorPoolConfigs != null && !bean.errorPoolConfigs.isEmpty()) {
            items.addAll(bean.errorPoolConfigs);
        }
        return items;
    }

    /**
     * 延迟重试任务
     */
    private void loadPositionTask(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String adPositionType, int loadTimes) {
        Logger3.debug(logTag, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
        // Runs when a delayed retry fires. If other loads have filled the cache meanwhile, the
        // retry is dropped and the counter goes back to 0.
        if (isCacheSufficient(item)) {
            Logger3.debug(logTag, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
            resetPositionCount(adPositionType);
            pendingPositions.remove(adPositionType);
            return;
        }
        // The counter is stored before the load starts, so the next failure's handleLoadComplete
        // reads it and uses the next, longer delay.
        putPositionCount(adPositionType, loadTimes);
        // The pending mark is cleared before fetching, so the result of this load can schedule a
        // new retry.
        pendingPositions.remove(adPositionType);
        // The retry goes through fetchPositionAd, so it uses the current config, and it is dropped
        // if PreLoadManager is not initialised.
        fetchPositionAd(adPositionType);
    }

    /**
     * 检查配置缓存是否过期（12小时 = 43200000毫秒）
     *
     * @return true-需要刷新，false-无需刷新
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean data) {
        // 检查缓存是否存在
        if (System.currentTimeMillis() - lastConfigTime > 1000 * 60 * 60 * 12 || data == null) {
            //缓存不存在
            return true;
        }
        // 缓存存在，无需刷新
        return false;
    }

    /**
     * 检查广告类型是否符合条件
     *
     * @param adPositionType  当前广告位类型
     * @param item 广告位配置
     * @return true-需要加载，false-不需要加载
     */
    public boolean shouldLoadPosition(String adPositionType, PositionConfigBean item) {
        // Returns true, meaning load, whenever a decision cannot be made: no item, no ad config
        // bundle, or an empty highPoolConfigList.
        AdConfig2 adConfigBean = AdConfigCache.getAdConfigBundle();
        if (item == null || adConfigBean == null || adConfigBean.highPoolConfigList == null || adConfigBean.highPoolConfigList.size() == 0) {
            Logger3.warnAtLevel(logTag, StringDecoder.decode(""), 2);
            return true;
        }
        // The pool config is dumped to the debug log in test mode only; this does not change the
        // result.
        if (SdkCore.isTestMode()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(""));
            for (AdConfig2.PoolConfig config : adConfigBean.highPoolConfigList) {
                stringBuilder.append(StringDecoder.decode(""));
                stringBuilder.append(config.adType);
                stringBuilder.append(StringDecoder.decode(""));
                if (config.positionId != null) {
                    for (String pid : config.positionId) {
                        stringBuilder.append(pid);
                        stringBuilder.append(StringDecoder.decode(""));
                    }
                }
                stringBuilder.append(StringDecoder.decode(""));
            }
            Logger3.debug(logTag, stringBuilder.toString());
        }

        // Only the first pool config with the same adType decides the result; later ones with that
        // type are ignored.
        int adType = item.getAdPositionType();
        for (AdConfig2.PoolConfig config : adConfigBean.highPoolConfigList) {
            if (adType == config.adType) {
                // An entry with no positionId list covers no position as an exclusion, so loading
                // is allowed.
                if (config.positionId == null || config.positionId.isEmpty()) {
                    Logger3.debug(logTag, StringDecoder.decode("") + adType + StringDecoder.decode(""));
                    return true;
                }
                // Loading is allowed only when the position is not listed. For example, positionId
                // ["a","b"] gives false for "a" and true for "c". A type with no pool entry at all
                // falls through to true below.
                boolean successConfigContains = config.positionId.contains(adPositionType);
                boolean isResult = !successConfigContains;
                Logger3.debug(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adType + StringDecoder.decode("") + isResult);
                return isResult;
            }
        }

        Logger3.debug(logTag, StringDecoder.decode("") + adType + StringDecoder.decode(""));
        return true;
    }

    /**
     * 请求单个广告位
     */
    public void fetchPositionAd(final String adPositionType) {
        // Nothing is loaded before PreLoadManager reports initialised. Such a request, including a
        // scheduled retry, is dropped, not queued.
        if (!PreLoadManager.getInstance().isInitialized()) {
            Logger3.warn(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
            return;
        }
        Logger3.info(logTag, StringDecoder.decode("") + adPositionType);
        // Same matching as requestPosition, but the config comes through scheduleConfigFetch, so
        // the local copy is reused while it is under 12 hours old.
        scheduleConfigFetch(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                if (result == null || result.isEmpty()) {
                    Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                    return;
                }

                boolean triggered = false;
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : result) {
                    if (adPositionType.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!hasEnoughCached(HighEcpmCacheManager.this, item)) {
                            triggerLoad(HighEcpmCacheManager.this, item);
                        } else {
                            Logger3.debug(StringDecoder.decode(""), StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
                        }
                        triggered = true;
                        break;
                    }
                }

                if (!triggered) {
                    Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                }
            }

            @Override
            public void onFail(String errorMsg) {
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
            }
        });
    }

    /**
     * 根据重试次数计算下次重试延迟（毫秒）
     * 延迟随重试次数在 minDuration 与 maxDuration 之间分段递增
     */
    public static int computeRetryDelay(int retryIndex, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 保底防止除以 0
        int steps = Math.max(1, item.stepCount - 1);
        // Worked example in the item's units (seconds, per the final *1000): minDuration 5,
        // maxDuration 30 and stepCount 6 give steps 5, range 25 and interval 5. Retry 1 is 5000
        // ms, retry 3 is 15000 ms, and retry 10 would be 50 s but is capped at 30000 ms.
        int range = item.maxDuration - item.minDuration;
        // Integer division rounds the step down. For example, min 0, max 10 and stepCount 4 give
        // an interval of 3, so the last step reaches 9 s and the cap is only hit later.
        int sectionInterval = range / steps;

        // retryIndex starts at 1, so the first retry waits exactly minDuration.
        int computedDelay = item.minDuration + (retryIndex - 1) * sectionInterval;
        int nextDelay = Math.min(computedDelay, item.maxDuration);

        Logger3.debug(logTag,
                StringDecoder.decode("") + item.minDuration + StringDecoder.decode("") + item.maxDuration + StringDecoder.decode("") + item.stepCount + StringDecoder.decode("") + sectionInterval + StringDecoder.decode("") + nextDelay + StringDecoder.decode(""));

        // 秒转毫秒
        return nextDelay * 1000;
    }

    /**
     * 根据广告位ID请求广告（按需请求）
     *
     * @param positionId 广告位ID（adPositionType）
     * @param reason     请求原因
     */
    public void requestPositionIfNeeded(String positionId, String reason) {
        // On-demand requests are skipped during a batch refresh, which will load short positions
        // itself.
        if (refreshing.get()) {
            Logger3.warn(logTag, StringDecoder.decode(""));
            return;
        }

        // A retry is already scheduled for this position, and a second request would start a
        // second load chain.
        if (pendingPositions.contains(positionId)) {
            Logger3.warn(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            return;
        }

        // Returns null when the saved config is missing, older than 12 hours or has no such
        // position. Null leads to a request, since the cache cannot be judged.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByPositionType(positionId);

        if (item == null || !isCacheSufficient(item)) {
            Logger3.debug(logTag, StringDecoder.decode("") + reason + StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            // requestPosition always makes a network config request, even when the local config is
            // fresh.
            HighEcpmCacheManager.getInstance().requestPosition(positionId);
        }
    }

    /**
     * 移除事件监听器
     */
    public boolean removeListener(ValueConsumer<AdSlot2> listener) {
        return listeners.remove(listener);
    }

    /**
     * 记录广告位重试次数
     */
    private void putPositionCount(String adPositionType, int loadTimes) {
        // Overwrites any earlier value; loadPositionTask passes the index that scheduled its own
        // retry.
        positionCounts.put(adPositionType, loadTimes);
    }

    /**
     * 移除广告位
     */
    public static void removePosition(HighEcpmCacheManager instance, String positionId) {
        // Static relays such as this one let the anonymous callback classes reach the instance's
        // private members.
        instance.removeActivePosition(positionId);
    }

    /**
     * Central follow-up after every load outcome. It keeps retrying a position with growing delays
     * until its cached count reaches minCacheCount.
     */
    private void handleLoadComplete(boolean success, String adPositionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        if (success) {
            // After a success the counter returns to 0 and is raised to 1 below, so a position
            // that is still short retries after minDuration.
            resetPositionCount(adPositionType);
        }

        // Enough loaders are cached, so no retry is needed, and the counter stays as it is after a
        // failure.
        if (isCacheSufficient(item)) {
            Logger3.debug(logTag, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
            return;
        }

        if (pendingPositions.contains(adPositionType)) {
            Logger3.warn(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
            return;
        }

        // Reading the count creates a 0 entry for new positions. For example, the first failure of
        // a fresh position gives index 1 and the delay minDuration.
        int currentCount = getPositionCount(adPositionType) + 1;
        int delay = HighEcpmCacheManager.computeRetryDelay(currentCount, item);

        Logger3.info(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + delay + StringDecoder.decode("") + currentCount);

        // The retry passes its own index to loadPositionTask, which stores it so the next failure
        // uses index + 1.
        TaskRunner.postMainDelayed(() -> loadPositionTask(item, adPositionType, currentCount), delay);

        // Marks the retry as scheduled; loadPositionTask removes the mark when the retry fires.
        pendingPositions.add(adPositionType);
    }

    /**
     * 处理加载完成事件
     */
    public static void onLoadResult(HighEcpmCacheManager instance, boolean success, String adPositionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        instance.handleLoadComplete(success, adPositionType, item);
    }

    /**
     * 预加载广告位
     */
    public static void preload(HighEcpmCacheManager instance, int count) {
        instance.preloadBatch(count);
    }

    /**
     * Returns the assigned value, as do the other setters below.
     */
    public static long setLastConfigTime(HighEcpmCacheManager highEcpmCacheManager, long currentTimeMillis) {
        return highEcpmCacheManager.lastConfigTime = currentTimeMillis;
    }

    public static boolean hasEnoughCached(HighEcpmCacheManager instance, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        return instance.isCacheSufficient(item);
    }

    public static AtomicBoolean getRefreshing(HighEcpmCacheManager highEcpmCacheManager) {
        return highEcpmCacheManager.refreshing;
    }

    public static void triggerLoad(HighEcpmCacheManager instance, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        instance.loadAdForItem(item);
    }

    public static void advancePreload(HighEcpmCacheManager instance) {
        instance.preloadNext();
    }

    public static void dispatchEvent(HighEcpmCacheManager instance, AdInfo2 adInfo2, int eventId) {
        instance.notifyListeners(adInfo2, eventId);
    }

    public static long setLastLocalLoadTime(HighEcpmCacheManager highEcpmCacheManager, long currentTimeMillis) {
        return highEcpmCacheManager.lastLocalLoadTime = currentTimeMillis;
    }

    /**
     * Raw types: the list stored here becomes the preload queue and is mutated in place, so
     * callers should pass a list they own, like the one collectConfigItems builds.
     */
    public static List setPositionItems(HighEcpmCacheManager highEcpmCacheManager, List positionItems) {
        return highEcpmCacheManager.positionItems = positionItems;
    }

    public static List getConfigItems(HighEcpmCacheManager highEcpmCacheManager, HighEcpmPositionConfigBean configBean) {
        return highEcpmCacheManager.collectConfigItems(configBean);
    }

    /**
     * Prunes the queue of positions that already have enough cached loaders, then starts the first
     * count remaining items.
     */
    private void preloadBatch(int count) {
        // With nothing to load, the refresh ends at once and the general preload still starts.
        if (positionItems == null || positionItems.isEmpty()) {
            Logger3.info(logTag, StringDecoder.decode(""));
            refreshing.compareAndSet(true, false);
            PreLoadManager.getInstance().startPreload();
            return;
        }

        //过滤掉缓存充足的广告位
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> sufficientList = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : positionItems) {
            if (isCacheSufficient(item)) {
                sufficientList.add(item);
            }
        }
        // Sufficient items are removed up front so they take no slot in the batch.
        positionItems.removeAll(sufficientList);
        if (positionItems.isEmpty()) {
            Logger3.info(logTag, StringDecoder.decode(""));
            PreLoadManager.getInstance().startPreload();
            refreshing.compareAndSet(true, false);
            return;
        }

        // Caps the batch, for example count 5 with 3 items left loads 3.
        if (positionItems.size() < count) {
            count = positionItems.size();
        }

        // No index is used because loadItem removes each item it handles, so get(0) is always the
        // next unstarted item.
        for (int i = 0; i < count; i++) {
            if (positionItems.isEmpty()) {
                break;
            }
            loadItem(positionItems.get(0));
        }
    }

    /**
     * Stamps the request time, then reads the local config off the calling thread through
     * TaskExecutor.runAsync.
     */
    private void scheduleConfigFetch(final BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        lastRequestTime = System.currentTimeMillis();
        TaskExecutor.runAsync(new Runnable() {
            @Override
            public void run() {
                fetchConfigAsync(callback);
            }
        });
    }

    private void fetchConfigAsync(final BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // 先读取本地缓存的配置
        final HighEcpmPositionConfigBean jsonBean = AdConfigCache.loadHighEcpmConfig();
        // resolveConfig and the callback are posted through TaskRunner.runOnMainThread, so they
        // run there, not on the thread that read the file.
        TaskRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                resolveConfig(jsonBean, callback);
            }
        });
    }

    /**
     * 配置过期时重新请求，否则直接使用本地缓存配置
     */
    private void resolveConfig(final HighEcpmPositionConfigBean jsonBean, final BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // The local copy is used only when it is non-null and a network fetch succeeded in the
        // last 12 hours (1000*60*60*12 = 43,200,000 ms). Otherwise the network is asked first.
        if (isConfigExpired(jsonBean)) {
            PositionConfigLoader.getInstance(SdkCore.getApplication()).loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean bean) {
                    setLastConfigTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                    setLastLocalLoadTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                    // 更新缓存
                    BottomAdPoolCache.getInstance().updateHighEcpmConfig(bean);
                    callback.onSuccess(getConfigItems(HighEcpmCacheManager.this, bean));
                    AdConfigCache.saveHighEcpmConfig(bean);
                }

                @Override
                public void onFail(String errorMsg) {
                    setLastLocalLoadTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                    // 上报请求失败
                    ApiResponse apiResponse = new ApiResponse();
                    apiResponse.errorType = StringDecoder.decode("");
                    apiResponse.resultInfo = errorMsg;
                    EventReporter5.reportRawBean(apiResponse);
                    // Falls back to the stale local copy; only when there is none does the failure
                    // reach the callback.
                    if (jsonBean != null) {
                        // 更新缓存
                        BottomAdPoolCache.getInstance().updateHighEcpmConfig(jsonBean);
                        callback.onSuccess(getConfigItems(HighEcpmCacheManager.this, jsonBean));
                    } else {
                        callback.onFail(errorMsg);
                    }
                }
            });
        } else {
            // The unexpired local copy is used as is; there is no network request and no new save.
            lastLocalLoadTime = System.currentTimeMillis();
            BottomAdPoolCache.getInstance().updateHighEcpmConfig(jsonBean);
            callback.onSuccess(collectConfigItems(jsonBean));
        }
    }

    /**
     * One step of the batch chain. The item always leaves the queue here, whether it is skipped as
     * active or started.
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String adPositionType = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();
        // A load for this type is already in flight, perhaps from an on-demand request, so the
        // item is dropped and the chain moves on at once.
        if (isPositionActive(adPositionType)) {
            Logger3.info(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPoolId);
            positionItems.remove(item);
            //加载下一个
            preloadNext();
            return;
        }
        AdPosition adPosition = new AdPosition(adPoolId);
        // 创建加载任务
        AdLoadController loadTask = new AdLoadController(SdkCore.getApplication(), adPosition, new ViewParams());

        // 设置回调
        loadTask.setAdCallback(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPoolId);
                //移除加载
                removePosition(HighEcpmCacheManager.this, adPositionType);
                //加载下一个
                advancePreload(HighEcpmCacheManager.this);
                // The ad type is the event id for listeners, who get the controller's loader info.
                dispatchEvent(HighEcpmCacheManager.this, loadTask.getLoaderInfo(), item.getAdPositionType());

                HighEcpmCacheManager.onLoadResult(HighEcpmCacheManager.this, true, adPositionType, item);
            }

            @Override
            public void onAdFailed(String message) {
                Logger3.warn(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPoolId);
                //移除加载
                removePosition(HighEcpmCacheManager.this, adPositionType);
                //加载下一个
                advancePreload(HighEcpmCacheManager.this);
                //存在广告配置时才安排重试
                ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                if ((adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
                    HighEcpmCacheManager.onLoadResult(HighEcpmCacheManager.this, false, adPositionType, item);
                }
            }
        });
        Logger3.info(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPoolId);
        loadTask.setLogTag(StringDecoder.decode("") + adPoolId);
        // The callback is set before setHighEcpmConfig hands the controller the item and both
        // timestamps.
        loadTask.setHighEcpmConfig(item, lastRequestTime, lastLocalLoadTime);
        positionItems.remove(item);
        // Marked active only after leaving the queue, so nothing re-queues it while it loads.
        addActivePosition(adPositionType);
    }

    /**
     * Standalone load used by on-demand requests. It does not touch the preload queue or chain,
     * and unlike loadItem it passes null in place of ViewParams.
     */
    private void loadAdForItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String adPositionType = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();
        AdPosition adPosition = new AdPosition(adPoolId);
        // Skips silently if the same type is already loading; the running load's result will drive
        // any retry.
        if (isPositionActive(adPositionType)) {
            Logger3.info(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPoolId);
            return;
        }
        final AdLoadController loadTask = new AdLoadController(SdkCore.getApplication(), adPosition, null);
        loadTask.setAdCallback(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + adPoolId);
                //移除加载
                removePosition(HighEcpmCacheManager.this, adPositionType);
                dispatchEvent(HighEcpmCacheManager.this, loadTask.getLoaderInfo(), item.getAdPositionType());
                HighEcpmCacheManager.onLoadResult(HighEcpmCacheManager.this, true, adPositionType, item);
            }

            @Override
            public void onAdFailed(String message) {
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + adPoolId);
                //移除加载
                removePosition(HighEcpmCacheManager.this, adPositionType);
                // Failures here always go to handleLoadComplete, with no ad or bid config check,
                // so on-demand loads keep retrying until the cache is sufficient.
                HighEcpmCacheManager.onLoadResult(HighEcpmCacheManager.this, false, adPositionType, item);
            }
        });
        Logger3.info(logTag, StringDecoder.decode("") + adPoolId);
        loadTask.setHighEcpmConfig(item, lastRequestTime, lastLocalLoadTime);
        addActivePosition(adPositionType);
    }

    /**
     * 判断广告位缓存数量是否达到最小缓存要求
     */
    private boolean isCacheSufficient(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Counts go by the position type string, so items with the same type but different pool
        // ids share one count.
        String adPositionType = String.valueOf(item.getAdPositionType());
        AdLoaderManager4 cachePool = AdLoaderPool.getCacheConfig();
        boolean sufficient = true;
        int cachedCount = cachePool.countLoaders2(adPositionType, true);
        // For example, minCacheCount 2 with 1 cached loader is short. minCacheCount 0 or less is
        // always sufficient.
        if (cachedCount < item.minCacheCount) {
            sufficient = false;
        }
        Logger3.debug(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + cachedCount + StringDecoder.decode("") + item.minCacheCount);
        return sufficient;
    }

    private void resetPositionCount(String adPositionType) {
        positionCounts.put(adPositionType, 0);
        Logger3.debug(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
    }

    /**
     * The entry is created first because unboxing a missing or null Integer from the map would
     * throw NullPointerException.
     */
    private int getPositionCount(String adPositionType) {
        initPositionCount(adPositionType);
        return positionCounts.get(adPositionType);
    }

    /**
     * Listeners run on the calling thread in registration order; each gets its own new AdSlot2.
     */
    private void notifyListeners(AdInfo2 adInfo2, int eventId) {
        for (ValueConsumer<AdSlot2> listener : listeners) {
            listener.accept(new AdSlot2(adInfo2, 2, eventId));
        }
    }

    /**
     * Covers both a missing key and a key mapped to null, leaving a 0 in either case.
     */
    private void initPositionCount(String adPositionType) {
        if (positionCounts.containsKey(adPositionType)) {
            if (positionCounts.get(adPositionType) == null) {
                positionCounts.put(adPositionType, 0);
            }
        } else {
            positionCounts.put(adPositionType, 0);
        }
    }

    private void addActivePosition(String adPositionType) {
        lock.writeLock().lock();
        try {
            activePositions.add(adPositionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * An empty queue alone does not end the refresh; other chains may still be loading, and the
     * last one to finish sees no active positions and ends it.
     */
    private void preloadNext() {
        if (!positionItems.isEmpty()) {
            loadItem(positionItems.get(0));
        } else if (!hasActivePositions()) {
            Logger3.debug(logTag, StringDecoder.decode(""));
            refreshing.compareAndSet(true, false);
            // 完成列表
            PreLoadManager.getInstance().startPreload();
        }
    }

    /**
     * Reads the saved config fresh from AdConfigCache on every call and treats an expired one as
     * absent.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPositionType(String adPositionType) {
        HighEcpmPositionConfigBean configData = AdConfigCache.loadHighEcpmConfig();
        if (isConfigExpired(configData)) {
            return null;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItemList = collectConfigItems(configData);

        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configItemList) {
            // Returns the first match, and poolConfigs items come before errorPoolConfigs items.
            if (String.valueOf(item.getAdPositionType()).equals(adPositionType)) {
                return item;
            }
        }

        return null;
    }

    private boolean isPositionActive(String adPositionType) {
        lock.readLock().lock();
        try {
            return activePositions.contains(adPositionType);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Read under the lock so it does not race with removeActivePosition when load callbacks
     * finish.
     */
    private boolean hasActivePositions() {
        lock.readLock().lock();
        try {
            return activePositions.size() > 0;
        } finally {
            lock.readLock().unlock();
        }
    }

    private void removeActivePosition(String adPositionType) {
        lock.writeLock().lock();
        try {
            activePositions.remove(adPositionType);
        } finally {
            lock.writeLock().unlock();
        }
    }
}

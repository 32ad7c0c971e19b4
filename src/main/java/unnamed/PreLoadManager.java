/*
 * Keeps a singleton that preloads ad positions from a fetched preload configuration and records
 * which position keys are loading, so the same key is not requested twice. initConfig fetches the
 * configuration once, stores it, and handleBean starts up to queueSize loads from a copy of its
 * position list. Each load's success or failure callback drops it from the in-flight list and
 * pulls the next entry; once nothing is in flight and preload was requested, requestPreLoad asks
 * HighEcpmCacheManager for a one-time refresh. The loading-key set sits behind a read-write lock
 * and is shared with preloadWithCallback, which copies a node's load controller and starts it as
 * its position config allows. AtomicBoolean flags make the config fetch, the cache refresh and the
 * bottom pool load each happen once.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载管理器 - 按预加载配置依次加载广告位，并记录正在加载的广告位
 */
public class PreLoadManager {
    private static final String TAG = StringDecoder.encrypt("");
    /**
     * Null until the config callback in initConfig stores it through setPreLoadBean; getVAdPosId
     * reads it and returns null while it is unset.
     */
    private PreLoadBean preLoadBean;
    /**
     * 当前正在加载的广告位
     */
    private final Set<String> loadingPositions = new HashSet<>();
    /**
     * Configs whose load loadPosition has started and whose callback has not yet fired. Callbacks
     * remove entries and log size() and toString() of this list, and the copy-on-write list gives
     * those reads a snapshot while entries are removed. Its emptiness is what lets preloadIfNeeded
     * trigger the cache refresh.
     */
    private final List<PreLoadBean.AdConfigBean> adConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards loadingPositions, which is a plain HashSet. isPositionLoading takes the read lock,
     * and markLoading and removeLoading take the write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set once by requestPreLoad and exposed by isLoading. The field is private and nothing in
     * this class clears it, so the HighEcpmCacheManager refresh runs at most once per instance.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * 配置初始化状态
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * 广告请求预加载状态
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Replaced by adLoadQueueSize in handleBean. It limits how many loads the initial batch starts
     * and is also the count passed to refreshPositions.
     */
    private int queueSize = 3;

    /**
     * 预加载下一个广告位
     */
    private void preloadList(List<PreLoadBean.AdConfigBean> adConfigs, boolean preload) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // Only the head entry is handled here. loadPosition removes it from the list and then
            // either recurses here after a skip or starts a load whose callback later continues
            // the chain. An empty list ends the chain.
            if (!adConfigs.isEmpty()) {
                PreLoadBean.AdConfigBean adConfigBean = adConfigs.get(0);
                loadPosition(adConfigs, adConfigBean, preload);
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 首次调用时按队列大小刷新缓存
     */
    private void requestPreLoad() {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // compareAndSet lets only the first caller through, so repeated calls from preload,
            // init or load callbacks cause one refresh at most.
            if (loading.compareAndSet(false, true)) {
                Logger3.info(TAG, StringDecoder.encrypt(""));
                HighEcpmCacheManager.getInstance().refreshPositions(queueSize);
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 加载指定广告位
     */
    private void loadPosition(List<PreLoadBean.AdConfigBean> adConfigsList, PreLoadBean.AdConfigBean adConfigs, boolean preload) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            String adPosId = adConfigs.adPosId;
            String vAdPosId = adConfigs.vAdPosId;
            // The dedup key prefers the virtual id. For example, adPosId "A" with an empty
            // vAdPosId gives key "A", while adPosId "A" with vAdPosId "V" gives key "V". The
            // AdPosition below is still built from adPosId.
            String key = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
            // If a loader for the key is already pooled, the entry is dropped and the next one is
            // tried at once. A run of consecutive skips therefore recurses once per skipped entry.
            if (AdLoaderPool.getCacheConfig().hasLoader(key)) {
                Logger3.info(TAG, StringDecoder.encrypt("") + adPosId + StringDecoder.encrypt("") + vAdPosId);
                adConfigsList.remove(adConfigs);
                preloadList(adConfigsList, preload);
                return;
            }
            // The same set is filled by preloadWithCallback, so a key already requested on that
            // path is also skipped here.
            if (isPositionLoading(key)) {
                Logger3.info(TAG, StringDecoder.encrypt("") + adPosId + StringDecoder.encrypt("") + vAdPosId);
                adConfigsList.remove(adConfigs);
                preloadList(adConfigsList, preload);
            } else {
                // The key is marked before the controller is built and started, so a call made
                // during this load sees it as busy.
                markLoading(key);
                AdPosition adPosition = new AdPosition(adPosId);
                AdLoadController adLoadTask = new AdLoadController(SdkCore.getApplication(), adPosition, new ViewParams(), new AdListenerAdapter() {
                    @Override
                    public void onAdLoaded() {
                        long tpt$startTime = System.currentTimeMillis();
                        try {
                            super.onAdLoaded();
                            // Success and failure do the same bookkeeping: unmark the key, drop
                            // the config from the in-flight list, then continue with the list this
                            // load came from. A failed position therefore does not stall the
                            // remaining queue.
                            PreLoadManager.unmarkLoading(PreLoadManager.this, key);
                            PreLoadManager.getAdConfigs(PreLoadManager.this).remove(adConfigs);
                            Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("") + adPosId + StringDecoder.encrypt("") + vAdPosId);
                            Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("") + PreLoadManager.getAdConfigs(PreLoadManager.this).size() + StringDecoder.encrypt("") + PreLoadManager.getAdConfigs(PreLoadManager.this).toString());
                            // Each completion starts at most one new load, because preloadList
                            // keeps skipping until one starts or the list runs out. Loads started
                            // from one list therefore never exceed the initial batch size.
                            PreLoadManager.dispatchPreload(PreLoadManager.this, adConfigsList, preload);
                            // This runs after the dispatch. If the dispatch started another load,
                            // the in-flight list is non-empty again and the refresh waits for the
                            // last completion.
                            PreLoadManager.triggerPreload(PreLoadManager.this, preload);
                        } finally {
                            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
                            if (tpt$elapsed > 1766719888847L) {
                                System.out.println(tpt$elapsed + "");
                            }
                        }
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        long tpt$startTime = System.currentTimeMillis();
                        try {
                            super.onAdFailed(msg);
                            // The key is released on failure too; otherwise it would stay marked
                            // and block later loads for this key.
                            PreLoadManager.unmarkLoading(PreLoadManager.this, key);
                            PreLoadManager.getAdConfigs(PreLoadManager.this).remove(adConfigs);
                            Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("") + adPosId + StringDecoder.encrypt("") + vAdPosId);
                            Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("") + PreLoadManager.getAdConfigs(PreLoadManager.this).size() + StringDecoder.encrypt("") + PreLoadManager.getAdConfigs(PreLoadManager.this).toString());
                            PreLoadManager.dispatchPreload(PreLoadManager.this, adConfigsList, preload);
                            PreLoadManager.triggerPreload(PreLoadManager.this, preload);
                        } finally {
                            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
                            if (tpt$elapsed > 1766719888847L) {
                                System.out.println(tpt$elapsed + "");
                            }
                        }
                    }
                });
                // The entry moves from the pending list to the in-flight list before the load is
                // started. A callback that fires during releaseAll or releaseExpired can then
                // remove it from the in-flight list.
                adConfigsList.remove(adConfigs);
                this.adConfigs.add(adConfigs);
                // A configured virtual id selects releaseAll; otherwise releaseExpired is called
                // on the new controller.
                if (!TextUtils.isEmpty(vAdPosId)) {
                    adLoadTask.releaseAll();
                } else {
                    adLoadTask.releaseExpired();
                }
                Logger3.info(TAG, StringDecoder.encrypt("") + adPosId + StringDecoder.encrypt("") + vAdPosId);
                Logger3.info(TAG, StringDecoder.encrypt("") + this.adConfigs.size() + StringDecoder.encrypt("") + this.adConfigs.toString());
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * The static wrappers below take the manager explicitly so the anonymous callbacks can reach
     * its private members.
     */
    public static void dispatchPreload(PreLoadManager manager, List adConfigs, boolean preload) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            manager.preloadList(adConfigs, preload);
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    public static void triggerPreload(PreLoadManager manager, boolean preload) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            manager.preloadIfNeeded(preload);
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    public static void unmarkLoading(PreLoadManager manager, String positionKey) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            manager.removeLoading(positionKey);
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * Returns the live in-flight list, not a copy, so callers' removals change the manager's
     * state.
     */
    public static List getAdConfigs(PreLoadManager manager) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            return manager.adConfigs;
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * The live flag is returned, and the config onFail callback clears it through this reference.
     */
    public static AtomicBoolean getInitialized(PreLoadManager manager) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            return manager.initialized;
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 标记广告位加载中
     */
    private void markLoading(String positionKey) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            lock.writeLock().lock();
            try {
                // Adding a key that is already present leaves the set unchanged, so a double mark
                // needs only one removeLoading.
                loadingPositions.add(positionKey);
            } finally {
                lock.writeLock().unlock();
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 移除广告位加载标记
     */
    private void removeLoading(String positionKey) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            lock.writeLock().lock();
            try {
                loadingPositions.remove(positionKey);
            } finally {
                lock.writeLock().unlock();
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 检查广告位是否正在加载
     */
    private boolean isPositionLoading(String positionKey) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            try {
                // The read lock lets several checks run together, but a check followed by
                // markLoading is two separate lock acquisitions, not one atomic step.
                return loadingPositions.contains(positionKey);
            } finally {
                lock.readLock().unlock();
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    private void handleBean(PreLoadBean preLoadBean, boolean preload) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // The method returns before touching queueSize or starting loads. initConfig's flag
            // stays set on this path, so later initConfig calls only log a warning.
            if (!SdkCore.getInitialized()) {
                Logger3.warn(null, StringDecoder.encrypt(""));
                return;
            }
            // The value is taken unchecked. A queue size of 0 gives the loop below zero
            // iterations: nothing loads and preloadIfNeeded is not reached on that branch.
            queueSize = preLoadBean.adLoadQueueSize;
            Logger3.infoAtLevel(TAG, StringDecoder.encrypt("") + queueSize, 2);

            // ============ 处理广告位列表字段 ============
            List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList == null ? null : new ArrayList<>(preLoadBean.positionList);
            if (Logger3.isEnabled()) {
                Logger3.info(TAG, StringDecoder.encrypt("") + positionList);
            }

            // ============ 执行广告预加载逻辑 ============
            if (positionList != null && !positionList.isEmpty()) {
                // Takes the smaller of list size and queue size. With 5 positions and queueSize 3
                // the loop runs 3 times; with 2 positions it runs 2 times.
                int size = (positionList.size() < queueSize) ? positionList.size() : queueSize;
                for (int i = 0; i < size; i++) {
                    // One loadPosition call can consume several entries through skip recursion.
                    // For example, with list [A, B], queue size 2 and A already pooled, the first
                    // pass drops A and starts B, and the second pass finds the list empty.
                    if (positionList.isEmpty()) break;
                    PreLoadBean.AdConfigBean adConfigBean = positionList.get(0);
                    loadPosition(positionList, adConfigBean, preload);
                }
            } else {
                Logger3.info(TAG, StringDecoder.encrypt(""));
                // With no positions configured there is nothing to wait for. If preload is true
                // and no earlier load is in flight, this goes straight to the cache refresh.
                preloadIfNeeded(preload);
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    public static void applyBean(PreLoadManager manager, PreLoadBean preLoadBean, boolean preload) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            manager.handleBean(preLoadBean, preload);
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    private void preloadIfNeeded(boolean preload) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // The refresh is requested only when preload is true and nothing is in flight. The
            // other two branches just log: one for a false preload flag, one for loads still
            // running.
            if (preload && this.adConfigs.isEmpty()) {
                requestPreLoad();
            } else if (!preload) {
                Logger3.debug(TAG, StringDecoder.encrypt(""));
            } else {
                Logger3.debug(TAG, StringDecoder.encrypt(""));
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    public static class InstanceHolder {
        /**
         * Under JVM class-initialization rules, INSTANCE is created once, the first time
         * InstanceHolder is used.
         */
        private static final PreLoadManager INSTANCE = new PreLoadManager();

        private InstanceHolder() {}

        public static PreLoadManager getInstance() {
            long tpt$startTime = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
                if (tpt$elapsed > 1766719888848L) {
                    System.out.println(tpt$elapsed + "");
                }
            }
        }
    }

    /**
     * 获取单例实例
     */
    public static PreLoadManager getInstance() {
        long tpt$startTime = System.currentTimeMillis();
        try {
            return InstanceHolder.getInstance();
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888848L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 检查配置是否已开始初始化
     */
    public boolean isInitialized() {
        long tpt$startTime = System.currentTimeMillis();
        try {
            return initialized.get();
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 初始化配置预加载
     */
    public void initConfig(final boolean preload) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // The first caller wins and fetches the config. A failed fetch clears the flag so a
            // later call can try again, while a success keeps it set for good.
            if (initialized.compareAndSet(false, true)) {
                StatReporter2.reportStart();
                PositionConfigLoader
                        .getInstance(SdkCore.getApplication())
                        .loadPreLoadConfig(new BidCallback() {
                            public void onLoaded(PreLoadBean preLoadBean) {
                                long tpt$startTime = System.currentTimeMillis();
                                try {
                                    // The bean is stored before it is applied, so getVAdPosId
                                    // answers from the new config even while its loads are
                                    // running.
                                    PreLoadManager.setPreLoadBean(PreLoadManager.this, preLoadBean);
                                    PreLoadManager.applyBean(PreLoadManager.this, preLoadBean, preload);
                                } finally {
                                    long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
                                    if (tpt$elapsed > 1766719888846L) {
                                        System.out.println(tpt$elapsed + "");
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(Object result) {
                                long tpt$startTime = System.currentTimeMillis();
                                try {
                                    // The result is cast without a check, so a result that is not
                                    // a PreLoadBean throws ClassCastException.
                                    onLoaded((PreLoadBean) result);
                                } finally {
                                    long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
                                    if (tpt$elapsed > 1766719888847L) {
                                        System.out.println(tpt$elapsed + "");
                                    }
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                long tpt$startTime = System.currentTimeMillis();
                                try {
                                    // Only the flag is reset. No loads start, and any earlier
                                    // stored bean is kept.
                                    PreLoadManager.getInitialized(PreLoadManager.this).set(false);
                                } finally {
                                    long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
                                    if (tpt$elapsed > 1766719888847L) {
                                        System.out.println(tpt$elapsed + "");
                                    }
                                }
                            }
                        });
            } else {
                Logger3.warn(TAG, StringDecoder.encrypt(""));
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 初始化配置预加载，并在无待加载广告位时刷新缓存
     */
    public void init() {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // Always passes true, so finishing the initial loads can lead to the one-time cache
            // refresh.
            initConfig(true);
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888848L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 缓存非空时自动竞价：用已缓存加载器的信息设置新任务的请求参数
     */
    public void loadWithRequest(AdLoadController adLoadTask) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // A null task is ignored. So is a position with no config: the method returns
            // silently, with no log.
            if (adLoadTask == null) return;
            String positionKey = adLoadTask.getAdId();
            PositionConfigBean positionConfig = AdConfigCache.findPositionConfig(positionKey);
            if (positionConfig != null) {
                // Continues only when the position config turns on auto-bidding for a non-empty
                // cache.
                if (!positionConfig.isCacheNotEmptyAutoBidding()) {
                    Logger3.debug(TAG, StringDecoder.encrypt(""));
                    return;
                }
                // First asks the statistics pool for a loader matching the task's count text, ad
                // id and position key. If that yields null, it falls back to the cache-config pool
                // keyed by position id.
                AdLoader cachedLoader1 = AdLoaderPool.getStatistics().obtainLoader(adLoadTask.getCountText(), adLoadTask.getAdId(), adLoadTask.getPositionKey(), false);
                AdLoader cachedLoader2 = (cachedLoader1 == null) ? AdLoaderPool.getCacheConfig().getLoader(adLoadTask.getPositionId()) : cachedLoader1;
                if (cachedLoader2 != null) {
                    String type = cachedLoader2.isBiddingLoader() ? StringDecoder.encrypt("") : StringDecoder.encrypt("");
                    Logger3.info(StringDecoder.encrypt("") + positionKey, StringDecoder.encrypt("") + type + StringDecoder.encrypt("") + cachedLoader2.getSlot().getSlotId() + StringDecoder.encrypt("") + cachedLoader2.getUrl() + StringDecoder.encrypt("") + cachedLoader2.getProgress());

                    AdLoadController newAdLoadTask = AdLoadController.copyManager(adLoadTask);
                    // The copied task's request parameters come from the cached loader: its url,
                    // its slot id as path, progress, its error message as tag, and length.
                    TaskRecord adReportParams = new TaskRecord();
                    adReportParams.setUrl(cachedLoader2.getUrl());
                    adReportParams.setPath(cachedLoader2.getSlot().getSlotId());
                    adReportParams.setProgress(cachedLoader2.getProgress());
                    adReportParams.setTag(cachedLoader2.getErrorInfo().getMessage());
                    adReportParams.setLength(cachedLoader2.getLength());
                    newAdLoadTask.setRequestParams(adReportParams);
                } else {
                    Logger3.debug(TAG, StringDecoder.encrypt(""));
                }
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }

    }

    /**
     * 获取当前配置对应的广告位ID
     */
    public String getVAdPosId(String adPosId) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // Returns null when no config is stored, when the position list is null or empty, or
            // when adPosId is empty.
            if (preLoadBean == null || preLoadBean.positionList == null || preLoadBean.positionList.isEmpty())
                return null;
            if (TextUtils.isEmpty(adPosId)) return null;
            // Scans in list order and returns the first match. For example, with [(A,V1),(A,V2)],
            // a lookup of "A" returns "V1"; an unknown id returns null.
            for (PreLoadBean.AdConfigBean config : preLoadBean.positionList) {
                if (adPosId.equals(config.adPosId)) {
                    return config.vAdPosId;
                }
            }
            return null;
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 触发缓存刷新
     */
    public void preload() {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // Delegates to the once-only refresh, so only the first call, from here or from
            // preloadIfNeeded, does anything.
            requestPreLoad();
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 设置当前预加载配置
     */
    public static PreLoadBean setPreLoadBean(PreLoadManager manager, PreLoadBean preLoadBean) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // Returns the bean it was given so the call can be used as an expression.
            manager.preLoadBean = preLoadBean;
            return preLoadBean;
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 检查是否已触发缓存刷新
     */
    public boolean isLoading() {
        long tpt$startTime = System.currentTimeMillis();
        try {
            return loading.get();
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }


    // ==========================================
    // 广告请求预加载
    // ==========================================

    /**
     * 预加载指定广告位
     *
     * @param node 广告位节点
     */
    public void preloadAd(AdLoaderQueue node) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // Always runs the config-checked path.
            this.preloadWithCallback(node, true);
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 启动底部广告池加载（仅执行一次）
     */
    public void startPreload() {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // Only the first call loads the bottom pool; nothing in this class clears the flag.
            if (preloading.compareAndSet(false, true)) {
                Logger3.info(TAG, StringDecoder.encrypt(""));
                BottomAdPoolCache.getInstance().load();
            }
        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

    /**
     * 广告请求级预加载：按广告位配置决定是否加载，并复制加载任务执行加载
     */
    public void preloadWithCallback(AdLoaderQueue node, boolean isConfigPreload) {
        long tpt$startTime = System.currentTimeMillis();
        try {
            // Without a node there is no key or controller, so it logs and returns.
            if (node == null) {
                Logger3.warn(TAG, StringDecoder.encrypt(""));
                return;
            }

            final String placementId = node.getPlacementId();
            final String cacheKey = node.cacheKey;

            // Config-driven calls must pass the position config's checks; direct calls skip
            // straight to the duplicate-load check.
            if (isConfigPreload) {
                Logger3.infoAtLevel(StringDecoder.encrypt("") + cacheKey, node.logPrefix + StringDecoder.encrypt(""), 2);
                final PositionConfigBean positionConfig = AdConfigCache.findPositionConfig(placementId);
                if (positionConfig != null) {
                    final boolean cacheEmptyAutoPush = positionConfig.isCacheEmptyAutoPush();
                    // 应用缓存配置 - 控制广告加载策略
                    if (!cacheEmptyAutoPush) {
                        Logger3.info(StringDecoder.encrypt("") + cacheKey, node.logPrefix + StringDecoder.encrypt(""));
                        return;
                    }


                    // 检查广告数据完整性
                    boolean isValid = node.isChainValid();
                    // If the node's chain is invalid, nothing is started and no key is marked.
                    if (!isValid) {
                        Logger3.info(StringDecoder.encrypt("") + cacheKey, node.logPrefix + StringDecoder.encrypt(""));
                        return;
                    }

                } else {
                    // 找不到对应配置时照常加载
                    Logger3.info(StringDecoder.encrypt("") + cacheKey, node.logPrefix + StringDecoder.encrypt(""));
                }
            } else {
                Logger3.info(StringDecoder.encrypt("") + cacheKey, node.logPrefix + StringDecoder.encrypt(""));
            }

            // 检查广告位是否正在加载
            if (isPositionLoading(cacheKey)) {
                Logger3.info(StringDecoder.encrypt("") + cacheKey, node.logPrefix + StringDecoder.encrypt(""));
                return;
            }

            // 标记广告位正在加载，防止重复请求
            markLoading(cacheKey);
            Logger3.info(StringDecoder.encrypt("") + cacheKey, node.logPrefix + StringDecoder.encrypt(""));


            AdLoadController adLoadTask = node.getSlotConfig();
            // The callback is set on a copy, so the node's own controller keeps its listener.
            AdLoadController newAdLoadTask = AdLoadController.copyManager(adLoadTask);
            // 设置回调
            newAdLoadTask.setAdCallback(new AdListenerAdapter() {
                @Override
                public void onAdLoaded() {
                    long tpt$startTime = System.currentTimeMillis();
                    try {
                        super.onAdLoaded();
                        PreLoadManager.unmarkLoading(PreLoadManager.this, cacheKey);
                    } finally {
                        long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
                        if (tpt$elapsed > 1766719888847L) {
                            System.out.println(tpt$elapsed + "");
                        }
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    long tpt$startTime = System.currentTimeMillis();
                    try {
                        super.onAdFailed(msg);
                        PreLoadManager.unmarkLoading(PreLoadManager.this, cacheKey);
                    } finally {
                        long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
                        if (tpt$elapsed > 1766719888848L) {
                            System.out.println(tpt$elapsed + "");
                        }
                    }
                }
            });
            // The original task's isCached2 result and the preload mode pick one of four calls.
            // Not cached: retryLoad for config preload, releaseCompact otherwise. Cached:
            // resetAdState for config preload, reloadAd otherwise.
            boolean isBidding = adLoadTask.isCached2();
            if (!isBidding) {
                if (isConfigPreload) {
                    newAdLoadTask.retryLoad();
                } else {
                    newAdLoadTask.releaseCompact();
                }
            } else {
                if (isConfigPreload) {
                    newAdLoadTask.resetAdState();
                } else {
                    newAdLoadTask.reloadAd();
                }
            }

        } finally {
            long tpt$elapsed = System.currentTimeMillis() - tpt$startTime;
            if (tpt$elapsed > 1766719888849L) {
                System.out.println(tpt$elapsed + "");
            }
        }
    }

}

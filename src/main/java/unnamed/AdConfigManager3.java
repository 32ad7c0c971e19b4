/*
 * Keeps a process-wide ad configuration: a product-ID-to-position-ID mapping, per-ad-type
 * settings, price factors, a sampling rate and flags copied from a remote config bundle. Position
 * mappings are loaded first from a cached map or a bundled asset into defaultPositionMap, then
 * filled from a remote list into productPositionMap; both are guarded by cacheLock, and lookups
 * use the remote map whenever it is non-empty. The remote bundle is fetched by fetchRemoteConfig
 * or reused from cache by loadFromCacheOrFetch, and applyConfig copies its fields and posts a
 * ConfigLoadedEvent. A separate strategy file is requested through requestConfig, where the
 * loading flag allows one request at a time and lastLoadTime drives the later staleness checks.
 * initialize is expected to run before lookups so the fallback mapping is in place.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdConfigManager3 {

    /**
     * Write lock is taken when either position map is filled from a list; read lock is held by
     * hasPosition and getPositionId so a lookup never sees a half-merged map.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Remote mapping; entries are only added here, so keys from earlier fetches stay unless a new
     * list overwrites them.
     */
    private final Map<String, String> productPositionMap = new HashMap<>();
    /**
     * Fallback mapping, consulted only while productPositionMap is empty and cleared once a remote
     * list fills that map.
     */
    private final Map<String, String> defaultPositionMap = new HashMap<>();
    /**
     * Keyed by adType; a newer config overwrites matching types, while types missing from it keep
     * their previous entry.
     */
    private final Map<Integer, AdConfig2.PositionTypeConfig> sourceConfigs = new HashMap<>();


    private List<String> adWhiteList;
    @Deprecated
    private boolean fallbackEnabled;
    /**
     * elapsedRealtime of the last applied bundle: -1 means never, which disables the 12-hour
     * re-fetch in shouldLoadProduct; 0 is set after a failed fetch so the check stays active.
     */
    private long lastFetchMs = -1;
    /**
     * -1 means no strategy request has finished, so refreshIfStale does nothing; 0 means the last
     * request failed and refreshIfStale retries on every call; a positive value starts the 12-hour
     * window.
     */
    private long lastLoadTime = -1;
    /**
     * Percentage of products admitted by shouldLoadProduct; 100 admits every product.
     */
    public int sampleRate = 100;
    public List<String> productIds;
    public int maxRetry = 3;

    private BigDecimal priceRatio;
    private Integer bidType;
    /**
     * Set by initialize when the remote position fetch has to wait; consumed once by
     * flushPendingRefresh.
     */
    private boolean pendingRefresh = false;
    private BigDecimal priceFloor;
    private String sessionId;


    private boolean initialized;
    /**
     * 12 hours, i.e. 43,200,000 ms; shared by the remote-config and strategy staleness checks.
     */
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000L;
    private static final long SHORT_TIMEOUT_MS = 5 * 60 * 1000L;
    /**
     * Static and never cleared here, so each product ID can trigger at most one strategy request
     * through reportFailedProduct per process.
     */
    private static final Set<String> blockedProductIds = new HashSet<>();
    /**
     * True while a strategy request is outstanding; cleared by both handleConfigLoaded and
     * onRequestError.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Only SingletonHolder creates the instance.
     */
    private AdConfigManager3() {
    }


    /**
     * Requests the remote product-to-position list; on success it is merged under the write lock,
     * the defaults are dropped and the map is persisted, and timing info is reported for both
     * success and failure.
     */
    private void fetchProductPositions() {
        BookInfo info = new BookInfo();
        // The start time is kept as the serial, and the finish time is set as the expire time in
        // both callbacks, so the report covers the whole request.
        info.setSerial(SystemClock.uptimeMillis());

        PositionConfigLoader.getInstance(SdkCore.getApplication())
                .loadAdProdIdMappings(new ResultCallback3() {
                    public void handleProductList(List<AdProdID2PosAdIDBean> list) {
                        // An empty list returns before any report or map change, so the fallback
                        // mapping stays in use.
                        if (list.isEmpty()) return;
                        info.setExpireTime(SystemClock.uptimeMillis());
                        // Rank 0 marks success; onFail uses -1.
                        info.setRank(0);
                        EventReporter5.reportIgnored(info);
                        try {
                            getCacheLock(AdConfigManager3.this).writeLock().lock();
                            for (int i = 0; i < list.size(); i++) {
                                AdProdID2PosAdIDBean bean = list.get(i);
                                getProductPositionMap(AdConfigManager3.this).put(bean.productID, bean.positionId);
                            }
                            // Defaults are cleared only once the remote map has content, and the
                            // map is saved so loadLocalPositions can use it on the next start.
                            if (!getProductPositionMap(AdConfigManager3.this).isEmpty()) {
                                getDefaultPositions(AdConfigManager3.this).clear();
                                AdConfigCache.saveSourceMap(getProductPositionMap(AdConfigManager3.this));
                            }
                        } finally {
                            getCacheLock(AdConfigManager3.this).writeLock().unlock();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        info.setRank(-1);
                        info.setExpireTime(SystemClock.uptimeMillis());
                        EventReporter5.reportIgnored(info);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The result is cast to a list of mapping beans; any other type would
                        // throw ClassCastException here.
                        handleProductList((List<AdProdID2PosAdIDBean>) o);
                    }
                });


    }

    /**
     * A previously saved remote map takes priority over the asset; parsing the asset runs on
     * TaskExecutor instead of the calling thread.
     */
    private void loadLocalPositions() {
        Map<String, String> map = AdConfigCache.loadSourceMap();
        if (map == null || map.isEmpty()) {
            // 如果缓存里还没有，就用 Assets 里预置的
            TaskExecutor.runAsync(
                    () -> loadDefaultPositions()
            );
        } else {
            // 直接把缓存内容填到“默认”表里
            defaultPositionMap.putAll(map);
        }
    }

    /**
     * A missing asset or a parse error leaves the defaults untouched; the write lock is needed
     * because this runs on a background thread while lookups may read.
     */
    private void loadDefaultPositions() {
        String json = ResourceUtils.readAssets2String(StringCipher.encrypt(""));
        if (json == null) return;
        List<AdProdID2PosAdIDBean> list=null;
        try {
             list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (list==null){
            return;
        }
        try {
            cacheLock.writeLock().lock();
            for (int i = 0; i < list.size(); i++) {
                AdProdID2PosAdIDBean bean = list.get(i);
                defaultPositionMap.put(bean.productID, bean.positionId);
            }
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * Order matters: ad source IDs are restored from cache, then local positions are loaded, and
     * only then is the remote mapping fetched or deferred.
     */
    public void initialize() {
        AdSourceConfigRepo.init(AdConfigCache.loadAdSourceIdConfigs());

        // 2) 加载缓存或资源包的默认位置映射
        loadLocalPositions();

        // 3) 如果需要在初始化时就拿远端 productId → positionId
        if (SdkCore.getConfig().getResolvedValue()) {
            // While the SDK is still initializing and getCount is false, the fetch is posted 3000
            // ms later on the main thread; otherwise it waits for flushPendingRefresh.
            if (SdkCore.getInitializing()&&!SdkCore.getConfig().getCount()){
                ThreadPoster.postMainDelayed(()->fetchProductPositions(),3000L);
            }else {
                pendingRefresh=true;
            }

        }


    }

    public static void refreshProductPositions(AdConfigManager3 manager) {
        manager.fetchProductPositions();
    }

    /**
     * On success the bundle is applied, persisted, timestamped and its frequency values reported;
     * on failure the cached bundle is applied instead, which may be null and then resets
     * productIds and sampleRate.
     */
    public void fetchRemoteConfig() {
        GlobalConfigFetcher.forContext(SdkCore.getApplication())
                .request(new ResultCallback3() {
                    public void handleConfig(AdConfig2 config) {
                        applyConfigTo(AdConfigManager3.this, config);
                        AdConfigCache.saveAdConfigBundle(config);
                        setLastFetchTime(AdConfigManager3.this, SystemClock.elapsedRealtime());
                        AdConfig2.AdReqFreqConfig req = config.adReqFreqConfigDto;
                        if (req != null) {
                            FreqConfigReporter.reportFreqConfig(req.freqTime, req.freqAdIdCeil, req.fillSkipRate, req.fillAudience);
                        }
                    }

                    @Override
                    public void onFail(String err) {
                        AdConfig2 fallback = AdConfigCache.getAdConfigBundle();
                        applyConfigTo(AdConfigManager3.this, fallback);
                        // Using 0 rather than -1 keeps the 12-hour re-fetch in shouldLoadProduct
                        // active after a failure.
                        setLastFetchTime(AdConfigManager3.this, 0L);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleConfig((AdConfig2) o);
                    }
                });
    }


    /**
     * Reads the persisted bundle on every call and returns false when it or its frequency block is
     * missing.
     */
    public static boolean isSwitchOn() {
        AdConfig2 cfg = AdConfigCache.getAdConfigBundle();
        if (cfg != null && cfg.adReqFreqConfigDto != null) {
            return cfg.adReqFreqConfigDto.shareStatus;
        }
        return false;
    }


    /**
     * A null config only resets productIds to an empty list and sampleRate to 100; all other
     * fields keep their values, and the event is posted in both cases.
     */
    private void applyConfig(AdConfig2 config) {
        if (config != null) {
            this.productIds = config.uploadMissPositions;
            // A missing uploadRate becomes 100, so sampling admits every product.
            this.sampleRate = config.uploadRate != null ? config.uploadRate : 100;

            AdConfig2.AdReqFreqConfig req = config.adReqFreqConfigDto;
            if (req != null) {
                this.adWhiteList = req.unusedSharePoolPositionList;
                // fallbackEnabled and adWhiteList change only when the bundle carries a frequency
                // block.
                this.fallbackEnabled = req.clientBid;
            }

            // 解析 priceRatio / priceFloor
            try {
                this.priceRatio = new BigDecimal(config.newVersionWinPrice);
                this.priceFloor = new BigDecimal(config.faPrice);
            } catch (Exception ignored) {
            }

            // 联盟参数
            String srcConf = config.appSourceConfig;
            this.sessionId = config.projectId;

            // The source-ID string is persisted first and then reloaded from cache, so the
            // repository matches what is stored; the registry and bidType are refreshed with
            // errors swallowed.
            if (!TextUtils.isEmpty(srcConf)) {
                AdConfigCache.saveAdSourceIds(srcConf);
                AdSourceConfigRepo.reload(AdConfigCache.loadAdSourceIdConfigs());
                // 重新加载注册表
                try {
                    AdConfigRegistry.requireInstance().registerConfiguredSources();
                    // 更新 bidType
                    loadBidType();
                } catch (Exception e) {
                }
            }

            if (config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
                for (AdConfig2.PositionTypeConfig cfg : config.positionAdTypeConfigs) {
                    sourceConfigs.put(cfg.adType, cfg);
                }
            }

            AdLoaderCache.loadConfig(config);
            // Taken as-is; getMaxRetry replaces values below 1.
            this.maxRetry = config.bidCacheLimit;

        } else {
            this.productIds = new ArrayList<>();
            this.sampleRate = 100;
        }
        EventBus2.getDefault().post(new ConfigLoadedEvent(config));
    }

    /**
     * Leaves bidType unchanged when no matching source config exists.
     */
    private void loadBidType() {
        AdSourceIDConfig adSourceIDConfig = AdSourceConfigRepo.getInstance().getConfigById(StringCipher.encrypt(""));
        if (adSourceIDConfig != null) {
            bidType = adSourceIDConfig.bidType;
        }
    }

    /**
     * @param adType
     * @return 获取某个 adType 的独立配置
     */
    public AdConfig2.PositionTypeConfig getSourceConfig(int adType) {
        // A miss returns a fresh default on each call; it is not stored in sourceConfigs.
        return sourceConfigs.containsKey(adType)
                ? sourceConfigs.get(adType)
                : AdConfig2.PositionTypeConfig.createDefault();
    }

    /**
     * Once markInitialized has run this returns true regardless of the bundle; before that it uses
     * bidCacheStatus, or false without a bundle.
     */
    public boolean shouldUseCache() {
        if (initialized) {
            LogUtils.info(EventReporter5.logTag, StringCipher.encrypt(""));
            return true;
        } else {
            AdConfig2 cfg = AdConfigCache.getAdConfigBundle();
            if (cfg != null && cfg.adReqFreqConfigDto != null) {
                return cfg.adReqFreqConfigDto.bidCacheStatus;
            }
        }
        return false;
    }

    /**
     * Lazily reloads from the source repository and returns 1 when still nothing is found.
     */
    public int getBidType() {
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            return 1;
        }
        return bidType;
    }

    /**
     * @return 是否允许 fallback
     */
    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    /**
     * 是否支持预加载
     *
     * @return
     */
    public boolean isPreload() {
        AdConfig2 cfg = AdConfigCache.getAdConfigBundle();
        if (cfg != null && cfg.adReqFreqConfigDto != null) {
            return cfg.adReqFreqConfigDto.replaceToMeteor;
        }
        return false;
    }

    public String getRequestId() {
        AdConfig2 cfg = AdConfigCache.getAdConfigBundle();
        return cfg != null ? cfg.ip : "";
    }

    public String getAppKey() {
        AdConfig2 cfg = AdConfigCache.getAdConfigBundle();
        return cfg != null ? cfg.ksMediaId : "";
    }

    public void markInitialized() {
        this.initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * @return 价格比例因子
     */
    public BigDecimal getPriceRatio() {
        // Stores 1 on first use, so later calls return that same value until applyConfig parses a
        // price.
        if (priceRatio == null) {
            priceRatio = BigDecimal.valueOf(1);
        }
        return priceRatio;
    }

    /**
     * @return 价格下限
     */
    public BigDecimal getPriceFloor() {
        if (priceFloor == null) {
            priceFloor = BigDecimal.valueOf(1);
        }
        return priceFloor;
    }

    /**
     * @return session标识
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @return 请求重试次数
     */
    public int getMaxRetry() {
        // For example 0 or -2 gives 3, while 5 gives 5.
        return maxRetry < 1 ? 3 : maxRetry;
    }

    /**
     * @param productId 产品标识
     * @return 是否存在对应 posId
     */
    public boolean hasPosition(String productId) {
        // Picks the map the same way as getPositionId, so both agree on which mapping is active.
        try {
            cacheLock.readLock().lock();
            Map<String, String> use = (productPositionMap != null && !productPositionMap.isEmpty())
                    ? productPositionMap : defaultPositionMap;
            return use != null && use.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    public void onResume() {
    }

    /**
     * The instance is built when this holder class is first initialized, which the JVM performs
     * once even under concurrent getInstance calls.
     */
    public static class SingletonHolder {
        private static final AdConfigManager3 INSTANCE = new AdConfigManager3();

        private SingletonHolder() {
        }

        public static AdConfigManager3 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A cached bundle saved less than 30 minutes (1,800,000 ms) ago by wall clock is applied
     * directly unless in test mode; for example, one saved 10 minutes ago is used, while one saved
     * 31 minutes ago or with timestamp 0 leads to a remote fetch.
     */
    public void loadFromCacheOrFetch() {
        refreshing.set(true);
        AdConfig2 cached = AdConfigCache.getAdConfigBundle();

        if (cached != null && !SdkCore.isTestMode()) {
            long ts = AdConfigCache.getAdConfigTimestamp();
            if (ts > 0 && System.currentTimeMillis() - ts < 30 * 60 * 1000) {
                refreshing.set(false);
                applyConfig(cached);
                // Restarts the 12-hour re-fetch window from the moment the cached bundle is
                // applied.
                lastFetchMs = SystemClock.elapsedRealtime();
                LogUtils.debug(null, StringCipher.encrypt(""));
                return;
            }
        }
        refreshing.set(false);
        fetchRemoteConfig();


    }


    public static Double getCachedPrice() {
        Double price = null;
        AdConfig2 config = AdConfigCache.getAdConfigBundle();
        if (config != null && config.adReqFreqConfigDto != null) {
            price = config.adReqFreqConfigDto.shareEcpm;
        }
        return price;
    }

    /**
     * Skips the strategy request only when the store is ready and not in test mode, and either the
     * manufacturer check matches between 00:00 and 00:10 or the stored refresh time is under 2
     * hours old; a skip still sets lastLoadTime so refreshIfStale waits 12 hours.
     */
    public void refreshIfNeeded() {
        boolean refresh = true;
        boolean isReady = AdConfigCache.isAdStoreReady();
         if (isReady&&!SdkCore.isTestMode()) {
            //当前配置环境已就绪且非测试模式
            Calendar cal = Calendar.getInstance();
            final int hour = cal.get(Calendar.HOUR_OF_DAY);
            final int minute = cal.get(Calendar.MINUTE);
            if (DeviceInfo2.isManufacturerMatchD() && hour == 0 && minute >= 0 && minute <= 10) {
                LogUtils.debug(null, StringCipher.encrypt(""));
                refresh = false;
            } else {
                long lastRefreshMs = ProcessKv.openKv(StringCipher.encrypt(""))
                        .decodeLong(StringCipher.encrypt(""));
                // 2 hours TTL
                if (lastRefreshMs > 0 && System.currentTimeMillis() - lastRefreshMs < 2 * 60 * 60 * 1000L) {
                    LogUtils.debug(null, StringCipher.encrypt(""));
                    refresh = false;
                }
            }

        }
        if (!refresh) {
            lastLoadTime = SystemClock.elapsedRealtime();
        } else {
            requestConfig();
        }
    }

    public void requestConfig() {
        // compareAndSet lets only the first of concurrent callers start a request; the others
        // return at once.
        if (loading.compareAndSet(false, true)) {
            AdStrategyManager.getInstance().loadStrategyFile(result -> handleConfigLoaded(result), err -> onRequestError(err));
        }

    }

    /**
     * Clears loading before persisting, so a new request can start right after a result arrives.
     */
    private void handleConfigLoaded(AdConfigResult config) {
        if (LogUtils.isEnabled()) {
            LogUtils.debugAtLevel(StringCipher.encrypt(""),StringCipher.encrypt("")+  StrategyConverter.convert(config), 2);
        }
        loading.set(false);
        AdConfigCache.saveStrategyConfig(config);
        lastLoadTime = SystemClock.elapsedRealtime();
    }

    private void onRequestError(VolleyError error) {
        LogUtils.warnAtLevel(StringCipher.encrypt(""),StringCipher.encrypt("")+  error.getMessage(), 2);
        loading.set(false);
        // Setting 0 makes the next refreshIfStale call retry immediately.
        lastLoadTime = 0;
    }

    /**
     * Runs synchronized on the instance; the product is recorded as blocked only after the loading
     * and network checks pass, so one rejected for those reasons can trigger a request later.
     */
    public synchronized void reportFailedProduct(String productId) {
        if (StringCipher.encrypt("").equals(productId)) {
            return;
        }
        if (blockedProductIds.contains(productId)) {
            // 已经触发过，避免重复拉取
            return;
        }
        if (loading.get()) return;
        if (!DeviceInfo2.isNetworkConnected(SdkCore.getApplication())) {
            //网络未连接
            LogUtils.debug(StringCipher.encrypt(""),StringCipher.encrypt("") + productId+    StringCipher.encrypt(""));
            return;
        }
        LogUtils.warn(StringCipher.encrypt(""),StringCipher.encrypt("") + productId+   StringCipher.encrypt(""));
        blockedProductIds.add(productId);
        requestConfig();
    }

    /**
     * Returns the mapped position ID, or the product ID itself when it is unmapped or mapped to an
     * empty string.
     */
    public String getPositionId(String productId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> use = (productPositionMap != null && !productPositionMap.isEmpty())
                    ? productPositionMap : defaultPositionMap;
            if (use != null && use.containsKey(productId)) {
                String id = use.get(productId);
                if (!TextUtils.isEmpty(id)) return id;
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        return productId;
    }

    /**
     * Without a platform list the result is fallbackEnabled; otherwise the match ignores case, and
     * a null platform never matches.
     */
    public boolean isInWhiteList(String platform) {
        AdConfig2 cfg = AdConfigCache.getAdConfigBundle();
        List<String> list = cfg != null && cfg.adReqFreqConfigDto != null
                ? cfg.adReqFreqConfigDto.clientBidPlatforms
                : null;
        if (list == null) return fallbackEnabled;
        for (String s : list) {
            if (s.equalsIgnoreCase(platform)) return true;
        }
        return false;
    }

    public boolean isEnabled() {
        AdConfig2 cfg = AdConfigCache.getAdConfigBundle();
        if (cfg != null && cfg.adReqFreqConfigDto != null) {
            return cfg.adReqFreqConfigDto.mergeStatus;
        }
        return false;
    }

    /**
     * Besides answering, each call may start a remote config fetch and a strategy request.
     */
    public boolean shouldLoadProduct(String productId) {
        // 1) 已加载过且超时未刷新就去拉远端
        if (lastFetchMs >= 0
                && SystemClock.elapsedRealtime() - lastFetchMs > REFRESH_INTERVAL_MS) {
            // lastFetchMs changes only when the fetch finishes, so calls made before then start
            // the request again.
            fetchRemoteConfig();
        }
        //刷新检测
        refreshIfStale();
        // 2) 必装 ProductId 永远加载
        if (productIds != null && productIds.contains(productId)) {
            LogUtils.debug(EventReporter5.logTag, productId + StringCipher.encrypt(""));
            return true;
        }

        // 3) 按采样率随机判断
        int rnd = new Random().nextInt(99);
        System.out.println(rnd);

        if (sampleRate != 100) {
            LogUtils.debug(EventReporter5.logTag, productId + StringCipher.encrypt("") + sampleRate);
        }
        if (rnd < sampleRate) {
            if (sampleRate != 100) {
                LogUtils.debug(EventReporter5.logTag, productId + StringCipher.encrypt(""));
            }
            return true;
        } else {
            if (sampleRate != 100) {
                LogUtils.debug(EventReporter5.logTag, productId + StringCipher.encrypt(""));
            }
            return false;
        }
    }

    /**
     * Requests immediately when the last request failed (0), after 12 hours when a time is
     * recorded, and never while it is still -1.
     */
    private void refreshIfStale() {
        if (lastLoadTime == 0
                || (lastLoadTime > 0
                && SystemClock.elapsedRealtime() - lastLoadTime > REFRESH_INTERVAL_MS)) {
            LogUtils.info(StringCipher.encrypt(""),StringCipher.encrypt(""));
            requestConfig();
        }
    }

    /**
     * Returns false for an empty key or when the whitelist is null or empty.
     */
    public boolean isKeyInList(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (adWhiteList != null && adWhiteList.size() > 0) {
            boolean inList = adWhiteList.contains(key);
            LogUtils.debug(StringCipher.encrypt(""),StringCipher.encrypt("")
                    + key
                    + StringCipher.encrypt("") + inList);
            return inList;
        }
        return false;
    }

    public AdConfig2.RiskEcpmConfig getExtraConfig() {
        AdConfig2 cfg = AdConfigCache.getAdConfigBundle();
        return cfg != null ? cfg.riskShowEcpm : null;
    }



    /**
     * Clears the flag before posting, so a second call cannot queue another fetch.
     */
    public void flushPendingRefresh() {
        if (pendingRefresh) {
            pendingRefresh = false;
            ThreadPoster.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    refreshProductPositions(AdConfigManager3.this);
                }
            });
        }

    }

    static  public AdConfigManager3 getInstance(){
        return SingletonHolder.getInstance();
    }

    /**
     * Static accessors let the anonymous callbacks reach private members through an explicit
     * instance.
     */
    public static void applyConfigTo(AdConfigManager3 manager, AdConfig2 config) {
        manager.applyConfig(config);
    }

    public static ReadWriteLock getCacheLock(AdConfigManager3 manager) {
        return manager.cacheLock;
    }

    public static Map getProductPositionMap(AdConfigManager3 manager) {
        return manager.productPositionMap;
    }

    public static Map getDefaultPositions(AdConfigManager3 manager) {
        return manager.defaultPositionMap;
    }


    /**
     * Returns the value just assigned.
     */
    public static long setLastFetchTime(AdConfigManager3 manager, long value) {
        return manager.lastFetchMs = value;
    }

}

/*
 * Keeps the ad configuration and show-count state that the ad layer reads at runtime, layering
 * in-memory caches over MMKV stores that hold fastjson text. The whole AdConfig2 bundle and the
 * high-eCPM config each have a volatile single-object cache that the first read fills.
 * Per-position configs go through a 20-entry LruCache in front of a store keyed by position ID,
 * and findPositionConfig adds a plain in-memory map as the last fallback. Show counters for
 * positions, ad types and sources load synchronously with empty defaults and are written back on
 * background tasks, while strategy calls pass straight through to AdConfigStore.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {

    /**
     * Name of the MMKV store that holds one JSON entry per ad position, keyed directly by the
     * position ID rather than by a fixed key.
     */
    private static final String positionStoreName = StringCipher.encrypt("");

    /**
     * Name of the shared MMKV store that holds the config bundle, its save time, the ad source ID
     * list, the high-eCPM config and all three show-count records, each under its own key below.
     */
    private static final String mainStoreName = StringCipher.encrypt("");

    private static final String adConfigKey = StringCipher.encrypt("");

    private static final String adConfigTimeKey = StringCipher.encrypt("");

    private static final String sourceMapKey = StringCipher.encrypt("");

    private static final String adSourceIdsKey = StringCipher.encrypt("");

    private static final String highEcpmKey = StringCipher.encrypt("");

    private static final String positionShowCountsKey = StringCipher.encrypt("");

    private static final String typeShowCountsKey = StringCipher.encrypt("");

    private static final String sourceShowCountsKey = StringCipher.encrypt("");


    public static final String logTag = StringCipher.encrypt("");

    /**
     * Position IDs registered during this process only; it is never persisted, so it starts empty
     * after every restart, and as a plain HashSet it assumes callers do not register and query
     * concurrently.
     */
    private static final Set<String> registeredKeys = new HashSet<>();

    /**
     * 内存兜底的广告位配置缓存
     * Key: adPositionId
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();

    /**
     * Null until saveAdConfigBundle or getAdConfigBundle fills it; readAdConfigBundle reads it but
     * never assigns it.
     */
    private static volatile AdConfig2 adConfigCache = null;

    /**
     * 高ECPM广告位配置的内存缓存
     */
    private static volatile HighEcpmPositionConfigBean highEcpmConfigCache = null;

    /**
     * 广告位配置LRU缓存，上限20个
     * Key: adPositionId
     */
    private static volatile LruCache<String, PositionConfigBean> positionLruCache = new LruCache<>(20);

    /**
     * 获取广告位的策略ID
     *
     * @param positionId 广告位ID
     * @return 策略ID，如果配置为空或有限制则返回null
     */
    public static String getAvailableStgId(String positionId) {
        
        // Looks up the position through getPositionConfig, so an LRU miss may read and parse MMKV
        // here; a non-empty limit value blocks the strategy ID just as a missing config does.
        long m0 = System.currentTimeMillis();
        PositionConfigBean position = getPositionConfig(positionId);
        if (position == null ||
                !TextUtils.isEmpty(position.getLimitStg())) {
            
            long m1 = System.currentTimeMillis();
            if (m1 - m0 > 1766719888884L) {
                System.out.println((m1 - m0) + "");;
            }
            return null;
        }
        final String strAvailable = position.getStgId();
        
        long m2 = System.currentTimeMillis();
        if (m2 - m0 > 1766719888884L) {
            System.out.println((m2 - m0) + "");;
        }
        return strAvailable;
    }

    /**
     * Serialized form of per-ad-type show counters, stored as one JSON value under
     * typeShowCountsKey; the JSONField names fix the stored keys, so renaming fields alone will
     * not break old data.
     */
    public static class TypeShowCounts {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }


    /**
     * Filled once by loadSessionId from EventReporter5.getDeviceId and kept only in memory;
     * getSessionId returns null until initSessionId has run.
     */
    private static String sessionId;

    private static void loadSessionId() {
        
        long mst = System.currentTimeMillis();
        // Only the first call with an empty session ID fetches the device ID; later calls keep the
        // existing value and just log.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = EventReporter5.getDeviceId();
            LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + sessionId, 2);
        } else {
            LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    /**
     * 获取已加载的会话ID
     *
     * @return 会话ID，未加载时为null
     */
    public static String getSessionId() {
        
        long mst = System.currentTimeMillis();
        String str = sessionId;
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return str;
    }

    /**
     * Has to run before getSessionId is expected to return a value, because nothing else assigns
     * sessionId.
     */
    public static void initSessionId() {
        
        long mst = System.currentTimeMillis();
        loadSessionId();
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static boolean isRegistered(String adPositionId) {
        
        long mst = System.currentTimeMillis();
        boolean bl = registeredKeys.contains(adPositionId);
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return bl;
    }

    public static void registerKey(String adPositionId) {
        
        long mst = System.currentTimeMillis();
        registeredKeys.add(adPositionId);
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static boolean isAdStoreReady() {
        
        long mst = System.currentTimeMillis();
        boolean bl = AdConfigStore.isReady();
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return bl;
    }

    /**
     * 持久化AdConfig2缓存，并更新内存缓存
     */
    public static void saveAdConfigBundle(AdConfig2 result) {
        
        long mst = System.currentTimeMillis();
        // A null result, a null positionAdTypeConfigs or an empty positionAdTypeConfigs is ignored
        // silently, so an empty server answer cannot overwrite a good stored bundle.
        if (result != null &&
                result.positionAdTypeConfigs != null &&
                !result.positionAdTypeConfigs.isEmpty()) {
            try {
                MMKV repo = ProcessKv.openKv(mainStoreName);
                // Serialization runs before the memory cache is updated, so if toJSONString
                // throws, neither memory nor disk changes; if an encode call throws after that,
                // memory holds the new bundle while the store still has the old one.
                String savingPayload = JSON.toJSONString(result);
                adConfigCache = result;
                repo.encode(adConfigKey, savingPayload);
                // The save time goes under its own key and is read back by getAdConfigTimestamp,
                // so it always records the last successful bundle write.
                repo.encode(adConfigTimeKey, System.currentTimeMillis());
            } catch (Exception e) {

            }
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void saveSourceShowCounts(final DailySourceShowCounts show5Sources) {
        
        long mst = System.currentTimeMillis();
        // The write runs on a background task, so a load call made right after this returns may
        // still read the previous counts from the store.
        TaskRunner.runAsync(() -> {
            
            long m00 = System.currentTimeMillis();
            try {
                MMKV repo = ProcessKv.openKv(mainStoreName);
                repo.encode(sourceShowCountsKey, JSON.toJSONString(show5Sources));
            } catch (Exception e) {

            }
            
            long m01 = System.currentTimeMillis();
            if (m01 - m00 > 1766719888884L) {
                System.out.println((m01 - m00) + "");;
            }
        });
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void saveTypeShowCounts(TypeShowCounts types) {
        
        long mst = System.currentTimeMillis();
        TaskRunner.runAsync(() -> {
            
            long m00 = System.currentTimeMillis();
            try {
                MMKV repo = ProcessKv.openKv(mainStoreName);
                repo.encode(typeShowCountsKey, JSON.toJSONString(types));
            } catch (Exception e) {

            }
            
            long m01 = System.currentTimeMillis();
            if (m01 - m00 > 1766719888884L) {
                System.out.println((m01 - m00) + "");;
            }
        });
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void saveAdSourceIds(String iterablePayload) {
        
        long mst = System.currentTimeMillis();
        if (TextUtils.isEmpty(iterablePayload)){
            
            long met = System.currentTimeMillis();
            if (met - mst > 1766719888884L) {
                System.out.println((met - mst) + "");;
            }
            return;
        }
        try {
            MMKV repo = ProcessKv.openKv(mainStoreName);
            // The payload is passed through Convert.convert before storing; loadAdSourceIdConfigs
            // parses the stored value as a JSON array of AdSourceIDConfig, so the converted form
            // must be that array.
            iterablePayload = Convert.convert(iterablePayload);
            repo.encode(adSourceIdsKey, iterablePayload);
        } catch (Exception e) {

        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void saveSourceMap(Map<String, String> sourceMap) {
        
        long mst = System.currentTimeMillis();
        try {
            // The store is opened under sourceMapKey, not mainStoreName; loadSourceMap opens the
            // same store, so both must change together.
            MMKV repo = ProcessKv.openKv(sourceMapKey);
            repo.encode(sourceMapKey, JSON.toJSONString(sourceMap));
        } catch (Exception e) {

        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void saveHighEcpmConfig(final HighEcpmPositionConfigBean config) {
        
        long mst = System.currentTimeMillis();
        try {
            // Serialization happens on a background task and the MMKV write is then posted to the
            // main thread, while the memory cache is replaced right away, so loadHighEcpmConfig
            // returns the new config before it is on disk.
            TaskRunner.runAsync(() -> {
                
                long m00 = System.currentTimeMillis();
                final String savingPayload = JSON.toJSONString(config);
                ThreadUtils.runOnMainThread(() -> {
                    
                    long m01 = System.currentTimeMillis();
                    MMKV repo = ProcessKv.openKv(mainStoreName);
                    repo.encode(highEcpmKey, savingPayload);
                    
                    long m02 = System.currentTimeMillis();
                    if (m02 - m01 > 1766719888884L) {
                        System.out.println((m02 - m01) + "");;
                    }
                });
                
                long m03 = System.currentTimeMillis();
                if (m03 - m00 > 1766719888884L) {
                    System.out.println((m03 - m00) + "");;
                }
            });
            highEcpmConfigCache = config;
        } catch (Exception e) {

        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void saveStrategyConfig(AdConfigResult strategy) {
        
        long mst = System.currentTimeMillis();
        AdConfigStore.saveStrategyConfig(strategy);
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void saveStrategyItem(AdConfigResult.StrategyItem2 item) {
        
        long mst = System.currentTimeMillis();
        AdConfigStore.saveStrategyItem(item);
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void savePositionConfigThen(final String positionId, final PositionConfigBean positionConfig, final Runnable then) {
        
        long mst = System.currentTimeMillis();
        // The LRU entry is updated synchronously, so getPositionConfig sees the new config at once
        // even though the disk write is still pending.
        positionLruCache.put(positionId, positionConfig);
        ThreadUtils.runAsync(() -> {
            
            long m00 = System.currentTimeMillis();
            try {
                MMKV repo = ProcessKv.openKv(positionStoreName);
                repo.encode(positionId, JSON.toJSONString(positionConfig));
            } catch (Exception e) {

            } finally {
                // Runs in finally, so the callback is posted to the main thread after the write
                // whether the encode succeeded or threw.
                ThreadUtils.runOnMainThread(then);
                
                long m01 = System.currentTimeMillis();
                if (m01 - m00 > 1766719888884L) {
                    System.out.println((m01 - m00) + "");;
                }
            }
        });
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void savePositionConfig(final String positionId, final PositionConfigBean config) {
        
        long mst = System.currentTimeMillis();
        // Same memory-first order as savePositionConfigThen, but with no completion callback; the
        // payload is logged before it is written.
        positionLruCache.put(positionId, config);
        TaskRunner.runAsync(() -> {
            
            long m00 = System.currentTimeMillis();
            try {
                MMKV repo = ProcessKv.openKv(positionStoreName);
                final String payload = JSON.toJSONString(config);
                LogUtils.infoAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + payload, 2);
                repo.encode(positionId, payload);
            } catch (Exception e) {

            }
            
            long m01 = System.currentTimeMillis();
            if (m01 - m00 > 1766719888884L) {
                System.out.println((m01 - m00) + "");;
            }
        });
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void savePositionShowCounts(final PositionShowCounts show) {
        
        long mst = System.currentTimeMillis();
        TaskRunner.runAsync(() -> {
            
            long m00 = System.currentTimeMillis();
            try {
                MMKV repo = ProcessKv.openKv(mainStoreName);
                repo.encode(positionShowCountsKey, JSON.toJSONString(show));
            } catch (Exception e) {

            }
            
            long m01 = System.currentTimeMillis();
            if (m01 - m00 > 1766719888884L) {
                System.out.println((m01 - m00) + "");;
            }
        });
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void cacheStrategyItem(AdConfigResult.StrategyItem2 item) {
        
        long mst = System.currentTimeMillis();
        AdConfigStore.cacheStrategyItem(item);
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static void cacheMemoryPositionConfig(final String positionId, final PositionConfigBean config) {
        
        long mst = System.currentTimeMillis();
        // No copy goes to the LRU or to disk, so only findPositionConfig can return this entry,
        // and only when getPositionConfig returns null for the same ID.
        memoryPositionConfigs.put(positionId, config);
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
    }

    public static long getAdConfigTimestamp() {
        
        long mst = System.currentTimeMillis();
        MMKV repo = ProcessKv.openKv(mainStoreName);
        // Returns what decodeLong yields for a missing key when saveAdConfigBundle has never
        // stored a time in this store.
        long decodeLong = repo.decodeLong(adConfigTimeKey);
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return decodeLong;
    }

    public static AdConfig2 getAdConfigBundle() {
        
        long mst = System.currentTimeMillis();
        // A cached bundle is returned without touching disk, so a newer value written to the store
        // by other code is not seen until saveAdConfigBundle replaces the cache.
        AdConfig2 result = adConfigCache;
        if (result != null) {
            
            long met = System.currentTimeMillis();
            if (met - mst > 1766719888884L) {
                System.out.println((met - mst) + "");;
            }
            return result;
        }
        String payload = null;
        try {
            MMKV repo = ProcessKv.openKv(mainStoreName);
            payload = repo.decodeString(adConfigKey, null);
            // If nothing is stored, the parse result is assigned to the cache as well, so a null
            // result leaves the cache empty and the next call reads the store again.
            result = JSON.parseObject(payload, AdConfig2.class);
            adConfigCache = result;
        } catch (Exception e) {
            // A parse failure is reported with the raw payload and the method still returns
            // whatever result held before the exception, normally null.
            CacheErrorRecord errBean = new CacheErrorRecord();
            errBean.content = payload;
            errBean.description = StringCipher.encrypt("");
            EventReporter5.reportRawBean(errBean);
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return result;
    }

    /**
     * 读取AdConfig2缓存，不写回内存缓存
     */
    public static AdConfig2 readAdConfigBundle() {
        
        long mst = System.currentTimeMillis();
        // Unlike getAdConfigBundle, a value parsed from the store is not written to adConfigCache,
        // so each call made while the cache is empty parses again, and failures are only logged in
        // debug mode.
        AdConfig2 result = null;
        if (adConfigCache != null) {
            result = adConfigCache;
        } else {
            try {
                MMKV repo = ProcessKv.openKv(mainStoreName);
                result = JSON.parseObject(repo.decodeString(adConfigKey, null), AdConfig2.class);
            } catch (Exception e) {
                if (LogUtils.isDebugEnabled()) {
                    e.printStackTrace();
                    LogUtils.logError(StringCipher.encrypt(""), StringCipher.encrypt("") + e.getMessage());
                }
            }
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return result;
    }

    @NonNull
    public static PositionShowCounts loadPositionShowCounts() {
        
        long mst = System.currentTimeMillis();
        PositionShowCounts show = null;
        String payload = null;
        try {
            MMKV repo = ProcessKv.openKv(mainStoreName);
            payload = repo.decodeString(positionShowCountsKey);
            // An empty or missing payload skips parsing and falls through to the fresh default
            // below rather than being reported as an error.
            if (!TextUtils.isEmpty(payload)) {
                show = JSON.parseObject(payload, PositionShowCounts.class);
            }
        } catch (Exception e) {
            CacheErrorRecord errBean = new CacheErrorRecord();
            errBean.content = payload;
            errBean.description = StringCipher.encrypt("");
            EventReporter5.reportRawBean(errBean);
        }
        // Missing or unparseable data yields a new object stamped with the current time and an
        // empty map, so callers never see null and can count from zero.
        if (show == null) {
            show = new PositionShowCounts();
            show.creationTime = System.currentTimeMillis();
            show.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks the map field parses with a null map, so it is replaced here
        // while the stored creationTime is kept.
        if (show.adPositionCurrentShowCountMap == null) {
            show.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return show;
    }

    @NonNull
    public static TypeShowCounts loadTypeShowCounts() {
        
        long mst = System.currentTimeMillis();
        TypeShowCounts types = null;
        String payload = null;
        try {
            MMKV repo = ProcessKv.openKv(mainStoreName);
            payload = repo.decodeString(typeShowCountsKey);
            types = JSON.parseObject(payload, TypeShowCounts.class);
        } catch (Exception e) {
            CacheErrorRecord errBean = new CacheErrorRecord();
            errBean.content = payload;
            errBean.description = StringCipher.encrypt("");
            EventReporter5.reportRawBean(errBean);
        }
        // A fresh default gets all three maps and the current time; the null checks after it also
        // repair stored records that are missing any one map.
        if (types == null) {
            types = new TypeShowCounts();
            types.creationTime = System.currentTimeMillis();
            types.todayTypeShowCountMap = new ConcurrentHashMap<>();
            types.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            types.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (types.todayTypeShowCountMap == null) {
            types.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (types.totalTypeShowCountMap == null) {
            types.totalTypeShowCountMap = new ConcurrentHashMap<>();
        };
        if (types.todayTypeShowCountMapExcludeBingomobi == null) {
            types.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return types;
    }

    @NonNull
    public static DailySourceShowCounts loadSourceShowCounts() {
        
        long mst = System.currentTimeMillis();
        DailySourceShowCounts show5Sources = null;
        String payload = null;
        try {
            MMKV repo = ProcessKv.openKv(mainStoreName);
            payload = repo.decodeString(sourceShowCountsKey);
            show5Sources = JSON.parseObject(payload, DailySourceShowCounts.class);
        } catch (Exception e) {
            CacheErrorRecord errBean = new CacheErrorRecord();
            errBean.content = payload;
            errBean.description = StringCipher.encrypt("");
            EventReporter5.reportRawBean(errBean);
        }
        // As with the other counters, the result is never null and its map is always present, and
        // a rebuilt record takes the current time as creationTime.
        if (show5Sources == null) {
            show5Sources = new DailySourceShowCounts();
            show5Sources.creationTime = System.currentTimeMillis();
            show5Sources.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (show5Sources.todaySourcesShowCountMap == null) {
            show5Sources.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return show5Sources;
    }

    public static AdConfigResult loadStrategyConfig() {
        
        long mst = System.currentTimeMillis();
        AdConfigResult strategy = AdConfigStore.loadStrategyConfig();
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return strategy;
    }

    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
        
        long mst = System.currentTimeMillis();
        // Keys are the platform names in upper case, so lookups must upper-case too; entries with
        // no platform are skipped, a later duplicate overwrites an earlier one, and a failure
        // partway through returns the entries added so far.
        Map<String, AdSourceIDConfig> configs = new HashMap<>();
        try {
            MMKV repo = ProcessKv.openKv(mainStoreName);
            String payload = repo.decodeString(adSourceIdsKey);
            List<AdSourceIDConfig> configList = JSON.parseArray(payload, AdSourceIDConfig.class);
            if (configList != null) {
                for (AdSourceIDConfig config : configList) {
                    if (config.platform != null) {
                        configs.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {

        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return configs;
    }

    public static Map<String, String> loadSourceMap() {
        
        long mst = System.currentTimeMillis();
        // Unlike the counter loaders, this returns null when nothing is stored or parsing fails,
        // so callers must handle null.
        Map<String, String> sourceMap = null;
        String payload = null;
        try {
            MMKV repo = ProcessKv.openKv(sourceMapKey);
            payload = repo.decodeString(sourceMapKey, null);
            sourceMap = JSON.parseObject(payload, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            CacheErrorRecord errBean = new CacheErrorRecord();
            errBean.content = payload;
            errBean.description = StringCipher.encrypt("");
            EventReporter5.reportRawBean(errBean);
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return sourceMap;
    }

    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        
        long mst = System.currentTimeMillis();
        HighEcpmPositionConfigBean config;
        // The first successful read fills the cache, and the cache is also set by
        // saveHighEcpmConfig; a null parse result leaves it empty, so the store is read again next
        // time.
        if (highEcpmConfigCache != null) {
            config = highEcpmConfigCache;
        } else {
            String payload = null;
            try {
                MMKV repo = ProcessKv.openKv(mainStoreName);
                payload = repo.decodeString(highEcpmKey, null);
                config = JSON.parseObject(payload, HighEcpmPositionConfigBean.class);
                highEcpmConfigCache = config;
            } catch (Exception e) {
                config = null;
                CacheErrorRecord errBean = new CacheErrorRecord();
                errBean.content = payload;
                errBean.description = StringCipher.encrypt("");
                EventReporter5.reportRawBean(errBean);
            }
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return config;
    }

    /**
     * 使用LRU缓存读取广告位配置，未命中时从MMKV读取
     *
     * @param positionId 广告位ID
     * @return 根据ID获取的广告位配置
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        
        long mst = System.currentTimeMillis();
        // 先尝试从内存缓存中读取
        PositionConfigBean position = positionLruCache.get(positionId);

        if (position == null) {
            String payload = null;
            try {
                MMKV positions = ProcessKv.openKv(positionStoreName);
                payload = positions.decodeString(positionId, null);
                // A missing key leaves position null, so the method returns null without
                // reporting; only exceptions while opening, decoding or parsing are reported.
                if (payload != null) {
                    position = JSON.parseObject(payload, PositionConfigBean.class);
                }
            } catch (Exception e) {
                CacheErrorRecord errBean = new CacheErrorRecord();
                errBean.key = positionId;
                errBean.content = payload;
                errBean.description = StringCipher.encrypt("");
                EventReporter5.reportRawBean(errBean);
                
                long met = System.currentTimeMillis();
                if (met - mst > 1766719888884L) {
                    System.out.println((met - mst) + "");;
                }
                // On a read or parse failure the method returns null at once, so the failure is
                // not cached and the next call tries the store again.
                return null;
            }
        }
        if (position != null) {
            // This changes the shared bean held by the LRU, including one placed there by
            // savePositionConfig, so every caller gets the same marked instance.
            position.setConfigFromCache(true);
            position.setAdPosId(positionId);
            positionLruCache.put(positionId, position);
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return position;
    }

    /**
     * 在getPositionConfig基础上加入内存兜底
     */
    public static PositionConfigBean findPositionConfig(String positionId) {
        
        long mst = System.currentTimeMillis();
        // Checks the LRU and MMKV first, then the memory-only map, so a config saved through
        // savePositionConfig always takes precedence over one from cacheMemoryPositionConfig.
        PositionConfigBean findOut = getPositionConfig(positionId);
        if (findOut != null) {
            
            long met = System.currentTimeMillis();
            if (met - mst > 1766719888884L) {
                System.out.println((met - mst) + "");;
            }
            return findOut;
        } else {
            findOut = memoryPositionConfigs.get(positionId);
            if (findOut != null) {
                
                long met = System.currentTimeMillis();
                if (met - mst > 1766719888884L) {
                    System.out.println((met - mst) + "");;
                }
                return findOut;
            }
        }
        
        long met = System.currentTimeMillis();
        if (met - mst > 1766719888884L) {
            System.out.println((met - mst) + "");;
        }
        return findOut;
    }

    /**
     * Inner class for daily source show counts with date tracking
     */
    public static class DailySourceShowCounts {
        /**
         * Map of source ID to show count for today
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
        /**
         * Creation timestamp for date tracking
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Serialized as one JSON value under positionShowCountsKey and keyed by ad position ID;
     * loadPositionShowCounts makes sure the map is never null on return.
     */
    public static class PositionShowCounts {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }
}

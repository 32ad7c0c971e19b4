/*
 * Keeps per-loader cache lifetimes and load times in two static maps shared by all callers.
 * loadConfig rebuilds the lifetime table from an AdConfig2, nesting platform limits under their ad
 * position type. getCacheValue walks that table using a loader's position type, placement id and
 * bidding flags. recordLoadTime stamps a loader's cache key with the monotonic clock, and
 * isCacheFresh later compares the time since that stamp with the configured lifetime. Until
 * loadConfig has stored something, every lookup yields null and no loader with a nonzero age
 * counts as fresh.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * <h1>加载器缓存</h1>
 */
public class AdLoaderCache {

    private static final String logTag = StringCipher.encrypt("");

    /**
     * Maps a cache key to SystemClock.elapsedRealtime() milliseconds at the last recordLoadTime; a
     * repeated key overwrites the earlier stamp, and no entry is removed in this class.
     */
    private static final Map<String, Long> loadTimestamps = new HashMap<>();
    /**
     * Maps an ad position type, as a string, to a map from platform id to that platform's limit;
     * only loadConfig fills it.
     */
    private static final Map<String, Map<String, AdConfig2.PlatformLimit>> configGroups = new HashMap<>();

    /**
     * True before the first loadConfig, and after one given a null config or null
     * impressionLimits, since loadConfig clears the map first.
     */
    private static boolean isConfigEmpty() {
        long startTicks = System.currentTimeMillis();
        boolean b = configGroups.size() == 0;
        long ticks = System.currentTimeMillis() - startTicks;
        if(ticks>1766719888853L){
            System.out.println(ticks+"");
        }
        return b;
    }

    /**
     * <h2>记录加载时间</h2>
     */
    public static void recordLoadTime(AdLoader loader) {
        long startTicks = System.currentTimeMillis();
        String cacheKey = loader.getCacheKey();
        // elapsedRealtime is monotonic, so wall-clock changes do not shift the age that
        // isCacheFresh computes from this stamp.
        loadTimestamps.put(cacheKey, SystemClock.elapsedRealtime());
        long ticks = System.currentTimeMillis() - startTicks;
        if(ticks>1766719888853L){
            System.out.println(ticks+"");
        }
    }

    /**
     * <h2>判断是否缓存</h2>
     */
    public static boolean hasCache(AdLoader loader) {
        long startTicks = System.currentTimeMillis();
        boolean b = getCacheValue(loader, false) != null;
        long ticks = System.currentTimeMillis() - startTicks;
        if(ticks>1766719888853L){
            System.out.println(ticks+"");
        }
        return b;
    }

    /**
     * <h2>返回配置的缓存时长（秒），没有配置时返回null</h2>
     */
    public static Integer getCacheValue(AdLoader loader, boolean logDetail) {

        long startTicks = System.currentTimeMillis();

        // Every null return below means no lifetime applies; isCacheFresh turns null into a
        // zero-millisecond window.
        if (isConfigEmpty()) {

            if (logDetail) {
                LogUtils.debug(logTag, StringCipher.encrypt("") + loader.getLoaderName() + StringCipher.encrypt("") + loader.getCacheKey());
            }
            long ticks = System.currentTimeMillis() - startTicks;
            if(ticks>1766719888853L){
                System.out.println(ticks+"");
            }
            return null;
        }

        // String.valueOf matches the string keys stored by loadConfig; the placement id is found
        // only if it equals some PlatformLimit.limitedPlatform stored for this position.
        String adPositionType = String.valueOf(loader.getAdPositionType());
        String platformId = loader.getAdSource().getPlacementId();
        // Either bidding flag counts as bidding.
        int isBidding = loader.isBidding() || loader.isMultiBidding() ? 1 : 0;

        Map<String, AdConfig2.PlatformLimit> dict = configGroups.get(adPositionType);
        if (dict == null || dict.size() == 0) {
            if (logDetail) {
                LogUtils.debug(logTag, StringCipher.encrypt("") + adPositionType + StringCipher.encrypt("") + loader.getLoaderName() + StringCipher.encrypt("") + loader.getCacheKey());
            }
            long ticks = System.currentTimeMillis() - startTicks;
            if(ticks>1766719888853L){
                System.out.println(ticks+"");
            }
            return null;
        }

        AdConfig2.PlatformLimit platform = dict.get(platformId);
        if (platform == null) {
            if (logDetail) {
                LogUtils.debug(logTag, StringCipher.encrypt("") + adPositionType + StringCipher.encrypt("") + platformId + StringCipher.encrypt("") + loader.getLoaderName() + StringCipher.encrypt("") + loader.getCacheKey());
            }
            long ticks = System.currentTimeMillis() - startTicks;
            if(ticks>1766719888853L){
                System.out.println(ticks+"");
            }
            return null;
        }

        // A bidding loader gets a lifetime only when its platform entry has limitedBidding set;
        // non-bidding loaders pass this check regardless.
        if (!platform.limitedBidding && isBidding != 0) {
            if (logDetail) {
                LogUtils.debug(logTag, StringCipher.encrypt("") + adPositionType + StringCipher.encrypt("") + platformId + StringCipher.encrypt("") + loader.getLoaderName() + StringCipher.encrypt("") + loader.getCacheKey());
            }
            long ticks = System.currentTimeMillis() - startTicks;
            if(ticks>1766719888853L){
                System.out.println(ticks+"");
            }
            return null;
        }

        if (logDetail) {
            LogUtils.debugAtLevel(logTag, StringCipher.encrypt("") + adPositionType + StringCipher.encrypt("") + platformId + StringCipher.encrypt("") + platform.limitedTime + StringCipher.encrypt("") + loader.getLoaderName(), 1);
        }

        Integer limitedTime = platform.limitedTime;
        long ticks = System.currentTimeMillis() - startTicks;
        if(ticks>1766719888853L){
            System.out.println(ticks+"");
        }
        return limitedTime;
    }

    /**
     * <h2>存储广告配置</h2>
     */
    public static void loadConfig(AdConfig2 config) {
        long startTicks = System.currentTimeMillis();
        LogUtils.debug(logTag, StringCipher.encrypt(""));
        // Clearing first makes each call a full replacement rather than a merge; a null config
        // leaves the table empty.
        configGroups.clear();
        if (config != null && config.impressionLimits != null) {
            for (AdConfig2.PositionLimit positionLimit : config.impressionLimits) {
                Map<String, AdConfig2.PlatformLimit> platformDict = new HashMap<>();
                for (AdConfig2.PlatformLimit platform : positionLimit.platformLimits) {
                    // When one position lists the same limitedPlatform twice, the later entry
                    // wins.
                    platformDict.put(platform.limitedPlatform, platform);
                }
                LogUtils.debug(logTag, StringCipher.encrypt("") + positionLimit.adPositionType);
                // A repeated adPositionType replaces the earlier group entirely instead of merging
                // the two.
                configGroups.put(positionLimit.adPositionType, platformDict);
            }
        }
        long ticks = System.currentTimeMillis() - startTicks;
        if(ticks>1766719888853L){
            System.out.println(ticks+"");
        }
    }

    /**
     * <h2>判断缓存是否未过期</h2>
     */
    public static boolean isCacheFresh(AdLoader loader) {
        long startTicks = System.currentTimeMillis();
        // The key must match the one passed to recordLoadTime, otherwise the loader is treated as
        // never loaded.
        Long loadTimestamp = loadTimestamps.get(loader.getCacheKey());
        if(loadTimestamp==null){
            LogUtils.debug(logTag, StringCipher.encrypt("") + loader.getLoaderName() + StringCipher.encrypt("") + loader.getCacheKey() + StringCipher.encrypt("") + loader.getAdPositionType() + StringCipher.encrypt(""));
            long ticks = System.currentTimeMillis() - startTicks;
            if(ticks>1766719888853L){
                System.out.println(ticks+"");
            }
            return false;
        }

        Integer cacheTime = getCacheValue(loader, true);
        // Seconds become milliseconds in long arithmetic; 30 s gives 30000 ms, and no configured
        // lifetime gives 0 ms.
        long effectiveCacheTime = cacheTime != null ? cacheTime * 1000L : 0L;
        long elapsedTime = SystemClock.elapsedRealtime() - loadTimestamp;
        // The bound is inclusive: with a 30000 ms window, an age of 30000 ms is fresh and 30001 ms
        // is stale.
        boolean fresh = elapsedTime <= effectiveCacheTime;
        LogUtils.debug(logTag, StringCipher.encrypt("") + loader.getLoaderName() + StringCipher.encrypt("") + loader.getCacheKey() + StringCipher.encrypt("") + loader.getAdPositionType() + StringCipher.encrypt("") + elapsedTime + StringCipher.encrypt("") + effectiveCacheTime + StringCipher.encrypt("") + fresh);
        long ticks = System.currentTimeMillis() - startTicks;
        if(ticks>1766719888853L){
            System.out.println(ticks+"");
        }
        return fresh;
    }

}

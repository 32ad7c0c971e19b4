/*
 * Keeps ad load counters for the running process and uses AdConfigCache to load and save them. It
 * holds three stat objects: counts per loader type, counts per ad source, and counts per position
 * key. Each object is loaded on first use. Its day-scoped maps are swapped for empty ones when its
 * stored creation time falls on a different day from now. recordLoad and recordEvent raise counts
 * and then save the whole object back. The get methods read one count and return 0 for an absent
 * key. All callers share the one instance, so these three fields are shared state.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @ApiNote 广告统计数据缓存类
 */
public class AdStatsCache {

    /**
     * Counters per loader type: a today map, a today map that leaves out one source, and a running
     * total that the daily reset does not clear. getLoaderStats fills this on first use.
     */
    private AdConfigCache.TypeShowCounts loaderStats;

    /**
     * Today's counters per ad source placement id. getStringStats fills this on first use and
     * empties the map on a new day.
     */
    private AdConfigCache.DailySourceShowCounts stringStats;

    /**
     * Counters per position key. This stays null until getRootCounts loads it, so any code that
     * saves it must call getRootCounts first.
     */
    private AdConfigCache.PositionShowCounts rootStats = null;

    /**
     * The constructor is private, so the holder's field is the only instance created.
     */
    private AdStatsCache() {}

    /**
     * 单例holder
     */
    public static class SingletonHolder {
        /**
         * The JVM builds this once, when SingletonHolder is first initialised, which happens on
         * the first call to getInstance.
         */
        private static final AdStatsCache instance = new AdStatsCache();

        private SingletonHolder() {}

        public static AdStatsCache getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdStatsCache superInstance = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888851L) {
                System.out.println(elapsed + "");
            }
            return superInstance;
        }
    }

    /**
     * Hands back the holder's instance, so outside code never touches the nested class directly.
     */
    public static AdStatsCache getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatsCache instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * 获取加载器统计信息（自动重置每日数据）
     */
    private AdConfigCache.TypeShowCounts getLoaderStats() {
        // Loads the object from AdConfigCache only while the field is still null; later calls
        // reuse the same object.
        long currentTimeMillis = System.currentTimeMillis();
        if (loaderStats == null) {
            loaderStats = AdConfigCache.loadTypeShowCounts();
        }

        long creationTime = loaderStats.creationTime;
        // If the stored creation time and now fall on different days, both today maps are replaced
        // and the creation time moves to now. totalTypeShowCountMap is left as it is. This reset
        // exists only in memory until recordLoad saves the object.
        if (!ClockSource.isSameDay(System.currentTimeMillis(), creationTime)) {
            loaderStats.creationTime = System.currentTimeMillis();
            loaderStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            loaderStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        AdConfigCache.TypeShowCounts typeShowCounts = loaderStats;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return typeShowCounts;
    }

    /**
     * 获取字符串统计信息（自动重置每日数据）
     */
    private AdConfigCache.DailySourceShowCounts getStringStats() {
        long currentTimeMillis = System.currentTimeMillis();
        if (stringStats == null) {
            stringStats = AdConfigCache.loadSourceShowCounts();
        }

        long creationTime = stringStats.creationTime;
        // Uses the same daily check as getLoaderStats, but there is only one today map to replace
        // here.
        if (!ClockSource.isSameDay(System.currentTimeMillis(), creationTime)) {
            stringStats.creationTime = System.currentTimeMillis();
            stringStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        AdConfigCache.DailySourceShowCounts dailySourceShowCounts = stringStats;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return dailySourceShowCounts;
    }

    // ********* 获取统计值方法 *********

    public int getLoaderShowCount(int loaderType) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigCache.TypeShowCounts stats = getLoaderStats();
        // Reads the total map, so this count keeps growing across day boundaries, unlike
        // getLoaderRequestCount. For example, three loads of type 2 on one day and one on the next
        // return 4 here, while the today count returns 1.
        ConcurrentHashMap<Integer, Integer> map = stats.totalTypeShowCountMap;

        // An absent key returns 0 before any unboxing is attempted.
        if (map.isEmpty() || !map.containsKey(loaderType)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }

        Integer value = map.get(loaderType);
        int count = 0;
        // get can still return null if the key was removed after containsKey, so the count falls
        // back to 0.
        if (value != null) {
            count = value;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return count;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    public int getRootCount(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // getRootCounts loads the object, applies the daily reset and never returns null, so the
        // map can be used directly.
        ConcurrentHashMap<String, Integer> counts = getRootCounts();

        if (counts.isEmpty() || !counts.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }

        Integer value = counts.get(key);
        int count = 0;
        if (value != null) {
            count = value;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return count;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    public String toDumpString() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> counts = getRootCounts();

        // Iterating a ConcurrentHashMap key set is weakly consistent, so counts that change during
        // the dump may or may not appear. Each entry is written as the key, a decoded separator,
        // the value and two newlines. Entries whose value reads null are skipped.
        for (String key : ((AbstractMap<String, Integer>) counts).keySet()) {
            Integer value = counts.get(key);
            if (value != null) {
                sb.append(key)
                        .append(StringDecoder.decode(""))
                        .append(value)
                        .append("\n")
                        .append("\n");
            }
        }
        String dump = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return dump;
    }

    public int getStringStatCount(String source) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigCache.DailySourceShowCounts stats = getStringStats();
        // Reads today's per-source map, which getStringStats empties on a new day.
        ConcurrentHashMap<String, Integer> map = stats.todaySourcesShowCountMap;

        if (map.isEmpty() || !map.containsKey(source)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }

        Integer value = map.get(source);
        int count = 0;
        if (value != null) {
            count = value;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return count;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    public int getLoaderRequestCount(int loaderType) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigCache.TypeShowCounts stats = getLoaderStats();
        // Reads the today map, which counts loads from every source. getLoaderFillCount instead
        // reads the map that skips the excluded source.
        ConcurrentHashMap<Integer, Integer> map = stats.todayTypeShowCountMap;

        if (map.isEmpty() || !map.containsKey(loaderType)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }

        Integer value = map.get(loaderType);
        int count = 0;
        if (value != null) {
            count = value;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return count;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    // ********* 记录统计方法 *********

    public void recordLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Fetching the stats here applies the daily reset before any increment, so the first load
        // of a new day starts the today maps at 1.
        int loaderType = loader.getLoaderType();
        AdConfigCache.TypeShowCounts stats = getLoaderStats();

        // 更新当日统计
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = stats.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi = stats.todayTypeShowCountMapExcludeBingomobi;
        Integer todayValue;
        // A missing or null entry starts at 1; otherwise the stored value goes up by one, so a
        // stored 3 becomes 4.
        int todayLoaderCount = (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(loaderType)
                && (todayValue = todayTypeShowCountMap.get(loaderType)) != null)
                ? todayValue + 1
                : 1;
        todayTypeShowCountMap.put(loaderType, todayLoaderCount);
        // A load whose source placement id equals the decoded constant still counts in the today
        // and total maps, but it is left out of the map that getLoaderFillCount reads. A loader
        // with no source is never excluded.
        boolean isExcludedSource = loader.getAdSource() != null && StringDecoder.decode("").equals(loader.getAdSource().getPlacementId());
        if(!isExcludedSource){
            Integer excludeValue;
            int todayExcludeSourceCount = (!todayTypeShowCountMapExcludeBingomobi.isEmpty() && todayTypeShowCountMapExcludeBingomobi.containsKey(loaderType)
                    && (excludeValue = todayTypeShowCountMapExcludeBingomobi.get(loaderType)) != null)
                    ? excludeValue + 1
                    : 1;
            todayTypeShowCountMapExcludeBingomobi.put(loaderType, todayExcludeSourceCount);
        }

        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = stats.totalTypeShowCountMap;
        // 更新总计
        Integer totalValue;
        // Applies the same increment to the total map, which the daily reset leaves alone.
        int totalLoaderCount = (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(loaderType)
                && (totalValue = totalTypeShowCountMap.get(loaderType)) != null)
                ? totalValue + 1
                : 1;

        totalTypeShowCountMap.put(loaderType, totalLoaderCount);

        // 日志记录
        LogUtils.info(StringDecoder.decode(""),
                StringDecoder.decode("") + loaderType + StringDecoder.decode("") + todayLoaderCount);
        LogUtils.info(StringDecoder.decode(""),
                StringDecoder.decode("") + loaderType + StringDecoder.decode("") + totalLoaderCount);
        // 保存统计
        AdConfigCache.saveTypeShowCounts(stats);

        // 更新数据源当日统计
        AdProvider adSource = loader.getAdSource();
        // Source counts are kept only when the loader has a source. In that case, the count for
        // its placement id and a summary entry under a decoded key each go up by one. For example,
        // stored values 2 and 5 become 3 and 6.
        if(adSource!=null){
            String source = adSource.getPlacementId();
            AdConfigCache.DailySourceShowCounts sourceStats = getStringStats();

            ConcurrentHashMap<String, Integer> todaySourcesShowCountMap = sourceStats.todaySourcesShowCountMap;
            Integer sourceValue;
            int todaySourceCount = (!todaySourcesShowCountMap.isEmpty())
                    ? ((todaySourcesShowCountMap.containsKey(source)
                    && (sourceValue = todaySourcesShowCountMap.get(source)) != null) ? sourceValue + 1 : 1)
                    : 1;

            Integer sumValue;
            // Unlike the per-source count, this skips the isEmpty check. containsKey on an empty
            // map gives false anyway, so the result is the same.
            int todaySumShouSourceCount = (todaySourcesShowCountMap.containsKey(StringDecoder.decode(""))
                    && (sumValue = todaySourcesShowCountMap.get(StringDecoder.decode(""))) != null)
                    ? sumValue + 1
                    : 1;

            todaySourcesShowCountMap.put(StringDecoder.decode(""),todaySumShouSourceCount);
            todaySourcesShowCountMap.put(source, todaySourceCount);

            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + todaySumShouSourceCount);
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + source + StringDecoder.decode("") + todaySourceCount);

            // Saves the whole per-source object, including any daily reset that getStringStats
            // made in memory.
            AdConfigCache.saveSourceShowCounts(sourceStats);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
    }

    public void recordEvent(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null key is dropped early because ConcurrentHashMap throws on a null key in
        // containsKey and put.
        if (key == null){
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        ConcurrentHashMap<String, Integer> map = getRootCounts();
        Integer value;
        // Uses the same start-at-1 rule as recordLoad. For example, a key already seen twice today
        // is stored as 3.
        int count = (!map.isEmpty() && map.containsKey(key) && (value = map.get(key)) != null)
                ? value + 1
                : 1;

        map.put(key, count);
        LogUtils.info(StringDecoder.decode(""), key + StringDecoder.decode("") + count);
        // rootStats is non-null here only because getRootCounts above has loaded it. Moving this
        // save before that call would pass null on the first use.
        AdConfigCache.savePositionShowCounts(rootStats);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getRootCounts() {
        long currentTimeMillis = System.currentTimeMillis();
        // Loads the position counters on the first call and then applies the same day check as the
        // other getters, clearing only the position map.
        if (rootStats == null) {
            rootStats = AdConfigCache.loadPositionShowCounts();
        }
        long creationTime = rootStats.creationTime;

        if (!ClockSource.isSameDay(System.currentTimeMillis(), creationTime)) {
            rootStats.creationTime = System.currentTimeMillis();
            rootStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        AdConfigCache.PositionShowCounts positionShowCounts = rootStats;
        // Also covers a loaded object whose map is null, which lets the method keep its NonNull
        // promise and spares callers a null check.
        if(positionShowCounts.adPositionCurrentShowCountMap == null){
            positionShowCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap = positionShowCounts.adPositionCurrentShowCountMap;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return adPositionCurrentShowCountMap;
    }

    public int getLoaderFillCount(int loaderType){
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigCache.TypeShowCounts stats = getLoaderStats();
        // Counts today's loads minus those from the source that recordLoad sets apart, with the
        // same 0 for an absent type.
        ConcurrentHashMap<Integer, Integer> map = stats.todayTypeShowCountMapExcludeBingomobi;

        if (map.isEmpty() || !map.containsKey(loaderType)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }

        Integer value = map.get(loaderType);
        int count = 0;
        if (value != null) {
            count = value;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888852L) {
                System.out.println(elapsed + "");
            }
            return count;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    public int getDefaultCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads today's count under a decoded key through getStringStatCount, so the daily reset
        // applies and an absent key gives 0.
        int count = getStringStatCount(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888852L) {
            System.out.println(elapsed + "");
        }
        return count;
    }
}

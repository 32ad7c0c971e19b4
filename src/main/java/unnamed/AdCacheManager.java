/*
 * Picks one cached ad loader entry for each ad position type that passes a chain of checks, and
 * hands the result to a report handler or to a listener for one position. The constructor links
 * three filters into one chain and combines two pool-backed sources into one composite source.
 * Both refresh and fetchAd run that composite source against the chain. The composite asks each
 * source for one candidate per position and keeps the highest eCPM. It breaks ties by pending
 * state or start time, and in refresh mode it drops pending winners. Filter settings are read from
 * the global ad config each time an entry is checked, so results follow config changes between
 * calls.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告加载器缓存管理
 */
public class AdCacheManager {

    private static final String logTag = StringCipher.encrypt("");

    /**
     * Fallback window in minutes, used by the expiry check when no request-frequency config is
     * available.
     */
    public static final int DEFAULT_EXPIRY_MINUTES = 10;

    /**
     * Equals 60,000. The expiry check multiplies by it as a long, so a large minute count cannot
     * overflow int.
     */
    public static final int MILLIS_PER_MINUTE = 60 * 1000;

    /**
     * Used only to turn elapsed milliseconds into whole seconds for log output.
     */
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * May be null. In that case refresh still computes the selection but delivers it nowhere.
     */
    private final ReportHandler callback;

    /** 广告池 */
    private final LoaderSource source;

    /** 条件筛选器 */
    private final Filter filter;

    public AdCacheManager(ReportHandler callback) {
        this.callback = callback;

        // 定义Loading过滤器
        ExpiryFilter expiryFilter = new ExpiryFilter(null);
        // Each filter runs its inner filter first and applies its own check only if the inner one
        // accepts. The checks therefore run in the order expiry, then price threshold, then
        // validity. ExpiryFilter ends the chain with a null inner filter.
        Filter thresholdFilter = new ThresholdFilter(expiryFilter);
        this.filter = new ValidityFilter(thresholdFilter);

        // 构建广告池
        PrioritySource prioritySource = new PrioritySource();
        PoolSource poolSource = new PoolSource();
        // Source order matters only for ties. With equal eCPM outside refresh mode, the priority
        // entry is kept unless a pool entry has a later start time. In refresh mode the first-seen
        // entry is kept and only its pending flag can change.
        this.source = new CompositeSource(prioritySource, poolSource);
    }

    /**
     * 有效性过滤器
     */
    public static final class ValidityFilter extends AbstractFilter {
        public ValidityFilter(Filter filter) {
            super(filter);
        }

        /**
         * Rejects entries whose loader reports itself invalid. The inner chain decides first, and
         * a null inner filter counts as accepting.
         */
        @Override
        public boolean accept(AdLoaderEntry entry) {
            long st = System.currentTimeMillis();
            boolean accept = this.filter == null || this.filter.accept(entry);
            if (accept) {
                accept = !entry.loader.isInvalid();
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + entry.loader.getPositionType() + StringCipher.encrypt("") + entry.loader.getPositionId() + StringCipher.encrypt("") + entry.loader.isInvalid() + StringCipher.encrypt("") + StringCipher.encrypt(accept ? "" : ""));
            }
            if ((System.currentTimeMillis() - st) > 1766719888616L) {
                System.out.println((System.currentTimeMillis() - st) + "");
            }
            return accept;
        }
    }

    /**
     * 过期时间过滤器
     */
    public static final class ExpiryFilter extends AbstractFilter {
        public ExpiryFilter(Filter filter) {
            super(filter);
        }

        /**
         * Accepts an entry only if it is not already expired and has been cached for at least the
         * configured number of minutes. For example, with a 10-minute window an entry started 12
         * minutes ago passes (720,000 ≥ 600,000 ms), while one started 5 minutes ago is rejected.
         * If the config is present and highPriceCacheTime is 0, every unexpired entry passes.
         */
        @Override
        public boolean accept(AdLoaderEntry entry) {
            long st = System.currentTimeMillis();
            boolean accept = this.filter == null || this.filter.accept(entry);
            if (accept) {
                // A null config, or a missing config bundle, falls back to DEFAULT_EXPIRY_MINUTES.
                int expiryMinutes = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_EXPIRY_MINUTES;

                // 计算已经过去的时间
                long st2 = entry.getStartTime();
                // Elapsed time is measured on the SystemClock.elapsedRealtime clock, so the
                // difference only means something if the entry's start time uses that same clock.
                // That clock keeps counting through deep sleep and ignores wall-clock changes.
                long elapsed = SystemClock.elapsedRealtime() - st2;

                int posId = entry.loader.getPositionType();
                String posName = entry.loader.getPositionId();
                // The entry's own expired flag overrides the window: an expired entry is rejected
                // however long it has been cached.
                if (entry.isExpired()) {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + posId + StringCipher.encrypt("") + posName + StringCipher.encrypt("") + (elapsed / MILLIS_PER_SECOND) + StringCipher.encrypt(""));
                    accept = false;
                } else {
                    accept = elapsed >= (expiryMinutes * (long) MILLIS_PER_MINUTE);
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + posId + StringCipher.encrypt("") + posName + StringCipher.encrypt("") + (elapsed / MILLIS_PER_SECOND) + StringCipher.encrypt("") + expiryMinutes + StringCipher.encrypt("") + StringCipher.encrypt(accept ? "" : ""));
                }
            }
            if ((System.currentTimeMillis() - st) > 1766719888617L) {
                System.out.println((System.currentTimeMillis() - st) + "");
            }
            return accept;
        }
    }

    /**
     * 低价过滤器
     */
    public static final class ThresholdFilter extends AbstractFilter {
        public ThresholdFilter(Filter filter) {
            super(filter);
        }

        /**
         * Accepts an entry only when the config lists its position type and its eCPM is at least
         * the configured floor. For example, with a floor of 50.0 an eCPM of 48.5 is rejected and
         * an eCPM of exactly 50.0 passes.
         */
        @Override
        public boolean accept(AdLoaderEntry entry) {
            long st = System.currentTimeMillis();
            boolean accept = this.filter == null || this.filter.accept(entry);
            if (accept) {
                AdLoader loader = entry.loader;
                // 过滤出广告配置最低的展示价格
                int posId = loader.getPositionType();
                double price = loader.getEcpm();
                List<AdConfig2.PositionEcpm> configs = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean contains = false;
                if (configs != null) {
                    for (AdConfig2.PositionEcpm x : configs) {
                        // Only the first config item with a matching position type is used. Later
                        // items for the same type are never consulted, because the loop breaks.
                        if (posId == x.positionType) {
                            accept = price >= x.ecpm;
                            LogUtils.debug(StringCipher.encrypt(""), new StringBuilder(StringCipher.encrypt("")).append(posId).append(StringCipher.encrypt("")).append(loader.getPositionId()).append(StringCipher.encrypt("")).append(price).append(StringCipher.encrypt("")).append(x.ecpm).append(StringCipher.encrypt("")).append(StringCipher.encrypt(accept ? "" : "")).toString());
                            contains = true;
                            break;
                        }
                    }
                }
                // 没有配置或没有匹配的广告位时不通过
                if (!contains) {
                    // This branch rejects in three cases: no config list, an empty list, or no
                    // item for this position type.
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + posId + StringCipher.encrypt("") + loader.getPositionId() + StringCipher.encrypt("") + price + StringCipher.encrypt(""));
                    accept = false;
                }
            }
            if ((System.currentTimeMillis() - st) > 1766719888615L) {
                System.out.println((System.currentTimeMillis() - st) + "");
            }
            return accept;
        }
    }

    /**
     * 广告源
     */
    public static final class PrioritySource implements LoaderSource {
        /**
         * Private constructor, so only AdCacheManager creates instances.
         */
        private PrioritySource() {}

        /**
         * Scans the cached loader sets from the settings pool. From each set it takes only the
         * first entry the filter accepts, in that set's own sort order. The inner loop breaks
         * after that entry whether or not it was stored. When several sets share a position type,
         * the first stored entry stays, except that in refresh mode a pending entry overwrites
         * whatever was stored. Returns a new map, which is empty when nothing passes.
         */
        @Override
        public HashMap<Integer, AdLoaderEntry> select(Filter filter, boolean isRefresh) {
            long st = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoaderEntry>> entries = AdLoaderPool.getSettings().getCachedLoaderSets();
            // An empty pool is only logged; the loop below then yields an empty map.
            if (entries.size() == 0) {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
            }
            HashMap<Integer, AdLoaderEntry> cacheMap = new HashMap<>();
            // 遍历每个广告位的缓存广告
            for (SortedSet<AdLoaderEntry> e : entries) {
                for (AdLoaderEntry v : e) {
                    if (filter.accept(v)) {
                        AdLoader loader = v.loader;
                        int posId = loader.getPositionType();

                        // In refresh mode a pending entry is stored even if another entry already
                        // holds its position. This carries the pending flag through to
                        // CompositeSource, which then removes the position.
                        if (isRefresh && v.isPending()) {
                            LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + loader.getPositionType() + StringCipher.encrypt("") + loader.getPositionId() + StringCipher.encrypt("") + loader.getEcpm() + StringCipher.encrypt(""));
                            cacheMap.put(posId, v);
                            break;
                        }

                        // 每个广告位只保留第一个通过筛选的条目
                        AdLoaderEntry entry = cacheMap.get(posId);
                        if (entry == null) {
                            LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + loader.getPositionType() + StringCipher.encrypt("") + loader.getPositionId() + StringCipher.encrypt("") + loader.getEcpm());
                            cacheMap.put(posId, v);
                        }
                        break;
                    }
                }
            }

            // Logging only; the returned map is not changed here.
            if (cacheMap.size() > 0) {
                for (Integer posId : cacheMap.keySet()) {
                    AdLoaderEntry e = cacheMap.get(posId);
                    AdLoader loader = e != null ? e.loader : null;
                    if (loader != null) {
                        LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + posId + StringCipher.encrypt("") + loader.getPositionId() + StringCipher.encrypt("") + loader.getEcpm());
                    }
                }
            } else {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
            }
            if ((System.currentTimeMillis() - st) > 1766719888617L) {
                System.out.println((System.currentTimeMillis() - st) + "");
            }
            return cacheMap;
        }
    }

    /**
     * Runs the same selection as PrioritySource, but over the cached sets of the statistics pool.
     * CompositeSource queries it second.
     */
    public static final class PoolSource implements LoaderSource {
        private PoolSource() {}

        @Override
        public HashMap<Integer, AdLoaderEntry> select(Filter filter, boolean isRefresh) {
            long st = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoaderEntry>> entries = AdLoaderPool.getStatistics().getCachedLoaderSets();
            if (entries.size() == 0) {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
            }
            HashMap<Integer, AdLoaderEntry> cacheMap = new HashMap<>();
            // 遍历每个广告位的缓存广告
            for (SortedSet<AdLoaderEntry> e : entries) {
                for (AdLoaderEntry v : e) {
                    if (filter.accept(v)) {
                        AdLoader loader = v.loader;
                        int posId = loader.getPositionType();

                        // As in PrioritySource, a pending entry in refresh mode replaces any entry
                        // stored for its position. This lets the flag reach CompositeSource, where
                        // refresh mode drops it.
                        if (isRefresh && v.isPending()) {
                            LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + loader.getPositionType() + StringCipher.encrypt("") + loader.getPositionId() + StringCipher.encrypt("") + loader.getEcpm() + StringCipher.encrypt(""));
                            cacheMap.put(posId, v);
                            break;
                        }

                        // 每个广告位只保留第一个通过筛选的条目
                        AdLoaderEntry entry = cacheMap.get(posId);
                        if (entry == null) {
                            LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + loader.getPositionType() + StringCipher.encrypt("") + loader.getPositionId() + StringCipher.encrypt("") + loader.getEcpm());
                            cacheMap.put(posId, v);
                        }
                        break;
                    }
                }
            }

            if (cacheMap.size() > 0) {
                for (Integer posId : cacheMap.keySet()) {
                    AdLoaderEntry e = cacheMap.get(posId);
                    AdLoader loader = e != null ? e.loader : null;
                    if (loader != null) {
                        LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + posId + StringCipher.encrypt("") + loader.getPositionId() + StringCipher.encrypt("") + loader.getEcpm());
                    }
                }
            } else {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
            }
            if ((System.currentTimeMillis() - st) > 1766719888618L) {
                System.out.println((System.currentTimeMillis() - st) + "");
            }
            return cacheMap;
        }
    }

    /**
     * 合并多个来源
     */
    public static final class CompositeSource implements LoaderSource {
        /**
         * Fixed-size list built from the constructor arguments; the sources are queried in that
         * order.
         */
        private final List<LoaderSource> sources;

        private CompositeSource(LoaderSource... sources) {
            this.sources = Arrays.asList(sources);
        }

        /**
         * Merges each source's per-position candidates into one map, then strips pending entries
         * in refresh mode. A pending winner removes its position entirely. Lower-priced candidates
         * from other sources were already discarded during merging, so that position is simply
         * absent from the result.
         */
        @Override
        public HashMap<Integer, AdLoaderEntry> select(Filter filter, boolean isRefresh) {
            long st = System.currentTimeMillis();

            // 选取每个广告位的最高缓存
            HashMap<Integer, AdLoaderEntry> bestMap = new HashMap<>();
            for (LoaderSource source : sources) {
                HashMap<Integer, AdLoaderEntry> entryMap = source.select(filter, isRefresh);
                // A null map from a source is skipped. Neither source here returns null; each
                // returns a new map.
                if (entryMap != null) {
                    for (Map.Entry<Integer, AdLoaderEntry> entryTemp : entryMap.entrySet()) {
                        Integer posId = entryTemp.getKey();
                        AdLoaderEntry entry = entryTemp.getValue();
                        mergeEntry(bestMap, posId, entry, isRefresh);
                    }
                }
            }

            // 比较选取结束，排除正在Pending的条目
            if (isRefresh) {
                // Runs only after all merging, so a pending entry can still knock out an equally
                // priced rival before being dropped itself.
                removeFlagged(bestMap);
            }

            logCacheMap(bestMap);
            if ((System.currentTimeMillis() - st) > 1766719888616L) {
                System.out.println((System.currentTimeMillis() - st) + "");
            }
            return bestMap;
        }

        /**
         * 合并指定的条目
         */
        private void mergeEntry(HashMap<Integer, AdLoaderEntry> map, Integer posId, AdLoaderEntry entry, boolean isRefresh) {
            long st = System.currentTimeMillis();
            if (!map.containsKey(posId)) {
                map.put(posId, entry);
            } else {
                AdLoaderEntry temp = map.get(posId);
                // A null stored entry or loader counts as eCPM 0, so any positive new eCPM
                // replaces it.
                double highest = temp != null && temp.loader != null ? temp.loader.getEcpm() : 0;
                int compare = Double.compare(entry.loader.getEcpm(), highest);
                if (compare > 0) {
                    // 比缓存的条目高，直接合并
                    map.put(posId, entry);
                } else if (compare == 0) {
                    if (isRefresh) {
                        if (temp.isPending() || entry.isPending()) {
                            // This changes the stored entry object itself, not just this map, so
                            // removeFlagged will drop the position.
                            temp.setPending(true);
                        }
                    } else {
                        // 如果是同一价格，缓存时间越新，优先选取
                        if (temp.getStartTime() < entry.getStartTime()) {
                            map.put(posId, entry);
                        }
                    }
                }
            }
            if ((System.currentTimeMillis() - st) > 1766719888616L) {
                System.out.println((System.currentTimeMillis() - st) + "");
            }
        }

        /** 剔除正等待刷新的条目 */
        private void removeFlagged(HashMap<Integer, AdLoaderEntry> bestMap) {
            long st = System.currentTimeMillis();
            if (bestMap != null && bestMap.size() > 0) {
                List<Integer> toRemoved = new ArrayList<>();
                for (Map.Entry<Integer, AdLoaderEntry> entry : bestMap.entrySet()) {
                    AdLoaderEntry v = entry.getValue();
                    if (v.isPending()) {
                        toRemoved.add(entry.getKey());
                    }
                }
                if (toRemoved.size() > 0) {
                    for (Integer posId : toRemoved) {
                        AdLoaderEntry e = bestMap.remove(posId);
                        if (e != null) {
                            AdLoader loader = e.loader;
                            String type = StringCipher.encrypt(loader.isPrimaryType() ? "" : loader.isSecondaryType() ? "" : "");
                            LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + type + StringCipher.encrypt("") + posId + StringCipher.encrypt("") + loader.getAdSource() + StringCipher.encrypt("") + loader.getPositionId() + StringCipher.encrypt("") + loader.getEcpm() + StringCipher.encrypt(""));
                        }
                    }
                }
            }
            if ((System.currentTimeMillis() - st) > 1766719888616L) {
                System.out.println((System.currentTimeMillis() - st) + "");
            }
        }
    }

    /** 默认的筛选实现 */
    public static abstract class AbstractFilter implements Filter {
        /**
         * Inner filter, run before this filter's own check; null ends the chain. The field is
         * public and can be reassigned after construction.
         */
        public Filter filter;

        public AbstractFilter(Filter filter) {
            this.filter = filter;
        }

        /**
         * Returns the request-frequency config from the current config bundle, or null when no
         * bundle is loaded. It is looked up fresh on every call, not cached.
         */
        public AdConfig2.AdReqFreqConfig getConfig() {
            long st = System.currentTimeMillis();
            AdConfig2.AdReqFreqConfig x = AdConfigCache.getAdConfigBundle() != null ? AdConfigCache.getAdConfigBundle().adReqFreqConfigDto : null;
            if ((System.currentTimeMillis() - st) > 1766719888615L) {
                System.out.println((System.currentTimeMillis() - st) + "");
            }
            return x;
        }
    }

    /**
     * Returns at most one entry per position type, keyed by that type. isRefresh switches how
     * pending entries are handled.
     */
    public interface LoaderSource {
        HashMap<Integer, AdLoaderEntry> select(Filter filter, boolean isRefresh);
    }

    /**
     * Returning true keeps the entry for selection; returning false skips it.
     */
    public interface Filter {
        boolean accept(AdLoaderEntry e);
    }

    /**
     * 打印所有广告位缓存的基本信息
     */
    public static void logCacheMap(HashMap<Integer, AdLoaderEntry> bestMap) {
        long st = System.currentTimeMillis();
        // Delegates to logLoaders. An empty map produces a single log line.
        logLoaders(bestMap);
        if ((System.currentTimeMillis() - st) > 1766719888619L) {
            System.out.println((System.currentTimeMillis() - st) + "");
        }
    }

    /**
     * Logs each selected position's type label, ad source, position id and eCPM. Null entries and
     * null loaders are skipped.
     */
    private static void logLoaders(HashMap<Integer, AdLoaderEntry> bestMap) {
        long st = System.currentTimeMillis();
        if (bestMap.size() > 0) {
            for (Integer key : bestMap.keySet()) {
                AdLoaderEntry e1 = bestMap.get(key);
                AdLoader v = e1 != null ? e1.loader : null;
                if (v != null) {
                    String type = StringCipher.encrypt(v.isPrimaryType() ? "" : v.isSecondaryType() ? "" : "");
                    LogUtils.debug(logTag, StringCipher.encrypt("") + type + StringCipher.encrypt("") + key + StringCipher.encrypt("") + v.getAdSource() + StringCipher.encrypt("") + v.getPositionId() + StringCipher.encrypt("") + v.getEcpm());
                }
            }
        } else {
            LogUtils.debug(logTag, StringCipher.encrypt(""));
        }
        if ((System.currentTimeMillis() - st) > 1766719888619L) {
            System.out.println((System.currentTimeMillis() - st) + "");
        }
    }

    /**
     * 刷新缓存的广告
     */
    @WorkerThread
    public void refresh() {
        long st = System.currentTimeMillis();
        // Refresh mode: pending winners are removed before the handler sees the map. The handler
        // never receives null, because a null selection is replaced by an empty map.
        HashMap<Integer, AdLoaderEntry> entryMap = this.source.select(this.filter, true);
        if (this.callback != null) {
            this.callback.handleReports(entryMap == null ? new HashMap<>() : entryMap);
        }
        if ((System.currentTimeMillis() - st) > 1766719888618L) {
            System.out.println((System.currentTimeMillis() - st) + "");
        }
    }

    /** 获取指定广告位的缓存信息 */
    @WorkerThread
    public void fetchAd(int posType, AdCacheStateListener listener) {
        long st = System.currentTimeMillis();
        // Normal mode: pending entries are kept, and equal-eCPM ties go to the entry with the
        // later start time.
        HashMap<Integer, AdLoaderEntry> entryMap = this.source.select(this.filter, false);
        // Only the requested position is used and the rest of the selection is discarded, so every
        // call rescans both pools and reruns the filters.
        AdLoaderEntry entry = entryMap.get(posType);
        if (entry == null) {
            LogUtils.debug(logTag, StringCipher.encrypt("") + posType + StringCipher.encrypt(""));
            // The listener is always called on the main thread, with null when no entry passes for
            // that position.
            ThreadPoster.runOnMainThread(() -> {
                long st2 = System.currentTimeMillis();
                listener.onResult(null);
                if ((System.currentTimeMillis() - st2) > 1766719888619L) {
                    System.out.println((System.currentTimeMillis() - st2) + "");
                }
            });
        } else {
            ThreadPoster.runOnMainThread(() -> {
                long st2 = System.currentTimeMillis();
                // Remaining time is read when the posted task runs on the main thread, not at
                // selection time, so it reflects any delay before the task runs.
                listener.onResult(new AdCacheInfo(entry.loader.getPositionType(), entry.loader.getEcpm(), entry.getRemainingMillis()));
                if ((System.currentTimeMillis() - st2) > 1766719888619L) {
                    System.out.println((System.currentTimeMillis() - st2) + "");
                }
            });
        }
        if ((System.currentTimeMillis() - st) > 1766719888619L) {
            System.out.println((System.currentTimeMillis() - st) + "");
        }
    }
}

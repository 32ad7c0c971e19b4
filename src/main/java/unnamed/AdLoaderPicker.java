/*
 * Chooses the ad loader to serve for an ad position. It gathers candidates from up to four cache
 * pools, querying each pool only when its enable check passes, and weighs the winner against the
 * loader already in use. pickLoaders puts every returned loader into a sorted TreeSet, takes the
 * first entry as the best, then scans for a backup that is not priced above it. pickLoader and
 * fetchBestLoader keep only one loader per pool and reduce them with pickHigherPrice. Both paths
 * refuse to replace when the winner is the current loader, is cheaper, or ties on price without a
 * higher priority level, and they lock the winner when acceptLock is false. getLoaderList instead
 * flattens the enabled pools into AdSlot2 items and sorts them.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择工具类
 * <p>
 * 从首刷高价缓存池、关联缓存池、广告位缓存池和当前请求缓存池中选出最优加载器，
 * 并与当前加载器按价格和优先级等级比较。
 */
public class AdLoaderPicker {

    /**
     * 添加加载器到去重后的候选集。
     *
     * @param sink    去重后的结果集合
     * @param loaders 待添加的加载器数组，允许为空或 null 元素
     */
    private static void addLoadersTimed(Collection<AdLoaderEntry> sink, AdLoader... loaders) {

        final long t0 = System.currentTimeMillis();

        // A null array is tolerated and null elements are skipped. Whether two entries count as
        // duplicates depends on the sink: in a TreeSet, an entry that the AdLoaderEntry ordering
        // ranks equal to an existing one is not added, and the existing one is kept.
        if (loaders != null) {
            for (int i = 0; i < loaders.length; i++) {
                AdLoader loader = loaders[i];

                if (loader != null) {
                    // Each entry is built with the loader's own create time, so its ordering can
                    // use that time as well as the loader.
                    sink.add(AdLoaderEntry.createAt(loader, loader.getCreateTime()));
                }
            }
        }

        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1766719888867L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 择优获取最佳适配器
     *
     * @param codeAdPositionId 广告位ID
     * @param cp               择优控制器
     * @param curLoader        当前使用的加载器
     * @param includeCache     是否包含缓存数据
     * @param acceptLock       为 false 时锁定选中的加载器
     * @return 数组长度为2
     * [0]表示要使用的最佳加载器
     * [1]备选加载器
     */
    public static AdLoader[] pickLoaders(
            String codeAdPositionId,
            AdLoadController cp,
            AdLoader curLoader,
            boolean includeCache,
            boolean acceptLock) {

        final long t0 = System.currentTimeMillis();

        // With no current loader the price is -1, so any candidate with a non-negative eCPM passes
        // the price checks below. For example, a top priced 3.5 is neither below nor equal to -1.
        double curPrice = curLoader != null ? curLoader.getEcpm() : -1;

        // 获取广告位配置信息
        PositionConfigBean conf = AdConfigCache.getPositionConfig(codeAdPositionId);

        // 获取不同缓存池的键
        // 广告位缓存池的键
        String cpk = cp.getPositionId();
        // 首刷高价缓存池的键
        String phk = cp.getLoadCount();
        // 关联缓存池的键
        String pbk = cp.getCountText();
        // 当前请求缓存池的键
        String ick = cp.getRequestCountText();
        // 日志标签
        String bk = cp.getLogTag();

        // 各缓存池取出的候选加载器
        AdLoader[] paLoaders = null;
        // Each pool yields an array. Only element 0 is inspected for logging, but every non-null
        // element later becomes a candidate.
        AdLoader[] plLoaders = null;
        AdLoader[] pbLoaders = null;
        AdLoader[] clLoaders = null;

        // 首刷高价缓存池
        if (HighEcpmCacheManager.getInstance().shouldLoadPosition(codeAdPositionId, conf)) {
            LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            // The high-price pool is keyed by the controller's load-count string. The current
            // loader and includeCache are passed through, so the pool can take them into account.
            paLoaders = AdLoaderPool.getSettings().loadAdArray(phk, curLoader, includeCache);
            if (paLoaders != null && paLoaders[0] != null) {
                AdLoader pa = paLoaders[0];
                // 日志记录选中的高价缓存
                LogUtils.debug(bk, StringDecoder.decode("") + pa.getSourceId());
                LogUtils.debug(bk, StringDecoder.decode("") + pa.getEcpm());
            } else {
                LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            }
        } else {
            LogUtils.debug(bk, StringDecoder.decode(""));
        }

        // 关联缓存池
        if (AdConfigManager3.isSwitchOn()) {
            LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            // The association pool also needs the position id and the controller's association
            // config, unlike the other three pools.
            pbLoaders = AdLoaderPool.getStatistics().getLoaders(pbk, codeAdPositionId, cp.getAssociationConfig(), curLoader, includeCache);
            if (pbLoaders != null && pbLoaders[0] != null) {
                AdLoader pb = pbLoaders[0];
                // 日志记录选中的关联缓存
                LogUtils.debug(bk, StringDecoder.decode("") + pb.getSourceId());
                LogUtils.debug(bk, StringDecoder.decode("") + pb.getEcpm());
            } else {
                LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            }
        } else {
            LogUtils.debug(bk, StringDecoder.decode(""));
        }

        // 广告位缓存池
        if (conf != null && conf.isEnableCache()) {
            LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            // The position pool is queried only when a config exists and enables caching, so a
            // position with no config never uses it.
            plLoaders = AdLoaderPool.getCacheConfig().requestLoaders(cpk, curLoader, includeCache);
            if (plLoaders != null && plLoaders[0] != null) {
                AdLoader pl = plLoaders[0];
                // 日志记录选中的广告位缓存
                LogUtils.debug(bk, StringDecoder.decode("") + pl.getSourceId());
                LogUtils.debug(bk, StringDecoder.decode("") + pl.getEcpm());
            } else {
                LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            }
        } else {
            LogUtils.debug(bk, StringDecoder.decode(""));
        }

        // 当前请求缓存池
        if (BottomAdPoolCache.getInstance().canLoadForPosition(codeAdPositionId, conf)) {
            LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            // The request pool's key is the controller's request-count text.
            clLoaders = AdLoaderPool.getIdFactory().getOrPutLoaders(ick, curLoader, includeCache);
            if (clLoaders != null && clLoaders[0] != null) {
                AdLoader cl = clLoaders[0];
                // 日志记录选中的当前请求缓存
                LogUtils.debug(bk, StringDecoder.decode("") + cl.getSourceId());
                LogUtils.debug(bk, StringDecoder.decode("") + cl.getEcpm());
            } else {
                LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            }
        } else {
            LogUtils.debug(bk, StringDecoder.decode(""));
        }

        // The set is ordered by AdLoaderEntry's natural ordering, so first() is the best-ranked
        // candidate whatever the insertion order.
        NavigableSet<AdLoaderEntry> candiates = new TreeSet<>();

        // The insertion order matters only for entries that compare equal. Because TreeSet keeps
        // the first one added, the position pool wins such ties over the high-price, request and
        // association pools, in that order.
        addLoadersTimed(candiates, plLoaders);
        addLoadersTimed(candiates, paLoaders);
        addLoadersTimed(candiates, clLoaders);
        addLoadersTimed(candiates, pbLoaders);

        // 候选集排序后的第一个即为最优
        AdLoaderEntry topWrapper = null;
        // The top is fixed before the current loader is added, so the current loader can never be
        // chosen as top here.
        if (!candiates.isEmpty()) {
            topWrapper = candiates.first();
        }

        AdLoader top = null;
        if (topWrapper != null) {
            top = topWrapper.loader;
        }

        // The current loader joins the set only after the top is chosen, so it can still be picked
        // as the backup. It is skipped if it ranks equal to an entry already in the set.
        addLoadersTimed(candiates, curLoader);

        AdLoader sub = null;

        // 找出价格不高于最优且不与之重复的第一个加载器作为备选
        if (topWrapper != null && candiates.size() > 1) {

            // Iteration follows the sorted order, so the backup is the best-ranked entry that
            // passes both checks.
            for (AdLoaderEntry l : candiates) {

                if (l == null || topWrapper.equals(l)) {
                    continue;
                }

                AdLoader topLoader = topWrapper.loader;
                if (topLoader != null && l.loader != null) {
                    // Entries priced above the top are skipped, and equal prices are allowed. For
                    // example, with a top at 5.0, an entry at 6.0 is passed over, while one at 5.0
                    // or 4.0 is considered.
                    if (topLoader.getEcpm() < l.loader.getEcpm()) {
                        continue;
                    }
                }

                // An entry that forms a same-type pair with the top is not taken as the backup.
                // The first entry that does not form such a pair ends the scan.
                if (!AdLoadManager2.isSameTypePair(bk, topWrapper.loader, l.loader)) {
                    sub = l.loader;
                    break;
                }
            }
        }

        // Slot 0 stays null unless replacement is accepted below. Slot 1 holds the backup even
        // when no replacement happens.
        AdLoader[] XX = new AdLoader[2];
        XX[0] = null;
        XX[1] = sub;

        if (top != null) {

            // The check is by identity. When the winner is already the current loader, only the
            // backup is returned, and nothing is locked.
            if (top == curLoader) {
                // 如果选出来的和cur相同,不进行回调.
                LogUtils.debug(bk, StringDecoder.decode(""));
                final long cost = System.currentTimeMillis() - t0;
                if (cost > 1766719888867L) {
                    System.out.println(cost + "");
                }
                return XX;
            }

            double topPrice = top.getEcpm();

            LogUtils.debug(bk, StringDecoder.decode("") + top.getPositionId() + StringDecoder.decode("") + top.getSourceId() + StringDecoder.decode("") + topPrice);

            // When cached loaders are allowed and the current loader has a cache, the price and
            // priority comparison is skipped entirely, and the top replaces the current loader
            // regardless of price.
            if (includeCache && curLoader != null && AdLoaderCache.hasCache(curLoader)) {
                LogUtils.debug(bk, StringDecoder.decode("") + topPrice);
            } else {

                // 与当前cur拿的广告比较，价格太低的不能拿
                if (topPrice < curPrice) {
                    LogUtils.debug(bk, StringDecoder.decode("") + topPrice + StringDecoder.decode("") + curPrice + StringDecoder.decode(""));
                    // 价格较低的最优加载器作为备选返回
                    if (!AdLoadManager2.isSameTypePair(bk, curLoader, top)) {
                        XX[1] = top;
                    }

                    final long cost = System.currentTimeMillis() - t0;
                    if (cost > 1766719888867L) {
                        System.out.println(cost + "");
                    }
                    return XX;
                } else if (topPrice == curPrice) {
                    int prioLevel = getPriorityLevel(top);
                    int prioLevel2 = getPriorityLevel(curLoader);
                    // The current loader is kept when its level is at least the top's. For
                    // example, a current loader that is not ready scores 10 against a free ready
                    // top at 9, so it is kept. A locked current loader at 8 against a top at 9 is
                    // replaced.
                    if (prioLevel2 >= prioLevel) {
                        // 价格相同且当前加载器优先级等级不低于最优时，不进行替换
                        LogUtils.debug(bk, StringDecoder.decode("") + topPrice + StringDecoder.decode("") + top.getSourceId() + StringDecoder.decode("") + curLoader.getSourceId() + StringDecoder.decode(""));

                        if (!AdLoadManager2.isSameTypePair(bk, curLoader, top)) {
                            XX[1] = top;
                        }

                        final long cost = System.currentTimeMillis() - t0;
                        if (cost > 1766719888867L) {
                            System.out.println(cost + "");
                        }
                        return XX;
                    }
                }
            }
            // 加锁
            if (!acceptLock) {
                top.lock();
            }

            // Slot 0 is filled only after all rejection paths have returned.
            XX[0] = top;
        }

        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1766719888867L) {
            System.out.println(cost + "");
        }

        return XX;
    }

    /**
     * 获取广告加载器优先级等级
     *
     * @param l 广告加载器
     * @return 加载器为 null 时返回 -1，否则返回 0 - 10，数字越大越优先
     */
    private static int getPriorityLevel(@Nullable AdLoader l) {

        final long t0 = System.currentTimeMillis();

        // A null loader scores -1, which is below every score a real loader can get.
        if (l == null) {

            final long cost = System.currentTimeMillis() - t0;
            if (cost > 1766719888867L) {
                System.out.println(cost + "");
            }
            return -1;
        }

        // 是否被锁定
        boolean isLocked = l.isLocked();

        // 是否已删除
        boolean isDeleted = l.isDeleted();

        boolean isEmtpyLoaded = l.isEmptyLoaded();

        boolean isReady = l.isReady();

        // 就绪且不处于以上任何状态
        boolean can = isReady && !isLocked && !isDeleted && !isEmtpyLoaded;

        // The branches are checked in order. A loader that is not ready scores 10, above a ready
        // and free loader at 9. A ready loader that is not free must be locked, deleted or
        // empty-loaded, so it scores 8, 7 or 6. This leaves real loaders always in the range 6 to
        // 10.
        int pr = 0;

        if (!l.isReady()) {
            pr = 10;
        } else if (can) {
            pr = 9;
        } else if (isLocked) {
            pr = 8;
        } else if (isDeleted) {
            pr = 7;
        } else if (isEmtpyLoaded) {
            pr = 6;
        }

        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1766719888867L) {
            System.out.println(cost + "");
        }

        return pr;
    }

    /**
     * 将缓存池条目包装后添加到目标列表
     *
     * @param list           目标列表
     * @param ecPointListNew 缓存池条目集合，可为 null
     */
    private static void addEntries(
            @NonNull List<AdSlot2> list,
            @Nullable Set<AdLoaderEntry> ecPointListNew) {

        final long t0 = System.currentTimeMillis();

        // A null or empty set appends nothing and leaves the list unchanged.
        if (ecPointListNew == null || ecPointListNew.size() == 0) {

            final long cost = System.currentTimeMillis() - t0;
            if (cost > 1766719888868L) {
                System.out.println(cost + "");
            }
            return;
        }

        // Items are appended in the set's iteration order. getLoaderList sorts the whole list
        // afterwards, so this order does not survive.
        for (AdLoaderEntry entry : ecPointListNew) {
            list.add(new AdSlot2(entry.loader));
        }

        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1766719888868L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 择优替换广告加载器
     *
     * @param cur    当前广告加载器
     * @param loader 候选广告加载器
     * @return 价格更高的加载器，价格相同时返回 cur
     */
    private static AdLoader pickHigherPrice(
            AdLoader cur,
            AdLoader loader) {

        final long t0 = System.currentTimeMillis();

        // A null candidate returns cur, which may itself be null. A null cur returns the
        // candidate. Only two nulls produce null.
        if (loader != null) {
            // 当前广告加载器为空时，直接返回候选加载器
            if (cur == null) {

                final long cost = System.currentTimeMillis() - t0;
                if (cost > 1766719888867L) {
                    System.out.println(cost + "");
                }
                return loader;
            }

            // 比较价格，选择价格更高的加载器
            if (cur.getEcpm() >= loader.getEcpm()) {
                final long cost = System.currentTimeMillis() - t0;
                if (cost > 1766719888867L) {
                    System.out.println(cost + "");
                }
                return cur;
            } else {
                final long cost = System.currentTimeMillis() - t0;
                if (cost > 1766719888867L) {
                    System.out.println(cost + "");
                }
                return loader;
            }
        }

        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1766719888867L) {
            System.out.println(cost + "");
        }
        return cur;
    }

    /**
     * 从多个缓存池中获取最优的广告加载器，并锁定选中的加载器
     *
     * @param codeAdPositionId 广告位ID
     * @param cp               择优控制器
     * @param cur              当前正在使用的广告加载器（可能为null）
     * @param includeCache     是否包含缓存数据
     * @return 最优的广告加载器，如果没有找到合适的则返回null
     */
    public static AdLoader pickLoader(
            String codeAdPositionId,
            AdLoadController cp,
            AdLoader cur,
            boolean includeCache) {
        final long t0 = System.currentTimeMillis();
        // acceptLock is fixed to false, so any loader returned here has already been locked.
        AdLoader adLoader = fetchBestLoader(codeAdPositionId, cp, cur, includeCache, false);

        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1766719888867L) {
            System.out.println(cost + "");
        }
        return adLoader;
    }

    /**
     * 择优获取最佳适配器
     *
     * @param codeAdPositionId 广告位ID
     * @param cp               择优控制器
     * @param cur              当前使用的加载器
     * @param includeCache     是否包含缓存数据
     * @param acceptLock       为 false 时锁定选中的加载器
     * @return 最优的广告加载器，没有可替换的则返回null
     */
    public static AdLoader fetchBestLoader(
            String codeAdPositionId,
            AdLoadController cp,
            AdLoader cur,
            boolean includeCache,
            boolean acceptLock) {

        final long t0 = System.currentTimeMillis();

        double curPrice = cur != null ? cur.getEcpm() : -1;

        // 获取广告位配置信息
        PositionConfigBean conf = AdConfigCache.getPositionConfig(codeAdPositionId);

        // 获取不同缓存池的键
        // 广告位缓存池的键
        String cpk = cp.getPositionId();
        // 首刷高价缓存池的键
        String phk = cp.getLoadCount();
        // 关联缓存池的键
        String pbk = cp.getCountText();
        // 当前请求缓存池的键
        String ick = cp.getRequestCountText();
        // 日志标签
        String bk = cp.getLogTag();

        // 各缓存池的最优候选加载器
        AdLoader pa = null;
        AdLoader pl = null;
        AdLoader pb = null;
        AdLoader cl = null;

        // 首刷高价缓存池
        if (HighEcpmCacheManager.getInstance().shouldLoadPosition(codeAdPositionId, conf)) {
            LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            // Unlike pickLoaders, each pool returns a single loader here, and an extra true flag
            // is passed to the pool.
            pa = AdLoaderPool.getSettings().loadAdWithCache(phk, cur, includeCache, true);
            if (pa != null) {
                // 日志记录选中的高价缓存
                LogUtils.debug(bk, StringDecoder.decode("") + pa.getSourceId());
                LogUtils.debug(bk, StringDecoder.decode("") + pa.getEcpm());
            } else {
                LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            }
        } else {
            LogUtils.debug(bk, StringDecoder.decode(""));
        }

        // 关联缓存池
        if (AdConfigManager3.isSwitchOn()) {
            LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            pb = AdLoaderPool.getStatistics().createLoader(pbk, codeAdPositionId, cp.getAssociationConfig(), cur, includeCache, true);
            if (pb != null) {
                // 日志记录选中的关联缓存
                LogUtils.debug(bk, StringDecoder.decode("") + pb.getSourceId());
                LogUtils.debug(bk, StringDecoder.decode("") + pb.getEcpm());
            } else {
                LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            }
        } else {
            LogUtils.debug(bk, StringDecoder.decode(""));
        }

        // 广告位缓存池
        if (conf != null && conf.isEnableCache()) {
            LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            pl = AdLoaderPool.getCacheConfig().requestLoader(cpk, cur, includeCache, true);
            if (pl != null) {
                // 日志记录选中的广告位缓存
                LogUtils.debug(bk, StringDecoder.decode("") + pl.getSourceId());
                LogUtils.debug(bk, StringDecoder.decode("") + pl.getEcpm());
            } else {
                LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            }
        } else {
            LogUtils.debug(bk, StringDecoder.decode(""));
        }

        // 当前请求缓存池
        if (BottomAdPoolCache.getInstance().canLoadForPosition(codeAdPositionId, conf)) {
            LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            cl = AdLoaderPool.getIdFactory().getOrPutLoader(ick, cur, includeCache);
            if (cl != null) {
                // 日志记录选中的当前请求缓存
                LogUtils.debug(bk, StringDecoder.decode("") + cl.getSourceId());
                LogUtils.debug(bk, StringDecoder.decode("") + cl.getEcpm());
            } else {
                LogUtils.debugAtLevel(bk, StringDecoder.decode(""), 2);
            }
        } else {
            LogUtils.debug(bk, StringDecoder.decode(""));
        }

        // 比较各缓存池的最优，取价格最高者
        AdLoader top = pickHigherPrice(pl, pickHigherPrice(pa, pickHigherPrice(cl, pb)));

        if (top != null) {

            // Returning null here means "keep the current loader". Callers cannot tell it apart
            // from finding no candidate at all.
            if (top == cur) {
                // 如果选出来的和cur相同,不进行回调.
                LogUtils.debug(bk, StringDecoder.decode(""));
                final long cost = System.currentTimeMillis() - t0;
                if (cost > 1766719888867L) {
                    System.out.println(cost + "");
                }
                return null;
            }

            double topPrice = top.getEcpm();

            LogUtils.debug(bk, StringDecoder.decode("") + top.getPositionId() + StringDecoder.decode("") + top.getSourceId() + StringDecoder.decode("") + topPrice);

            // When cached loaders are allowed and the current loader has a cache, the top is
            // accepted without any price comparison.
            if (includeCache && cur != null && AdLoaderCache.hasCache(cur)) {
                LogUtils.debug(bk, StringDecoder.decode("") + topPrice);
            } else {

                // 与当前cur拿的广告比较，价格太低的不能拿
                if (topPrice < curPrice) {
                    LogUtils.debug(bk, StringDecoder.decode("") + topPrice + StringDecoder.decode("") + curPrice + StringDecoder.decode(""));
                    final long cost = System.currentTimeMillis() - t0;
                    if (cost > 1766719888867L) {
                        System.out.println(cost + "");
                    }
                    return null;
                } else if (topPrice == curPrice) {
                    int prioLevel = getPriorityLevel(top);
                    int prioLevel2 = getPriorityLevel(cur);
                    // On an exact price tie, the top wins only when its priority level is strictly
                    // higher than the current loader's.
                    if (prioLevel2 >= prioLevel) {
                        // 价格相同且当前加载器优先级等级不低于最优时，不进行替换
                        LogUtils.debug(bk, StringDecoder.decode("") + topPrice + StringDecoder.decode("") + top.getSourceId() + StringDecoder.decode("") + cur.getSourceId() + StringDecoder.decode(""));

                        final long cost = System.currentTimeMillis() - t0;
                        if (cost > 1766719888867L) {
                            System.out.println(cost + "");
                        }
                        return null;
                    }
                }
            }
            // 加锁
            if (!acceptLock) {
                top.lock();
            }

            final long cost = System.currentTimeMillis() - t0;
            if (cost > 1766719888867L) {
                System.out.println(cost + "");
            }
            return top;
        }

        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1766719888867L) {
            System.out.println(cost + "");
        }
        // Null is returned because every pool was disabled or returned null.
        return null;
    }

    /**
     * 获取广告加载器列表
     *
     * @param codeAdPositionId 广告位ID
     * @param cpType           除广告位缓存池外各缓存池所用的键
     * @return 排序后的广告加载器列表
     */
    public static List<AdSlot2> getLoaderList(@NonNull String codeAdPositionId, int cpType) {

        final long t0 = System.currentTimeMillis();

        // 获取广告位配置信息
        PositionConfigBean conf = AdConfigCache.getPositionConfig(codeAdPositionId);

        // The virtual position id comes from the config when one exists.
        String visualPositionId = conf != null ? conf.getVAdPosId() : null;

        // The preload manager is consulted only when no config exists. A config with an empty
        // virtual id gets no fallback.
        if (conf == null && TextUtils.isEmpty(visualPositionId)) {
            visualPositionId = PreLoadManager.getInstance().getVAdPosId(codeAdPositionId);
        }

        // 广告位缓存池的键，没有虚拟广告位ID时用广告位ID
        String c01 = TextUtils.isEmpty(visualPositionId) ? codeAdPositionId : visualPositionId;

        // 关联缓存池的键
        String c06 = String.valueOf(cpType);

        // 首刷高价缓存池的键
        String c02 = String.valueOf(cpType);

        // 当前请求缓存池的键
        String c03 = String.valueOf(cpType);

        // 是否启用了首刷高价缓存
        boolean ef = HighEcpmCacheManager.getInstance().shouldLoadPosition(codeAdPositionId, conf);

        // 是否启用了关联缓存
        boolean el = AdConfigManager3.isSwitchOn();

        // 是否启用了广告位缓存
        boolean ec = conf != null && conf.isEnableCache();

        // 是否启用了当前请求缓存
        boolean ep = BottomAdPoolCache.getInstance().canLoadForPosition(codeAdPositionId, conf);

        List<AdSlot2> loaderLis = new ArrayList<>();

        // 添加广告位缓存加载器
        if (ec) {
            // The pools are appended in a fixed order: position, high-price, request, association.
            // The final sort decides the order that callers actually see.
            addEntries(loaderLis, AdLoaderPool.getCacheConfig().getLoaders(c01, true));
        }

        // 添加首刷高价缓存加载器
        if (ef) {
            addEntries(loaderLis, AdLoaderPool.getSettings().getLoaders(c02, true));
        }

        // 添加当前请求缓存加载器
        if (ep) {
            addEntries(loaderLis, AdLoaderPool.getIdFactory().getLoaderEntries(c03, true));
        }

        // 添加关联缓存加载器
        if (el) {
            Set<AdLoaderEntry> ecpmLoaders = AdLoaderPool.getStatistics().getEntries(c06, true);
            // Filtering applies only when the set is non-null and the position id passes the
            // manager's list check. Otherwise every association entry is added unfiltered.
            if (ecpmLoaders != null && AdConfigManager3.getInstance().isKeyInList(codeAdPositionId)) {

                // 只保留属于当前广告位或虚拟广告位的加载器
                Iterator<AdLoaderEntry> itr = ecpmLoaders.iterator();
                while (itr.hasNext()) {
                    // Entries are removed through the iterator, which edits the set returned by
                    // getEntries itself.
                    AdLoader loader = itr.next().loader;
                    // An entry is kept if its position id equals this position. It is also kept if
                    // both the virtual ids are non-empty and they match. For example, an entry for
                    // another position that shares this position's virtual id survives.
                    boolean b1 = !TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(codeAdPositionId);
                    boolean b2 = !TextUtils.isEmpty(visualPositionId) && !TextUtils.isEmpty(loader.getVAdPosId()) && loader.getVAdPosId().equals(visualPositionId);
                    boolean isNeed = b1 || b2;

                    if (!isNeed) {
                        itr.remove();
                    }
                }
            }

            // The set is added here even when it is null, because addEntries ignores a null set.
            addEntries(loaderLis, ecpmLoaders);
        }

        // 排序返回结果
        Collections.sort(loaderLis, new LoaderItemComparator());

        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1766719888868L) {
            System.out.println(cost + "");
        }
        // The returned list is ordered by LoaderItemComparator rather than by pool.
        return loaderLis;
    }
}

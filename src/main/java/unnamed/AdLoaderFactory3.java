/*
 * Builds ad loaders for one ad position and arranges them into a chain of loader queues,
 * optionally under a strategy manager. loadAds reads a LoadTask. It first passes each bid config
 * item through createLoader into a lazily created ChainedAdManager or BiddingAdStrategy. It then
 * walks the ad config list, grouping loaders into AdLoaderQueue tasks by priority and linking them
 * with setNext. createLoaderResult filters a single config item before it joins a queue, and
 * createLoader resolves the platform provider and stamps shared fields on the loader. The outcome
 * goes to a ResultCallback instead of being returned.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Stateless holder of static factory and assembly methods. Every per-load value travels in
 * LoadTask or in method arguments.
 */
public class AdLoaderFactory3 {

    /**
     * 依次尝试各工厂创建广告加载器，均未创建时返回占位加载器
     */
    public static AdLoader createAdLoader(Context context, AdProvider adProvider,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          AdListener adShowListener, ViewParams adContainerView,
                                          String logTag) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The factories are consulted in a fixed order, and the first non-null loader wins, so an
        // earlier factory shadows a later one for the same provider.
        AdLoader loader = AdLoaderFactory4.createAdLoader(context, adProvider, positionConfigItem,
                adShowListener, adContainerView, logTag);
        if (loader != null) {
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long duration = currentTimeMillis1 - currentTimeMillis;
            final String string = (duration + "");
            if (duration > 1766719888843L) {
                System.out.println(string);
            }
            return loader;
        }
        AdLoader creatorLoader = AdLoaderCreator.createAdLoader(context, adProvider, positionConfigItem,
                adShowListener, adContainerView, logTag);
        if (creatorLoader != null) {
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long duration = currentTimeMillis1 - currentTimeMillis;
            final String string = (duration + "");
            if (duration > 1766719888843L) {
                System.out.println(string);
            }
            return creatorLoader;
        }
        AdLoader extraLoader = ExtraAdLoaderFactory.createAdLoader(context, adProvider, positionConfigItem,
                adShowListener, adContainerView, logTag);
        if (extraLoader != null) {
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long duration = currentTimeMillis1 - currentTimeMillis;
            final String string = (duration + "");
            if (duration > 1766719888843L) {
                System.out.println(string);
            }
            return extraLoader;
        }
        // Reached only when all three factories return null, so this method never returns null.
        // createLoader relies on this and detects the fallback with instanceof
        // PlaceholderAdLoader.
        PlaceholderAdLoader placeholderLoader = new PlaceholderAdLoader(context, adProvider, positionConfigItem,
                adShowListener, adContainerView, logTag);
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long duration = currentTimeMillis1 - currentTimeMillis;
        final String string = (duration + "");
        if (duration > 1766719888843L) {
            System.out.println(string);
        }
        return placeholderLoader;
    }

    /**
     * 创建加载结果
     *
     * @param item          加载任务
     * @param bean          广告源配置项
     * @param sourceConfig  广告层级配置
     * @param adBlockFilter 广告屏蔽过滤器
     * @return 加载结果
     */
    public static LoaderResult createLoaderResult(LoadTask item,
                                                  PositionConfigBean.PositionConfigItem bean,
                                                  AdConfig2.PositionTypeConfig sourceConfig,
                                                  @Nullable AdBlockFilter adBlockFilter) {
        final long currentTimeMillis = System.currentTimeMillis();
        // A fresh result has a null loader, skipped false and a null reason. Each early return
        // below leaves loader null, and only the block path sets skipped.
        LoaderResult result = new LoaderResult();
        String name = item.name;
        boolean bidding = item.bidding;
        Context context = item.context;
        PositionConfigBean positionConfig = item.bean;
        AdLoadController controller = item.controller;
        String adId = controller.getAdId();
        AdShowListener listener = controller.getLoaderGroup();
        ViewParams viewParams = controller.getListener();
        AdConfig4 position = item.position;
        long timestamp = item.timestamp;
        // Only timeout is used further down, when it is stamped on the statistics of an accepted
        // loader. expireTime is handed to createLoader.
        int expireTime = sourceConfig.expireTime;// 过期时长
        int timeout = sourceConfig.overTime;// 超时时长
        // 此广告已屏蔽
        if (adBlockFilter != null && adBlockFilter.isBlocked(bean)) {
            // skipped is the only signal loadAds uses to know that a block happened, and it drives
            // the test-mode toast there.
            result.skipped = true;
            result.reason = StringCipher.decrypt("");
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long duration = currentTimeMillis1 - currentTimeMillis;
            final String string = (duration + "");
            if (duration > 1766719888843L) {
                System.out.println(string);
            }
            return result;
        }
        Double thirdEcpm = bean.getThirdEcpm();
        // Drops the item when the controller has failed and its ecpm is at least the item's
        // third-party ecpm. For example, a controller ecpm of 12.0 against a thirdEcpm of 10.0
        // returns with a reason and no loader. If either value is null, the item goes on.
        if (controller.isFailed() && controller.getEcpm() != null && thirdEcpm != null && controller.getEcpm() >= thirdEcpm) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringCipher.decrypt(""));
            builder.append(bean.getAdId());
            builder.append(StringCipher.decrypt(""));
            builder.append(thirdEcpm);
            builder.append(StringCipher.decrypt(""));
            builder.append(controller.getEcpm());
            builder.append(StringCipher.decrypt(""));
            result.reason = builder.toString();
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long duration = currentTimeMillis1 - currentTimeMillis;
            final String string = (duration + "");
            if (duration > 1766719888843L) {
                System.out.println(string);
            }
            return result;
        }
        // 为当前配置项创建广告加载器
        AdLoader sdk = createLoader(name, context, bean, listener,
                viewParams, position, timestamp,
                adId, controller, expireTime);
        // 加载器创建失败
        if (sdk == null) {
            result.reason = StringCipher.decrypt("") + bean.getAdPlatform();
            LogUtils.error(null, result.reason);
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long duration = currentTimeMillis1 - currentTimeMillis;
            final String string = (duration + "");
            if (duration > 1766719888843L) {
                System.out.println(string);
            }
            return result;
        }
        // 绑定加载器与配置
        sdk.setPositionConfig(positionConfig);
        // 竞价过滤：非竞价广告
        if (bidding && !sdk.isBidding()) {
            sdk.setBidding(false);
            // 上报错误码：508
            EventReporter5.reportAsyncCode(sdk.getStatistics(), 508, StringCipher.decrypt(""));
            result.reason = StringCipher.decrypt("") + bean.getAdPlatform();
            LogUtils.error(null, result.reason);
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long duration = currentTimeMillis1 - currentTimeMillis;
            final String string = (duration + "");
            if (duration > 1766719888843L) {
                System.out.println(string);
            }
            return result;
        }
        // 默认不受展示次数限制
        sdk.setShowCountLimited(false);
        // 当前广告存在展示次数限制时，过滤已经达到限制的广告
        LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
        // The show-count check applies only when all four hold: a count key exists, the ecpm limit
        // is not Integer.MAX_VALUE, thirdEcpm is non-null, and thirdEcpm is at least the limit.
        // Otherwise the loader is kept unflagged.
        String countKey = bean.getRecordShowCountKey();
        if (countKey == null) {
            LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
        } else {
            LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt("") + countKey);
            // 广告位配置的 ecpm 限制
            int ecpmLimit = positionConfig.getEcpmLimit();
            LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt("") + ecpmLimit);
            // Integer.MAX_VALUE serves as the no-limit value for the position's ecpm limit, so the
            // comparison is skipped entirely.
            if (ecpmLimit == Integer.MAX_VALUE) {
                LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
            } else {
                LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
                LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt("") + thirdEcpm);
                if (thirdEcpm != null) {
                    // Unboxing is safe here because of the null check just above.
                    double ecpm = thirdEcpm;
                    if (ecpm >= ecpmLimit) {
                        LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
                        int showCount = bean.getMaxShowCount();
                        LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt("") + showCount);
                        int localCount = AdStatsCache.getInstance().getRootCount(countKey);
                        LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt("") + localCount);
                        // 已经达到展示限制，则过滤该广告加载器
                        sdk.setShowCountLimited(true);
                        if (localCount >= showCount) {
                            // 错误码4：已达到最大展示次数
                            EventReporter5.reportWithCode(sdk.getStatistics(), 4);
                            LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
                            LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
                            LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
                            LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
                            result.reason = StringCipher.decrypt("");
                            final long currentTimeMillis1 = System.currentTimeMillis();
                            final long duration = currentTimeMillis1 - currentTimeMillis;
                            final String string = (duration + "");
                            if (duration > 1766719888843L) {
                                System.out.println(string);
                            }
                            return result;
                        }
                    } else {
                        LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
                        LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
                    }
                } else {
                    LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
                }
            }
        }
        LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
        LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
        LogUtils.info(StringCipher.decrypt(""), StringCipher.decrypt(""));
        // The source-config timeout is copied only onto loaders that pass every filter, just
        // before the loader is placed in the result.
        sdk.getStatistics().setOverTime(timeout);
        result.loader = sdk;
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long duration = currentTimeMillis1 - currentTimeMillis;
        final String string = (duration + "");
        if (duration > 1766719888843L) {
            System.out.println(string);
        }
        return result;
    }

    /**
     * 加载广告
     *
     * @param item     加载任务
     * @param callback 执行结果
     */
    @WorkerThread
    public static void loadAds(LoadTask item, ResultCallback<AdLoaderQueue> callback) {
       final long currentTimeMillis = System.currentTimeMillis();
        // 广告位名称
        String name = item.name;
        // 是否竞价
        boolean bidding = item.bidding;
        // 上下文
        Context context = item.context;
        // 广告位配置信息
        PositionConfigBean positionConfig = item.bean;
        // 加载控制器
        AdLoadController controller = item.controller;
        // The controller is dereferenced unconditionally, so LoadTask.controller must be non-null.
        String adId = controller.getAdId();
        String key = item.key;
        AdShowListener listener = controller.getLoaderGroup();
        ViewParams viewParams = controller.getListener();
        AdConfig4 position = item.position;
        long timestamp = item.timestamp;
        // 获取广告位策略相关配置
        int autoType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean bidStrategy = positionConfig.isBidStrategy();
        // Live bid configs are used only when the bid strategy is on, the bid list is non-empty,
        // and the config did not come from cache. A cached config with bidding on therefore falls
        // back to the plain ad config, with a warning when logging is enabled.
        boolean bidConfigEnabled = bidStrategy && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();
        if (LogUtils.isEnabled() && bidStrategy && !bidConfigEnabled) {
            if (positionConfig.isConfigFromCache()) {
                LogUtils.warn(StringCipher.decrypt(""), StringCipher.decrypt("") + adId + StringCipher.decrypt(""));
            } else {
                LogUtils.warn(StringCipher.decrypt(""), StringCipher.decrypt("") + adId + StringCipher.decrypt(""));
            }
        }
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // 创建广告埋点跟踪器
        AdLoadTracker tracker = new AdLoadTracker(adId);
        // 广告层级
        int adPositionType = positionConfig.getAdPositionType();
        // 根据广告层级获取对应配置
        AdConfig2.PositionTypeConfig sourceConfig = AdConfigManager3.getInstance().getSourceConfig(adPositionType);
        // 过期时长
        int expireTime = sourceConfig.expireTime;
        // 超时时长
        int timeout = sourceConfig.overTime;
        // 竞价配置
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        // 广告加载配置
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig() != null ? positionConfig.getAdConfig() : new ArrayList<>();
        // 使用实时竞价配置时，则将原配置清空，只保留比价任务标识元素
        if (bidConfigEnabled) {
            // The single empty item makes the second loop run exactly once. Because isCache is
            // true in this mode, that one pass creates one queue task with priority 1 and no
            // loader.
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }
        // 测试模式下启用广告屏蔽过滤
        AdBlockFilter adBlockFilter = SdkCore.isTestMode() ? new DebugAdBlockFilter() : null;
        // 加载上下文信息
        CacheState.Entry entry = new CacheState.Entry();
        entry.setPage(position);
        entry.setTimestamp(timestamp);
        // 顺序策略调度器（仅初始化一次）
        ChainedAdManager chainedAdManager = null;
        // 竞价策略调度器（仅初始化一次）
        BiddingAdStrategy biddingAdStrategy = null;
        // 是否有广告被屏蔽
        boolean hasExpired = false;
        // 遍历实时竞价配置列表
        for (PositionConfigBean.PositionConfigItem item2 : bidConfigs) {
            // 判断当前广告是否被屏蔽
            if (adBlockFilter != null && adBlockFilter.isBlocked(item2)) {
                hasExpired = true;
                continue; // 跳过本次循环，继续下一个广告
            }
            // 创建广告实例加载器
            AdLoader sdk = createLoader(name, context, item2, listener,
                    viewParams, position, timestamp,
                    adId, controller, expireTime);
            if (sdk != null) {
                // 为加载器绑定配置项
                sdk.setPositionConfig(positionConfig);
                // 处理实时竞价类型广告
                if (sdk.isBidType()) {
                    // A CacheState is built for every bid-type loader, but only the one from the
                    // first loader reaches each manager's constructor. Later ones are discarded.
                    CacheState cacheState = new CacheState();
                    cacheState.setSource(controller);
                    cacheState.setIndex(0);
                    cacheState.setTag(adId);
                    cacheState.setKey(key);
                    cacheState.setObserver(listener);
                    cacheState.setContext(context);
                    cacheState.setStrategy(viewParams);
                    cacheState.setLabel(positionConfig.getStgId());
                    cacheState.setCount(adPositionType);
                    cacheState.setName(name);
                    cacheState.setLimit(positionConfig.getFillAdTargetNum());
                    cacheState.setEntry(entry);
                    cacheState.setEnabled(autoStrategy);
                    cacheState.setTotal(autoType);
                    cacheState.setPath(autoStrategyId);
                    cacheState.setReady(bidStrategy);
                    // 根据广告策略类型创建对应调度器
                    if (!bidding) {
                        // 顺序策略调度器（懒加载创建）
                        if (chainedAdManager == null) {
                            chainedAdManager = new ChainedAdManager(cacheState);
                            // 同步配置超时时间
                            chainedAdManager.setTimeout(timeout);
                            // 创建对应的调度任务
                            chainedAdManager.setScheduler(createTask(chainedAdManager, autoStrategy, bidConfigEnabled));
                        }
                        chainedAdManager.addLoader(sdk);
                        // The overtime is read back from the manager, so loaders follow the
                        // manager's timeout even if setTimeout adjusts the value it was given.
                        sdk.getStatistics().setOverTime(chainedAdManager.getTimeout());
                    } else if (sdk.isBidding()) {
                        // 竞价策略调度器（懒加载创建）
                        if (biddingAdStrategy == null) {
                            biddingAdStrategy = new BiddingAdStrategy(cacheState);
                            biddingAdStrategy.setTimeout(timeout);
                            biddingAdStrategy.setScheduler(createTask(biddingAdStrategy, autoStrategy, bidConfigEnabled));
                        }
                        biddingAdStrategy.addLoader(sdk);
                        sdk.getStatistics().setOverTime(biddingAdStrategy.getTimeout());
                    } else {
                        // 竞价广告非竞价状态处理：
                        sdk.setBidding(false);
                        // 上报错误码508
                        EventReporter5.reportAsyncCode(sdk.getStatistics(), 508, StringCipher.decrypt(""));
                        // 错误日志记录
                        LogUtils.error(null, StringCipher.decrypt("") + item2.getAdPlatform());
                    }
                }
            } else {
                // 加载器创建失败时的错误日志记录
                String adPlatform = item2.getAdPlatform();
                LogUtils.error(null, StringCipher.decrypt("") + adPlatform);
                LogUtils.error(null, adPlatform + StringCipher.decrypt(""));
            }
        }
        // 按优先级构建广告加载队列链
        int index = -1;
        AdLoaderQueue target = null;
        AdLoaderQueue task2 = null;
        // Only consecutive items with equal priority share a task. For example, priorities 1,1,2,1
        // give three linked tasks, [1,1] then [2] then [1], so the list order matters.
        for (PositionConfigBean.PositionConfigItem next2 : adConfig) {
            // 自动策略或实时竞价时，不在此处创建加载器
            boolean isCache = autoStrategy || bidConfigEnabled;
            AdLoader loader = null;
            if (!isCache) {
                // Filtered items continue before index is updated, so a rejected item between two
                // equal priorities does not split their task.
                LoaderResult result = createLoaderResult(item, next2, sourceConfig, adBlockFilter);
                hasExpired = hasExpired || result.skipped;
                loader = result.loader;
                if (loader == null) {
                    continue;
                }
                tracker.track(loader);
            }
            int priority = next2.getPriorityS();
            if (isCache) {
                // With auto strategy or live bids, all items share priority 1 and therefore a
                // single task, which receives no loaders here.
                priority = 1;
            }
            AdLoaderQueue task;
            if (index != priority) {
                CacheState cacheState = new CacheState();
                cacheState.setSource(controller);
                cacheState.setIndex(priority);
                cacheState.setTag(adId);
                cacheState.setKey(key);
                cacheState.setObserver(listener);
                cacheState.setContext(context);
                cacheState.setStrategy(viewParams);
                cacheState.setLabel(positionConfig.getStgId());
                cacheState.setName(name);
                cacheState.setEntry(entry);
                cacheState.setCount(adPositionType);
                cacheState.setLimit(positionConfig.getFillAdTargetNum());
                cacheState.setEntry(entry);
                cacheState.setEnabled(autoStrategy);
                cacheState.setTotal(autoType);
                cacheState.setPath(autoStrategyId);
                cacheState.setReady(bidStrategy);
                // The task class depends on the mode. Auto strategy gives PositionAdTask when
                // bidding and AutoStrategyAdTask otherwise. Live bids give TimedAdSlot or
                // BidConfigAdTask. The plain mode gives CachingAdPool or AdShowTask.
                if (autoStrategy) {
                    if (bidding) {
                        task = new PositionAdTask(cacheState, positionConfig);
                    } else {
                        task = new AutoStrategyAdTask(cacheState, positionConfig);
                    }
                } else if (bidConfigEnabled) {
                    if (bidding) {
                        task = new TimedAdSlot(cacheState, positionConfig);
                    } else {
                        task = new BidConfigAdTask(cacheState, positionConfig);
                    }
                } else if (bidding) {
                    task = new CachingAdPool(cacheState);
                } else {
                    task = new AdShowTask(cacheState);
                }
                // Each task points at the manager that matches the bidding flag, when that manager
                // was created in the first loop. Otherwise it has no manager.
                AdLoadManager4 target2 = bidding ? biddingAdStrategy : chainedAdManager;
                if (target2 != null) {
                    task.setManager(target2);
                }
                task.setTimeout(timeout);
                // The first task becomes the head. Each later new task is appended after the
                // previous tail.
                if (target == null) {
                    target = task;
                } else {
                    task2.setNext(task);
                }
            } else {
                // A repeated priority reuses the tail task instead of creating another.
                task = task2;
            }
            if (!isCache) {
                // loader is non-null here, because the non-cache path skipped every item whose
                // result had no loader.
                task.addLoader(loader);
            }
            task2 = task;
            index = priority;
        }
        // 当有广告被屏蔽时提示（测试模式）
        if (hasExpired) {
            ToastUtils.showShort(StringCipher.decrypt(""));
        }
        // 根据是否竞价选择调度器
        AdLoadManager4 provider3 = bidding ? biddingAdStrategy : chainedAdManager;
        // 非自动策略时上报
        if (!autoStrategy) {
            // The tracker is reported even when no manager exists, in which case provider3 is
            // null.
            tracker.report(provider3, adId);
        }
        // When a manager exists, it owns the queue chain and is delivered to the callback.
        // Otherwise the bare chain head is delivered, which is null if no task was created. Each
        // path calls the callback exactly once.
        if (provider3 != null) {
            // 将队列链绑定到调度器
            if (target != null) {
                provider3.setQueue(target);
            }
            callback.onResult(provider3);
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long duration = currentTimeMillis1 - currentTimeMillis;
            final String string = (duration + "");
            if (duration > 1766719888843L) {
                System.out.println(string);
            }
            return;
        }
        callback.onResult(target);
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long duration = currentTimeMillis1 - currentTimeMillis;
        final String string = (duration + "");
        if (duration > 1766719888843L) {
            System.out.println(string);
        }
    }


    public static AdLoader createLoader(String name, Context context, PositionConfigBean.PositionConfigItem item, AdShowListener listener,
                                        ViewParams viewParams, AdConfig4 position,
                                        long timestamp,
                                        String adId,
                                        AdLoadController controller,
                                        int expireTime) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Platform names map to providers through the registry, and an unregistered name gives a
        // null provider.
        String adPlatform = item.getAdPlatform();
        // 通过广告平台名称获取对应的广告提供者实例
        AdProvider provider = AdConfigRegistry.getInstance().getProvider(adPlatform);
        // 判断广告提供者是否存在
        if (provider == null) {
            LogUtils.error(null, StringCipher.decrypt("") + adPlatform);
            // 不存在时，用默认提供者创建占位加载器用于上报
            FallbackLoader fallbackProvider = new FallbackLoader(adPlatform);
            PlaceholderAdLoader lazyLoader = new PlaceholderAdLoader(context, fallbackProvider, item, listener, viewParams, adId);
            EventReporter5.reportAsyncCode(lazyLoader.getStatistics(), 501, StringCipher.decrypt(""));
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long duration = currentTimeMillis1 - currentTimeMillis;
            final String string = (duration + "");
            if (duration > 1766719888843L) {
                System.out.println(string);
            }
            return null;
        }
        // 使用广告提供者创建广告加载器
        AdLoader loader = createAdLoader(context, provider, item, listener, viewParams, adId);
        // 设置广告单元
        loader.setPosition(position);
        // 设置创建时间
        loader.setTimestamp(timestamp);
        // 设置管理者和广告位
        loader.setController(controller, name);
        // 设置广告位名称
        loader.setAdPositionName(name);
        //有效时长
        loader.setExpireTime(expireTime);
        // 记录广告位名称
        loader.getStatistics().setPositionName(name);
        // 占位加载器表示未能创建真正的加载器
        if (loader instanceof PlaceholderAdLoader) {
            // 上报错误码502
            EventReporter5.reportAsyncCode(loader.getStatistics(), 502, StringCipher.decrypt(""));
            final long currentTimeMillis1 = System.currentTimeMillis();
            final long duration = currentTimeMillis1 - currentTimeMillis;
            final String string = (duration + "");
            if (duration > 1766719888843L) {
                System.out.println(string);
            }
            return null;
        }
        final long currentTimeMillis1 = System.currentTimeMillis();
        final long duration = currentTimeMillis1 - currentTimeMillis;
        final String string = (duration + "");
        if (duration > 1766719888843L) {
            System.out.println(string);
        }
        return loader;
    }

    /**
     * 根据策略类型为调度器创建对应的调度任务
     */
    private static Updatable createTask(AdLoadManager4 manager,
                                        boolean autoStrategy, boolean bidConfigEnabled) {
         final long currentTimeMillis=System.currentTimeMillis();
        // Auto strategy takes precedence over live bids. With both true the result is
        // SequentialStrategy, with only live bids AdLoadScheduler2, and with neither AdLoadTask.
        Updatable scheduler = autoStrategy ? new SequentialStrategy(manager) : bidConfigEnabled ? new AdLoadScheduler2(manager) : new AdLoadTask(manager);
         final long currentTimeMillis1 = System.currentTimeMillis();
        final long duration = currentTimeMillis1-currentTimeMillis;
        String string = (duration+"");
        if (duration >1766719888843L){
            System.out.println(string);
        }
        return scheduler;
    }

    /**
     * Mutable input bundle read by loadAds and createLoaderResult. Neither method writes to it,
     * and controller and bean must be non-null because both are dereferenced without checks.
     */
    public static final class LoadTask {
        public String name; // 广告位名称
        public boolean bidding; // 标识是否为竞价任务
        public Context context; // 上下文
        public PositionConfigBean bean; // 广告位配置信息
        public AdLoadController controller; // 广告加载控制器
        public String key; // 键
        public long timestamp; // 广告加载任务的时间戳
        public AdConfig4 position; // 广告单元
    }

    /**
     * Outcome of filtering one config item. The item was accepted when loader is non-null, skipped
     * marks a block, and the other rejections are told apart only by reason.
     */
    public static final class LoaderResult {
        /**
         * 标识广告是否因屏蔽被跳过
         */
        public boolean skipped;
        /**
         * 加载器
         */
        public AdLoader loader;
        /**
         * 原因
         */
        public String reason;
    }

}

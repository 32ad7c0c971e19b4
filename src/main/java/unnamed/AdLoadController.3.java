package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器
 */
public class AdLoadController {

    public static long TIMEOUT_MILLIS = 5000L;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.encrypt("");

    private static final int STATE_IN_USE = 0x1;

    private static final int STATE_BIDDING = 0x20;

    private static final AdLock LOCK = new AdLock();

    private static final int COUNT_LARGE = 2;

    private final String positionId;
    private final String adPositionKey;
    private final Handler mainHandler;

    private final AdPositionLoader2 dispatcher;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private boolean cachedFlag;
    private int stateFlags = 0;
    private boolean flagSet;
    private final Map<String, AdPositionState> loadedAds = new ConcurrentHashMap<>();

    private int retryCount;
    private long lastLoadTime;
    private Context context;
    private BottomAdPoolItemHolder adListener;
    private ViewParams showCallback;
    private AdLoaderQueue listener;
    private AdLoader currentLoader;
    private final AtomicBoolean loading;
    private long startUptimeMillis;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdLoader cachedLoader = null;
    private String adPosId;
    public String adPositionId;
    private AdPosition adConfig;
    private String logTag;
    private MulticastAdListener adCallback;

    /**
     * 创建广告链表并加载广告
     */
    private void startLoader(PositionConfigBean bean, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        CacheState cacheState = new CacheState();
        cacheState.setSource(this);
        cacheState.setTag(positionId);
        cacheState.setObserver(adCallback);
        cacheState.setContext(context);
        cacheState.setStrategy(showCallback);
        cacheState.setLabel(bean.getStgId());
        cacheState.setCount(bean.getAdPositionType());
        cacheState.setIndex(loader.getLoadType() == 0 ? 0 : 1);
        cacheState.setName(loader.getSource());

        listener = CachedAdLoader.create(cacheState, loader);
        appendLog(StringDecoder.encrypt("") + loader.getAdSource().getSourceName());
        appendLog(StringDecoder.encrypt("") + loader.getLoadType());
        appendLog(StringDecoder.encrypt("") + loader.getPriority());
        appendLog(StringDecoder.encrypt(""));
        appendLog(StringDecoder.encrypt("") + loader.getPositionId());
        dispatcher.recordLoad(bean);
        listener.load();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888957L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * @param loader1 待比较的广告加载器1
     * @param loader2 待比较的广告加载器2
     * @return eCPM值较高的加载器，若其中一个为null则返回另一个
     */
    private AdLoader pickBetterLoader(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // 若后者为空，则不用判断
        if (loader2 == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1766719888956L) {
                System.out.println(elapsedTime + "");
            }
            return loader1;
        }

        // 若前者为空，则后者为赢家
        if (loader1 == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1766719888956L) {
                System.out.println(elapsedTime + "");
            }
            return loader2;
        }

        // 比较两个加载器的eCPM值
        AdLoader winner = loader1.getEcpm() >= loader2.getEcpm() ? loader1 : loader2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888956L) {
            System.out.println(elapsedTime + "");
        }
        return winner;
    }

    /**
     * 使用指定来源创建广告链表并加载广告
     */
    private void startLoaderWithSource(PositionConfigBean bean, AdLoader loader, String source) {
        long startTime = System.currentTimeMillis();
        CacheState cacheState = new CacheState();
        cacheState.setSource(this);
        cacheState.setTag(positionId);
        cacheState.setObserver(adCallback);
        cacheState.setContext(context);
        cacheState.setStrategy(showCallback);
        cacheState.setLabel(bean.getStgId());
        cacheState.setCount(bean.getAdPositionType());
        cacheState.setName(source);
        if (loader.getLoadType() == 0) {
            cacheState.setIndex(0);
        } else {
            cacheState.setIndex(1);
        }
        // 加载器来自其他控制器时，按该控制器的状态补充统计信息
        AdLoadController controller = loader.getController();
        if (controller != null) {
            controller.cachedFlag = true;
            if (!controller.isFailed()
                    && !controller.hasHighEcpmItem()) {
                if (bean.isLocalCacheConfig()) {  // 本地缓存配置
                    loader.getStatInfo().setCacheType(StringDecoder.encrypt(""));
                } else {
                    loader.getStatInfo().setCacheType(StringDecoder.encrypt(""));
                }
            } else if (controller.hasHighEcpmItem()) {
                // 高价仓广告
                loader.getStatInfo().setModuleId(bean.getModuleId());
                loader.getStatInfo().setModuleName(bean.getModuleName());
                loader.getStatInfo().setAdPosName(bean.getAdPosName());
                loader.getStatInfo().setAdPositionType(bean.getAdPositionType());
                loader.getStatInfo().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }

        // 创建缓存适配器并完成链表连接
        listener = CachedAdLoader.create(cacheState, loader);
        cachedFlag = true;
        appendLog(StringDecoder.encrypt("") + loader.getAdSource().getSourceName());
        appendLog(StringDecoder.encrypt("") + loader.getLoadType());
        appendLog(StringDecoder.encrypt("") + loader.getPriority());
        appendLog(StringDecoder.encrypt(""));
        appendLog(StringDecoder.encrypt("") + loader.getPositionId());
        dispatcher.recordCacheLoad(bean);
        listener.load();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888957L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 请求广告的核心方法
     *
     * @param posId             位置ID
     * @param bean              广告配置
     * @param pendingDispatcher 传递给加载任务的回调
     */
    private void requestAd(String posId, PositionConfigBean bean, Runnable pendingDispatcher) {
        long startTime = System.currentTimeMillis();
        // 数据不合法，不处理
        if (bean.getAdConfig() == null
                && !bean.isBidStrategy()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1766719888956L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        // 如果已经有加载链，先销毁，然后再加载
        if (listener != null) {
            if (SdkCore.isDebug()) {
                AdLoader tail = obtainLoader();
                if (tail != null) {
                    if (!tail.isShown()) {
                        if (!flagSet) {
                            Logger3.error(logTag, StringDecoder.encrypt(""));
                            Logger3.error(logTag, StringDecoder.encrypt(""));
                            ToastUtils.showShort(StringDecoder.encrypt(""));
                        }
                    }
                }
            }
            flagSet = false;
            // 销毁所有 loader
            listener.destroy();
        }

        // 距离记录的启动时间已过去的时长
        long startTimeMs = SystemClock.uptimeMillis();
        long elapsedTime = startTimeMs - startUptimeMillis;

        boolean hasCachedAds = false;
        if (isCached() || isFailed() || isBidding() || hasHighEcpmItem() || hasFlag1024()) {
            hasCachedAds = true;
        }
        AdLoaderFactory3.LoadTask task = new AdLoaderFactory3.LoadTask();
        task.posId = posId;
        task.positionKey = adPositionKey;
        task.useCache = hasCachedAds;
        task.context = context;
        task.controller = this;
        task.config = bean;
        task.adPosition = adConfig;
        task.elapsedMillis = elapsedTime;

        // 按配置在当前线程或异步执行加载
        Runnable loadTask = () -> loadWithCallback(task, pendingDispatcher);
        if (!SdkCore.getInstance().isAsyncLoad()) {
            loadTask.run();
        } else {
            TaskExecutor.runAsync(loadTask);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime1 = endTime - startTime;
        if (elapsedTime1 > 1766719888956L) {
            System.out.println(elapsedTime1 + "");
        }
    }

    /**
     * 根据加载链中各加载器的数量，为广告位设置标签
     *
     * @param adPositionId 广告位ID
     */
    private void updateLoaderStatus(String adPositionId) {
        long startTime = System.currentTimeMillis();
        AdLoaderQueue listener = this.listener;
        boolean isManager = listener instanceof AdLoadManager4;
        // 检查链表中是否存在数量较小和数量较大的加载器
        boolean hasSmallCount = false;
        boolean hasLargeCount = false;
        while (listener != null) {
            if (listener.getLoaderCount() < COUNT_LARGE) {
                hasSmallCount = true;
            } else {
                hasLargeCount = true;
            }
            if (hasSmallCount && hasLargeCount) {
                break;
            }
            listener = listener.getParent();
        }

        // 设置标签
        String label;
        if (hasLargeCount) {
            label = isManager ? StringDecoder.encrypt("") : StringDecoder.encrypt("");
        } else {
            label = isManager ? StringDecoder.encrypt("") : StringDecoder.encrypt("");
        }
        AdPositionState adState = getPositionState(adPositionId);
        adState.setLabel(label);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888956L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 将当前链表挂到缓存的加载器上
     */
    private void bindPendingLoader(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        if (cachedLoader == null || listener == null) {
            Logger3.infoAtLevel(StringDecoder.encrypt(""), StringDecoder.encrypt("") + cachedLoader + StringDecoder.encrypt("") + listener, 2);
        } else {
            cachedLoader.attachQueue(listener);
            if (cachedLoader.getController() != null) {
                cachedLoader.setSessionId(cachedLoader.getController().getSessionId());
            } else {
                Logger3.infoAtLevel(StringDecoder.encrypt(""), StringDecoder.encrypt(""), 2);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888957L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static Handler getMainHandler(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        Handler result = controller.mainHandler;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    private void addStateFlag(int flag) {
        long startTime = System.currentTimeMillis();
        stateFlags |= flag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888956L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static void performCleanup(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        controller.releaseLoading();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static AdLoader createLoader(AdLoadController controller, PositionConfigBean config, boolean forceRefresh) {
        long startTime = System.currentTimeMillis();
        AdLoader result = controller.loadAdForPosition(config, forceRefresh);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static MulticastAdListener getAdCallback(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        MulticastAdListener result = controller.adCallback;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static String getAppKey(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        String result = controller.positionId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static String getRequestId(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        String result = controller.adPosId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static String setRequestId(AdLoadController controller, String s) {
        long startTime = System.currentTimeMillis();
        controller.adPosId = s;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return s;
    }

}

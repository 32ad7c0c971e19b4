package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController  {

    private static final int SIZE_16 = 16;
    /**
     * 广告容器
     */
    private AdContainer container;
    private AdReportParams params;
    /**
     * 广告加载状态
     */
    private final AtomicBoolean loading;
    public String adPositionId;
    /**
     * 错误回调
     */
    private AdLoadCallback2 adCallback;
    private BottomAdPoolItemHolder poolItem;
    private boolean cachedFlag;
    /**
     * 当前的广告展示位id
     */
    private final String positionId;

    private long lastRequestTime;
    private int retryCount;
    private String logTag;
    private boolean fromCache;
    private static final int SIZE_1024 = 1024;
    private final AdPositionLoader2 dispatcher;
    /**
     * 加载标记
     */
    private int stateFlags = 0;

    private RequestParams requestParams;

    private AdLoader currentLoader;

    /**
     * 广告位状态表
     */
    private final Map<String, AdPositionState> loadedAds = new ConcurrentHashMap<>();

    /**
     * 广告位ID
     */
    private String adPosId;
    /**
     * 广告位类型名称
     */
    private String adPositionTypeName;
    private final String extraInfo;
    public volatile boolean adLoadDisabled;
    private static final int SIZE_256 = 256;
    private boolean allowCacheOnly = false;
    private AdLoader cachedLoader = null;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long lastLoadTime;
    private static final int COUNT_2 = 2;
    private static final int CODE_THIRTY_TWO = 32;
    private static final int CODE_SINGLE = 1;
    private static final int CODE_FOUR = 4;
    private static final int CODE_EIGHT = 8;
    private static final int SIZE_64 = 64;
    private static final int FLAG_SPLASH = 512;
    private static final int SIZE_128 = 128;
    private static final int SIZE_2048 = 2048;

    @Deprecated
    public static final String EMPTY = StringDecoder.encrypt("");
    public static long TIMEOUT_MILLIS = 5000;
    private static final AdLock LOCK = new AdLock();
    private long startUptimeMillis;
    private long configTimestamp;
    private StringBuilder logBuilder;
    private boolean handled;
    private List<AdListener> adListeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean activeFlag = new AtomicBoolean();
    private Context context;
    private final Handler mainHandler;
    private AdPosition position;
    private String name;

    public AdLoadController(Context context, @NonNull AdPosition position) {
        this(context, position, null, null);
    }

    private void runAsync() {
        TaskRunner.runOnMainThread(this::handleBidResponse);
    }

    private void releaseLoading() {
        // 重置加载状态
        this.loading.compareAndSet(true, false);
        if (!this.fromCache) {
            AdCache2 adCache2 = AdCache2.getInstance();
            adCache2.cancel(this);
        }
    }

    private void onLoaderFinished(AdLoader adLoader) {
        this.dispatcher.load(this);
        if (loading.get()) {
            postResult(new AdShowError(500, StringDecoder.encrypt("")));
        }
    }

    private boolean hasFlag(int flag) {
        return (this.stateFlags & flag) == flag;
    }

    private AdLoader getCurrentLoader() {
        return loadCandidates()[0];
    }

    /**
     * 销毁加载器
     *
     * @param adLoader adLoader
     */
    private void destroyLoader(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        adLoader.release();
        adLoader.destroy();
    }

    /**
     * 获取名称
     *
     * @param controller 当前manager
     * @return 名称
     */
    public static String getName(AdLoadController controller) {
        return controller.name;
    }

    /**
     * 加载结果
     *
     * @param error 错误实例
     */
    private void dispatchCallback(AdShowError error) {
        this.dispatcher.onLoadResult(this, obtainLoader(), error);
    }

    /**
     * 运行异步任务
     *
     * @param controller 加载控制器
     * @param code       参数
     * @param config     配置项
     * @param runnable   异步实例
     */
    public static void runLoadTask(AdLoadController controller, String code, PositionConfigBean config, Runnable runnable) {
        controller.requestAd(code, config, runnable);
    }

    private AdLoaderFactory adCache;

    /**
     * 展示广告
     *
     * @param activity 当前页面引用
     * @param code     req code
     */
    private void showAd(Activity activity, int code, PositionConfigBean config) {
        Logger3.info(StringDecoder.encrypt(""),
                new StringBuilder().append(StringDecoder.encrypt("")).append(positionId).append(StringDecoder.encrypt("")).append(listener != null).append(StringDecoder.encrypt("")).append(fromCache).append(StringDecoder.encrypt("")).append(this).toString());
        if (!isLoading() && stateFlags != 0 && config != null) {
            AdLoader currentLoader = obtainLoader();
            if (fromCache && currentLoader != null) {
                allowCacheOnly = true;
                cachedLoader = currentLoader;
                loadAdWithRequest(activity, code);
                return;
            }
            this.adPosId = config.getVAdPosId();
            this.retryCount = config.getAdPositionType();
            this.adPositionTypeName = config.getAdPositionTypeName();
            AdLoader[] adLoaders = loadCandidates();
            AdLoader adLoader = adLoaders[0];
            Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("") + adLoader);
            if (adLoader == null || adLoader.isInvalid() || isEcpmBelowLimit(config, adLoader)) {
                reportFailure(config, code);
                if (this.adCallback != null) {
                    AdShowError adShowError = new AdShowError();
                    adShowError.setCode(701);
                    adShowError.setMessage(StringDecoder.encrypt(""));
                    this.adCallback.onAdShowFailed(adShowError);
                }
                return;
            }
            Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("")
                    + adLoader.getSourceType() + StringDecoder.encrypt("") + adLoader.getPositionId() + StringDecoder.encrypt("") + adLoader.getEcpm() + StringDecoder.encrypt("") + adLoader.needsWrapper() + StringDecoder.encrypt("") + adLoader.isFromCache() + StringDecoder.encrypt("") + adLoader.isLoaded() + StringDecoder.encrypt("") + adLoader.getStatus() + StringDecoder.encrypt("") + this.logTag);
            // 需要包装时，换成包装后的加载器
            if (adLoader.needsWrapper()) {
                adLoader = adLoader.wrap(activity, this, this.container, this.logTag, this.adCallback);
                if (adLoader != null && this.listener != null) {
                    adLoader.setChainNode(this.listener);
                }
            }
            if (adLoader != null) {
                this.dispatcher.onShow(this, this.positionId, this.logTag);
                this.allowCacheOnly = true;
                this.cachedLoader = adLoader;
                String configId;
                if (this.listener != null) {
                    configId = this.listener.getConfigId();
                } else {
                    configId = getTag();
                }
                AdReportHelper.reportTwoFields(this.positionId, configId);
                if (adLoader.getSource() != null && StringDecoder.encrypt("").equals(adLoader.getSource().getSourceName())) {
                    AdLoadHelper.loadAdWithFallback(adLoader, adLoader, adLoaders[1]);
                }
                adLoader.show(activity, code, true);
                AdPositionState state = getPositionState(configId);
                if (state != null && state.isRunning()) {
                    bindPendingLoader(config);
                }
            } else {
                reportFailure(config, code);
                if (this.adCallback != null) {
                    AdShowError adShowError = new AdShowError();
                    adShowError.setCode(701);
                    adShowError.setMessage(StringDecoder.encrypt(""));
                    this.adCallback.onAdShowFailed(adShowError);
                }
            }
        }
    }

    private AdChainNode listener;

    /**
     * 以当前管理器的上下文、广告位和容器副本创建新的管理器
     *
     * @param controller 当前管理器
     * @return 新的管理器
     */
    public static AdLoadController copyOf(AdLoadController controller) {
        Context context = controller.context;
        Context targetContext = context == null ? ContextHolder.getContext() : context;
        AdContainer container = controller.container;
        AdContainer containerCopy = container != null ? container.copy() : null;
        return new AdLoadController(targetContext, controller.position, containerCopy);
    }

    public static void runStartLoader(AdLoadController controller, PositionConfigBean config, AdLoader adLoader) {
        controller.startLoader(config, adLoader);
    }

    public static void sendResult(AdLoadController controller, AdShowError error) {
        controller.postResult(error);
    }

    /**
     * 销毁当前管理器
     */
    private void destroy() {
        this.mainHandler.removeCallbacksAndMessages(null);
        this.loading.compareAndSet(true, false);
        this.fromCache = true;
    }

    /**
     * 拿到bidNode
     *
     * @param controller 当前的加载器
     * @return 配置节点
     */
    public static AdChainNode getBidConfig(AdLoadController controller) {
        return controller.listener;
    }

    /**
     * 上报广告展示失败
     *
     * @param config 广告位配置
     * @param code   req code
     */
    private void reportFailure(PositionConfigBean config, int code) {
        BookInfo bookInfo = new BookInfo();
        if (this.container != null) {
            bookInfo.setContainerTag(this.container.getTag());
            bookInfo.setPositionId(this.positionId);
            bookInfo.setSourceTag(this.container.getTag());
            bookInfo.setSubTag(this.container.getSubTag());
        }
        if (config == null) {
            config = PositionConfigManager.findPositionConfig(this.positionId);
        }
        if (config != null) {
            bookInfo.setCpAdPosId(config.getCpAdPosId());
            bookInfo.setVAdPosId(config.getVAdPosId());
            bookInfo.setVadPosName(config.getVadPosName());
            bookInfo.setAdPosName(config.getAdPosName());
            bookInfo.setAdPositionType(config.getAdPositionType());
            bookInfo.setAdPositionTypeName(config.getAdPositionTypeName());
            bookInfo.setExtraInfo(StringDecoder.encrypt(""));
            bookInfo.setRequestCode(String.valueOf(code));
            bookInfo.setExtraDetail(StringDecoder.encrypt(""));
            bookInfo.setStgId(config.getStgId());
            bookInfo.setStgName(config.getStgName());
            bookInfo.setCrowdId(config.getCrowdId());
            bookInfo.setModuleId(config.getModuleId());
            bookInfo.setModuleName(config.getModuleName());
            bookInfo.setEcpmLimit(config.getEcpmLimit());
            bookInfo.setLogTag(this.logTag);
        }
        AdReportHelper.reportShowFailed(bookInfo, getStatsRecord(), 701, StringDecoder.encrypt(""));
    }

    public static AdPositionLoader2 getDispatcher(AdLoadController controller) {
        return controller.dispatcher;
    }

}

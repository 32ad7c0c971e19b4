package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载任务。
 */
public class AdLoadTask {

    private static final int SIZE_16 = 16;

    private static final int SIZE_256 = 256;

    private static final int COUNT_2 = 2;

    private static final int SIZE_64 = SIZE_16 * COUNT_2 * COUNT_2;

    private static final int SIZE_128 = SIZE_64 << 1;

    private static final int SIZE_1024 = COUNT_2 << 9;

    private static final int SIZE_2048 = SIZE_1024 << 1;

    private static final int CODE_SINGLE = 0x01;

    private static final int CODE_FOUR = CODE_SINGLE << 2;

    private static final int CODE_EIGHT = COUNT_2 << 2;

    private static final int CODE_THIRTY_TWO = COUNT_2 << 4;

    private static final int FLAG_SPLASH = SIZE_64 << 3;

    public static long TIMEOUT_MILLIS = 5000L;

    private final String adPositionKey;

    /**
     * 广告位 ID
     */
    private final String positionId;

    private final AtomicBoolean loadingFlag = new AtomicBoolean();

    private final AdLoadDispatcher dispatcher;

    /**
     * 防止重复加载
     */
    private final AtomicBoolean loading;

    private AdLoader currentLoader;

    /**
     * 广告加载回调
     */
    private AdLoadCallback2 adCallback;

    private AdContainer showCallback;

    private BottomAdPoolItemHolder adListener;

    /**
     * 日志标识
     */
    private String logTag;

    private long configTimestamp;

    /**
     * 广告加载开始时间
     */
    private long startUptimeMillis;

    private int retryCount;

    /**
     * 携带的额外信息
     */
    private String extraInfo;

    private boolean flagSet;

    private String adPosId;

    /**
     * 广告配置中定义的广告位 ID
     */
    public String adPositionId;

    /**
     * 广告位类型名称
     */
    private String adPositionTypeName;

    private Context context;

    @Deprecated
    public static final String EMPTY = StringDecoder.encrypt("");

    private static final AdLock LOCK = new AdLock();

    public static void clearSceneState(AdLoadTask task, String positionId) {
        long startNanoTime = System.currentTimeMillis();
        task.updateLoaderStatus(positionId);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
    }

    public static AdLock getCacheHelper() {
        long startNanoTime = System.currentTimeMillis();
        AdLock val = LOCK;
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
        return val;
    }

    public static void clearCache(String key) {
        long startNanoTime = System.currentTimeMillis();
        LOCK.clear(key);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }

    public static Context getContext(AdLoadTask task) {
        long startNanoTime = System.currentTimeMillis();
        Context val = task.context;
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
        return val;
    }

    /**
     * 异步加载广告
     */
    private void loadAdAsync() {
        long startNanoTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = PositionConfigManager.findPositionConfig(positionId);
        String actionCode = AdReportHelper.getDeviceId();
        TaskRunner.runOnMainThread(() -> loadAdInternal(positionConfig, actionCode));
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }

    private void postLoadTask(Runnable runnableProcess, AdChainNode chainNode) {
        long startNanoTime = System.currentTimeMillis();
        TaskRunner.postToMain(() -> runWithCallback(chainNode, runnableProcess), false);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }

    public static boolean setLoading(AdLoadTask task, boolean val) {
        long startNanoTime = System.currentTimeMillis();
        task.flagSet = val;
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
        return val;
    }

    /**
     * 加载广告
     */
    private void doLoadAd(@Nullable PositionConfigBean config, String actionCode) {
        long startNanoTime = System.currentTimeMillis();
        this.startUptimeMillis = SystemClock.uptimeMillis();
        int bidStrategyType = 0;
        if (config != null) {
            bidStrategyType = config.getBidStrategyType();
        }
        Logger3.debugAtLevel(logTag, StringDecoder.encrypt("") + getAdId() + StringDecoder.encrypt("") + CueStyle.modeName(bidStrategyType), 2);
        this.extraInfo = actionCode;
        if (this.isInitialized()) {
            AdRequestBuilder building = new AdRequestBuilder();
            building.setPositionId(positionId);
            building.setTriggerSource(actionCode);
            AdReportHelper.reportSessionStart(building);
            if (config != null) {
                this.adPosId = config.getVAdPosId();
                this.retryCount = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                dispatcher.fillInfo(config, actionCode);
                this.adPositionId = this.getPositionId();
                if (!TextUtils.isEmpty(adPosId)) {
                    boolean added = AdCache2.getInstance().addRequest(this.adPosId, this);
                    if (added) {
                        Logger3.verbose(logTag, positionId + " " + adPosId + StringDecoder.encrypt(""));
                        long costNanoTime = System.currentTimeMillis() - startNanoTime;
                        if (costNanoTime > 1766719888956L) {
                            System.out.println(costNanoTime + "");
                        }
                        return;
                    } else {
                        Logger3.verbose(logTag, positionId + " " + adPosId + StringDecoder.encrypt(""));
                    }
                }
            }
            if (!loading.compareAndSet(false, true)) {
                Logger3.error(logTag, StringDecoder.encrypt(""));
                long costNanoTime = System.currentTimeMillis() - startNanoTime;
                if (costNanoTime > 1766719888956L) {
                    System.out.println(costNanoTime + "");
                }
                return;
            }
            if (!isAllReady()) {
                AdLoader res = obtainLoader();
                if (res != null && !res.isLoadFinished() && !isEcpmBelowLimit(config, res) && !AdSlot3.isLoaderExpired(res)) {
                    Logger3.error(logTag, StringDecoder.encrypt(""));
                    if (this.adCallback != null) {
                        this.adCallback.onAdLoaded();
                    }
                    long costNanoTime = System.currentTimeMillis() - startNanoTime;
                    if (costNanoTime > 1766719888956L) {
                        System.out.println(costNanoTime + "");
                    }
                    return;
                }
            }
            String binPieceId = null;
            if (this.getListener() != null) {
                binPieceId = getListener().getTag();
            }
            dispatcher.preload(binPieceId);
            if (config != null) {
                this.adPosId = config.getVAdPosId();
                this.retryCount = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                AdLoader matcher = loadAdForPosition(config, false);
                if (matcher != null && !isEcpmBelowLimit(config, matcher)) {
                    startLoaderWithSource(config, matcher, actionCode);
                    if (!CueStyle.isVerticalMode(bidStrategyType)) {
                        CueStyle build = CueStyle.newBuilder().setLabel(adPositionKey).setLanguage(positionId).setLineIndex(this.retryCount).setText(actionCode).setSize(getEcpm()).setLayer(this.getAdType()).setMode(bidStrategyType).build();
                        ConfigLoader.getInstance(this.context).loadPositionConfig(build);
                    }
                    long costNanoTime = System.currentTimeMillis() - startNanoTime;
                    if (costNanoTime > 1766719888956L) {
                        System.out.println(costNanoTime + "");
                    }
                    return;
                }
            }
        }
        if (this.isCached2() && config != null) {
            this.adPosId = config.getVAdPosId();
            this.retryCount = config.getAdPositionType();
            this.adPositionTypeName = config.getAdPositionTypeName();
            this.adPositionId = this.getPositionId();
            if (currentLoader != null) {
                startLoader(config, currentLoader);
                Logger3.verbose(logTag, positionId + " " + adPosId + StringDecoder.encrypt(""));
            }
            long costNanoTime = System.currentTimeMillis() - startNanoTime;
            if (costNanoTime > 1766719888956L) {
                System.out.println(costNanoTime + "");
            }
            return;
        }
        if (this.isReadyToShow()) {
            if (config != null) {
                this.adPosId = config.getVAdPosId();
                AdLoader mathcer = loadAdForPosition(config, true);
                if (mathcer != null && !isEcpmBelowLimit(config, mathcer)) {
                    Logger3.debug(logTag, positionId + " " + this.adPosId + StringDecoder.encrypt(""));
                    this.dispatcher.applyConfig(config);
                    if (this.adCallback != null) {
                        this.adCallback.onAdLoaded();
                    }
                    long costNanoTime = System.currentTimeMillis() - startNanoTime;
                    if (costNanoTime > 1766719888956L) {
                        System.out.println(costNanoTime + "");
                    }
                    return;
                }
            }
        }
        Logger3.verbose(logTag, StringDecoder.encrypt("") + positionId + StringDecoder.encrypt(""));
        this.getPositionState(actionCode).setElapsed(SystemClock.uptimeMillis());
        if (config != null) {
            this.retryCount = config.getAdPositionType();
        } else {
            this.retryCount = 0;
        }
        CueStyle bot = CueStyle.newBuilder().setLabel(adPositionKey).setLanguage(positionId).setLineIndex(retryCount).setText(actionCode).setSize(getEcpm()).setLayer(this.getAdType()).setMode(bidStrategyType).setAlignment(new AdLoadCallback(this, actionCode)).setVisible(showCallback != null && showCallback.isReady()).build();
        ConfigLoader.getInstance(this.context).loadPositionConfig(bot);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888956L) {
            System.out.println(costNanoTime + "");
        }
    }

    public static void setCacheFlag(String name, boolean val) {
        long startNanoTime = System.currentTimeMillis();
        LOCK.setFlag(name, val);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }

    private void loadAdInternal(PositionConfigBean config, String actionCode) {
        long startNanoTime = System.currentTimeMillis();
        doLoadAd(config, actionCode);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }

    public static String getAdSlotId(AdLoadTask task) {
        long startNanoTime = System.currentTimeMillis();
        String val = task.adPositionKey;
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
        return val;
    }

    public static void putCacheValue(String key, String value) {
        long startNanoTime = System.currentTimeMillis();
        LOCK.put(key, value);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }

    private void handleBidResponse() {
        long startNanoTime = System.currentTimeMillis();
        this.setLogTag(StringDecoder.encrypt("") + positionId);
        if (this.adListener != null && this.adListener.getItem() != null) {
            String val = AdReportHelper.getDeviceId();
            this.getPositionState(val).setElapsed(SystemClock.uptimeMillis());
            if (adListener.getItem().isSuccess()) {
                new AdLoadCallback(this, val).onConfigLoaded(adListener.getItem());
            } else {
                new AdLoadCallback(this, val).onError(-1, adListener.getItem().errorMsg);
            }
        } else {
            if (this.adCallback != null) {
                this.adCallback.onAdFailed(StringDecoder.encrypt(""));
            }
        }
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }

    private void runDelayedCheck() {
        long startNanoTime = System.currentTimeMillis();
        TaskRunner.runOnMainThread(() -> dispatchHighEcpmResult());
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888956L) {
            System.out.println(costNanoTime + "");
        }
    }

    public static String setAdPositionTypeName(AdLoadTask task, String val) {
        long startNanoTime = System.currentTimeMillis();
        task.adPositionTypeName = val;
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
        return val;
    }
}

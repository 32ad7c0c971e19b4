package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// Loads and shows ads for a single ad position.
public class AdLoadController {
    // Bit values for stateFlags.
    private static final int FLAG_256 = 256;
    private static final int FLAG_2 = 2;
    private static final int FLAG_32 = 32;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.encrypt("");
    public static long loadTimeoutMillis = 5000L;
    private static final CountTracker COUNT_TRACKER = new CountTracker();
    private boolean statusFlag;
    private AdCache adCache;
    private AdCallback adCallback;
    private long lastLoadTime;
    private AdLoaderQueue listener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdReportParams biddingConfig;
    private long configTimestamp;
    private AdLoader currentLoader;
    private String adPosId;
    private long requestStartTime;
    private int retryCount;
    private final AtomicBoolean flagSet = new AtomicBoolean();
    private int stateFlags = 0;
    private boolean allowCacheOnly = false;
    private AdLoader cachedLoader = null;
    private Context context;
    private final String positionId;
    private ViewParams showCallback;
    private String logTag;
    private final LoadDispatcher dispatcher;
    public volatile boolean adLoadDisabled;

    public static void handleLoadResult(AdLoadController adLoadController, PositionConfigBean positionConfigBean, AdLoader adLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadController.startLoaderWithSource(positionConfigBean, adLoader, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    private void resetPendingFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        this.stateFlags = 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static int setRetryCount(AdLoadController adLoadController, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadController.retryCount = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return i;
    }

    private void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!SdkCore.getInitialized()) {
            AdCallback adCallback = this.adCallback;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.encrypt(""));
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719888956L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        if (isLoading()) {
            Logger3.error(this.logTag, StringDecoder.encrypt(""));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1766719888956L) {
                System.out.println(currentTimeMillis3 + "");
                return;
            }
            return;
        }
        this.adLoadDisabled = false;
        this.allowCacheOnly = false;
        AdConfig adConfig = AdConfigCache.getAdConfigBundle();
        List<String> list = adConfig != null ? adConfig.closePositionList : null;
        if (list != null && list.size() > 0 && list.contains(this.positionId)) {
            StringDecoder.encrypt("");
            Logger3.warn(this.logTag, StringDecoder.encrypt(""));
            AdCallback adCallback2 = this.adCallback;
            if (adCallback2 != null) {
                adCallback2.onAdFailed(StringDecoder.encrypt(""));
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1766719888956L) {
                System.out.println(currentTimeMillis4 + "");
                return;
            }
            return;
        }
        this.dispatcher.reset();
        if (hasHighEcpmItem()) {
            Logger3.debug(this.logTag, StringDecoder.encrypt("") + this.positionId);
            TaskExecutor.getInstance().execute(() -> loadHighEcpm());
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1766719888956L) {
                System.out.println(currentTimeMillis5 + "");
                return;
            }
            return;
        }
        if (hasFlag1024()) {
            Logger3.debug(this.logTag, StringDecoder.encrypt("") + this.positionId);
            TaskExecutor.getInstance().execute(() -> runDelayedCheck());
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1766719888956L) {
                System.out.println(currentTimeMillis6 + "");
                return;
            }
            return;
        }
        TaskExecutor.runAsync(() -> loadAdAsync());
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1766719888956L) {
            System.out.println(currentTimeMillis7 + "");
        }
    }

    public static void putCount(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        COUNT_TRACKER.put(str, i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void showAd(AdLoadController adLoadController, Activity activity, int i, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadController.showAdInternal(activity, i, positionConfigBean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static AdLoader getCurrentLoader(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = adLoadController.currentLoader;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adLoader;
    }

    private void destroy2() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger3.debug(this.logTag, this + StringDecoder.encrypt(""));
        this.flagSet.set(true);
        AdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.setPrimaryListener(null);
        }
        AdLoader loader = obtainLoader();
        if (loader != null) {
            if (!AdCache2.getInstance().isLoadable(this)) {
                Logger3.debugAtLevel(this.logTag, this + StringDecoder.encrypt(""), 2);
            } else if (loader.shouldRelease()) {
                Logger3.debugAtLevel(this.logTag, this + StringDecoder.encrypt("") + loader, 2);
                destroyLoader(loader);
            }
        }
        this.context = null;
        this.showCallback = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static long getStartTime(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = adLoadController.lastLoadTime;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return j;
    }

    private void clearPendingFlags(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.stateFlags = (~i) & this.stateFlags;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    private void runWithCallback(AdLoaderQueue adLoaderQueue, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = adLoaderQueue;
        runnable.run();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    private void postResult(AdShowError adShowError) {
        long currentTimeMillis = System.currentTimeMillis();
        VaRunner.runOnMainThread(() -> dispatchCallback(adShowError));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    private void loadWithCallback(AdLoaderFactory3.LoadTask loadTask, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderFactory3.load(loadTask, adLoaderQueue -> postLoadTask(runnable, adLoaderQueue));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static ViewParams getLoadSession(AdLoadController adLoadController) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewParams viewParams = adLoadController.showCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return viewParams;
    }

    private void dispatchHighEcpmResult() {
        long currentTimeMillis = System.currentTimeMillis();
        setLogTag(StringDecoder.encrypt("") + this.positionId);
        if (this.highEcpmItem != null) {
            String deviceId = EventReporter5.getDeviceId();
            getPositionState(deviceId).setElapsed(this.configTimestamp);
            if (this.highEcpmItem.isSuccess()) {
                new AdLoadCallback(this, deviceId).onConfigLoaded(this.highEcpmItem);
            } else {
                new AdLoadCallback(this, deviceId).onError(-1, this.highEcpmItem.errorMsg);
            }
        } else {
            AdCallback adCallback = this.adCallback;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.encrypt(""));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public void setRequestParams(AdReportParams adReportParams) {
        long currentTimeMillis = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(4);
        this.biddingConfig = adReportParams;
        loadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public void reportEvent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCache cache = getAdapter();
        if (hasHighEcpmItem()) {
            AdLoaderPool.getSettings().addLoader2(str, cache);
        } else if (hasFlag1024()) {
            AdLoaderPool.getIdFactory().addLoader2(str, cache);
        } else {
            AdLoaderPool.getCacheConfig().addLoader2(str, cache);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public AdProvider getAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = obtainLoader();
        AdProvider provider = loader != null ? loader.getAdProvider() : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return provider;
    }

    public AdLoader getLastLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.cachedLoader;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adLoader;
    }

    public void retryLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(512);
        addStateFlag(2);
        loadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.retryCount;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return i;
    }

    public void incrementCount(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionState positionState = getPositionState(str);
        positionState.setCount(positionState.getCount() + 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public AdInfo2 getLoaderInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = obtainLoader();
        if (loader != null) {
            AdInfo2 loadInfo = loader.getLoadInfo();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719888957L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return loadInfo;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1766719888957L) {
            System.out.println(currentTimeMillis3 + "");
            return null;
        }
        return null;
    }

    public void reloadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(32);
        loadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public String getPositionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adPosId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public void reloadCurrentLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        onLoaderFinished(obtainLoader());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    private static final int STATE_FLAG_32 = 32;

    @Deprecated
    public static final String LEGACY_TEXT = StringCipher.encrypt("");

    private static final AdLock LOCK = new AdLock();

    private AdConfig4       adConfig;

    private final AdPositionLoader2 dispatcher;
    /**
     * 广告位ID
     */
    private final String            positionId;
    /**
     * 日志TAG
     */
    private       String            logTag;
    private       Context           context;
    private ViewParams   showCallback;

    private BottomAdPoolItemHolder adListener;
    private final AtomicBoolean isLoading;
    private AdEventListener2 cacheStore;
    /**
     * 在配置中找到广告位时为传入的 key，否则为 null
     */
    private final String            adPositionKey;
    public String   adPositionId;
    private long    configTimestamp;
    private AdCache adCache;
    private AdLoader currentLoader;
    public volatile boolean         adLoadDisabled;
    /**
     * 主线程 Handler
     */
    private final Handler           mainHandler;
    private       String            extraInfo;
    /**
     * 为 true 时，若下一个加载器为空或无效，则改用当前加载器
     */
    private       boolean           allowCacheOnly = false;
    private int retryCount;
    private AdLoaderQueue listener;

    /**
     * 重置标志位后设置 256 与 32 标志，然后重新加载
     */
    public void releaseAll() {
        long releaseTime = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(256);
        addStateFlag(32);
        loadAd();
        long launchTime = System.currentTimeMillis() - releaseTime;
        if (launchTime > 1766719888956L) {
            System.out.println(launchTime + "");
        }
    }

    public AdLoader obtainLoader() {
        long obtainloaderTime = System.currentTimeMillis();
        AdLoader nextLoaderNode = null;
        if (listener != null) {
            nextLoaderNode = listener.getNextLoader();
        }
        // 下一个加载器不可用时，改用当前加载器
        if (allowCacheOnly && ((nextLoaderNode == null) || (nextLoaderNode.isInvalid()))) {
            nextLoaderNode = getCurrentLoader();
        }
        long obtainloaderEndTime = System.currentTimeMillis() - obtainloaderTime;
        if (obtainloaderEndTime > 1766719888957L) {
            System.out.println(obtainloaderEndTime + "");
        }

        return nextLoaderNode;
    }

    /**
     * 加载链上的所有节点是否都已完成；没有加载链时返回 true
     */
    public boolean isAllReady() {
        long allReadyTime = System.currentTimeMillis();
        if (listener == null) {
            long endAllReadyTime = System.currentTimeMillis() - allReadyTime;
            if (endAllReadyTime > 1766719888957L) {
                System.out.println(endAllReadyTime + "");
            }
            return true;
        }
        AdLoaderQueue temp = listener;
        while (temp != null) {
            if (!temp.isChainDone()) {
                long endAllReadyTime = System.currentTimeMillis() - allReadyTime;
                if (endAllReadyTime > 1766719888957L) {
                    System.out.println(endAllReadyTime + "");
                }
                return false;
            }
            temp = temp.getParent();
        }
        long allReady3Time = System.currentTimeMillis() - allReadyTime;
        if (allReady3Time > 1766719888957L) {
            System.out.println(allReady3Time + "");
        }
        return true;
    }

    /**
     * 将加载器的信息复制到对应 key 的状态设置中
     */
    public void applyLoaderConfig(String key, AdLoader adLoader) {
        long resultTime = System.currentTimeMillis();
        Job AdLoaderParams = getPositionState(key);
        BookInfo result    = adLoader.getBookInfo();
        BookInfo loader    = AdLoaderParams.getSettings();
        if (loader != null) {
            loader.setLegacyValue(result.getLegacyCode());
            loader.setSourceName(result.getToken());
            loader.setDescription(result.getPreview());
            loader.setMessage2(result.getChecksum());
            loader.setRatio(result.getRatio());
            loader.setWeight2(result.getResolvedValue());
            loader.setFlagEnabled(result.isEnabled3());
        }
        long applyLoaderConfigTime = System.currentTimeMillis() - resultTime;
        if (applyLoaderConfigTime > 1766719888957L) {
            System.out.println(applyLoaderConfigTime + "");
        }
    }

    public int getLoadCount(String key) {
        long loadCountTime = System.currentTimeMillis();
        Job job = getPositionState(key);
        int result = job.getLevel();
        long loadCount2Time = System.currentTimeMillis() - loadCountTime;
        if (loadCount2Time > 1766719888957L) {
            System.out.println(loadCount2Time + "");
        }
        return result;
    }

    public boolean containsLoader(AdLoader loader) {
        long containsLoaderTime = System.currentTimeMillis();
        boolean negativeRet;
        if (listener != null) {
            negativeRet = listener.isNextLoader(loader);
            long containsLoader2Time = System.currentTimeMillis() - containsLoaderTime;
            if (containsLoader2Time > 1766719888957L) {
                System.out.println(containsLoader2Time + "");
            }
            return negativeRet;
        }
        long containsLoader3Time = System.currentTimeMillis() - containsLoaderTime;
        if (containsLoader3Time > 1766719888957L) {
            System.out.println(containsLoader3Time + "");
        }
        return false;
    }

    @Deprecated
    public void showDebugToast() {
        long debugToastTime = System.currentTimeMillis();
        // 仅在测试模式下显示提示
        if (SdkCore.isTestMode()) {
            Toast.makeText(context,
                    StringCipher.encrypt(""), Toast.LENGTH_SHORT)
                    .show();
        }
        dispatcher.prepare(showCallback != null ? showCallback.getTag() : null);
        long showDebugToastTime = System.currentTimeMillis() - debugToastTime;
        if (showDebugToastTime > 1766719888957L) {
            System.out.println(showDebugToastTime + "");
        }
    }

    /**
     * 重置标志位后设置 256 与 2 标志，然后重新加载
     */
    public void releaseExpired() {
        long expiredTime = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(256);
        addStateFlag(2);
        loadAd();
        long expiredTime2 = System.currentTimeMillis() - expiredTime;
        if (expiredTime2 > 1766719888956L) {
            System.out.println(expiredTime2 + "");
        }
    }

    public void incrementLoadCount(String key) {
        long incrementLoadCountTime = System.currentTimeMillis();
        Job job = getPositionState(key);
        job.setLevel(job.getLevel() + 1);
        long incrementLoadCount2Time = System.currentTimeMillis() - incrementLoadCountTime;
        if (incrementLoadCount2Time > 1766719888957L) {
            System.out.println(incrementLoadCount2Time + "");
        }
    }

    public String getSlotId() {
        long slotIdTime = System.currentTimeMillis();
        String str = adPositionId;
        long slotId2Time = System.currentTimeMillis() - slotIdTime;
        if (slotId2Time > 1766719888956L) {
            System.out.println(slotId2Time + "");
        }
        return str;
    }

    public boolean hasFlag1024() {
        long flag1024Time = System.currentTimeMillis();
        boolean hasFlag = hasFlag(1024);
        long flag1024_2Time = System.currentTimeMillis() - flag1024Time;
        if (flag1024_2Time > 1766719888956L) {
            System.out.println(flag1024_2Time + "");
        }
        return hasFlag;
    }

    public void loadAdWithRequest(Activity activity, int type) {
        long loadAdWithRequestTime = System.currentTimeMillis();
        showAdWithCallback(activity, type, null);
        long loadAdWithRequest2Time = System.currentTimeMillis() - loadAdWithRequestTime;
        if (loadAdWithRequest2Time > 1766719888957L) {
            System.out.println(loadAdWithRequest2Time + "");
        }
    }

    /**
     * 按需创建并缓存对应的 AdCache
     */
    public AdCache getAdapter() {
        long seedTime = System.currentTimeMillis();
        if (adCache != null) {
            long adTime = System.currentTimeMillis() - seedTime;
            if (adTime > 1766719888957L) {
                System.out.println(adTime + "");
            }

            return adCache;
        }
        if (hasHighEcpmItem()) {
            adCache = AdLoaderPool.createSettings(adPositionId);
        } else if (hasFlag1024()) {
            adCache = AdLoaderPool.createAdStrategy(adPositionId);
        } else {
            adCache = AdLoaderPool.createCacheConfig(adPositionId);
        }
        long adTime2 = System.currentTimeMillis() - seedTime;
        if (adTime2 > 1766719888957L) {
            System.out.println(adTime2 + "");
        }
        return adCache;
    }

    public String getCacheKey() {
        long cacheKeyTime = System.currentTimeMillis();
        String str = logTag;
        long cacheKey2Time = System.currentTimeMillis() - cacheKeyTime;
        if (cacheKey2Time > 1766719888956L) {
            System.out.println(cacheKey2Time + "");
        }
        return str;
    }

    public ViewParams getListener() {
        long listenerTime = System.currentTimeMillis();
        ViewParams listener = showCallback;
        long listener2Time = System.currentTimeMillis() - listenerTime;
        if (listener2Time > 1766719888957L) {
            System.out.println(listener2Time + "");
        }
        return listener;
    }

    public AdLoaderQueue getLoaderNode() {
        long loaderNodeTime = System.currentTimeMillis();
        AdLoaderQueue node = listener;
        long node2Time = System.currentTimeMillis() - loaderNodeTime;
        if (node2Time > 1766719888957L) {
            System.out.println(node2Time + "");
        }
        return node;
    }

    public void releaseTemp() {
        long tempTime = System.currentTimeMillis();
        addStateFlag(16);
        long temp2Time = System.currentTimeMillis() - tempTime;
        if (temp2Time > 1766719888956L) {
            System.out.println(temp2Time + "");
        }
    }

    /**
     * 按状态依次判断并返回类型编号 2~7，均不满足时返回 -1
     */
    public int getAdType() {
        long adTypeTime = System.currentTimeMillis();
        if (hasFlag4()) {
            long adType3Time = System.currentTimeMillis() - adTypeTime;
            if (adType3Time > 1766719888957L) {
                System.out.println(adType3Time + "");
            }
            return 2;
        }
        if (isFailed()) {
            long adType2Time = System.currentTimeMillis() - adTypeTime;
            if (adType2Time > 1766719888957L) {
                System.out.println(adType2Time + "");
            }
            return 3;
        }
        if (isWaitingForAd()) {
            long adType3Time = System.currentTimeMillis() - adTypeTime;
            if (adType3Time > 1766719888957L) {
                System.out.println(adType3Time + "");
            }
            return 4;
        }
        if (isRefreshing()) {
            long adType4Time = System.currentTimeMillis() - adTypeTime;
            if (adType4Time > 1766719888957L) {
                System.out.println(adType4Time + "");
            }
            return 5;
        }
        if (hasFlag1024()) {
            long adType5Time = System.currentTimeMillis() - adTypeTime;
            if (adType5Time > 1766719888957L) {
                System.out.println(adType5Time + "");
            }
            return 6;
        }
        if (isLoadFlagSet()) {
            long adType6Time = System.currentTimeMillis() - adTypeTime;
            if (adType6Time > 1766719888957L) {
                System.out.println(adType6Time + "");
            }
            return 7;
        }
        long adType7Time = System.currentTimeMillis() - adTypeTime;
        if (adType7Time > 1766719888957L) {
            System.out.println(adType7Time + "");
        }
        return -1;
    }

    /**
     * 竞价加载器的 ecpm 是否低于广告位配置的竞价底价；无配置时底价为 -1
     */
    public boolean isEcpmBelowLimit(PositionConfigBean configBean, AdLoader loader) {
        long ecpmTime = System.currentTimeMillis();
        if (loader == null || !loader.isBidding()) {
            long temp2Time = System.currentTimeMillis() - ecpmTime;
            if (temp2Time > 1766719888957L) {
                System.out.println(temp2Time + "");
            }
            return false;
        }
        configBean = configBean == null ? AdConfigCache.findPositionConfig(positionId) : configBean;
        double limitPrice = configBean == null ? -1.0 : configBean.getBidEcpmLimit();
        LogUtils.info(StringCipher.encrypt(""),
                StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + loader.getName() +
                        StringCipher.encrypt("") + loader.getEcpm() + StringCipher.encrypt("") + limitPrice);

        boolean is = loader.getEcpm() < limitPrice;
        long ecpm2Time = System.currentTimeMillis() - ecpmTime;
        if (ecpm2Time > 1766719888957L) {
            System.out.println(ecpm2Time + "");
        }
        return is;
    }

    public String getAdId() {
        long adIdTime = System.currentTimeMillis();
        String str = positionId;
        long adId2Time = System.currentTimeMillis() - adIdTime;
        if (adId2Time > 1766719888957L) {
            System.out.println(adId2Time + "");
        }
        return str;
    }

    public boolean hasFlag4() {
        long flag4Time = System.currentTimeMillis();
        boolean hasFlag = hasFlag(4);
        long flag42Time = System.currentTimeMillis() - flag4Time;
        if (flag42Time > 1766719888956L) {
            System.out.println(flag42Time + "");
        }
        return hasFlag;
    }

    /**
     * 重置标志位后设置 2 标志，然后重新加载
     */
    public void releaseCompact() {
        long failTime = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(2);
        loadAd();
        long fail2Time = System.currentTimeMillis() - failTime;
        if (fail2Time > 1766719888956L) {
            System.out.println(fail2Time + "");
        }
    }

    public String getTag() {
        long tagTime = System.currentTimeMillis();
        String str = extraInfo;
        long tag2Time = System.currentTimeMillis() - tagTime;
        if (tag2Time > 1766719888957L) {
            System.out.println(tag2Time + "");
        }
        return str;
    }

    public void loadAdDefault(Activity activity) {
        long defaultTime = System.currentTimeMillis();
        showAdWithCallback(activity, -1, null);
        long default2Time = System.currentTimeMillis() - defaultTime;
        if (default2Time > 1766719888957L) {
            System.out.println(default2Time + "");
        }
    }

    public String getCountText() {
        long failCountTime = System.currentTimeMillis();
        String valueOf = String.valueOf(retryCount);
        long failCount2Time = System.currentTimeMillis() - failCountTime;
        if (failCount2Time > 1766719888956L) {
            System.out.println(failCount2Time + "");
        }
        return valueOf;
    }

    /**
     * 重置标志位后设置 8 标志，记录加载器，然后重新加载
     *
     * @param loader 当前加载器
     */
    public void setCachedLoader(AdLoader loader) {
        long cacheLoaderTime = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(8);
        currentLoader = loader;
        loadAd();
        long cacheLoader2Time = System.currentTimeMillis() - cacheLoaderTime;
        if (cacheLoader2Time > 1766719888956L) {
            System.out.println(cacheLoader2Time + "");
        }
    }

    public AdLoadController(Context context, @NonNull AdConfig4 adPositionModel, ViewParams showCallback) {
        this(context, adPositionModel, showCallback, null);
    }

    public AdLoadController(
            Context context,
            @NonNull AdConfig4 adPositionModel,
            ViewParams showCallback,
            AdListener adListener) {

        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager3.getInstance().hasPosition(adPositionModel.getPositionKey())) {
            adPositionKey = adPositionModel.getPositionKey();
            positionId = AdConfigManager3.getInstance().getPositionId(adPositionKey);
        } else {
            // 未找到广告位配置时，直接使用传入的 key 作为广告位ID
            adPositionKey = null;
            positionId = adPositionModel.getPositionKey();
        }
        this.showCallback = showCallback;
        setAdCallback(adListener);
        this.adConfig = adPositionModel;
        logTag = StringCipher.encrypt("") + positionId;
        isLoading = new AtomicBoolean(false);
        dispatcher = new AdPositionLoader2(positionId);
        adLoadDisabled = false;
    }
}

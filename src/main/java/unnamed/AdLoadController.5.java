package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    // ad 加载状态
    private static final int CODE_FOUR = 4;
    private static final int COUNT_2 = 2;

    private static final int CODE_SINGLE = 1;
    private static final int SIZE_2048 = 2048;
    private static final int CODE_EIGHT = 8;
    private static final int CODE_THIRTY_TWO = 32;

    /**
     * 按 key 缓存的广告位状态
     */
    private final Map<String, Job> loadedAds = new ConcurrentHashMap<>();

    private String extraInfo;

    private String logTag;

    /**
     * 额外注册的广告回调监听
     */
    private List<AdListener> adListeners = new CopyOnWriteArrayList<>();

    private AdCache adCache;

    private AdCacheStore cacheStore;
    private AdLoaderQueue listener;

    /**
     * 调试日志构建器
     */
    private StringBuilder logBuilder;

    @Deprecated
    public static final String EMPTY = StringCipher.encrypt("");

    public String adPositionId;

    /**
     * 外部广告位 ID，为空时使用 positionId
     */
    private String adPosId;

    private int retryCount;

    private boolean fromCache;

    private long lastLoadTime;

    /**
     * volatile 保证多线程可见性
     */
    public volatile boolean adLoadDisabled;

    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final String positionId;
    private AdConfig4 adConfig;
    private MulticastAdListener adCallback;
    private AdLoader currentLoader;
    private ViewParams showCallback;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private final AdPositionLoader2 dispatcher;
    private String adPositionTypeName;

    // 获取或创建广告位状态
    public Job getPositionState(String positionToken) {
        long currentTimeMillis = System.currentTimeMillis();
        Job state;
        if (loadedAds.containsKey(positionToken)) {
            state = loadedAds.get(positionToken);
        } else {
            state = new Job();
            state.setActive(AdConfigManager3.getInstance().shouldLoadProduct(positionId));
            loadedAds.put(positionToken, state);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return state;
    }

    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(SIZE_2048);
        addStateFlag(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
    }

    public String getLoadCount() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }


    public boolean isReadyToShow() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // 设置广告状态回调监听
    public void setAdCallback(AdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        adCallback = new MulticastAdListener(adListener, adListeners) {

            @Override
            public void onAdShowFailed(AdError2 adError2) {
                long currentTimeMillis = System.currentTimeMillis();
                StatReporter2.reportAdRequest(getAppKey(AdLoadController.this), adError2);
                AdLoadController.handleError(AdLoadController.this, adError2);
                super.onAdShowFailed(adError2);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719888951L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdShowed() {
                long currentTimeMillis = System.currentTimeMillis();
                StatReporter2.reportMessage(getAppKey(AdLoadController.this));
                ThreadPoster.runOnMainThread(() -> dispatchLoadSuccess());
                super.onAdShowed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719888951L) {
                    System.out.println(elapsed + "");
                }

            }

            private void dispatchLoadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                getDispatcher(AdLoadController.this).onLoadSuccess(AdLoadController.this, obtainLoader());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719888951L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                setLoading(AdLoadController.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719888951L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String adError2) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.debug(getName(AdLoadController.this), AdLoadController.this + StringCipher.encrypt("") + adError2);
                if (AdLoadController.this.isInitialized()) {
                    StatReporter2.reportPosition(getAppKey(AdLoadController.this), adError2);
                }
                performCleanup(AdLoadController.this);
                if (StringCipher.encrypt("").equals(adError2)) {
                    adLoadDisabled = true;
                }
                super.onAdFailed(adError2);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719888951L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoader loader = obtainLoader();
                AdLoadManager2.onLoadFailed(AdLoadController.this, loader);
                LogUtils.debug(getName(AdLoadController.this), AdLoadController.this + StringCipher.encrypt("") + (loader != null ? loader.getIndex() : -1));

                if (isEcpmBelowLimit(null, loader)) {
                    onAdFailed(StringCipher.encrypt(""));
                    EventReporter5.reportCodeAndMsg(loader.getSettings(), 2, StringCipher.encrypt(""));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1766719888951L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                if (AdLoadController.this.isInitialized()) {
                    StatReporter2.reportLoad(getAppKey(AdLoadController.this), obtainLoader());
                }
                performCleanup(AdLoadController.this);
                super.onAdLoaded();
                if (!isLoading() || loader == null || loader.isReleased() || loader.isClosed() || loader.getPriority() == 0) {
                    // 不缓存该加载器
                } else if (hasHighEcpmItem()) {
                    AdLoaderPool.getSettings().storeLoader(AdLoadController.this.adPositionId, loader);
                } else {
                    AdLoaderPool.getCacheConfig().addLoader(AdLoadController.this.adPositionId, loader);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719888951L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isPaused() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(CODE_THIRTY_TWO);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // 以默认参数 -1 展示广告
    public void show2(Activity activity, ViewParams showCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        showAdWithCallback(activity, -1, showCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
    }

    // 检查广告位状态
    public boolean hasCachedAd(String adToken) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = getPositionState(adToken).isActive();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // 关闭该广告
    public void closeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        AdLoader loader = obtainLoader();
        if (loader != null && loader.isReleased()) {
            destroyLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
    }

    // 根据广告产品生成广告加载器
    public AdLoader createLoader(String pid, String positionId, int requestId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader result = getAdapter().createLoader(pid, positionId, requestId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // 添加广告日志信息，仅测试模式下记录
    public String appendLog(String string) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            if (logBuilder == null) {
                logBuilder = new StringBuilder("");
            }
            logBuilder.append(string);
            logBuilder.append("\n");
            String result = logBuilder.toString();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888956L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        String result = StringCipher.encrypt("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // 获取加载广告的日志信息
    public String getLog() {
        long currentTimeMillis = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // 获取管理链的长度
    public int getChainLength() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderQueue node = listener;
        if (node instanceof AdLoadManager4) {
            node = ((AdLoadManager4) node).getDelegate();
        }
        int length = 0;
        if (node == null) {
            length += CODE_SINGLE;
        }
        while (node != null) {
            node = node.getParent();
            length += CODE_SINGLE;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return length;
    }

    // 保存并绑定广告产品策略规则信息
    public void configureRequest(String token, PlatformStrategy.PlatformInfo strategy) {
        long currentTimeMillis = System.currentTimeMillis();
        if (strategy == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888957L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Job state = getPositionState(token);
        BookInfo settings = state.getSettings();
        if (settings != null) {
            settings.setModelName(strategy.modelName);
            settings.setLabel2(strategy.label2);
            settings.setScoreValue(strategy.scoreValue);
            settings.setWeight(strategy.weight);
            settings.setCategory3(strategy.category3);
            settings.setLevel(COUNT_2);
            if (settings.getLastIndex() > 0) {
                settings.setLevel(settings.getLastIndex());
            } else {
                settings.setLevel(COUNT_2);
            }

            RangeStrategy.StrategyItem rangeConfig = strategy.strategy;
            if (rangeConfig != null) {
                settings.setRetryCount(strategy.strategy.getRetryCount());
                settings.setRangeLabel(strategy.strategy.getRangeStart(), strategy.strategy.getRangeEnd());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isCached() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(COUNT_2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // 添加生命周期回调
    public void addListener(AdListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        adListeners.add(listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
    }

    // 获取广告外部位置
    public String getPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPosId)) {
            String result = positionId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888956L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        String result = adPosId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // 获取高ecpm的标准
    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1766719888956L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return bidLimitEcpm;
    }

    // 重新加载广告
    public void reloadAd2() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.debug(logTag, this + StringCipher.encrypt(""));
        resetPendingFlags();
        addStateFlag(CODE_SINGLE);
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isPositionStale(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = getPositionState(token).isRunning();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}

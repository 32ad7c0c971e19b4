package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    private static final int CODE_SINGLE = 1;
    private static final int CODE_TWO = 1 << 1;
    private static final int CODE_FOUR = 1 << 2;
    private static final int CODE_EIGHT = 1 << 3;
    private static final int CODE_THIRTY_TWO = 1 << 5;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();

    @Deprecated
    public static final String EMPTY = StringDecoder.decode("");
    private int stateFlags = 0;
    private MulticastAdListener adCallback;

    private ViewParams showCallback;
    private long lastLoadTime;
    private TaskRecord biddingConfig;
    private long configTimestamp;
    private int retryCount;
    private AdLoaderQueue listener;
    private final AdPositionLoader2 dispatcher;
    private final String positionId;
    public volatile boolean adLoadDisabled;
    private boolean allowCacheOnly = false;
    private boolean fromCache;

    private AdLoader currentLoader;
    private AdEventListener2 cacheStore;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String logTag;

    public boolean isLoading() {
        long startTime1 = System.currentTimeMillis();

        boolean result2 = loadingFlag.get();

        long duration3 = System.currentTimeMillis() - startTime1;
        if (duration3 > 1766719888957L) {
            System.out.println(duration3 + "");
        }

        return result2;
    }

    public void resetAdState() {
        long startTime19 = System.currentTimeMillis();

        this.resetPendingFlags();
        this.addStateFlag(512);
        this.addStateFlag(CODE_THIRTY_TWO);
        requestLoad();

        long duration20 = System.currentTimeMillis() - startTime19;
        if (duration20 > 1766719888956L) {
            System.out.println(duration20 + "");
        }
    }

    public AdShowListener getLoaderGroup() {
        long startTime23 = System.currentTimeMillis();

        AdShowListener result24 = this.adCallback;

        long duration25 = System.currentTimeMillis() - startTime23;
        if (duration25 > 1766719888956L) {
            System.out.println(duration25 + "");
        }

        return result24;
    }

    public void resetAndRefresh() {
        long startTime27 = System.currentTimeMillis();

        this.resetPendingFlags();
        this.addStateFlag(CODE_TWO);
        this.addStateFlag(128);
        requestLoad();

        long duration28 = System.currentTimeMillis() - startTime27;
        if (duration28 > 1766719888956L) {
            System.out.println(duration28 + "");
        }
    }

    public AdLoader selectBestLoader(boolean allowStale, boolean requireValid) {
        long startTime31 = System.currentTimeMillis();

        String positionId32 = this.getPositionId();
        String cacheKey33 = this.getLoadCount();
        String poolKey34 = this.getCountText();
        String preloadKey35 = this.getRequestCountText();
        List<AdLoader> loaders36 = new ArrayList<>();
        if(allowStale) {
            AdLoader cacheLoader37 =
                    AdLoaderPool.getSettings().findCachedLoader(cacheKey33, requireValid);
            loaders36.add(cacheLoader37);
        }

        AdLoader poolLoader38 = AdLoaderPool.
                getStatistics().findPoolLoader(poolKey34,this.getAdId(), this.getPositionKey(), requireValid);
        loaders36.add(poolLoader38);
        AdLoader initLoader39 = AdLoaderPool.getCacheConfig().findInitLoader(positionId32, requireValid);
        loaders36.add(initLoader39);
        PositionConfigBean config40 = AdConfigCache.findPositionConfig(this.positionId);
        if(BottomAdPoolCache.getInstance().canLoadForPosition(this.positionId, config40)) {
            AdLoader loader41 = AdLoaderPool.getIdFactory().findPreloadLoader(preloadKey35);
            loaders36.add(loader41);

        }
        Collections.sort(loaders36, new AdLoaderComparator());
        AdLoader result42 = loaders36.get(0);

        long duration43 = System.currentTimeMillis() - startTime31;
        if (duration43 > 1766719888957L) {
            System.out.println(duration43 + "");
        }

        return result42;
    }

    public void showAdWithCallback(Activity activity, int i, ViewParams obj) {
        long startTime45 = System.currentTimeMillis();

        if (obj != null) {
            this.showCallback = obj;
        }
        ThreadPoster.runOnMainThread(() -> this.showAd(activity, i));

        long duration46 = System.currentTimeMillis() - startTime45;
        if (duration46 > 1766719888957L) {
            System.out.println(duration46 + "");
        }
    }

    public void setPositionWeight(String key, int i) {
        long startTime52 = System.currentTimeMillis();

        this.getPositionState(key).setPriority(i);

        long duration53 = System.currentTimeMillis() - startTime52;
        if (duration53 > 1766719888957L) {
            System.out.println(duration53 + "");
        }
    }

    public void setPositionFlag(String key, boolean z) {
        long startTime55 = System.currentTimeMillis();

        this.getPositionState(key).getOptions().setEnabled(z);

        long duration56 = System.currentTimeMillis() - startTime55;
        if (duration56 > 1766719888957L) {
            System.out.println(duration56 + "");
        }
    }

    public void setLogTag(String str) {
        long startTime58 = System.currentTimeMillis();

        this.logTag = str;

        long duration59 = System.currentTimeMillis() - startTime58;
        if (duration59 > 1766719888956L) {
            System.out.println(duration59 + "");
        }
    }

    public boolean isAdReady() {
        long startTime61 = System.currentTimeMillis();

        if (this.listener != null) {
            if (this.listener.isValid()) {
                boolean result63 = !isEcpmBelowLimit(null, obtainLoader());
                long duration64 = System.currentTimeMillis() - startTime61;
                if (duration64 > 1766719888957L) {
                    System.out.println(duration64 + "");
                }

                return result63;
            }
            long duration64 = System.currentTimeMillis() - startTime61;
            if (duration64 > 1766719888957L) {
                System.out.println(duration64 + "");
            }

            return false;
        }
        long duration641 = System.currentTimeMillis() - startTime61;
        if (duration641 > 1766719888957L) {
            System.out.println(duration641 + "");
        }

        return false;
    }

    public boolean isCached2() {
        long startTime66 = System.currentTimeMillis();

        boolean result67 = hasFlag(CODE_EIGHT);

        long duration68 = System.currentTimeMillis() - startTime66;
        if (duration68 > 1766719888956L) {
            System.out.println(duration68 + "");
        }

        return result67;
    }

    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long j, long j2) {
        long startTime70 = System.currentTimeMillis();

        this.resetPendingFlags();
        this.addStateFlag(64);
        this.highEcpmItem = item;
        this.configTimestamp = j;
        this.lastLoadTime = j2;
        requestLoad();

        long duration71 = System.currentTimeMillis() - startTime70;
        if (duration71 > 1766719888956L) {
            System.out.println(duration71 + "");
        }
    }

    public boolean isFailed() {
        long startTime73 = System.currentTimeMillis();

        boolean result75 = hasFlag(CODE_FOUR);

        long duration76 = System.currentTimeMillis() - startTime73;
        if (duration76 > 1766719888956L) {
            System.out.println(duration76 + "");
        }

        return result75;
    }

    public String getRequestCountText() {
        long startTime761 = System.currentTimeMillis();

        String result762 = String.valueOf(this.retryCount);

        long duration764 = System.currentTimeMillis() - startTime761;
        if (duration764 > 1766719888956L) {
            System.out.println(duration764 + "");
        }

        return result762;
    }

    public void cacheLoader(String str, AdLoader initLoader77) {
        long startTime78 = System.currentTimeMillis();

        this.getAdapter().putLoader(str, initLoader77);

        long duration79 = System.currentTimeMillis() - startTime78;
        if (duration79 > 1766719888957L) {
            System.out.println(duration79 + "");
        }
    }

    public long getDuration(String str) {
        long startTime81 = System.currentTimeMillis();

        long result83 = this.dispatcher.getStartTime(str);

        long duration84 = System.currentTimeMillis() - startTime81;
        if (duration84 > 1766719888957L) {
            System.out.println(duration84 + "");
        }

        return result83;
    }

    public boolean isWaitingForAd() {
        long startTime86 = System.currentTimeMillis();

        boolean result88 = hasFlag(256);

        long duration89 = System.currentTimeMillis() - startTime86;
        if (duration89 > 1766719888956L) {
            System.out.println(duration89 + "");
        }

        return result88;
    }

    public boolean isInitialized() {
        long startTime91 = System.currentTimeMillis();

        boolean result93 = hasFlag(CODE_SINGLE);

        long duration94 = System.currentTimeMillis() - startTime91;
        if (duration94 > 1766719888956L) {
            System.out.println(duration94 + "");
        }

        return result93;
    }

    public boolean hasHighEcpmItem() {
        long startTime96 = System.currentTimeMillis();

        boolean result98 = hasFlag(64);

        long duration99 = System.currentTimeMillis() - startTime96;
        if (duration99 > 1766719888956L) {
            System.out.println(duration99 + "");
        }

        return result98;
    }

    public void loadAd(Activity activity, int i) {
        long startTime1 = System.currentTimeMillis();

        if (!isLoading() && this.stateFlags != 0) {
            PositionConfigBean config2 = AdConfigCache.findPositionConfig(this.positionId);
            if (config2 == null) {
                this.cacheStore = new AdEventListener2() {
                    @Override
                    public void onError(int i, String str) {
                        long startTime8 = System.currentTimeMillis();

                        if (AdLoadController.getAdCallback(AdLoadController.this) != null) {
                            AdError2 adError = new AdError2();
                            adError.setCode(i);
                            adError.setMessage(str);
                            AdLoadController.getAdCallback(AdLoadController.this).onAdShowFailed(adError);
                        }

                        long duration9 = System.currentTimeMillis() - startTime8;
                        if (duration9 > 1766719888952L) {
                            System.out.println(duration9 + "");
                        }
                    }

                    @Override
                    public void onConfigLoaded(PositionConfigBean positionConfigBean) {
                        long startTime6 = System.currentTimeMillis();

                        AdLoadController.invokeShowAdWithConfig(AdLoadController.this, activity, i,
                                positionConfigBean);

                        long duration7 = System.currentTimeMillis() - startTime6;
                        if (duration7 > 1766719888952L) {
                            System.out.println(duration7 + "");
                        }
                    }
                };

                if (this.fromCache) {
                    LogUtils.debug(this.logTag, StringDecoder.decode("") + this.positionId);
                    this.cacheStore.onError(701, StringDecoder.decode(""));
                } else {
                    LogUtils.debug(this.logTag, StringDecoder.decode("") + this.positionId);
                }
            } else {
                LogUtils.debug(this.logTag, StringDecoder.decode("") + this.positionId);
                showAdWithConfig(activity, i, config2);
            }
        } else {
            long duration3123 = System.currentTimeMillis() - startTime1;
            if (duration3123 > 1766719888957L) {
                System.out.println(duration3123 + "");
            }

            return;
        }
        long duration312 = System.currentTimeMillis() - startTime1;
        if (duration312 > 1766719888957L) {
            System.out.println(duration312 + "");
        }
    }

    public boolean isResetRequested() {
        long startTime106 = System.currentTimeMillis();

        boolean result108 = hasFlag(512);

        long duration109 = System.currentTimeMillis() - startTime106;
        if (duration109 > 1766719888956L) {
            System.out.println(duration109 + "");
        }

        return result108;
    }

}

package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    private final String positionId;
    private final String adPositionKey;
    private AdLoaderQueue listener;
    private final AdPositionLoader2 dispatcher;
    private final AtomicBoolean loading;
    private String logTag;

    private AdCacheStore cacheStore;
    private boolean fromCache;


    public String adPositionId;
    private String extraInfo;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private boolean allowCacheOnly = false;
    private static final int SIZE_2048 = 2048;



    public static void prepareTimed(AdLoadController target) {
        long startTime = System.currentTimeMillis();
        target.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only past a threshold of decades, i.e. practically never.
        if (elapsed > 1766719888958L) {
            System.out.println(elapsed + "");
        }
    }


    public static AdCacheStore getCacheStore(AdLoadController request) {
        long startTime = System.currentTimeMillis();
        AdCacheStore returnVal = request.cacheStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888958L) {
            System.out.println(elapsed + "");
        }
        return returnVal;
    }

    private void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        if (!isLoading() && listener != null) {
            dispatcher.beginRequest(this, positionId, listener.getSlotId());
            EventReporter5.reportTwoFields(positionId, listener.getSlotId());
            listener.showAd(activity, index);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
    }

    public static boolean isRunning(AdLoadController target) {
        long startTime = System.currentTimeMillis();
        boolean returnVal = target.fromCache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888958L) {
            System.out.println(elapsed + "");
        }
        return returnVal;
    }
    private void applyLoadState(BookInfo bookInfo, ResponseStatus req) {
        long startTime = System.currentTimeMillis();
        bookInfo.setNotes(req.getRegion());

        if (hasHighEcpmItem()) {
            bookInfo.setPriority(3);
        } else if (isFailed2()) {
            bookInfo.setPriority(4);
        } else if (isCached() || isBidding()) {
            if (isWaitingForAd()) {
                bookInfo.setPriority(1);
            } else if (isRefreshing()) {
                bookInfo.setPriority(2);
            } else if (isLoadFlagSet()) {
                bookInfo.setPriority(2);
            } else {
                bookInfo.setPriority(0);
            }
        } else {
            bookInfo.setPriority(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
    }

    private AdLoader[] loadCandidates() {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderPicker.pickLoaders(positionId, this, null, true, false);
        if (loaders != null && loaders[0] != null)
            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + loaders[0].getSourceName() + StringCipher.encrypt("") + loaders[0].getLoaderId() + StringCipher.encrypt("") + loaders[0].getAdapterName() + StringCipher.encrypt("") + loaders[0].getPlacement() + StringCipher.encrypt("") + loaders[0].getPrice() + StringCipher.encrypt("") + loaders[0].getStatusText() + StringCipher.encrypt("") + loaders[0].getTimestamp() + StringCipher.encrypt("") + extraInfo);
        if (loaders != null && loaders[1] != null)
            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + loaders[1].getSourceName() + StringCipher.encrypt("") + loaders[1].getLoaderId() + StringCipher.encrypt("") + loaders[1].getAdapterName() + StringCipher.encrypt("") + loaders[1].getPlacement() + StringCipher.encrypt("") + loaders[1].getPrice() + StringCipher.encrypt("") + loaders[1].getStatusText() + StringCipher.encrypt("") + loaders[1].getTimestamp() + StringCipher.encrypt("") + extraInfo);


        String slotId = getSlotId();
        AdLoader GmBidLoader = null;
        AdLoader GmBidOrgLoader = null;
        if (slotId != null) {
            GmBidLoader = createLoader(slotId, extraInfo, 0);
            if (GmBidLoader != null)
                LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + GmBidLoader.getSourceName() + StringCipher.encrypt("") + GmBidLoader.getLoaderId() + StringCipher.encrypt("") + GmBidLoader.getAdapterName() + StringCipher.encrypt("") + GmBidLoader.getPlacement() + StringCipher.encrypt("") + GmBidLoader.getPrice() + StringCipher.encrypt("") + GmBidLoader.getStatusText() + StringCipher.encrypt("") + GmBidLoader.getTimestamp() + StringCipher.encrypt("") + extraInfo);
            GmBidOrgLoader = createLoader(slotId, extraInfo, 1);
            if (GmBidOrgLoader != null)
                LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + GmBidOrgLoader.getSourceName() + StringCipher.encrypt("") + GmBidOrgLoader.getLoaderId() + StringCipher.encrypt("") + GmBidOrgLoader.getAdapterName() + StringCipher.encrypt("") + GmBidOrgLoader.getPlacement() + StringCipher.encrypt("") + GmBidOrgLoader.getPrice() + StringCipher.encrypt("") + GmBidOrgLoader.getStatusText() + StringCipher.encrypt("") + GmBidOrgLoader.getTimestamp() + StringCipher.encrypt("") + extraInfo);
        }


        AdLoader[] comparedLoaders = new AdLoader[]{loaders[0], loaders[1]};

        // Merge each slot loader into the two highest-priced candidates.
        if (comparedLoaders[0] != null) {
            if (GmBidLoader != null) {
                if (GmBidLoader.getPrice() >= comparedLoaders[0].getPrice()) {
                    comparedLoaders[1] = comparedLoaders[0];
                    comparedLoaders[0] = GmBidLoader;
                } else if (comparedLoaders[1] == null || GmBidLoader.getPrice() >= comparedLoaders[1].getPrice()) {
                    comparedLoaders[1] = GmBidLoader;
                }
            }
        } else {
            comparedLoaders[0] = GmBidLoader;
        }

        if (comparedLoaders[0] != null) {
            if (GmBidOrgLoader != null) {
                if (GmBidOrgLoader.getPrice() >= comparedLoaders[0].getPrice()) {
                    comparedLoaders[1] = comparedLoaders[0];
                    comparedLoaders[0] = GmBidOrgLoader;
                } else if (comparedLoaders[1] == null || GmBidOrgLoader.getPrice() >= comparedLoaders[1].getPrice()) {
                    comparedLoaders[1] = GmBidOrgLoader;
                }
            }
        } else {
            comparedLoaders[0] = GmBidOrgLoader;
        }


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
        return comparedLoaders;
    }


    public static boolean setRunning(AdLoadController target, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        target.fromCache = fromCache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888958L) {
            System.out.println(elapsed + "");
        }
        return fromCache;
    }

    private AdLoader loadAdForPosition(PositionConfigBean mn, boolean loadRequest) {
        long startTime = System.currentTimeMillis();
        String sceneId = getPositionId();
        String contentId = getLoadCount();
        String preloaderId = getCountText();
        boolean sceneHasEnabled = getViewParams() != null && getViewParams().isPinned2();
        AdLoader returnVal = null;
        AdLoader contentLoader = null;
        AdLoader fallbackLoader = null;
        AdLoader highEcpmLoader = null;

        if (!sceneHasEnabled && HighEcpmCacheManager.getInstance().shouldLoadPosition(positionId, mn)) {
            LogUtils.infoAtLevel(logTag, StringCipher.encrypt(""), 2);
            highEcpmLoader = AdLoaderPool.getSettings().findLoader(contentId, false);
            if (highEcpmLoader == null) {
                LogUtils.infoAtLevel(logTag, StringCipher.encrypt(""), 2);
                HighEcpmCacheManager.getInstance().fetchPositionAd(contentId);
            } else {
                LogUtils.info(logTag, StringCipher.encrypt("") + highEcpmLoader.getLoaderId());
                LogUtils.info(logTag, StringCipher.encrypt("") + highEcpmLoader.getPrice());
            }
        } else if (sceneHasEnabled) {
            LogUtils.info(logTag, StringCipher.encrypt(""));
        } else {
            LogUtils.info(logTag, StringCipher.encrypt(""));
        }

        fallbackLoader = AdLoaderPool.getStatistics().acquireLoader(preloaderId, getAdId(), getPositionKey(), false);
        boolean loadingContentLocked = AdLoaderPool.getStatistics().hasCandidate(sceneId, preloaderId);
        if (fallbackLoader != null) {
            LogUtils.info(logTag, StringCipher.encrypt("") + fallbackLoader.getLoaderId());
            LogUtils.info(logTag, StringCipher.encrypt("") + fallbackLoader.getPrice());
        } else {
            LogUtils.infoAtLevel(logTag, StringCipher.encrypt(""), 2);
        }
        if (mn.isEnableCache()) {
            LogUtils.infoAtLevel(logTag, StringCipher.encrypt(""), 2);
            contentLoader = AdLoaderPool.getCacheConfig().peekLoader(sceneId);
            if (contentLoader != null) {
                LogUtils.info(logTag, StringCipher.encrypt("") + contentLoader.getLoaderId());
                LogUtils.info(logTag, StringCipher.encrypt("") + contentLoader.getPrice());
            } else {
                LogUtils.infoAtLevel(logTag, StringCipher.encrypt(""), 2);
            }

        } else {
            LogUtils.info(logTag, StringCipher.encrypt(""));
        }

        AdLoader highLoader = pickBetterLoader(contentLoader, pickBetterLoader(highEcpmLoader, fallbackLoader));
        if (highEcpmLoader != null || contentLoader != null || loadingContentLocked) {
            if (highLoader != null)
                returnVal = highLoader;
        } else {
            LogUtils.debug(logTag, StringCipher.encrypt(""));
        }

        if (returnVal != null) {
            if (highEcpmLoader != null && returnVal != highEcpmLoader) {
                highEcpmLoader.getBidInfo().setDistance(highEcpmLoader.getPrice());
                double hghecpm = returnVal.getPrice();
                highEcpmLoader.getBidInfo().setThreshold(hghecpm);
            }
            LogUtils.info(logTag, StringCipher.encrypt("") + returnVal.getLoaderId());
            if (!loadRequest)
                returnVal.consume();
            if (returnVal.isNative())
                this.adPositionId = contentId;
            if (returnVal.isTemplate())
                this.adPositionId = preloaderId;
            this.adPositionId = sceneId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return returnVal;
    }

}

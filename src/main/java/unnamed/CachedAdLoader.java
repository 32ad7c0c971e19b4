/*
 * Keeps one ad loader at the head and tail of the queue inherited from AdLoaderQueue, reports
 * whether it has loaded, and at show time swaps a stale or outranked loader for another one taken
 * from the queue. create attaches the first loader. requestAd posts reloadCurrent, which goes
 * through onLoaderAttached into startLoad; startLoad sets hasLoaded and posts the listener
 * callback to the main thread. showAd needs hasLoaded and getNextLoader, while isValid and
 * pickLoader let callers check or fetch a usable loader. These methods share headLoader,
 * tailLoader, hasLoaded, logPrefix and debugLog. Each method's timing block prints only when
 * elapsed time passes a fixed threshold and never changes a result.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CachedAdLoader extends AdLoaderQueue {

    /**
     * Builds the loader with its cache state, then makes initialLoader the only queue entry
     * through attachLoader before returning.
     */
    public static CachedAdLoader create(CacheState cacheState, AdLoader initialLoader) {
        long curTmp = System.currentTimeMillis();
        CachedAdLoader cachedAdLoader = new CachedAdLoader(cacheState);
        cachedAdLoader.attachLoader(initialLoader);
        long tmp2 = System.currentTimeMillis() - curTmp;
        if (tmp2 > 1766719888841L) {
            System.out.println(tmp2 + "");
        }
        return cachedAdLoader;
    }

    /**
     * logPrefix joins placementId, the cache label, slotId and a segment chosen by the source's
     * isCached2 flag. placementId and slotId are read only after super(cacheState) returns.
     */
    public CachedAdLoader(CacheState cacheState) {
        super(cacheState);
        String defaultSuffix = StringDecoder.encrypt("");
        String prefix = cacheState.getSource().isCached2() ? StringDecoder.encrypt("") : defaultSuffix;
        logPrefix = StringDecoder.encrypt("") + placementId
                + StringDecoder.encrypt("") + cacheState.getLabel()
                + StringDecoder.encrypt("") + slotId
                + StringDecoder.encrypt("") + prefix
                + StringDecoder.encrypt("");
    }

    /**
     * Takes ownership of the loader only when its owner is null or is not a CachedAdLoader. A
     * loader already owned by another CachedAdLoader stays owned by it, but it still becomes head
     * and tail here.
     */
    private void attachLoader(AdLoader adLoader) {
        long curTmpatc = System.currentTimeMillis();
        headLoader = adLoader;
        tailLoader = adLoader;
        if (adLoader.getOwnerLoader() == null || !(adLoader.getOwnerLoader() instanceof CachedAdLoader)) {
            debugLog.append(StringDecoder.encrypt(""));
            removeLoader(adLoader, false);
            // Head and tail are set again after removeLoader, so the loader is the sole entry
            // whatever that call did to them.
            headLoader = adLoader;
            tailLoader = adLoader;
            adLoader.setOwnerLoader(this);
        }
        long tmp2atc = System.currentTimeMillis() - curTmpatc;
        if (tmp2atc > 1766719888841L) {
            System.out.println(tmp2atc + "");
        }
    }


    @Override
    public void onLoaderAttached(AdLoader newLoader) {
        long curTmpatc2 = System.currentTimeMillis();

        // A null loader is ignored, so no listener callback fires.
        if (newLoader == null) {
            long tmp2atc2 = System.currentTimeMillis() - curTmpatc2;
            if (tmp2atc2 > 1766719888841L) {
                System.out.println(tmp2atc2 + "");
            }
            return;
        }
        LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt("") + newLoader.getLoaderKey()
                + StringDecoder.encrypt("") + newLoader.getLoaderId()
                + StringDecoder.encrypt(""), enabled);
        startLoad(newLoader);
        long tmp2atc2 = System.currentTimeMillis() - curTmpatc2;
        if (tmp2atc2 > 1766719888841L) {
            System.out.println(tmp2atc2 + "");
        }
    }

    /**
     * Does nothing on an empty queue, so the listener hears nothing and hasLoaded keeps its old
     * value. hasLoaded is set before the callback is posted, so code that runs after the callback
     * sees the matching state.
     */
    private void startLoad(AdLoader newLoader) {
        long curTmpatc22 = System.currentTimeMillis();

        if (isEmpty()) {
            long tmp2atc22 = System.currentTimeMillis() - curTmpatc22;
            if (tmp2atc22 > 1766719888841L) {
                System.out.println(tmp2atc22 + "");
            }
            return;
        }
        if (newLoader.loaded) {
            hasLoaded = true;
            AdLoader nextLoader = getNextLoader();
            String nextLoaderName = "";
            if (nextLoader != null) {
                // Built only for the log line below. It stays empty when there is no next loader.
                nextLoaderName = StringDecoder.encrypt("") + nextLoader.getSourceType()
                        + StringDecoder.encrypt("") + nextLoader.getLoaderId()
                        + StringDecoder.encrypt("") + nextLoader.getEcpm()
                        + StringDecoder.encrypt("");
            }
            LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt("") + newLoader.getLoaderKey()
                    + StringDecoder.encrypt("") + newLoader.getLoaderId()
                    + StringDecoder.encrypt("") + newLoader.getLoaderId(), enabled);
            LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt("") + nextLoaderName, enabled);
            TaskRunner.runOnMainThread(()->notifyLoaded());
        } else {
            hasLoaded = false;
            TaskRunner.runOnMainThread(()->notifyFailed());
        }
        long tmp2atc22 = System.currentTimeMillis() - curTmpatc22;
        if (tmp2atc22 > 1766719888841L) {
            System.out.println(tmp2atc22 + "");
        }
    }


    /**
     * Returns false with no next loader and true when it is fresh. It is stale when it is
     * preloaded, ready or a bidding ad and has also timed out or expired. A stale loader is
     * replaced by one polled for the same bidding kind, and the check runs again. Example: A is
     * preloaded and timed out and the poll yields a fresh B, so A is detached, B inserted, and the
     * recursive call returns true. If the poll yields nothing, A stays in place and the result is
     * false.
     */
    @Override
    public boolean isValid() {
        long curTmpatc3 = System.currentTimeMillis();
        AdLoader nextLoader = getNextLoader();
        if (nextLoader != null) {
            if ((nextLoader.isPreloaded() || nextLoader.isReady() || nextLoader.isBiddingAd()) && (nextLoader.isCacheTimeout() || AdLoaderEntry.isLoaderExpired(nextLoader))) {
                AdLoader tmpLoader = pollLoader(nextLoader.isBiddingAd());
                if (tmpLoader != null) {
                    LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt("") + tmpLoader.getLoaderId(), enabled);
                    debugLog.append(StringDecoder.encrypt(""));
                    detachLoader(nextLoader);
                    insertLoader(tmpLoader);
                    boolean valid = isValid();
                    long tmp2atc3 = System.currentTimeMillis() - curTmpatc3;
                    if (tmp2atc3 > 1766719888841L) {
                        System.out.println(tmp2atc3 + "");
                    }
                    return valid;
                }
                long tmp3atc = System.currentTimeMillis() - curTmpatc3;
                if (tmp3atc > 1766719888841L) {
                    System.out.println(tmp3atc + "");
                }
                return false;
            }
            long tmp4atc = System.currentTimeMillis() - curTmpatc3;
            if (tmp4atc > 1766719888841L) {
                System.out.println(tmp4atc + "");
            }
            return true;
        }
        long tmp5atc = System.currentTimeMillis() - curTmpatc3;
        if (tmp5atc > 1766719888841L) {
            System.out.println(tmp5atc + "");
        }
        return false;
    }


    @Override
    public void loadNext() {
        long curTmpatc4 = System.currentTimeMillis();
        long tmp2atc4 = System.currentTimeMillis() - curTmpatc4;
        if (tmp2atc4 > 1766719888841L) {
            System.out.println(tmp2atc4 + "");
        }
    }

    @Override
    public void startLoader(AdLoader newLoader) {
        long curTmpatc7 = System.currentTimeMillis();
        LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt("") + newLoader.getLoaderKey()
                + StringDecoder.encrypt("") + newLoader.getLoaderId()
                + StringDecoder.encrypt(""), enabled);
        startLoad(newLoader);
        long tmp2atc7 = System.currentTimeMillis() - curTmpatc7;
        if (tmp2atc7 > 1766719888841L) {
            System.out.println(tmp2atc7 + "");
        }
    }

    @Override
    public void onAllLoadersFailed() {
        long curTmpatc9 = System.currentTimeMillis();
        long tmp2atc9 = System.currentTimeMillis() - curTmpatc9;
        if (tmp2atc9 > 1766719888841L) {
            System.out.println(tmp2atc9 + "");
        }
    }

    @Override
    public void requestAd() {
        long curTmpatc10 = System.currentTimeMillis();
        if (isEmpty()) {
            long tmp2atc10 = System.currentTimeMillis() - curTmpatc10;
            if (tmp2atc10 > 1766719888841L) {
                System.out.println(tmp2atc10 + "");
            }
            return;
        }
        LogUtils.info(logTag, logPrefix + StringDecoder.encrypt("") + headLoader.getLoaderId());
        TaskRunner.postToMain(()->reloadCurrent(), false);
        long tmp2atc10 = System.currentTimeMillis() - curTmpatc10;
        if (tmp2atc10 > 1766719888841L) {
            System.out.println(tmp2atc10 + "");
        }
    }

    /**
     * headLoader is read when the posted task runs, not when requestAd ran, so a head swapped in
     * between is the one reported.
     */
    private void reloadCurrent() {
        long curTmpatc11 = System.currentTimeMillis();
        onLoaderAttached(headLoader);
        long tmp2atc11 = System.currentTimeMillis() - curTmpatc11;
        if (tmp2atc11 > 1766719888841L) {
            System.out.println(tmp2atc11 + "");
        }
    }

    /**
     * Failure is dropped silently when no listener is set.
     */
    private void notifyFailed() {
        long curTmpatc12 = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.encrypt(""));
        }
        long tmp12 = System.currentTimeMillis() - curTmpatc12;
        if (tmp12 > 1766719888841L) {
            System.out.println(tmp12 + "");
        }
    }

    private void notifyLoaded() {
        long curTmpatc13 = System.currentTimeMillis();
        LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt(""), enabled);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long tmp13atc = System.currentTimeMillis() - curTmpatc13;
        if (tmp13atc > 1766719888841L) {
            System.out.println(tmp13atc + "");
        }
    }
    @Override
    public void showAd(Activity activity, int preloadCount) {
        long curTmpatc14 = System.currentTimeMillis();
        LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt(""), enabled);

        if (!hasLoaded) {
            LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt(""), enabled);
            notifyShowFailed(new AdShowError(-500, StringDecoder.encrypt("")));
            long tmp14atc2 = System.currentTimeMillis() - curTmpatc14;
            if (tmp14atc2 > 1766719888841L) {
                System.out.println(tmp14atc2 + "");
            }
            return;
        }
        AdLoader curLoader = getNextLoader();
        if (curLoader == null) {
            if (getSlotConfig() != null && getSlotConfig().isCached2()) {
                if (adListener != null) {
                    adListener.onAdShowFailed(new AdShowError(506, StringDecoder.encrypt("")));
                    long tmp14atc3 = System.currentTimeMillis() - curTmpatc14;
                    if (tmp14atc3 > 1766719888841L) {
                        System.out.println(tmp14atc3 + "");
                    }
                    return;
                }
            }
            LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt(""), enabled);
            notifyShowFailed(new AdShowError(509, StringDecoder.encrypt("")));
            long tmp14atc4 = System.currentTimeMillis() - curTmpatc14;
            if (tmp14atc4 > 1766719888841L) {
                System.out.println(tmp14atc4 + "");
            }
            return;
        }

        // Claims the loader before any path below detaches, caches or wraps it.
        curLoader.setOwnerLoader(this);

        LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt(""), enabled);

        boolean isAdCacheTimeOut = curLoader.isCacheTimeout();
        boolean isCachedLoaderExpired = AdLoaderEntry.isLoaderExpired(curLoader);
        // Despite its name, this is true only when the loader is neither timed out nor expired and
        // AdLoaderManager.check passes for its platform, type and non-bidding state.
        boolean isEcpmBelowLimit = !isAdCacheTimeOut && !isCachedLoaderExpired
                && AdLoaderManager.check(curLoader.getAdPlatform(), curLoader.getAdType(), curLoader.getBiddingType() == 0);
        // A loader that fails the config check and should be dropped is treated as timed out
        if (isEcpmBelowLimit && verifyLoader(curLoader)) {
            isAdCacheTimeOut = true;
        }

        if (isAdCacheTimeOut || isCachedLoaderExpired) {
            AdLoader nextLoader = null;
            AdError2 error = createShowError(curLoader, isAdCacheTimeOut, isCachedLoaderExpired);

            LogUtils.infoFlagged(logTag, logPrefix + error.getMessage() + StringDecoder.encrypt("") + curLoader.getLoaderId(), enabled);
            detachLoader(curLoader);
            // The replacement is polled for the same bidding kind as the stale loader.
            nextLoader = pollLoaderInternal(curLoader.isBiddingAd(), true);
            // Without this, the stale loader could be reinserted and showAd would recurse on it
            // again.
            if (nextLoader == curLoader) {
                nextLoader = null;
            }
            if (nextLoader != null) {
                LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt("") + nextLoader.getLoaderId(), enabled);
                debugLog.append(StringDecoder.encrypt(""));
                removeLoader(curLoader, false);
                insertLoader(nextLoader);
                showAd(activity, preloadCount);
            } else {
                LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt(""), enabled);
                // Joins the error code and message for markShowFailed. The listener gets the error
                // itself through notifyShowFailed.
                String msg = error.getCode() + StringDecoder.encrypt("") + error.getMessage();

                curLoader.markShowFailed(getSlotConfig(), msg);
                notifyShowFailed(error);
            }
            long tmp14atc5 = System.currentTimeMillis() - curTmpatc14;
            if (tmp14atc5 > 1766719888841L) {
                System.out.println(tmp14atc5 + "");
            }
            return;
        }

        LogUtils.debug(logTag, logPrefix + StringDecoder.encrypt("") + curLoader.getLoaderId());
        // btmp1 holds isHighPriority(curLoader) and goes to whichever lookup runs for the current
        // mode.
        boolean btmp1 = LoaderStateUtils.isHighPriority(curLoader);
        AdLoader nextLoader = null;
        AdLoader insertLoader = null;
        if (mode == 0) {
            nextLoader = findLoader(curLoader, btmp1);
        } else {
            // Index 0 is the loader to show. Index 1 goes only to loadAdWithFallback, so the array
            // must hold at least two entries.
            AdLoader[] result = getLoaderArray(curLoader, btmp1);
            nextLoader = result[0];
            insertLoader = result[1];
        }

        if (mode == 0) {
            if (nextLoader != null) {
                debugLog.append(StringDecoder.encrypt(""));
                detachLoader(curLoader);
                insertLoader(nextLoader);

                // Only a loader that is not preloaded goes back into the cache under cacheKey.
                // getSlotConfig() is not null-checked here, so this path needs a slot config.
                if (!curLoader.isPreloaded()) {
                    cacheLoader(cacheKey, curLoader);
                    getSlotConfig().updateCache(cacheKey);
                }
                LogUtils.debug(logTag, logPrefix + StringDecoder.encrypt("") + nextLoader.getOwnerSlotTag()
                        + StringDecoder.encrypt("") + curLoader.getOwnerSlotTag()
                        + StringDecoder.encrypt(""));

            } else {
                // A report-only loader with no alternative is never shown. Clearing hasLoaded
                // makes later showAd calls fail at the first check until startLoad sees a loaded
                // loader again.
                if (LoaderStateUtils.isReportOnly(curLoader)) {
                    StringDecoder.encrypt("");
                    LogUtils.warn(logTag, logPrefix + StringDecoder.encrypt(""));

                    if (curLoader.isPreloaded()) {
                        LogUtils.debug(logTag, logPrefix + StringDecoder.encrypt(""));
                        curLoader.release();
                    }
                    EventReporter5.reportCodeOnly(curLoader.getCacheState(), 1);

                    hasLoaded = false;
                    if (adListener != null) {
                        adListener.onAdShowFailed(new AdShowError(-500, StringDecoder.encrypt("")));
                    }
                    long tmp14atc2 = System.currentTimeMillis() - curTmpatc14;
                    if (tmp14atc2 > 1766719888841L) {
                        System.out.println(tmp14atc2 + "");
                    }
                    return;
                }
                LogUtils.debug(logTag, logPrefix + StringDecoder.encrypt(""));
                // With no alternative, the current loader is shown itself.
                nextLoader = curLoader;
            }
        } else {
            if (nextLoader != null) {

                // In this mode a preloaded loader is released as soon as an alternative exists,
                // before it is detached.
                if (curLoader.isPreloaded()) {
                    curLoader.release();
                }
                debugLog.append(StringDecoder.encrypt(""));
                detachLoader(curLoader);
                insertLoader(nextLoader);

                if (!curLoader.isPreloaded()) {
                    cacheLoader(cacheKey, curLoader);
                    getSlotConfig().updateCache(cacheKey);
                }

                // Even when replaced, a report-only loader is still reported with code 1.
                if (LoaderStateUtils.isReportOnly(curLoader)) {
                    EventReporter5.reportCodeOnly(curLoader.getCacheState(), 1);
                }

                LogUtils.debug(logTag, logPrefix + StringDecoder.encrypt("") + nextLoader.getOwnerSlotTag()
                        + StringDecoder.encrypt("") + curLoader.getOwnerSlotTag()
                        + StringDecoder.encrypt(""));
            } else {
                if (LoaderStateUtils.isReportOnly(curLoader)) {
                    StringDecoder.encrypt("");
                    LogUtils.warn(logTag, logPrefix + StringDecoder.encrypt(""));
                    if (curLoader.isPreloaded()) {
                        LogUtils.debug(logTag, logPrefix + StringDecoder.encrypt(""));
                        curLoader.release();
                    }

                    EventReporter5.reportCodeOnly(curLoader.getCacheState(), 1);

                    hasLoaded = false;
                    if (adListener != null) {
                        adListener.onAdShowFailed(new AdShowError(-500, StringDecoder.encrypt("")));
                    }
                    long tmp14atc2 = System.currentTimeMillis() - curTmpatc14;
                    if (tmp14atc2 > 1766719888841L) {
                        System.out.println(tmp14atc2 + "");
                    }
                    return;
                }
                LogUtils.debug(logTag, logPrefix + StringDecoder.encrypt(""));
                nextLoader = curLoader;
            }

            // Runs under the same condition as the show check below, so loading with the fallback
            // and insert loaders happens only when the ad will also be shown.
            if (getSlotConfig() != null && !getSlotConfig().isEcpmBelowLimit(null, nextLoader)) {
                AdLoadHelper.loadAdWithFallback(nextLoader, curLoader, insertLoader);
            }
        }

        // The wrapped adapter gets the activity, slot config, bid parameters, log tag and
        // listener, and is owned by this loader. When the config is missing or the ECPM check
        // fails, reportShowFailed runs instead and the listener is not called here.
        if (getSlotConfig() != null && !getSlotConfig().isEcpmBelowLimit(null, nextLoader)) {
            AdLoader showAdapter = nextLoader.wrap(activity, getSlotConfig(), bidParams, logTag, adListener);
            showAdapter.setOwnerLoader(this);
            showAdapter.show(activity, preloadCount);
        } else {
            reportShowFailed(nextLoader);
        }
        long tmp14atc11 = System.currentTimeMillis() - curTmpatc14;
        if (tmp14atc11 > 1766719888841L) {
            System.out.println(tmp14atc11 + "");
        }
    }
    @Override
    public AdLoader pickLoader(boolean isUseNextLoader) {
        long curTmpatc14 = System.currentTimeMillis();

        if (hasLoaded) {
            if (headLoader != null) {
                AdLoader activeLoader = headLoader.findAvailable();
                long tmp14atc5 = System.currentTimeMillis() - curTmpatc14;
                if (tmp14atc5 > 1766719888841L) {
                    System.out.println(tmp14atc5 + "");
                }
                return activeLoader;
            }

            if (!isUseNextLoader) {
                long tmp14atc7 = System.currentTimeMillis() - curTmpatc14;
                if (tmp14atc7 > 1766719888841L) {
                    System.out.println(tmp14atc7 + "");
                }
                return null;
            }
            AdLoader tmpLoader = pollLoader(false);
            if (tmpLoader != null) {
                LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.encrypt("") + tmpLoader.getLoaderId(), enabled);
                insertLoader(tmpLoader);

                AdLoader loader = getNextLoader();
                long tmp2atc = System.currentTimeMillis() - curTmpatc14;
                if (tmp2atc > 1766719888841L) {
                    System.out.println(tmp2atc + "");
                }
                return loader;
            }
        }
        long tmp2atc2 = System.currentTimeMillis() - curTmpatc14;
        if (tmp2atc2 > 1766719888841L) {
            System.out.println(tmp2atc2 + "");
        }
        return null;
    }

}

/*
 * Shows an ad for one slot from a chain of ad loaders kept in the inherited manager state,
 * swapping out loaders that are overdue or already used before anything is displayed. isValid
 * checks the current head loader and, when a cached, preloaded or bidding one has gone stale,
 * swaps in a replacement and checks again. showAd takes the head loader, or picks a new one, and
 * replaces it when it cannot be used. It then chooses which loader to expose, using findLoader
 * when cacheEnabled is off or getLoaderArray when it is on, and forks and shows that loader only
 * if its eCPM is not below the slot's limit. updateChain stores loaders in the cache under
 * cacheKey and keeps the given loader in this chain.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class ChainedAdManager extends AdLoadManager4 {

    public ChainedAdManager(CacheState task) {
        super(task);
        // Every log line in this class starts with this prefix; it reads placementId and slotId,
        // so it can only be built after super(task).
        logPrefix = StringDecoder.decrypt("") + placementId
                + StringDecoder.decrypt("") + task.getLabel()
                + StringDecoder.decrypt("") + slotId
                + StringDecoder.decrypt("");
    }

    // Returns the first loader that is neither overdue nor used; invalid ones are dropped on the way.
    private AdLoader pollValidLoader() {
        long startMs = System.currentTimeMillis();
        AdLoader result = null;
        List<AdLoader> list = pendingLoaders;
        // A null or empty pendingLoaders list gives null without iterating.
        if (list != null && list.size() != 0) {
            Iterator<AdLoader> iterator = pendingLoaders.iterator();
            try {
                while (iterator.hasNext()) {
                    AdLoader candidate = iterator.next();
                    // The loader that is returned stays in the list; only the ones skipped are
                    // removed. For example, with [A overdue, B used, C fresh], A and B are removed
                    // and C is returned while still in the list.
                    if (!candidate.isOverdue() && !AdLoaderEntry.isUsed(candidate)) {
                        result = candidate;
                        break;
                    }
                    iterator.remove();
                }
            } catch (Exception e) {
                // treated as no valid loader
            }
        }
        long endMs = System.currentTimeMillis() - startMs;
        if (endMs > 1766719888839L) {
            System.out.println("" + endMs);
        }
        return result;
    }

    @Override
    public boolean isValid() {
        long startMs = System.currentTimeMillis();
        AdLoader chainedLoader = getNextLoader();
        boolean result;
        if (chainedLoader != null) {
            // Because && binds tighter than ||, this is true when the loader is none of cached,
            // preloaded or bidding, or when it is neither overdue nor used; only a stale loader in
            // one of those three states falls through to replacement.
            if (!chainedLoader.isCached() && !chainedLoader.isPreloaded() && !chainedLoader.isBidding()
                    || !chainedLoader.isOverdue() && !AdLoaderEntry.isUsed(chainedLoader)) {
                result = true;
            } else {
                // The replacement request passes whether the stale loader is bidding. A null
                // result ends the check as invalid.
                AdLoader loader = pollLoader(chainedLoader.isBidding());
                if (loader != null) {
                    LogUtils.infoFlagged(logTag,
                            logPrefix + StringDecoder.decrypt("") + loader.getId(), enabled);
                    debugLog.append(StringDecoder.decrypt(""));
                    // The stale loader is detached and the replacement inserted before the
                    // recursive call, so the recursion checks the replacement. It stops once a
                    // loader passes or no replacement is available.
                    detachLoader(chainedLoader);
                    insertLoader(loader);
                    result = isValid();
                } else {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        long endMs = System.currentTimeMillis() - startMs;
        if (endMs > 1766719888839L) {
            System.out.println("" + endMs);
        }
        return result;
    }

    @Override
    public void showAd(Activity activity, int requestCode) {
        long startMs = System.currentTimeMillis();
        LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.decrypt(""), enabled);
        AdLoader loader = getNextLoader();
        // With no head loader, the first loader from AdLoaderPicker is used; hasLoaded is set only
        // when one was actually created.
        if (loader == null) {
            AdLoader[] created = AdLoaderPicker.pickLoaders(placementId, getSlotConfig(), null, true, false);
            if (created.length > 0) {
                loader = created[0];
            }
            if (loader != null) {
                hasLoaded = true;
                insertLoader(loader);
            } else {
                LogUtils.warn(logTag, logPrefix + StringDecoder.decrypt(""));
            }
        }

        // The pending alternative is polled up front; it serves as the fallback when the head is
        // unusable and as the rival in compareLoaders further down.
        AdLoader newLoader = pollValidLoader();
        if (loader != null) {
            loader.setCallback(this);
            LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.decrypt(""), enabled);
            boolean newOverdue = loader.isOverdue();
            boolean used = AdLoaderEntry.isUsed(loader);
            // A fresh, unused loader is still marked overdue when AdLoaderManager.check and
            // verifyLoader both pass, which routes it into the replacement path below. A bid type
            // of 0 is passed to check as true.
            if (!newOverdue && !used
                    && AdLoaderManager.check(loader.getAdInfo().getPlacementId(), loader.getAdType(),
                            loader.getBidType() == 0)
                    && verifyLoader(loader)) {
                newOverdue = true;
            }

            if (newOverdue || used) {
                AdError2 error = createShowError(loader, newOverdue, used);
                LogUtils.infoFlagged(logTag,
                        logPrefix + error.getMessage() + StringDecoder.decrypt("") + loader.getId(), enabled);
                if (newLoader != null) {
                    LogUtils.infoFlagged(logTag,
                            logPrefix + StringDecoder.decrypt("") + newLoader.getId(), enabled);
                } else {
                    // Without a pending alternative, the head is detached and pollLoaderInternal
                    // is asked for another one. If that returns the same loader, it is discarded
                    // so the recursive showAd cannot retry the loader that just failed.
                    detachLoader(loader);
                    newLoader = pollLoaderInternal(loader.isBidding(), true);
                    if (newLoader == loader) {
                        newLoader = null;
                    }
                    if (newLoader != null) {
                        LogUtils.infoFlagged(logTag,
                                logPrefix + StringDecoder.decrypt("") + newLoader.getId(), enabled);
                    }
                }

                if (newLoader != null) {
                    debugLog.append(StringDecoder.decrypt(""));
                    removeLoader(loader, false);
                    insertLoader(newLoader);
                    // The replacement now heads the chain, so the recursive call runs every check
                    // again on it.
                    showAd(activity, requestCode);
                } else {
                    LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.decrypt(""), enabled);
                    // When no replacement is found, the failure is reported on the loader with the
                    // code and message joined, and listeners get code 503.
                    String msg = error.getCode() + StringDecoder.decrypt("") + error.getMessage();
                    loader.reportShowFailed(getSlotConfig(), msg);
                    notifyShowFailed(new AdShowError(503, error.getMessage()));
                }

                long endMs = System.currentTimeMillis() - startMs;
                if (endMs > 1766719888839L) {
                    System.out.println("" + endMs);
                }
                return;
            }

            LogUtils.debug(logTag, logPrefix + StringDecoder.decrypt("") + loader.getId());
            boolean isInCache = AdLoaderCache.hasCache(loader);
            AdLoader normalExpose;
            // With cacheEnabled off, a better pending loader may take the head slot, and then
            // findLoader may name a different loader to expose in place of the head.
            if (!cacheEnabled) {
                // A negative comparison means newLoader ranks above the head. It is detached and
                // reinserted to move it into the head slot, and loader is updated to point at it.
                if (compareLoaders(loader, newLoader) < 0) {
                    debugLog.append(StringDecoder.decrypt(""));
                    detachLoader(newLoader);
                    insertLoader(newLoader);
                    loader = newLoader;
                }
                // When findLoader returns a loader, that loader takes the chain slot and is the
                // one exposed. The displaced loader goes to the cache under cacheKey unless it is
                // already cached.
                normalExpose = findLoader(loader, isInCache);
                if (normalExpose != null) {
                    debugLog.append(StringDecoder.decrypt(""));
                    detachLoader(loader);
                    insertLoader(normalExpose);
                    if (!loader.isCached()) {
                        cacheLoader(cacheKey, loader);
                        getSlotConfig().reportEvent(cacheKey);
                    }
                    LogUtils.debug(logTag,
                            logPrefix
                            + StringDecoder.decrypt("")
                            + normalExpose.getPrice()
                            + StringDecoder.decrypt("")
                            + loader.getPrice()
                            + StringDecoder.decrypt(""));
                } else {
                    // With no alternative and a fresh cache for the loader, the show is aborted.
                    // hasLoaded is cleared, the loader is cached or, if it is already cached,
                    // destroyed, and the listener gets code -500.
                    if (AdLoaderCache.isCacheFresh(loader)) {
                        StringDecoder.decrypt("");
                        LogUtils.error(logTag, logPrefix + StringDecoder.decrypt(""));
                        hasLoaded = false;
                        EventReporter5.reportCodeOnly(loader.getCacheState(), 1);
                        if (!loader.isCached()) {
                            cacheLoader(cacheKey, loader);
                            getSlotConfig().reportEvent(cacheKey);
                        } else {
                            LogUtils.debug(logTag, logPrefix + StringDecoder.decrypt(""));
                            loader.destroy();
                        }
                        AdShowListener listener = adListener;
                        if (listener != null) {
                            listener.onAdShowFailed(new AdShowError(-500, StringDecoder.decrypt("")));
                        }
                        long endMs = System.currentTimeMillis() - startMs;
                        if (endMs > 1766719888839L) {
                            System.out.println("" + endMs);
                        }
                        return;
                    }
                    // Otherwise the head loader itself is exposed.
                    LogUtils.debug(logTag, logPrefix + StringDecoder.decrypt(""));
                    normalExpose = loader;
                }
            } else {
                // With cacheEnabled on, getLoaderArray returns two entries: index 0 is the loader
                // to expose (null if none) and index 1 is the price reference used in the bidding
                // report.
                AdLoader[] picked = getLoaderArray(loader, isInCache);
                normalExpose = picked[0];
                AdLoader priceExpose = picked[1];
                if (normalExpose != null) {
                    // A head loader that was already cached is destroyed once another loader
                    // replaces it; one that was not cached is moved into the cache instead.
                    if (loader.isCached()) {
                        loader.destroy();
                    }
                    debugLog.append(StringDecoder.decrypt(""));
                    detachLoader(loader);
                    insertLoader(normalExpose);
                    if (!loader.isCached()) {
                        cacheLoader(cacheKey, loader);
                        getSlotConfig().reportEvent(cacheKey);
                    }
                    if (AdLoaderCache.isCacheFresh(loader)) {
                        EventReporter5.reportCodeOnly(loader.getCacheState(), 1);
                    }
                    LogUtils.debug(logTag,
                            logPrefix
                            + StringDecoder.decrypt("")
                            + normalExpose.getPrice()
                            + StringDecoder.decrypt("")
                            + loader.getPrice()
                            + StringDecoder.decrypt(""));
                } else {
                    if (AdLoaderCache.isCacheFresh(loader)) {
                        StringDecoder.decrypt("");
                        LogUtils.error(logTag, logPrefix + StringDecoder.decrypt(""));
                        hasLoaded = false;
                        EventReporter5.reportCodeOnly(loader.getCacheState(), 1);
                        if (!loader.isCached()) {
                            cacheLoader(cacheKey, loader);
                            getSlotConfig().reportEvent(cacheKey);
                        } else {
                            LogUtils.debug(logTag, logPrefix + StringDecoder.decrypt(""));
                            loader.destroy();
                        }
                        AdShowListener listener = adListener;
                        if (listener != null) {
                            listener.onAdShowFailed(new AdShowError(-500, StringDecoder.decrypt("")));
                        }
                        long endMs = System.currentTimeMillis() - startMs;
                        if (endMs > 1766719888839L) {
                            System.out.println("" + endMs);
                        }
                        return;
                    }
                    LogUtils.debug(logTag, logPrefix + StringDecoder.decrypt(""));
                    normalExpose = loader;
                }
                AdLoadController strategy = getSlotConfig();
                // Bidding results are reported only when the exposed loader's eCPM is not below
                // the slot's limit, and they include the exposed, original and price-reference
                // loaders.
                if (strategy != null && !strategy.isEcpmBelowLimit(null, normalExpose)) {
                    AdLoadHelper.reportBidding(normalExpose, loader, priceExpose);
                }
            }

            AdLoadController strategy = getSlotConfig();
            // The exposed loader is not shown directly. A fork built with this manager's context,
            // bidParams, slotId and listener is shown, and its callback points back to this
            // manager so its events come back here.
            if (strategy != null && !strategy.isEcpmBelowLimit(null, normalExpose)) {
                AdLoader exposure = normalExpose.fork(context, getSlotConfig(), bidParams, slotId,
                        adListener);
                exposure.setCallback(this);
                exposure.show(activity, requestCode);
            } else {
                // An eCPM below the limit ends in reportShowFailed and nothing is shown.
                reportShowFailed(normalExpose);
            }
        } else {
            LogUtils.infoFlagged(logTag, logPrefix + StringDecoder.decrypt(""), enabled);
            // No loader could be found or created. The error code is 509 when the slot config
            // still reports a cached ad for slotId and 500 otherwise.
            hasLoaded = false;
            int errorCode;
            String message;
            if (getSlotConfig().hasCachedAd(slotId)) {
                errorCode = 509;
                message = StringDecoder.decrypt("");
            } else {
                errorCode = 500;
                message = StringDecoder.decrypt("");
            }
            notifyShowFailed(new AdShowError(errorCode, message));
        }

        long endMs = System.currentTimeMillis() - startMs;
        if (endMs > 1766719888839L) {
            System.out.println("" + endMs);
        }
    }

    @Override
    public void updateChain(AdLoader loader, AdLoader other) {
        long startMs = System.currentTimeMillis();
        // other is detached from whichever manager owns it, which may not be this one, and is
        // cached under cacheKey unless it is already cached.
        if (other != null) {
            if (other.getManager() != null) {
                debugLog.append(StringDecoder.decrypt(""));
                other.getManager().detachLoader(other);
            }
            if (!other.isCached()) {
                cacheLoader(cacheKey, other);
            }
        }

        // An uncached loader is detached, cached and then inserted again, so after this call it
        // sits both in the cache and in this chain. A loader that is already cached is left where
        // it is.
        if (!loader.isCached()) {
            debugLog.append(StringDecoder.decrypt(""));
            detachLoader(loader);
            cacheLoader(cacheKey, loader);
            insertLoader(loader);
        }

        long endMs = System.currentTimeMillis() - startMs;
        if (endMs > 1766719888839L) {
            System.out.println("" + endMs);
        }
    }
}

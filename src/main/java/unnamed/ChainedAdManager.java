package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class ChainedAdManager extends AdLoadManager4 {

    public ChainedAdManager(AdLoadController task) {
        super(task);
        logTag2 = StringDecoder.decrypt("") + adPosition
                + StringDecoder.decrypt("") + task.getLabel()
                + StringDecoder.decrypt("") + adSlotId
                + StringDecoder.decrypt("");
    }

    // Returns the first loader that is neither overdue nor used; invalid ones are dropped on the way.
    private AdLoader pollValidLoader() {
        long startMs = System.currentTimeMillis();
        AdLoader result = null;
        List<AdLoader> list = loaders;
        if (list != null && list.size() != 0) {
            Iterator<AdLoader> iterator = loaders.iterator();
            try {
                while (iterator.hasNext()) {
                    AdLoader candidate = iterator.next();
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
        AdLoader chainedLoader = peekLoader();
        boolean result;
        if (chainedLoader != null) {
            if (!chainedLoader.isCached() && !chainedLoader.isPreloaded() && !chainedLoader.isBidding()
                    || !chainedLoader.isOverdue() && !AdLoaderEntry.isUsed(chainedLoader)) {
                result = true;
            } else {
                AdLoader loader = findReplacement(chainedLoader.isBidding());
                if (loader != null) {
                    AdDebugLogger.d(tag,
                            logTag2 + StringDecoder.decrypt("") + loader.getId(), logType);
                    trace.append(StringDecoder.decrypt(""));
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
        AdDebugLogger.d(tag, logTag2 + StringDecoder.decrypt(""), logType);
        AdLoader loader = peekLoader();
        if (loader == null) {
            AdLoader[] created = AdLoaderFactory2.createMediationLoaders(adPosition, strategy2, null, true, false);
            if (created.length > 0) {
                loader = created[0];
            }
            if (loader != null) {
                pendingShow = true;
                insertLoader(loader);
            } else {
                AdDebugLogger.w(tag, logTag2 + StringDecoder.decrypt(""));
            }
        }

        AdLoader newLoader = pollValidLoader();
        if (loader != null) {
            loader.setCallback(this);
            AdDebugLogger.d(tag, logTag2 + StringDecoder.decrypt(""), logType);
            boolean newOverdue = loader.isOverdue();
            boolean used = AdLoaderEntry.isUsed(loader);
            if (!newOverdue && !used
                    && AdLoaderManager.shouldVerify(loader.getAdInfo().getSource(), loader.getPositionId(),
                            loader.getBidType() == 0)
                    && verifyLoader(loader)) {
                newOverdue = true;
            }

            if (newOverdue || used) {
                AdShowError error = createError(loader, newOverdue, used);
                AdDebugLogger.d(tag,
                        logTag2 + error.getMessage() + StringDecoder.decrypt("") + loader.getId(), logType);
                if (newLoader != null) {
                    AdDebugLogger.d(tag,
                            logTag2 + StringDecoder.decrypt("") + newLoader.getId(), logType);
                } else {
                    detachLoader(loader);
                    newLoader = lookupLoader(loader.isBidding(), true);
                    if (newLoader == loader) {
                        newLoader = null;
                    }
                    if (newLoader != null) {
                        AdDebugLogger.d(tag,
                                logTag2 + StringDecoder.decrypt("") + newLoader.getId(), logType);
                    }
                }

                if (newLoader != null) {
                    trace.append(StringDecoder.decrypt(""));
                    removeLoader(loader, false);
                    insertLoader(newLoader);
                    showAd(activity, requestCode);
                } else {
                    AdDebugLogger.d(tag, logTag2 + StringDecoder.decrypt(""), logType);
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

            AdDebugLogger.d(tag, logTag2 + StringDecoder.decrypt("") + loader.getId());
            boolean isInCache = AdLoaderCache.contains(loader);
            AdLoader normalExpose;
            if (!priceSortEnabled) {
                if (compareLoaders(loader, newLoader) < 0) {
                    trace.append(StringDecoder.decrypt(""));
                    detachLoader(newLoader);
                    insertLoader(newLoader);
                    loader = newLoader;
                }
                normalExpose = findLoader(loader, isInCache);
                if (normalExpose != null) {
                    trace.append(StringDecoder.decrypt(""));
                    detachLoader(loader);
                    insertLoader(normalExpose);
                    if (!loader.isCached()) {
                        cacheLoader(cacheKey, loader);
                        getSlotConfig().updateCache(cacheKey);
                    }
                    AdDebugLogger.d(tag,
                            logTag2
                            + StringDecoder.decrypt("")
                            + normalExpose.getPrice()
                            + StringDecoder.decrypt("")
                            + loader.getPrice()
                            + StringDecoder.decrypt(""));
                } else {
                    if (AdLoaderCache.isStale(loader)) {
                        StringDecoder.decrypt("");
                        AdDebugLogger.e(tag, logTag2 + StringDecoder.decrypt(""));
                        pendingShow = false;
                        EventReporter5.report(loader.getReportData(), 1);
                        if (!loader.isCached()) {
                            cacheLoader(cacheKey, loader);
                            getSlotConfig().updateCache(cacheKey);
                        } else {
                            AdDebugLogger.d(tag, logTag2 + StringDecoder.decrypt(""));
                            loader.destroy();
                        }
                        AdShowListener listener = showListener;
                        if (listener != null) {
                            listener.onAdShowFailed(new AdShowError(-500, StringDecoder.decrypt("")));
                        }
                        long endMs = System.currentTimeMillis() - startMs;
                        if (endMs > 1766719888839L) {
                            System.out.println("" + endMs);
                        }
                        return;
                    }
                    AdDebugLogger.d(tag, logTag2 + StringDecoder.decrypt(""));
                    normalExpose = loader;
                }
            } else {
                AdLoader[] picked = getLoaderArray(loader, isInCache);
                normalExpose = picked[0];
                AdLoader priceExpose = picked[1];
                if (normalExpose != null) {
                    if (loader.isCached()) {
                        loader.destroy();
                    }
                    trace.append(StringDecoder.decrypt(""));
                    detachLoader(loader);
                    insertLoader(normalExpose);
                    if (!loader.isCached()) {
                        cacheLoader(cacheKey, loader);
                        getSlotConfig().updateCache(cacheKey);
                    }
                    if (AdLoaderCache.isStale(loader)) {
                        EventReporter5.report(loader.getReportData(), 1);
                    }
                    AdDebugLogger.d(tag,
                            logTag2
                            + StringDecoder.decrypt("")
                            + normalExpose.getPrice()
                            + StringDecoder.decrypt("")
                            + loader.getPrice()
                            + StringDecoder.decrypt(""));
                } else {
                    if (AdLoaderCache.isStale(loader)) {
                        StringDecoder.decrypt("");
                        AdDebugLogger.e(tag, logTag2 + StringDecoder.decrypt(""));
                        pendingShow = false;
                        EventReporter5.report(loader.getReportData(), 1);
                        if (!loader.isCached()) {
                            cacheLoader(cacheKey, loader);
                            getSlotConfig().updateCache(cacheKey);
                        } else {
                            AdDebugLogger.d(tag, logTag2 + StringDecoder.decrypt(""));
                            loader.destroy();
                        }
                        AdShowListener listener = showListener;
                        if (listener != null) {
                            listener.onAdShowFailed(new AdShowError(-500, StringDecoder.decrypt("")));
                        }
                        long endMs = System.currentTimeMillis() - startMs;
                        if (endMs > 1766719888839L) {
                            System.out.println("" + endMs);
                        }
                        return;
                    }
                    AdDebugLogger.d(tag, logTag2 + StringDecoder.decrypt(""));
                    normalExpose = loader;
                }
                EcpmStrategy strategy = strategy2;
                if (strategy != null && !strategy.isEcpmBelowLimit(null, normalExpose)) {
                    AdLoadHelper.reportBidding(normalExpose, loader, priceExpose);
                }
            }

            EcpmStrategy strategy = strategy2;
            if (strategy != null && !strategy.isEcpmBelowLimit(null, normalExpose)) {
                AdLoader exposure = normalExpose.cloneExposureLoader(slotType, getSlotConfig(), loadTimeout, slotId,
                        showListener);
                exposure.setCallback(this);
                exposure.show(activity, requestCode);
            } else {
                dispatchLoader(normalExpose);
            }
        } else {
            AdDebugLogger.d(tag, logTag2 + StringDecoder.decrypt(""), logType);
            pendingShow = false;
            int errorCode;
            String message;
            if (getSlotConfig().isLimited(slotId)) {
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
    public void onLoaderPicked(AdLoader loader, AdLoader other) {
        long startMs = System.currentTimeMillis();
        if (other != null) {
            if (other.getManager() != null) {
                trace.append(StringDecoder.decrypt(""));
                other.getManager().detachLoader(other);
            }
            if (!other.isCached()) {
                cacheLoader(cacheKey, other);
            }
        }

        if (!loader.isCached()) {
            trace.append(StringDecoder.decrypt(""));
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

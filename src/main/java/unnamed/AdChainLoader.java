/*
 * Runs one slot's chain of ad loaders and picks which loaded ad to serve. requestAd starts every
 * loader in the chain, either all at once or one per main-loop message. Each loader's completion
 * arrives through onLoaderAttached or startLoader, and both pass it to handleLoaderResult. That
 * method caches the loaded ad, inserts it as the ready ad, or holds it as the best-priced
 * candidate. checkRetry or tryAdopt then move on through loadNext, which either asks the parent
 * queue for more ads or ends in loadAd. Readiness is published as AdEvent objects when observers
 * exist, otherwise straight to adListener on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * A loader chain with shared flags: hasLoaded, alreadyFallback, reportEnabled and currentLoader
 * steer every path below. Choosing an ad always clears the delayed work on handler.
 */
public abstract class AdChainLoader extends AdLoaderQueue {
    /**
     * Bound to the main looper and used only for the delayed startLoading and its cancellation.
     * Steps posted to the inherited mainHandler are not cleared by removeCallbacksAndMessages on
     * this handler.
     */
    public final Handler handler;
    /**
     * Filled by refreshCurrent and requestAd. Callers reach it through getAdState, which may
     * return an ancestor's holder instead.
     */
    public final AdLoaderHolder adState;

    /**
     * The best loaded loader held back while no release has happened. It is replaced only by a
     * strictly higher eCPM, per isHigherPrice.
     */
    public AdLoader currentLoader;
    /**
     * Starts at -1 and is set to the bid price of the chain's tail loader. loadNext publishes it
     * only once it is zero or more.
     */
    public double lastPrice;
    public volatile boolean isLoading;
    /**
     * One-shot guard for releasing an ad. It is set by the release branch of handleLoaderResult,
     * by tryAdopt, and by the root branch of loadNext.
     */
    public boolean alreadyFallback;
    /**
     * Created lazily by addObserver. While it is null, hasObservers is false and every
     * notification goes to adListener instead.
     */
    public TimedObservable observable;

    public AdChainLoader(CacheState cacheState) {
        super(cacheState);
        adState = new AdLoaderHolder();
        handler = new Handler(Looper.getMainLooper());
        lastPrice = -1;
        isLoading = false;
    }

    /**
     * Example: release mode 2 with mode 3 gives true, so requestAd skips scheduleLoad. Release
     * mode 0 gives false, because no release has been recorded yet.
     */
    private boolean isWithinBudget() {
        return bidConfig.getReleaseMode() > 0 && bidConfig.getReleaseMode() <= mode;
    }

    /**
     * Runs on the main thread, posted by notifyAdReady. The candidate passed to onLoaderReady may
     * be null when no next loader exists, and adListener is still told onAdLoaded.
     */
    private void reportLoaded() {
        if (slotConfig != null) {
            AdLoader candidate = getNextLoader();
            if (candidate != null) {
                slotConfig.appendLog(StringDecoder.decode("") + candidate.getSource().getPlacementId());
                slotConfig.appendLog(StringDecoder.decode("") + mode);
                slotConfig.appendLog(StringDecoder.decode("") + candidate.getEcpm());
                slotConfig.appendLog(StringDecoder.decode("") + slotConfig.getStateBinary());
                slotConfig.appendLog(StringDecoder.decode("") + candidate.getAdId());
            }
        }
        // Looked up again so the log line gets an empty source name when no candidate exists.
        AdLoader candidate = getNextLoader();
        String adSourceName = "";
        if (candidate != null) {
            adSourceName = candidate.getAdId();
        }
        AdLog.info(logTag, logPrefix + StringDecoder.decode("") + adSourceName + StringDecoder.decode(""));
        onLoaderReady(candidate);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /**
     * Delayed entry started by scheduleLoad after startTime. It tries a cached ad first, then at
     * the root searches the pending loaders of ancestor queues. Only if nothing is found, or
     * success count is below maxCount, does it move on with loadNext.
     */
    private void startLoading() {
        // Turning reportEnabled on routes later successes in handleLoaderResult to onLoaderSuccess
        // instead of the release logic.
        reportEnabled = true;
        hasLoaded = false;
        String key = cacheKey;
        AdLoader cachedLoader = createLoader(key, 0);
        AdLoader chainCachedLoader = slotConfig.getLastLoader();
        // The slot's last loader replaces the cached one only when it belongs to this same slot
        // id.
        if (chainCachedLoader != null && chainCachedLoader.getSlotId().equals(slotId)) {
            AdLog.infoFlagged(logTag, logPrefix + StringDecoder.decode(""), enabled);
            cachedLoader = chainCachedLoader;
        }
        if (cachedLoader != null) {
            AdLog.infoFlagged(logTag, logPrefix + StringDecoder.decode("") + cachedLoader.getAdId(), enabled);
            insertLoader(cachedLoader);
            hasLoaded = true;
            notifyAdReady(cachedLoader);
            AdLog.debug(logTag, logPrefix + StringDecoder.decode(""));
            // After announcing the ad, control passes to onAllLoadersFailed. Based on the chain
            // state, it decides whether the slot loads again.
            onAllLoadersFailed();
        } else {
            AdLog.infoFlagged(logTag, logPrefix + StringDecoder.decode(""), enabled);
            // Only a root chain, one with no parent, walks the queues. A child chain with no
            // cached ad falls straight through to the check below.
            if (parent == null) {
                AdLoaderQueue queue = getSlotConfig().getLoaderNode();
                // Walks upward from the slot's loader node through getParent. The first queue
                // whose pending loaders yield a loader wins, and this chain's pendingLoaders are
                // cleared.
                while (queue != null) {
                    if (queue.pendingLoaders.size() > 0) {
                        AdLoader loader = findBestFailedLoader(queue.pendingLoaders);
                        if (loader != null) {
                            AdLog.infoFlagged(logTag, logPrefix + StringDecoder.decode("") + loader.getAdId(), enabled);
                            insertLoader(loader);
                            hasLoaded = true;
                            pendingLoaders.clear();
                            notifyAdReady(loader);
                            break;
                        }
                    }
                    queue = queue.getParent();
                }
                AdLog.debug(logTag, logPrefix + StringDecoder.decode(""));
                onAllLoadersFailed();
            }
        }
        // Example: with maxCount 2 and one success, loadNext still runs even though hasLoaded is
        // true.
        if (!hasLoaded || bidConfig.getSuccessCount() < maxCount) {
            loadNext();
        }
    }

    /**
     * Posted to the main thread by loadAd when no next loader exists. It logs to the slot and
     * tells adListener the load failed.
     */
    private void reportFailed() {
        if (slotConfig != null) {
            slotConfig.appendLog(StringDecoder.decode(""));
        }
        AdLog.info(logTag, logPrefix + StringDecoder.decode(""));
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(""));
        }
    }

    /**
     * Async start: addLoader loads the head and posts each following node in turn.
     */
    private void requestNextAd() {
        addLoader(headLoader);
    }

    private void notifyLoaded(AdLoader loader) {
        AdLog.info(logTag, logPrefix + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    private void processLoader(AdLoader loader) {
        addLoader(loader);
    }

    /**
     * Loads one node and counts the load on the slot config. It then posts the next node to
     * mainHandler, so each load runs in its own main-loop message. At the tail it records the bid
     * price in lastPrice. If the chain is destroyed before the tail, posting stops and lastPrice
     * keeps its old value.
     */
    public void addLoader(AdLoader node) {
        AdLog.info(logTag, logPrefix + StringDecoder.decode("") + node.getLoaderName() + StringDecoder.decode("")
                + node.getAdId() + StringDecoder.decode("")
                + node.getSource().getPlacementId() + StringDecoder.decode(""));
        debugLog.append(StringDecoder.decode("")).append(getMode()).append(StringDecoder.decode(""));
        node.load();
        getSlotConfig().incrementLoadCount(slotId);
        AdLoader next = node.getNext();
        if (next != null && !destroyed) {
            mainHandler.post(() -> processLoader(next));
        } else if (next == null) {
            lastPrice = node.getBidPrice();
        }
    }

    /**
     * Decides what happens to a finished loader. Every non-empty path refreshes adState first, so
     * the primary and secondary loaders reflect finished loaders before any choice is made.
     */
    public void handleLoaderResult(AdLoader loader) {
        // With an empty chain there is nothing to serve, so a loaded and unconsumed ad is detached
        // and cached for later use.
        if (isEmpty()) {
            AdLog.info(logTag, logPrefix + StringDecoder.decode(""));
            if (loader.loaded && !loader.isConsumed()) {
                detachLoader(loader);
                cacheLoader(cacheKey, loader);
                if (isSlotInCache()) {
                    slotConfig.reportEvent(cacheKey);
                }
            }
            return;
        }
        refreshCurrent();
        debugLog.append(StringDecoder.decode(""));
        debugLog.append(loader.getAdId());
        debugLog.append(StringDecoder.decode(""));
        debugLog.append(loader.getEcpm());
        debugLog.append(StringDecoder.decode(""));
        if (loader.loaded) {
            releaseSlot(loader);
            bidConfig.increaseSuccessCount();

            // reportEnabled is set by startLoading. This branch returns early and skips
            // checkRetry.
            if (reportEnabled) {
                onLoaderSuccess(loader);
                return;
            } else if (hasNextAd()) {
                if (maxCount > 1) {
                    AdLog.info(logTag, logPrefix + StringDecoder.decode("") + maxCount + StringDecoder.decode("")
                            + bidConfig.getSuccessCount());
                }
                handler.removeCallbacksAndMessages(null);
                hasLoaded = true;
                detachLoader(loader);
                cacheLoader(cacheKey, loader);
                insertLoader(loader);
                currentLoader = loader;
                if (isSlotInCache()) {
                    slotConfig.reportEvent(cacheKey);
                }
            } else if (!alreadyFallback && isReachable(loader)) {
                // 只触发一次放行逻辑，不允许重复触发
                handler.removeCallbacksAndMessages(null);
                hasLoaded = true;
                debugLog.append(StringDecoder.decode(""));

                detachLoader(loader);
                cacheLoader(cacheKey, loader);
                insertLoader(loader);
                AdLog.info(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderName()
                        + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("")
                        + loader.getAdId());
                currentLoader = loader;

                notifyAdReady(loader);
                alreadyFallback = true;
                bidConfig.setReleaseMode(mode);
            } else {
                if (currentLoader == null || isHigherPrice(currentLoader, loader)) {
                    currentLoader = loader;
                }
                AdLog.info(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderName()
                        + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("")
                        + loader.getAdId());
                debugLog.append(StringDecoder.decode(""));
                detachLoader(loader);
                cacheLoader(cacheKey, loader);
            }

            // Reached by every success path except onLoaderSuccess. It may load more ads until
            // success count reaches maxCount.
            checkRetry(loader);
        } else {
            AdLog.info(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderName()
                    + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("")
                    + loader.getAdId());
            if (maxCount > 1) {
                AdLog.info(logTag, logPrefix + StringDecoder.decode("") + maxCount + StringDecoder.decode("")
                        + loader.getAdId() + StringDecoder.decode("")
                        + bidConfig.getSuccessCount());
            }

            if (reportEnabled) {
                AdLog.info(logTag, logPrefix + StringDecoder.decode(""));
            } else {
                tryAdopt(loader);
            }
        }
    }

    /**
     * Switches between event mode, which notifies observers, and direct mode, which calls
     * adListener and tryFill.
     */
    public boolean hasObservers() {
        return observable != null && observable.countObservers() > 0;
    }

    /**
     * Hook called by tryAdopt just before the chain's loaders are cleared.
     */
    public void onPreload() {
    }

    /**
     * Same flow as startLoader. After handling the result and outside report mode, an empty head
     * notifies observers, otherwise onAllLoadersFailed decides what to reload.
     */
    @Override
    public void onLoaderAttached(AdLoader loader) {
        AdLog.infoAtLevel(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderName()
                + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("")
                + loader.getBidPrice(), 2);
        debugLog.append(StringDecoder.decode("")).append(loader.getStatus())
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(loader.getAdId())
                .append(StringDecoder.decode("")).append(loader.getEcpm())
                .append(StringDecoder.decode(""));
        handleLoaderResult(loader);
        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdEvent evt = new AdEvent(StringDecoder.decode(""));
                    observable.notifyObservers(evt);
                }
            } else {
                onAllLoadersFailed();
            }
        }
    }

    /**
     * In observer mode it emits an event carrying this chain. Otherwise it marks the next loader
     * used, tries to fill, posts reportLoaded, and reports the cache key. onAfterLoad runs in both
     * cases.
     */
    public void notifyAdReady(AdLoader loader) {
        if (hasObservers()) {
            if (maxCount > 1) {
                AdLog.debug(logTag, logPrefix + StringDecoder.decode("") + maxCount + StringDecoder.decode("")
                        + bidConfig.getSuccessCount());
            }
            AdEvent evt = new AdEvent(StringDecoder.decode(""));
            evt.chain = this;
            observable.notifyObservers(evt);
        } else {
            AdLoader candidate = getNextLoader();
            if (candidate != null) {
                candidate.markUsed();
            }
            tryFill(candidate);
            AdLog.info(logTag, logPrefix + StringDecoder.decode(""));
            ThreadPoster.runOnMainThread(() -> reportLoaded());
            if (slotConfig != null) {
                slotConfig.reportEvent(cacheKey);
            }
        }
        onAfterLoad();
    }

    /**
     * Recurses upward, so the outermost ancestor holder with a primaryLoader wins. Otherwise this
     * chain's own holder is returned.
     */
    public AdLoaderHolder getAdState() {
        if (parent != null && parent instanceof AdChainLoader) {
            AdLoaderHolder result = ((AdChainLoader) parent).getAdState();
            if (result.primaryLoader != null) {
                return result;
            }
        }
        return adState;
    }

    /**
     * With a parent, the debug log is reset and the parent re-requests. At the root, loadAd ends
     * the chain and alreadyFallback blocks any later release.
     */
    @Override
    public void loadNext() {
        if (hasObservers() && lastPrice >= 0) {
            AdEvent evt = new AdEvent(StringDecoder.decode(""));
            evt.price = lastPrice;
            observable.notifyObservers(evt);
        }
        if (parent != null) {
            AdLog.info(logTag, logPrefix + StringDecoder.decode(""));
            debugLog.setLength(0);
            parent.requestAd();
        } else {
            AdLog.info(logTag, logPrefix + StringDecoder.decode(""));
            loadAd();
            alreadyFallback = true;
        }
    }

    /**
     * Example: release mode 2 and mode 3 give true, so a loaded ad is cached without release.
     * Release mode 3 in a mode-3 chain gives false.
     */
    public boolean hasNextAd() {
        return bidConfig.getReleaseMode() > 0 && bidConfig.getReleaseMode() != mode;
    }

    @Override
    public AdLoaderHolder getExtraConfig() {
        return getAdState();
    }

    /**
     * Falls back up the parent chain when this chain has nothing available.
     */
    @Override
    public AdLoader pickLoader(boolean isFinal) {
        AdLoader loader = findLoader(isFinal);
        if (loader != null) {
            return loader;
        }
        if (parent != null) {
            return parent.pickLoader(isFinal);
        }
        return null;
    }

    public void onAfterLoad() {
    }

    @Override
    public void startLoader(AdLoader loader) {
        AdLog.infoAtLevel(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderName()
                + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""), 2);
        debugLog.append(StringDecoder.decode("")).append(loader.getStatus())
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(loader.getAdId())
                .append(StringDecoder.decode("")).append(loader.getEcpm())
                .append(StringDecoder.decode(""));
        handleLoaderResult(loader);
        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdEvent evt = new AdEvent(StringDecoder.decode(""));
                    observable.notifyObservers(evt);
                }
            } else {
                onAllLoadersFailed();
            }
        }
    }

    /**
     * startTime is the delay in milliseconds. Choosing an ad in handleLoaderResult or tryAdopt
     * cancels the delayed startLoading.
     */
    public void scheduleLoad() {
        handler.postDelayed(() -> startLoading(), startTime);
    }

    /**
     * Terminal step at the root. tryFill(null) alone can set hasLoaded, and the next loader
     * decides between notifyLoaded and reportFailed on the main thread.
     */
    public void loadAd() {
        if (hasObservers()) {
            AdEvent evt = new AdEvent(StringDecoder.decode(""));
            observable.notifyObservers(evt);
        } else {
            if (tryFill(null)) {
                hasLoaded = true;
            }
            AdLoader loader = getNextLoader();
            if (loader != null) {
                available = true;
                hasLoaded = true;
                AdLog.info(logTag, logPrefix + StringDecoder.decode(""));
                ThreadPoster.runOnMainThread(() -> notifyLoaded(loader));
            } else {
                AdLog.info(logTag, logPrefix + StringDecoder.decode(""));
                ThreadPoster.runOnMainThread(() -> reportFailed());
            }
            if (slotConfig != null) {
                slotConfig.reportEvent(cacheKey);
            }
        }
        onAfterLoad();
    }

    public StringBuffer getLog() {
        return debugLog;
    }

    /**
     * Called after a failed loader. A reachable held ad is released once, with the mode recorded
     * and checkRetry run. If the chain is done and nothing is held, the chain resets and loads the
     * next one. ensureNextLoader runs on every path except the release.
     */
    public void tryAdopt(AdLoader loader) {
        if (currentLoader != null && !alreadyFallback && isReachable(currentLoader)) {
            // 如果已经可以用了
            handler.removeCallbacksAndMessages(null);
            hasLoaded = true;
            AdLog.info(logTag, logPrefix + StringDecoder.decode("") + currentLoader.getLoaderName()
                    + StringDecoder.decode("") + currentLoader.getAdId() + StringDecoder.decode("")
                    + currentLoader.getAdId());
            insertLoader(currentLoader);
            notifyAdReady(currentLoader);
            alreadyFallback = true;
            bidConfig.setReleaseMode(mode);
            checkRetry(loader);
            return;
        }
        if (isChainDone() && currentLoader == null) {
            handler.removeCallbacksAndMessages(null);
            hasLoaded = false;
            onPreload();
            clearLoaders(true);

            if (!reportEnabled) {
                AdLog.info(logTag, logPrefix + StringDecoder.decode(""));
                loadNext();
            }
        }
        ensureNextLoader();
    }

    /**
     * Returns null until hasLoaded is true. With an empty head and isFinal set, it polls a loader,
     * inserts it, and looks again.
     */
    public AdLoader findLoader(boolean isFinal) {
        if (hasLoaded) {
            if (headLoader != null) {
                return headLoader.findAvailable();
            }
            if (!isFinal) {
                return null;
            }
            AdLoader candidate = pollLoader(false);
            if (candidate != null) {
                AdLog.info(logTag, logPrefix + StringDecoder.decode("") + candidate.getAdId());
                hasLoaded = true;
                insertLoader(candidate);
                return findLoader(isFinal);
            }
        }
        return null;
    }

    public boolean isHigherPrice(AdLoader current, AdLoader candidate) {
        return current.getEcpm() < candidate.getEcpm();
    }

    /**
     * Walks the finished prefix of the chain. The first finished loader becomes primary, and a
     * later non-failed one replaces a primary that has not loaded. The secondary is currentLoader,
     * else the primary's next, else the parent's head.
     */
    public void refreshCurrent() {
        AdLoader current = headLoader;
        while (current != null && current.isLoadFinished()) {
            if (adState.primaryLoader != null) {
                if (!adState.primaryLoader.loaded && !current.isFailed()) {
                    adState.primaryLoader = current;
                }
            } else {
                adState.primaryLoader = current;
            }
            current = current.getNext();
        }
        if (adState.primaryLoader != null) {
            if (currentLoader != null) {
                adState.secondaryLoader = currentLoader;
            } else if (adState.primaryLoader.getNext() != null) {
                adState.secondaryLoader = adState.primaryLoader.getNext();
            } else if (parent != null && parent.headLoader != null) {
                adState.secondaryLoader = parent.headLoader;
            }
        }
    }

    /**
     * Drops delayed work and observers before the base class cleanup.
     */
    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (observable != null) {
            observable.deleteObservers();
        }
        super.destroy();
    }

    /**
     * Clears pending loaders, then loads the chain or moves on if it is empty. Unless within
     * budget, the fallback startLoading is scheduled. The head becomes the secondary loader.
     */
    @Override
    public void requestAd() {
        pendingLoaders.clear();
        if (isEmpty()) {
            loadNext();
        } else {
            if (SdkCore.getConfig().isAsyncLoad()) {
                mainHandler.post(() -> requestNextAd());
            } else {
                // Sync path: loads every node in one pass, counting each load and taking lastPrice
                // from the tail.
                AdLoader walk = headLoader;
                while (walk != null) {
                    AdLog.info(logTag, logPrefix + StringDecoder.decode("") + walk.getLoaderName()
                            + StringDecoder.decode("") + walk.getAdId()
                            + StringDecoder.decode("") + walk.getSource().getPlacementId()
                            + StringDecoder.decode(""));
                    debugLog.append(StringDecoder.decode(""))
                            .append(getMode())
                            .append(StringDecoder.decode(""));
                    walk.load();
                    getSlotConfig().incrementLoadCount(slotId);
                    AdLoader next = walk.getNext();
                    if (next == null) {
                        lastPrice = walk.getBidPrice();
                    }
                    walk = next;
                }
            }
            if (!isWithinBudget()) {
                scheduleLoad();
            }
            adState.secondaryLoader = headLoader;
        }
    }

    /**
     * In direct mode, the slot loads again when the chain is done at the root, or when it is valid
     * and still unloaded at the root. In report mode it reloads when a next loader exists or at
     * the root. Otherwise it reloads whenever the chain is valid.
     */
    @Override
    public void onAllLoadersFailed() {
        if (hasObservers()) {
            AdEvent evt = new AdEvent(StringDecoder.decode(""));
            observable.notifyObservers(evt);
        } else {
            if (isChainDone()) {
                if (parent == null) {
                    getSlotConfig().loadAd(slotId);
                }
            } else if (isChainValid() && !hasLoaded) {
                if (parent == null) {
                    getSlotConfig().loadAd(slotId);
                }
            } else {
                if (reportEnabled) {
                    if (getNextLoader() != null) {
                        getSlotConfig().loadAd(slotId);
                        return;
                    }
                    if (parent == null) {
                        getSlotConfig().loadAd(slotId);
                        return;
                    }
                }
                if (isChainValid()) {
                    getSlotConfig().loadAd(slotId);
                }
            }
        }
    }

    /**
     * Example: with maxCount 3, two successes and a valid chain, loadNext runs again. At three
     * successes it only logs.
     */
    public void checkRetry(AdLoader loader) {
        if (bidConfig.getSuccessCount() < maxCount && isChainValid()) {
            AdLog.info(logTag, logPrefix + StringDecoder.decode("") + bidConfig.getSuccessCount()
                    + StringDecoder.decode("") + maxCount + StringDecoder.decode(""));
            loadNext();
        } else {
            if (isChainValid() && maxCount > 1 && bidConfig.getSuccessCount() >= maxCount) {
                AdLog.info(logTag, logPrefix + StringDecoder.decode("") + bidConfig.getSuccessCount()
                        + StringDecoder.decode("") + maxCount + StringDecoder.decode(""));
            } else {
                isChainValid();
            }
        }
    }

    /**
     * Report-mode success: the ad is cached, appended, marked finished, and added to
     * pendingLoaders. A root startLoading walk can then find it there. A null loader is only
     * logged.
     */
    public void onLoaderSuccess(AdLoader founder) {
        if (founder != null) {
            AdLog.infoFlagged(logTag, logPrefix + StringDecoder.decode("") + founder.getLoaderName()
                    + StringDecoder.decode("") + founder.getAdId() + StringDecoder.decode("")
                    + founder.getAdId(), enabled);
            debugLog.append(StringDecoder.decode(""));
            detachLoader(founder);
            cacheLoader(cacheKey, founder);
            debugLog.append(StringDecoder.decode(""));
            appendLoader(founder);
            finished = true;
            pendingLoaders.add(founder);

            if (isSlotInCache()) {
                slotConfig.reportEvent(cacheKey);
            }
        } else {
            AdLog.infoFlagged(logTag, logPrefix + StringDecoder.decode(""), enabled);
        }
        ensureNextLoader();
    }

    /**
     * Created on first use, so hasObservers turns true only after an observer is registered.
     */
    @Override
    public void addObserver(Observer observer) {
        if (observable == null) {
            observable = new TimedObservable();
        }
        observable.addObserver(observer);
    }
}

/*
 * Runs one ad slot's loading round over a linked chain of AdLoader objects and decides which
 * loaded ad to hand out, and when to report the slot as loaded or failed. Loader callbacks come in
 * through startLoader, onLoaderAttached or reloadLoader. They go to onLoaderReadyCache when
 * cacheEnabled is set and to handleLoaderReady otherwise, while chain-request results come in
 * through update. These handlers queue a selection pass on the main thread: retryLoad on the cache
 * path, runSelection on the other. Each pass weighs the chain's best priced loader against the
 * request candidate, bid floors and a received minimum price, then links the chain to a winner and
 * posts the loaded or failed callback. Flags such as isLoading, hasWinner, requestFinished,
 * requestEmpty and the per-loader map are shared by all paths. Delayed tasks on two main-looper
 * handlers bound how long bidding loaders are waited on.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The class extends AdLoaderQueue, so the inherited headLoader, insertLoader and removeLoader act
 * on its own chain. It also observes request progress as an Observer, and subclasses supply the
 * two-argument updateChain hook.
 */
public abstract class AdLoadManager4 extends AdLoaderQueue implements Observer {
    /**
     * What code of the delayed message that scheduleTimeout sends to loadHandler;
     * onLoaderReadyCache removes it per loader once that loader settles.
     */
    public static final int MSG_LOAD = 1;
    private static final int MAX_CHAIN_DEPTH = 25;
    public static final int NO_VALUE = -1;
    /**
     * When set, both selection passes continue even while the chain is not yet valid,
     * onPriceReceived ignores prices, and loader callbacks only report and check readiness instead
     * of reordering the chain.
     */
    public boolean biddingEnabled;
    /**
     * Set when a ready, successful loader is inserted as the selection, and cleared by
     * updateChain. While it is set, onAllLoadersFailed holds back loadAd until a result is out or
     * loadFinished is set.
     */
    private boolean hasWinner;
    /**
     * Chain request taken from the latest chain event. It stays null until applyRequest runs, and
     * checkReady and onAllLoadersFailed read whether it is finished or valid.
     */
    public AdChainLoader request;
    /**
     * Bidding winner held for waitTimeout after a selection pass picks it. handleLoaderReady
     * settles it early when it reports ready and successful, and onDelayedTimeout settles it when
     * the wait ends.
     */
    private AdLoader pendingLoader;
    /**
     * Loader that lost to the request candidate but still met the bid floor. runSelection posts
     * onLoaderDelayed for it, and handleLoaderReady caches it and clears this field once it
     * reports timedOut.
     */
    private AdLoader delayedLoader;
    public AdLoaderQueue strategy;
    /**
     * Once true, through settleLoader or setStopped, runSelection no longer searches the chain
     * with findBestLoader, so the next pass takes the no-loader branch.
     */
    private boolean loadFinished;
    /**
     * Set only by applyRequest. Until it is true, runSelection continues only when the strategy
     * comparison approves a loader, and retryLoad only when a minimum price does.
     */
    public boolean requestFinished;
    /**
     * True when the finished request yielded no candidate. Within this class candidate is non-null
     * whenever this is false, which is what the price comparisons against candidate rely on.
     */
    public boolean requestEmpty;
    /**
     * Set once a result has been handed out or a bidding wait has started; while true, both
     * selection passes and onPriceReceived return early. settleLoader is the only place in this
     * class that clears it.
     */
    public boolean isLoading;
    /**
     * Set by the delayed callbacks when a bidding wait ends. It lets runSelection continue with an
     * invalid chain, and it makes handleLoaderReady only collect a late pending loader instead of
     * settling it again.
     */
    public boolean waitingForWinner;
    /**
     * Scheduler set by setScheduler. requestAd, loadNext and onLoaderReadyCache call it without a
     * null check, so it must be set before a round starts.
     */
    private Updatable listener;
    /**
     * Next loader of the request chain, taken by applyRequest. Selection compares chain loaders
     * against its price and moves it into this queue when it wins; a null chain leaves the
     * previous value in place.
     */
    public AdLoader candidate;
    /**
     * Guards finishLoading so the chain is linked to a winner once. It is set only after a winner
     * was actually found.
     */
    private boolean completed = false;
    /**
     * Carries the bidding-wait callbacks and the scheduler task posted by requestAd. Each
     * removeCallbacksAndMessages(null) on it cancels all of them together, so a delayed task must
     * be posted after such a call to survive it.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    // Marks a loader whose bidding wait has expired
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == MSG_LOAD) {
                AdLoader loader = (AdLoader) msg.obj;
                // A TRUE flag is what lets allLoadersReady count this successful loader, and what
                // lets onLoaderReadyCache discard it if it later reports timedOut.
                getLoaderFlags(AdLoadManager4.this).put(loader, Boolean.TRUE);
                LogUtils.infoFlagged(logTag, logPrefix +
                        StringCipher.encrypt("") + loader.getSourceConfig().getAdId() +
                        StringCipher.encrypt("") + loader.getSourceId() +
                        StringCipher.encrypt(""), enabled
                );
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888808L) {
                System.out.println(time + "");
            }
        }
    };
    /**
     * Bidding wait state per loader: no entry before its first successful report, FALSE while its
     * wait runs, TRUE once loadHandler fires. onLoaderReadyCache removes the entry when the loader
     * settles.
     */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    /**
     * Minimum price from the latest bid event; -1.0 means none has arrived. retryLoad lets a
     * loader through an open request only when this is at least 0.
     */
    private double minPrice = -1.0;
    public boolean finished2 = false;
    // the bidding wait, set by the chain builder from the position type's overTime
    private int waitTimeout;
    private boolean sequentialMode;
    // the bidding round's quote, set by AdLoaderQueue.applyPrices
    public PlatformPricing.PlatformInfo platformInfo;

    /**
     * Passes the cache state to the queue base class; the scheduler, strategy and timeout are set
     * afterwards through setScheduler, setQueue and setTimeout.
     */
    public AdLoadManager4(CacheState cacheState) {
        super(cacheState);
    }

    /**
     * The same value is the delay of every bidding wait, of the MSG_LOAD timeout and of the
     * scheduler task posted by requestAd.
     */
    public void setTimeout(int timeout) {
        this.waitTimeout = timeout;
    }

    public int getTimeout() {
        return waitTimeout;
    }

    // the scheduler's view of this manager: active while a winner is being loaded, stopped once loading is finished
    public boolean isActive() {
        return isLoading;
    }

    /**
     * Writes loadFinished, which decides whether runSelection searches the chain and whether
     * onAllLoadersFailed may load while a winner is pending.
     */
    public void setStopped(boolean stopped) {
        this.loadFinished = stopped;
    }

    /**
     * Posted by completeLoad when no loader is left. It appends to the slot log when a slot config
     * exists and calls the listener's failure callback; each step is skipped when its target is
     * null.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        if (slotConfig != null) {
            slotConfig.appendLog(StringCipher.encrypt(""));
        }
        LogUtils.info(logTag, logPrefix +
                StringCipher.encrypt(""));
        if (adListener != null) {
            adListener.onAdFailed(StringCipher.encrypt(""));
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Runs after a cache-path start. An expired loader is pointed at the current best loader only
     * when that one is priced at least as high, for example 3.0 against 2.5. Otherwise it is
     * linked to itself, which includes the case where getBestLoader returns null because nothing
     * has loaded yet.
     */
    private void refreshChain(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.isExpired()) {
            AdLoader bestLoader = getBestLoader();
            if (bestLoader != null && bestLoader.getPrice() >= loader.getPrice()) {
                loader.setNextLoader(bestLoader);
            } else {
                loader.setNextLoader(loader);
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdEvent)) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888810L) {
                System.out.println(time + "");
            }
            return;
        }
        AdEvent event = (AdEvent) arg;
        String reportType = event.action;
        if (StringCipher.encrypt("").equals(reportType)) {
            // After queuing the pass that matches cacheEnabled, this branch also re-checks whether
            // a slot load may start.
            if (cacheEnabled) {
                runRetryAsync();
            } else {
                runSelectionAsync();
            }
            onAllLoadersFailed();
        } else if (StringCipher.encrypt("").equals(reportType)) {
            // The request's log is merged before applyRequest records the chain, so debugLog holds
            // the request steps ahead of the selection they trigger.
            updateNext(event.chain);
            applyRequest(event.chain);
        } else if (StringCipher.encrypt("").equals(reportType)) {
            LogUtils.warn(this.logTag, this.logPrefix + StringCipher.encrypt("") + event.price);
            // The price is applied through the main thread, where the selection passes queued by
            // this class also run.
            ThreadPoster.runOnMainThread(() -> this.handleBidEvent(event));
        } else if (StringCipher.encrypt("").equals(reportType)) {
            LogUtils.warn(this.logTag, this.logPrefix + StringCipher.encrypt(""));
            // Only queues a new pass, without the load check done by the first branch.
            if (this.cacheEnabled) {
                this.runRetryAsync();
            } else {
                this.runSelectionAsync();
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    private void handleBidEvent(AdEvent event) {
        long startTime = System.currentTimeMillis();
        onPriceReceived(event.price);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Runs waitTimeout after runSelection parked delayedLoader. It marks the wait as over and
     * settles the given loader, which queues a new pass.
     */
    private void onLoaderDelayed(AdLoader pendingLoader) {
        long startTime = System.currentTimeMillis();
        waitingForWinner = true;
        LogUtils.info(this.logTag, this.logPrefix +
                StringCipher.encrypt("")
        );
        this.settleLoader(pendingLoader);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Called after a loader's callback has been handled, and by reloadLoader before the loader is
     * routed again.
     */
    private void markLoaderDone(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.setDone(true);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    /**
     * Hands out the current result at the end of retryLoad and onPriceReceived. A finished head
     * (ready or failed) is first passed to the subclass updateChain together with the candidate,
     * then released. onAllLoadersFailed and releaseSlot run before the next loader is read again,
     * so the second log line shows what is next after the slot release.
     */
    private void tryShowLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getNextLoader();
        if (loader != null) {
            if (loader.isReady() || loader.isFailed()) {
                this.updateChain(loader, candidate);
            }
            loader.release();
        }
        LogUtils.info(logTag, logPrefix +
                StringCipher.encrypt("") + (loader != null ? (StringCipher.encrypt("") + loader.getTag() +
                        StringCipher.encrypt("") + loader.getSourceId() +
                        StringCipher.encrypt("") + loader.getPrice() +
                        StringCipher.encrypt("")) : "")
        );
        LogUtils.info(logTag, logPrefix +
                StringCipher.encrypt(""));
        this.onAllLoadersFailed();
        this.releaseSlot(loader);
        loader = this.getNextLoader();
        LogUtils.info(logTag, logPrefix +
                StringCipher.encrypt("") + (loader != null ? (StringCipher.encrypt("") + loader.getTag() +
                        StringCipher.encrypt("") + loader.getSourceId() +
                        StringCipher.encrypt("") + loader.getPrice() +
                        StringCipher.encrypt("")) : "")
        );
        // showLoadedAdFallback releases the slot for the loader that is then next before it
        // notifies the listener.
        ThreadPoster.runOnMainThread(() -> this.showLoadedAdFallback());
        // Setting isLoading here makes later selection passes and price events return early for
        // the rest of this round.
        this.isLoading = true;
        if (this.slotConfig != null) {
            this.slotConfig.reportEvent(this.cacheKey);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("") + loader.getSourceId() +
                StringCipher.encrypt("")
        );
        if (this.adListener != null) {
            this.adListener.onAdLoaded();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Non-cache selection pass, queued by runSelectionAsync. It waits while the chain is not
     * valid, unless bidding is on or a wait has ended. While the request is open it checks the
     * best chain loader against the strategy's primary and secondary loaders, then against the bid
     * floor and the request candidate. It then inserts the chosen loader and either starts a
     * bidding wait or hands the result out.
     */
    private void runSelection() {
        long startTime = System.currentTimeMillis();
        // A result is already out. The only remaining step is to park a candidate that did not
        // become the next loader in its own queue's cache and report it.
        if (this.isLoading) {
            if (this.candidate != null) {
                AdLoader nextLoaderForUpdate = this.getNextLoader();
                if (nextLoaderForUpdate != null && nextLoaderForUpdate == this.candidate) {
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1766719888810L) {
                        System.out.println(time + "");
                    }
                    return;
                }
                if (this.candidate.getQueue() != null) {
                    this.candidate.getQueue().cacheLoader(this.cacheKey, this.candidate);
                    if (this.candidate.getController() != null) {
                        this.candidate.getController().reportEvent(this.cacheKey);
                    }
                }
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888810L) {
                System.out.println(time + "");
            }
            return;
        }
        // Without bidding or an ended wait, nothing is chosen until the chain is valid; the next
        // loader callback queues another pass.
        if (!this.biddingEnabled && !this.waitingForWinner && !this.isChainValid()) {
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888810L) {
                System.out.println(time + "");
            }
            return;
        }
        AdLoader loader = null;
        // After settleLoader sets loadFinished, loader stays null here, so the pass goes to
        // checkReadyState.
        if (!this.loadFinished) {
            loader = this.findBestLoader();
        }
        if (loader == null) {
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""));
        } else {
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""
            ) + loader.getSourceId() + StringCipher.encrypt("") + loader.getPrice());
        }
        // selectedFallback records that the strategy comparison approved the chain loader;
        // fallbackCandidate is the strategy loader offered as its fallback, if any.
        boolean selectedFallback = false;
        AdLoader fallbackCandidate = null;
        // While the request is open, the pass continues only if the comparison below sets
        // selectedFallback. With no loader, no strategy, or neither extra loader, it returns here.
        if (!this.requestFinished) {
            LogUtils.info(this.logTag, this.logPrefix +
                    StringCipher.encrypt("")
            );
            if (loader != null && this.strategy != null) {
                AdLoaderHolder holder = this.strategy.getExtraConfig();
                AdLoader primaryLoader = holder.primaryLoader;
                fallbackCandidate = holder.secondaryLoader;
                double currentPrice = loader.getEcpm();
                if (primaryLoader != null) {
                    double primaryPrice = primaryLoader.getEcpm();
                    LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("") + primaryLoader.getSourceId() + StringCipher.encrypt("") + primaryPrice);
                    // Example: current ecpm 5.0 against a primary at 4.0 selects the primary as
                    // fallback. With the primary at 6.0, a timed-out primary stops the pass;
                    // otherwise the secondary decides. No secondary means continue without a
                    // fallback, a secondary at 3.0 is kept as fallback, and one at 7.0 stops the
                    // pass.
                    if (currentPrice >= primaryPrice) {
                        LogUtils.info(this.logTag, this.logPrefix +
                                StringCipher.encrypt(""));
                        selectedFallback = true;
                        fallbackCandidate = primaryLoader;
                    } else if (primaryLoader.timedOut) {
                        fallbackCandidate = null;
                    } else if (fallbackCandidate == null) {
                        LogUtils.info(this.logTag, this.logPrefix +
                                StringCipher.encrypt(""));
                        selectedFallback = true;
                        fallbackCandidate = null;
                    } else {
                        double fallbackPrice = fallbackCandidate.getEcpm();
                        LogUtils.infoAtLevel(this.logTag, this.logPrefix +
                                StringCipher.encrypt("") +
                                fallbackCandidate.getSourceId() +
                                StringCipher.encrypt("") + fallbackPrice, 2);
                        if (currentPrice >= fallbackPrice) {
                            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("")
                            );
                            selectedFallback = true;
                        } else {
                            selectedFallback = false;
                            fallbackCandidate = null;
                        }
                    }
                } else if (fallbackCandidate != null) {
                    double priceFallback = fallbackCandidate.getEcpm();
                    LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("") + fallbackCandidate.getSourceId() + StringCipher.encrypt("") + priceFallback);
                    if (currentPrice >= priceFallback) {
                        LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("")
                        );
                        selectedFallback = true;
                    } else {
                        selectedFallback = false;
                        fallbackCandidate = null;
                    }
                }
            }
            if (!selectedFallback) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
        }
        if (loader != null) {
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("")
            );
            // checkFlag starts true only when the slot has no high-ecpm item. With one, it becomes
            // true only when there is no floor or the loader meets it.
            boolean checkFlag = !this.slotConfig.hasHighEcpmItem();
            boolean hasBidFloor = this.slotConfig.hasHighEcpmItem();
            Double bidFloor = this.slotConfig.getBidLimitEcpm();
            if (hasBidFloor) {
                // Below the floor, the loader is linked to itself and the candidate is moved in.
                // checkReadyState returning true means the request was empty and completeLoad
                // already ran; otherwise checkFlag stays false and the pass goes on to
                // finishLoading.
                if (bidFloor != null && loader.getPrice() < bidFloor) {
                    LogUtils.error(this.logTag, this.logPrefix +
                            StringCipher.encrypt("") +
                            loader.sourceName
                            + StringCipher.encrypt("") + this.slotConfig.getBidLimitEcpm()
                            + StringCipher.encrypt("")
                    );
                    this.updateChain(loader, loader, false);
                    if (this.checkReadyState()) {
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1766719888810L) {
                            System.out.println(time + "");
                        }
                        return;
                    }
                } else {
                    LogUtils.infoFlagged(this.logTag, this.logPrefix +
                            StringCipher.encrypt("") + this.slotConfig.getBidLimitEcpm(), enabled
                    );
                    checkFlag = true;
                }
            }
            if (checkFlag) {
                // Getting here without selectedFallback means the request has finished. So this
                // test holds exactly when the request yielded a candidate, and candidate is
                // non-null.
                if (!selectedFallback && (!this.requestFinished || !this.requestEmpty)) {
                    LogUtils.infoFlagged(this.logTag, this.logPrefix +
                            StringCipher.encrypt("") + loader.getPrice() +
                            StringCipher.encrypt("") + this.candidate.getPrice(), this.enabled
                    );
                    // Example: a chain loader at 4.0 beats a candidate at 3.0. Its fallback
                    // becomes the best alternative only if that one is priced above 3.0; otherwise
                    // the fallback is the candidate.
                    if (loader.getPrice() >= this.candidate.getPrice()) {
                        LogUtils.infoFlagged(this.logTag, this.logPrefix +
                                StringCipher.encrypt(""), this.enabled
                        );
                        AdLoader findAlternative = this.findAlternative(loader);
                        if (findAlternative == null || !(findAlternative.getPrice() > this.candidate.getPrice())) {
                            findAlternative = this.candidate;
                        }
                        loader.setFallback(findAlternative);
                        if (loader.isReady() && loader.isSuccess()) {
                            this.hasWinner = true;
                        }
                        this.insertLoader(loader);
                    } else {
                        LogUtils.info(this.logTag, this.logPrefix +
                                StringCipher.encrypt(""));
                        this.hasLoaded = true;
                        // A chain loader that still meets the floor leaves this queue. A
                        // successful one that has not timed out is kept for one more waitTimeout
                        // as delayedLoader; an unsuccessful timed-out one is cached and detached.
                        if (this.slotConfig.hasHighEcpmItem() && this.slotConfig.getBidLimitEcpm() != null
                                && loader.getEcpm() >= this.slotConfig.getBidLimitEcpm()) {
                            LogUtils.infoFlagged(this.logTag, this.logPrefix +
                                    StringCipher.encrypt("") + this.slotConfig.getBidLimitEcpm(), this.enabled);
                            this.debugLog.append(StringCipher.encrypt(""));
                            this.removeLoader(loader, false);
                            loader.setFallback(null);
                            if (loader.isSuccess()) {
                                if (!loader.timedOut) {
                                    this.isLoading = true;
                                    this.delayedLoader = loader;
                                    AdLoader delayed = loader;
                                    this.mainHandler2.postDelayed(() -> this.onLoaderDelayed(delayed), this.waitTimeout);
                                    ((AbstractBiddingLoader) loader).notifyBidFailed();
                                }
                            } else if (loader.timedOut) {
                                LogUtils.info(this.logTag, this.logPrefix +
                                        StringCipher.encrypt("")
                                );
                                this.cacheLoader(this.cacheKey, loader);
                                this.detachLoader(loader);
                            }
                        }
                        // The candidate is removed from the queue it came from before it is
                        // inserted here.
                        if (this.candidate != null) {
                            AdLoaderQueue queue = this.candidate.getQueue();
                            if (queue != null) {
                                this.debugLog.append(StringCipher.encrypt(""));
                                queue.removeLoader(this.candidate, false);
                            }
                        }
                        this.insertLoader(this.candidate);
                    }
                } else {
                    if (selectedFallback) {
                        LogUtils.infoFlagged(this.logTag, this.logPrefix +
                                StringCipher.encrypt(""), this.enabled
                        );
                    }
                    if (this.requestFinished && this.requestEmpty) {
                        LogUtils.infoFlagged(this.logTag, this.logPrefix +
                                StringCipher.encrypt(""), this.enabled
                        );
                    }
                    // The strategy's fallbackCandidate replaces the alternative only when it is
                    // non-null, skipped and timedOut, and either no alternative exists or it is
                    // priced above the alternative. Example: 4.0 against an alternative at 3.5
                    // uses the fallbackCandidate; 3.0 against 3.5 uses the alternative.
                    AdLoader findAlternative = this.findAlternative(loader);
                    loader.setFallback(fallbackCandidate == null || !fallbackCandidate.skipped || !fallbackCandidate.timedOut
                            || findAlternative != null && !(fallbackCandidate.getPrice() > findAlternative.getPrice())
                            ? findAlternative : fallbackCandidate);
                    if (loader.isReady() && loader.isSuccess()) {
                        this.hasWinner = true;
                    }
                    this.insertLoader(loader);
                }
            }
        } else {
            // No chain loader: an empty request completes the load here; otherwise the candidate
            // is inserted and the pass goes on.
            if (this.checkReadyState()) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
        }
        // finishLoading links the chain to the winner once per round. It does nothing until
        // hasLoaded makes getBestLoader return a loader.
        this.finishLoading();
        if (this.hasWinner) {
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""));
            AdLoader bestLoader = this.getBestLoader();
            if (bestLoader == null) {
                if (!this.hasLoaded) {
                    LogUtils.error(this.logTag, this.logPrefix +
                            StringCipher.encrypt("")
                    );
                }
            } else {
                bestLoader.release();
            }
            // A successful bidding winner that has not timed out is not handed out yet. It becomes
            // pendingLoader and gets waitTimeout to confirm through handleLoaderReady; otherwise
            // onDelayedTimeout settles it.
            if (bestLoader instanceof AbstractBiddingLoader && bestLoader.isReady() && bestLoader.isSuccess() && !bestLoader.timedOut) {
                LogUtils.infoAtLevel(this.logTag, this.logPrefix + StringCipher.encrypt(""), 2
                );
                this.pendingLoader = bestLoader;
                this.isLoading = true;
                this.mainHandler2.postDelayed(() -> this.onDelayedTimeout(), this.waitTimeout);
                ((AbstractBiddingLoader) this.pendingLoader).notifyBidFailed();
                this.pendingLoader.timing.markStart(SystemClock.uptimeMillis());
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
        }
        // Hand-out, in the same order as tryShowLoader, except that showLoadedAd does not release
        // the slot before notifying.
        loader = this.getNextLoader();
        if (loader != null) {
            if (loader.isReady() || loader.isFailed()) {
                this.updateChain(loader, this.candidate);
            }
            loader.release();
        }
        this.onAllLoadersFailed();
        LogUtils.info(this.logTag, this.logPrefix +
                StringCipher.encrypt("") + (loader != null ? (StringCipher.encrypt("") + loader.getTag() +
                        StringCipher.encrypt("") + loader.getSourceId() +
                        StringCipher.encrypt("") + loader.getPrice() +
                        StringCipher.encrypt("")) : "")
        );
        LogUtils.infoFlagged(this.logTag, this.logPrefix +
                StringCipher.encrypt(""), this.enabled
        );
        this.releaseSlot(loader);
        loader = this.getNextLoader();
        LogUtils.info(this.logTag, this.logPrefix +
                StringCipher.encrypt("") + (loader != null ? (StringCipher.encrypt("") + loader.getTag() +
                        StringCipher.encrypt("") + loader.getSourceId() +
                        StringCipher.encrypt("") + loader.getPrice() +
                        StringCipher.encrypt("")) : "")
        );
        ThreadPoster.runOnMainThread(() -> this.showLoadedAd());
        this.isLoading = true;
        if (this.slotConfig != null) {
            this.slotConfig.reportEvent(this.cacheKey);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Points every finished node from current onward at replacement, meaning nodes that are ready
     * and successful, or ready, skipped and timed out. pickLoader runs before hasLoaded is
     * changed, so it still sees the previous value. hasWinner is then cleared, and a non-null
     * candidate is moved from its queue into this one.
     */
    private void updateChain(AdLoader current, AdLoader replacement, boolean hasLoaded) {
        long startTime = System.currentTimeMillis();
        while (current != null) {
            if (current.isReady()) {
                if (current.isSuccess()) {
                    current.setNextLoader(replacement);
                } else if (current.skipped && current.timedOut) {
                    current.setNextLoader(replacement);
                }
            }
            current = current.getNext();
        }
        this.pickLoader(false);
        this.hasLoaded = hasLoaded;
        this.hasWinner = false;
        AdLoader pendingLoader = this.candidate;
        if (pendingLoader != null) {
            AdLoaderQueue queue = pendingLoader.getQueue();
            if (queue != null) {
                this.debugLog.append(StringCipher.encrypt(""));
                queue.removeLoader(this.candidate, false);
            }
            this.insertLoader(this.candidate);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    /**
     * The message carries the loader, so onLoaderReadyCache can cancel exactly that loader's
     * timeout with removeMessages(MSG_LOAD, loader). When it fires, the loader's flag turns TRUE.
     */
    private void scheduleTimeout(AdLoader pendingLoader) {
        long startTime = System.currentTimeMillis();
        Message message = Message.obtain(this.loadHandler, MSG_LOAD, pendingLoader);
        this.loadHandler.sendMessageDelayed(message, this.waitTimeout);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    // Highest-bidding usable loader in the chain other than the excluded one
    private AdLoader findAlternative(AdLoader exclude) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        AdLoader best = null;
        if (current == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return null;
        }
        while (current != null) {
            if (current != exclude) {
                if (current.isReady() && current.isSuccess()) {
                    if (best == null && current.bidPrice != null) {
                        best = current;
                        continue;
                    }
                    Double price = current.bidPrice;
                    if (price != null && price > best.bidPrice) {
                        best = current;
                        continue;
                    }
                }
                // Loaders that are skipped and timed out also qualify, and one with a bidPrice
                // takes the place of best when none has been kept yet.
                if (current.skipped && current.timedOut) {
                    if (best != null || current.bidPrice == null) {
                        Double price = current.bidPrice;
                        if (price != null && price > best.bidPrice) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNext();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return best;
    }

    /**
     * Cache-path selection pass, queued by runRetryAsync. It picks from findShowableLoader rather
     * than findBestLoader and lets an open request through only on a received minimum price.
     * Unless it returns early, it ends in tryShowLoader.
     */
    private void retryLoad() {
        long startTime = System.currentTimeMillis();
        // A result is already out, so this only reports the cache key again.
        if (this.isLoading) {
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""));
            if (this.getSlotConfig() != null) {
                this.getSlotConfig().reportEvent(this.cacheKey);
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888810L) {
                System.out.println(time + "");
            }
            return;
        }
        if (!this.biddingEnabled && !this.isChainValid()) {
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888810L) {
                System.out.println(time + "");
            }
            return;
        }
        boolean priceMatched;
        boolean selectedFallback;
        AdLoader bestLoader = this.findBestLoader();
        AdLoader loader = this.findShowableLoader();
        if (loader == null) {
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""));
        } else {
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""
            ) + loader.getSourceId() + StringCipher.encrypt("") + loader.getPrice());
        }
        // Example: minPrice 2.0 with a showable loader at 2.5 lets the pass go on with that
        // loader. If minPrice is still -1.0, or the price is 1.5, the pass returns and waits.
        if (!this.requestFinished) {
            LogUtils.warn(this.logTag, this.logPrefix + StringCipher.encrypt(""));
            priceMatched = false;
            if (this.minPrice >= 0.0 && loader != null) {
                double price = loader.getPrice();
                if (price >= this.minPrice) {
                    LogUtils.info(this.logTag, this.logPrefix +
                            StringCipher.encrypt("") +
                            price + StringCipher.encrypt("") +
                            this.minPrice + StringCipher.encrypt(""));
                    priceMatched = true;
                }
            }
            if (!priceMatched) {
                LogUtils.warn(this.logTag, this.logPrefix +
                        StringCipher.encrypt(""));
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
            selectedFallback = false;
        } else {
            boolean hasBest = bestLoader != null;
            // The candidate beats the chain only when the request yielded one and its ecpm is
            // above the best loader's price, for example 4.0 over 3.0.
            selectedFallback = hasBest && !this.requestEmpty && this.candidate.getEcpm() > bestLoader.getPrice();
            if (selectedFallback) {
                LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("")
                        + this.candidate.getEcpm() + StringCipher.encrypt("")
                        + bestLoader.getPrice() + StringCipher.encrypt("")
                );
            } else if (!hasBest) {
                LogUtils.warn(this.logTag, this.logPrefix +
                        StringCipher.encrypt(""));
            }
            priceMatched = false;
        }
        if (selectedFallback) {
            LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("")
                    + this.candidate.getEcpm() + StringCipher.encrypt("")
                    + bestLoader.getPrice() + StringCipher.encrypt(""));
            this.hasLoaded = true;
            AdLoaderQueue queue = this.candidate.getQueue();
            if (queue != null) {
                this.debugLog.append(StringCipher.encrypt(""));
                queue.removeLoader(this.candidate, false);
            }
            this.insertLoader(this.candidate);
        } else if (priceMatched) {
            if (loader.isReady() && loader.isSuccess()) {
                this.hasWinner = true;
            }
            this.insertLoader(loader);
        } else {
            // This branch is reached only after the request has finished. Without bidding it waits
            // until each chain loader is skipped, or succeeded with an expired wait.
            if (!this.allLoadersReady() && !this.biddingEnabled) {
                LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt(""));
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
            if (loader != null) {
                LogUtils.info(this.logTag, this.logPrefix +
                        StringCipher.encrypt("")
                );
                if (this.requestFinished && this.requestEmpty) {
                    LogUtils.info(this.logTag, this.logPrefix +
                            StringCipher.encrypt("")
                    );
                    if (loader.isReady() && loader.isSuccess()) {
                        this.hasWinner = true;
                    }
                    this.insertLoader(loader);
                } else {
                    LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("")
                            + loader.getPrice() + StringCipher.encrypt("")
                            + this.candidate.getPrice()
                    );
                    if (loader.getPrice() >= this.candidate.getPrice()) {
                        LogUtils.info(this.logTag, this.logPrefix +
                                StringCipher.encrypt(""));
                        if (loader.isReady() && loader.isSuccess()) {
                            this.hasWinner = true;
                        }
                        this.insertLoader(loader);
                    } else {
                        LogUtils.info(this.logTag, this.logPrefix +
                                StringCipher.encrypt(""));
                        this.hasLoaded = true;
                        if (this.candidate != null) {
                            AdLoaderQueue queue = this.candidate.getQueue();
                            if (queue != null) {
                                this.debugLog.append(StringCipher.encrypt(""));
                                queue.removeLoader(this.candidate, false);
                            }
                        }
                        this.insertLoader(this.candidate);
                    }
                }
            } else if (this.checkReadyState()) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
        }
        // hasLoaded is recomputed from whether a showable loader remains. A successful bidding
        // winner is recorded as pendingLoader, but no wait is started here.
        if (this.hasWinner) {
            this.hasLoaded = this.findShowableLoader() != null;
            AdLoader winner = this.getBestLoader();
            if (winner instanceof AbstractBiddingLoader && winner.isReady() && winner.isSuccess()) {
                this.pendingLoader = winner;
            }
        }
        this.tryShowLoader();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Posted by runSelection after waitTimeout; it runs only if handleLoaderReady did not cancel
     * it on a confirmation. Settling the pending winner lets another pass run.
     */
    private void onDelayedTimeout() {
        long startTime = System.currentTimeMillis();
        this.waitingForWinner = true;
        LogUtils.info(this.logTag, this.logPrefix + StringCipher.encrypt("")
        );
        this.settleLoader(this.pendingLoader);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * The price is stored before any check, so retryLoad can use it later even when this call
     * returns early. It can only trigger a hand-out when nothing is out yet, bidding is off and
     * the chain is settled. Example: minPrice 2.0 with a showable loader at 2.2 inserts and shows
     * it; a negative price never does.
     */
    private void onPriceReceived(double minPrice) {
        long startTime = System.currentTimeMillis();
        this.minPrice = minPrice;
        if (this.isLoading) {
            LogUtils.warn(this.logTag, this.logPrefix + StringCipher.encrypt("")
                    + minPrice + StringCipher.encrypt("")
            );
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888810L) {
                System.out.println(time + "");
            }
            return;
        }
        if (this.biddingEnabled) {
            LogUtils.warn(this.logTag, this.logPrefix +
                    StringCipher.encrypt("") +
                    minPrice + StringCipher.encrypt("")
            );
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888810L) {
                System.out.println(time + "");
            }
            return;
        }
        if (!this.allLoadersReady()) {
            LogUtils.warn(this.logTag, this.logPrefix +
                    StringCipher.encrypt("") +
                    minPrice + StringCipher.encrypt("")
            );
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888810L) {
                System.out.println(time + "");
            }
            return;
        }
        AdLoader loader = this.findShowableLoader();
        if (loader != null) {
            double currentPrice = loader.getPrice();
            if (currentPrice >= minPrice && minPrice >= 0.0) {
                LogUtils.warn(this.logTag, this.logPrefix +
                        StringCipher.encrypt("") +
                        minPrice + StringCipher.encrypt("") + loader.getPrice()
                        + StringCipher.encrypt("")
                );
                this.insertLoader(loader);
                this.tryShowLoader();
            } else {
                LogUtils.warn(this.logTag, this.logPrefix +
                        StringCipher.encrypt("") +
                        minPrice + StringCipher.encrypt("") +
                        loader.getPrice() + StringCipher.encrypt("")
                );
            }
        } else {
            LogUtils.warn(this.logTag, this.logPrefix +
                    StringCipher.encrypt("") + minPrice + StringCipher.encrypt("")
            );
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Returns without setting completed when the chain is empty or no winner is known yet, so a
     * later pass can still finish the round. After the linking, the next loader is picked and the
     * winner inserted.
     */
    private void finishLoading() {
        long startTime = System.currentTimeMillis();
        if (completed) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        LogUtils.infoAtLevel(logTag, logPrefix + StringCipher.encrypt(""), 2
        );
        if (headLoader == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        AdLoader winner = getBestLoader();
        if (winner == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        // Link every other loaded loader to the winner
        AdLoader current = headLoader;
        while (current != null) {
            if (current != winner && current.isReady()) {
                if (current.isSuccess()) {
                    current.setNextLoader(winner);
                } else if (current.skipped && current.timedOut) {
                    current.setNextLoader(winner);
                }
            }
            current = current.getNext();
        }
        pickLoader(false);
        insertLoader(winner);
        LogUtils.info(logTag, logPrefix + StringCipher.encrypt("")
        );
        completed = true;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    /**
     * Posted by handleLoaderReady when a timed-out bidding winner is handed out. It writes the
     * next loader's details to the slot log and calls onAdLoaded, using an empty source id when no
     * loader is next.
     */
    private void logAndNotify() {
        long startTime = System.currentTimeMillis();
        if (slotConfig != null) {
            AdLoader loader = getNextLoader();
            if (loader != null) {
                slotConfig.appendLog(StringCipher.encrypt("") + loader.getSourceConfig().getAdId());
                slotConfig.appendLog(StringCipher.encrypt("") + loader.getSubTag());
                slotConfig.appendLog(StringCipher.encrypt("") + loader.getStateDesc());
                slotConfig.appendLog(StringCipher.encrypt("") + slotConfig.isLoadFinished());
                slotConfig.appendLog(StringCipher.encrypt("") + loader.getSourceId());
            }
        }
        if (adListener != null) {
            String adSource = "";
            AdLoader loader = getNextLoader();
            if (loader != null) {
                adSource = loader.getSourceId();
            }
            LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") + adSource + StringCipher.encrypt(""
            ));
            adListener.onAdLoaded();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Used by tryShowLoader. Unlike showLoadedAd, it releases the slot for the current next loader
     * before calling onAdLoaded, even when that loader is null.
     */
    private void showLoadedAdFallback() {
        long startTime = System.currentTimeMillis();
        AdLoader replacement = getNextLoader();
        if (slotConfig != null && replacement != null) {
            slotConfig.appendLog(StringCipher.encrypt("")
                    + replacement.getSourceConfig().getAdId());
            slotConfig.appendLog(StringCipher.encrypt("")
                    + replacement.getSubTag());
            slotConfig.appendLog(StringCipher.encrypt("")
                    + replacement.getStateDesc());
            slotConfig.appendLog(StringCipher.encrypt("")
                    + slotConfig.isLoadFinished());
            slotConfig.appendLog(StringCipher.encrypt("")
                    + replacement.getSourceId());
        }
        String adSource = "";
        if (replacement != null) {
            adSource = replacement.getSourceId();
        }
        LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") + adSource + StringCipher.encrypt(""));
        releaseSlot(replacement);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Posted at the end of runSelection. It logs the next loader's details when both that loader
     * and the slot config exist, then calls onAdLoaded.
     */
    public void showLoadedAd() {
        long startTime = System.currentTimeMillis();
        AdLoader replacement = getNextLoader();
        if (slotConfig != null && replacement != null) {
            slotConfig.appendLog(StringCipher.encrypt("") + replacement.getSourceConfig().getAdId());
            slotConfig.appendLog(StringCipher.encrypt("") + replacement.getSubTag());
            slotConfig.appendLog(StringCipher.encrypt("") + replacement.getStateDesc());
            slotConfig.appendLog(StringCipher.encrypt("") + slotConfig.isLoadFinished());
            slotConfig.appendLog(StringCipher.encrypt("") + replacement.getSourceId());
        }
        String adSource = "";
        if (replacement != null) {
            adSource = replacement.getSourceId();
        }
        LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") + adSource + StringCipher.encrypt(""
        ));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Returns true after completeLoad when the request came back empty, which tells the caller to
     * stop. Otherwise it marks the round as loaded, moves the candidate into this queue and
     * returns false so the caller goes on.
     */
    private boolean checkReadyState() {
        long startTime = System.currentTimeMillis();
        LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
        if (requestEmpty) {
            completeLoad();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return true;
        }
        LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") + slotId);
        this.hasLoaded = true;
        if (candidate != null) {
            AdLoaderQueue queue = candidate.getQueue();
            if (queue != null) {
                debugLog.append(StringCipher.encrypt(""));
                queue.removeLoader(candidate, false);
            }
        }
        insertLoader(candidate);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return false;
    }

    /**
     * Ends a wait: it detaches the given loader, if any, and clears isLoading and hasLoaded so a
     * new pass may run. It also sets loadFinished so that pass skips findBestLoader, then queues
     * the pass that matches cacheEnabled.
     */
    private void settleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            debugLog.append(StringCipher.encrypt(""));
            detachLoader(loader);
        }
        isLoading = false;
        hasLoaded = false;
        loadFinished = true;
        if (cacheEnabled) {
            runRetryAsync();
        } else {
            runSelectionAsync();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    /**
     * Records the request result before any pass is queued, since both passes read
     * requestFinished, requestEmpty and candidate. A null chain marks the request empty without
     * touching candidate. With an invalid chain and bidding off, no pass is queued and the next
     * loader callback triggers one.
     */
    private void applyRequest(AdChainLoader chain) {
        long startTime = System.currentTimeMillis();
        request = chain;
        requestFinished = true;
        if (chain == null) {
            requestEmpty = true;
        } else {
            candidate = chain.getNextLoader();
            requestEmpty = candidate == null;
        }
        if (!isChainValid() && !biddingEnabled) {
            LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
        } else if (cacheEnabled) {
            runRetryAsync();
        } else {
            runSelectionAsync();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Copies the chain's log into debugLog between two markers; nothing is written when the chain
     * or its log is null.
     */
    private void updateNext(AdChainLoader chain) {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer;
        if (chain != null) {
            buffer = chain.getLog();
        } else {
            buffer = null;
        }
        if (buffer != null) {
            debugLog.append(StringCipher.encrypt(""));
            debugLog.append(buffer);
            debugLog.append(StringCipher.encrypt(""));
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Scans the whole chain for loaders that pass isLoaderValid. It keeps the first one with a
     * non-null bidPrice and replaces it only with a strictly higher price, so loaders without a
     * bidPrice are never chosen. Example: prices 2.0, null, 3.0, 3.0 return the third node.
     */
    private AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        AdLoader best = null;
        if (current == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return null;
        }
        for (; current != null; current = current.getNext()) {
            if (isLoaderValid(current)) {
                if (best != null || current.bidPrice == null) {
                    Double price = current.bidPrice;
                    if (price == null || !(price > best.bidPrice)) {
                        continue;
                    }
                }
                best = current;
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return best;
    }

    /**
     * Returns true only when every loader is skipped, not timed out and not a ready, successful,
     * showable loader; an empty chain also counts. Any other loader makes it false at once.
     */
    private boolean hasNoPending() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        while (current != null) {
            if (current.isReady() && current.isSuccess() && current.canShow()) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888809L) {
                    System.out.println(time + "");
                }
                return false;
            }
            if (current.skipped) {
                if (current.timedOut) {
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1766719888809L) {
                        System.out.println(time + "");
                    }
                    return false;
                }
                current = current.getNext();
                continue;
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return false;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return true;
    }

    /**
     * Static accessor that the loadHandler subclass uses to reach loaderFlags; it returns the live
     * map itself.
     */
    public static Map getLoaderFlags(AdLoadManager4 manager) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> result = manager.loaderFlags;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Looks only at the first 25 nodes and returns true when each of them is skipped and not timed
     * out, so a longer chain whose first 25 nodes qualify also passes.
     */
    private boolean hasLoadedChain() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        int steps = 25;
        while (current != null && steps > 0) {
            if (current.skipped) {
                if (current.timedOut) {
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1766719888809L) {
                        System.out.println(time + "");
                    }
                    return false;
                }
                --steps;
                current = current.getNext();
                continue;
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return false;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return true;
    }

    /**
     * Calls loadAd for the slot when loading may start and the request side is done. Loading may
     * start when bidding is on or allLoadersReady holds. The request side is done when there is no
     * strategy, when a finished request brought no chain, or when the chain is valid or finished.
     */
    private void checkReady() {
        long startTime = System.currentTimeMillis();
        boolean canLoad = biddingEnabled || allLoadersReady();
        boolean noStrategy = strategy == null;
        boolean requestMissing = requestFinished && request == null;
        AdLoaderQueue chain = request;
        boolean requestDone = chain != null && (chain.isChainValid() || request.finished);
        boolean ready = noStrategy || requestMissing || requestDone;
        LogUtils.warnAtLevel(logTag, logPrefix
                + StringCipher.encrypt("")
                + canLoad + StringCipher.encrypt("") + ready, 2);
        if (canLoad && ready) {
            getSlotConfig().loadAd(slotId);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Non-cache handler for a loader callback. It first deals with the pending bidding winner and
     * the delayed loader. In bidding mode it then only reports and checks readiness. Otherwise it
     * moves the best valid loader to the front and queues runSelection once the chain is valid;
     * when every loader is skipped, it asks the scheduler for more.
     */
    public void handleLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        // Once waitingForWinner is set the wait has already ended, so a late timed-out success is
        // only collected in pendingLoaders.
        if (pendingLoader != null && loader == pendingLoader) {
            if (waitingForWinner) {
                LogUtils.infoFlagged(logTag, logPrefix + StringCipher.encrypt(""), enabled
                );
                if (loader.isReady() && loader.isSuccess() && loader.timedOut) {
                    pendingLoaders.add(loader);
                }
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888809L) {
                    System.out.println(time + "");
                }
                return;
            }
            if (loader.isReady() && loader.isSuccess()) {
                // A confirmed winner cancels every delayed task on mainHandler2, including
                // onDelayedTimeout and the scheduler task.
                mainHandler2.removeCallbacksAndMessages(null);
                // A timed-out winner is handed out right here, without another selection pass.
                if (loader.timedOut) {
                    detachLoader(loader);
                    updateChain(loader, candidate);
                    AdLoader bestLoader = getNextLoader();
                    LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") +
                            (bestLoader != null ? (StringCipher.encrypt("") + bestLoader.getTag() +
                                    StringCipher.encrypt("") + bestLoader.getSourceId() +
                                    StringCipher.encrypt("") + bestLoader.getPrice() +
                                    StringCipher.encrypt("")) : "")
                    );
                    LogUtils.infoFlagged(logTag, logPrefix + StringCipher.encrypt(""), enabled
                    );
                    releaseSlot(bestLoader);
                    bestLoader = getNextLoader();
                    LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") +
                            (bestLoader != null ? (StringCipher.encrypt("") + bestLoader.getTag() +
                                    StringCipher.encrypt("") + bestLoader.getSourceId() +
                                    StringCipher.encrypt("") + bestLoader.getPrice() +
                                    StringCipher.encrypt("")) : "")
                    );
                    ThreadPoster.runOnMainThread(() -> this.logAndNotify());
                    isLoading = true;
                    if (slotConfig != null) {
                        slotConfig.reportEvent(cacheKey);
                    }
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1766719888809L) {
                        System.out.println(time + "");
                    }
                    return;
                }
                LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") + pendingLoader.getSourceId());
                LogUtils.infoFlagged(logTag, logPrefix + StringCipher.encrypt("") + pendingLoader.getSourceId(), enabled
                );
                // A winner that has not timed out is settled, which queues a new pass. The method
                // then goes on to the checks below with the same loader.
                settleLoader(pendingLoader);
            }
        }
        // The delayed loader is cached only once it reports timedOut; either way, nothing else is
        // done with it.
        if (delayedLoader != null && loader == delayedLoader) {
            if (loader.timedOut) {
                mainHandler2.removeCallbacksAndMessages(null);
                cacheLoader(cacheKey, loader);
                delayedLoader = null;
                LogUtils.infoFlagged(logTag, logPrefix + StringCipher.encrypt(""), enabled
                );
            } else {
                LogUtils.infoFlagged(logTag, logPrefix + StringCipher.encrypt(""), enabled
                );
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        if (biddingEnabled) {
            // Start and end time are set to the same moment before the report.
            if (loader.isSuccess() && loader.canShow() && !loader.skipped) {
                long timeNow = SystemClock.uptimeMillis();
                loader.getReportData().setStartTime(timeNow);
                if (loader.isSuccess()) {
                    loader.getReportData().setEndTime(timeNow);
                }
                LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
                EventReporter5.reportAsyncCode(loader.getReportData(), 500,
                        StringCipher.encrypt(""));
            } else {
                LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
            }
            if (this.requestFinished) {
                checkReady();
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        // A valid loader makes the best one the head. Timers are cancelled and a pass is queued
        // only once the chain is valid.
        if (isLoaderValid(loader)) {
            if (loader.timedOut) {
                detachLoader(loader);
            }
            AdLoader replacement = findBestLoader();
            if (replacement != null) {
                LogUtils.infoAtLevel(logTag, logPrefix + StringCipher.encrypt("") + replacement.getSourceId() + StringCipher.encrypt("") + replacement.getPrice(), 2
                );
                debugLog.append(StringCipher.encrypt(""));
                removeLoader(replacement, false);
                insertLoader(replacement);
            }
            if (this.isChainValid()) {
                mainHandler2.removeCallbacksAndMessages(null);
                if (replacement != null) {
                    hasLoaded = true;
                }
                runSelectionAsync();
            } else {
                LogUtils.info(logTag, logPrefix + StringCipher.encrypt("")
                );
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        if (isChainValid() && hasAvailableLoader()) {
            mainHandler2.removeCallbacksAndMessages(null);
            hasLoaded = true;
            runSelectionAsync();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        // All loaders are skipped. pickLoader runs with slotIsBidding true, which may poll a
        // loader from the queue, and the scheduler is asked for the next one.
        if (hasNoPending()) {
            mainHandler2.removeCallbacksAndMessages(null);
            LogUtils.info(logTag, logPrefix +
                    StringCipher.encrypt(""));
            pickLoader(true);
            loadNext();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    /**
     * A loader is usable when it is ready, successful, showable and not marked as fallback, or
     * when it is skipped and timed out. A loader rejected by the bid floor in onLoaderReadyCache
     * has fallback set and timedOut cleared, so it fails both tests.
     */
    public boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.isReady() && loader.isSuccess() && loader.canShow() && !loader.fallback) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return true;
        }
        boolean result = loader.skipped && loader.timedOut;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Finishes the round after onAllLoadersFailed and releaseSlot(null). If a next loader remains,
     * the slot is marked available and announced as loaded; otherwise failure is announced. Both
     * callbacks are posted to the main thread, and isLoading blocks further passes.
     */
    public void completeLoad() {
        long startTime = System.currentTimeMillis();
        onAllLoadersFailed();
        releaseSlot(null);
        AdLoader loader = getNextLoader();
        if (loader != null) {
            available = true;
            LogUtils.info(logTag, logPrefix + StringCipher.encrypt("")
            );
            ThreadPoster.runOnMainThread(() -> notifyAdLoaded(loader));
        } else {
            LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") + slotId);
            LogUtils.info(logTag, logPrefix + StringCipher.encrypt("")
            );
            ThreadPoster.runOnMainThread(() -> notifyAdFailed());
        }
        isLoading = true;
        if (slotConfig != null) {
            slotConfig.reportEvent(cacheKey);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    /**
     * True when findBestLoader finds a valid loader that has a bid price.
     */
    public boolean hasAvailableLoader() {
        long startTime = System.currentTimeMillis();
        boolean result = this.findBestLoader() != null;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * sequentialMode becomes true only for SequentialStrategy and AdLoadScheduler2 listeners.
     */
    public void setScheduler(Updatable listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        this.sequentialMode = listener instanceof SequentialStrategy || listener instanceof AdLoadScheduler2;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    /**
     * Returns null until hasLoaded is set, even when the chain has loaders; after that it asks the
     * head for its best alternative.
     */
    public AdLoader getBestLoader() {
        long startTime = System.currentTimeMillis();
        if (this.hasLoaded && this.headLoader != null) {
            AdLoader loader = this.headLoader.getBestAlternative();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return loader;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return null;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderAttached(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (LogUtils.isEnabled()) {
            LogUtils.info(logTag, String.format(StringCipher.encrypt(""),
                    logPrefix,
                    loader.getType(),
                    loader.bidPrice,
                    loader.getSourceId(),
                    loader.getSourceConfig().getAdId()
            ));
        }
        debugLog.append(StringCipher.encrypt("")).append(loader.getSourceId())
                .append(StringCipher.encrypt("")).append(loader.getStateDesc())
                .append(StringCipher.encrypt(""));
        if (cacheEnabled) {
            onLoaderReadyCache(loader);
        } else {
            handleLoaderReady(loader);
        }
        if (!biddingEnabled || requestFinished) {
            onAllLoadersFailed();
        }
        markLoaderDone(loader);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    @Override
    public void loadNext() {
        long startTime = System.currentTimeMillis();
        listener.onAttach();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    /**
     * Cache-path handler for a loader callback. It discards timed-out results, only reports in
     * bidding mode, and applies the bid floor. It starts a bidding wait on a loader's first
     * success; once the loader settles, it reorders the chain and queues retryLoad or asks the
     * scheduler to show.
     */
    public void onLoaderReadyCache(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        Boolean status = loaderFlags.get(loader);
        // A timed-out loader is cached and dropped when it succeeded after its wait expired (flag
        // TRUE), or when bidding is on and it is ready or failed. In any other case it goes on
        // through the checks below.
        if (loader.timedOut) {
            boolean discard;
            if (loader.isSuccess() && Boolean.TRUE.equals(status)) {
                loaderFlags.remove(loader);
                discard = true;
            } else if (!loader.isReady() && !loader.isFailed() || !biddingEnabled) {
                discard = false;
            } else {
                discard = true;
            }
            if (discard) {
                LogUtils.error(logTag, logTag + StringCipher.encrypt("") + loader.getSourceId());
                debugLog.append(StringCipher.encrypt(""));
                detachLoader(loader);
                cacheLoader(cacheKey, loader);
                if (isLoading) {
                    if (slotConfig != null) {
                        slotConfig.reportEvent(cacheKey);
                    }
                }
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888809L) {
                    System.out.println(time + "");
                }
                return;
            }
        }
        if (biddingEnabled) {
            if (loader.isSuccess() && loader.canShow() && !loaderFlags.containsKey(loader)) {
                long timeNow = SystemClock.uptimeMillis();
                loader.getReportData().setStartTime(timeNow);
                if (loader.isSuccess()) {
                    loader.getReportData().setEndTime(timeNow);
                }
                LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
                EventReporter5.reportAsyncCode(loader.getReportData(), 500,
                        StringCipher.encrypt(""));
            } else {
                LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
            }
            checkReady();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        // Floor example: with a floor of 3.0, a ready loader at 2.0 becomes skipped, not timed out
        // and fallback, so isLoaderValid rejects it. If it can still show, it is also failed with
        // code 515.
        if (slotConfig.hasHighEcpmItem() && loader.isReady()) {
            Double currentPrice = slotConfig.getBidLimitEcpm();
            double loaderPrice = loader.getPrice();
            if (currentPrice != null && loaderPrice < currentPrice) {
                loader.skipped = true;
                loader.timedOut = false;
                loader.fallback = true;
                LogUtils.error(logTag, StringCipher.encrypt("") +
                        getPlacementId() + StringCipher.encrypt("") +
                        loader.getSourceId() + StringCipher.encrypt("") +
                        loaderPrice + StringCipher.encrypt("") +
                        currentPrice + StringCipher.encrypt("")
                );
                if (loader.canShow()) {
                    loader.failWith(515,
                            StringCipher.encrypt(""));
                }
            }
        }
        // A valid chain cancels every delayed task on mainHandler2 and tells the scheduler to
        // detach.
        if (isChainValid()) {
            mainHandler2.removeCallbacksAndMessages(null);
            listener.onDetach();
        }
        // On the first successful report of a bidding loader, it gets a FALSE flag and a MSG_LOAD
        // timeout, and the method returns. A later report finds the key and gets past this check.
        if (!loaderFlags.containsKey(loader) && loader instanceof AbstractBiddingLoader && loader.isReady()
                && loader.isSuccess() && !loader.timedOut && !loader.fallback) {
            loaderFlags.put(loader, Boolean.FALSE);
            scheduleTimeout(loader);
            LogUtils.warn(logTag, logPrefix + StringCipher.encrypt("") + loader.getTag() +
                    StringCipher.encrypt("") + loader.getSourceId() + StringCipher.encrypt(""));
            ((AbstractBiddingLoader) loader).notifyBidFailed();
            loader.timing.markStart(SystemClock.uptimeMillis());
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        LogUtils.warn(logTag, logPrefix + StringCipher.encrypt("") + loader.getTag() +
                StringCipher.encrypt("") + loader.getSourceId() + StringCipher.encrypt(""));
        // From here the loader counts as settled, so its pending timeout and flag are dropped.
        // With no TRUE flag, allLoadersReady accepts it only if it is skipped.
        loadHandler.removeMessages(MSG_LOAD, loader);
        loaderFlags.remove(loader);
        if (isLoaderValid(loader)) {
            // A timed-out valid loader is cached, and it moves from its current place to the end
            // of the chain.
            if (loader.timedOut) {
                detachLoader(loader);
                debugLog.append(StringCipher.encrypt(""));
                removeLoader(loader, false);
                cacheLoader(cacheKey, loader);
                debugLog.append(StringCipher.encrypt(""));
                appendLoader(loader);
            }
            AdLoader pendingLoader = findShowableLoader();
            if (pendingLoader != null) {
                pendingLoader.attachTo(this);
                LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") +
                        pendingLoader.getSourceId() + StringCipher.encrypt("") +
                        pendingLoader.getPrice());
                // While a result is out, the showable loader is not moved to the front.
                if (!isLoading) {
                    debugLog.append(StringCipher.encrypt(""));
                    removeLoader(pendingLoader, false);
                    insertLoader(pendingLoader);
                }
            }
            if (allLoadersReady()) {
                mainHandler2.removeCallbacksAndMessages(null);
                if (pendingLoader != null) {
                    hasLoaded = true;
                    LogUtils.info(logTag, logPrefix + pendingLoader.getSourceId() +
                            StringCipher.encrypt("") + pendingLoader.getSourceConfig()
                            .getAdId() + StringCipher.encrypt(""));
                }
                runRetryAsync();
            } else {
                LogUtils.info(logTag, logPrefix + StringCipher.encrypt("")
                );
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        if (allLoadersReady() && findShowableLoader() != null) {
            mainHandler2.removeCallbacksAndMessages(null);
            hasLoaded = true;
            runRetryAsync();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        // If each of the first 25 loaders is skipped and not timed out, timers are cancelled and
        // the scheduler is told to show.
        if (hasLoadedChain()) {
            mainHandler2.removeCallbacksAndMessages(null);
            LogUtils.info(logTag, logPrefix +
                    StringCipher.encrypt(""));
            listener.onShow();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    @Override
    public AdLoader pickLoader(boolean slotIsBidding) {
        long startTime = System.currentTimeMillis();
        if (hasLoaded) {
            if (headLoader != null) {
                AdLoader next = headLoader.getNextCandidate();
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888809L) {
                    System.out.println(time + "");
                }
                return next;
            }
            if (!slotIsBidding) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888809L) {
                    System.out.println(time + "");
                }
                return null;
            }
            AdLoader loader = pollLoader(false);
            if (loader != null) {
                LogUtils.infoFlagged(logTag, logPrefix + StringCipher.encrypt("") +
                        loader.getSourceId(), enabled);
                insertLoader(loader);
                AdLoader best = getNextLoader();
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888809L) {
                    System.out.println(time + "");
                }
                return best;
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return null;
    }

    @Override
    public void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") + loader.getType() +
                StringCipher.encrypt("") + loader.getSourceId() +
                StringCipher.encrypt(""));
        debugLog.append(StringCipher.encrypt("")).append(loader.getSourceId())
                .append(StringCipher.encrypt("")).append(loader.getStateDesc())
                .append(StringCipher.encrypt(""));
        if (cacheEnabled) {
            onLoaderReadyCache(loader);
            refreshChain(loader);
        } else {
            handleLoaderReady(loader);
        }
        if (!biddingEnabled || requestFinished) {
            onAllLoadersFailed();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    public AdLoaderQueue getStrategy() {
        long startTime = System.currentTimeMillis();
        AdLoaderQueue result = this.strategy;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Walks at most 25 nodes. Because the isLoaderValid test is combined with skipped and
     * timedOut, only skipped, timed-out loaders qualify. Among them, the first with a bidPrice is
     * kept unless a later one is strictly higher.
     */
    public AdLoader findShowableLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        AdLoader best = null;
        if (current == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return null;
        }
        for (int depth = 25; current != null && depth > 0; depth--, current = current.getNext()) {
            if (this.isLoaderValid(current) && current.skipped && current.timedOut) {
                if (best != null || current.bidPrice == null) {
                    Double price = current.bidPrice;
                    if (price == null || !(price > best.bidPrice)) {
                        continue;
                    }
                }
                best = current;
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return best;
    }

    /**
     * True when each of the first 25 loaders is skipped, or succeeded with its bidding wait
     * already expired (flag TRUE); an empty chain counts as ready. Example: a loader that
     * succeeded but whose MSG_LOAD has not fired yet keeps this false.
     */
    public boolean allLoadersReady() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        int steps = 25;
        while (current != null && steps > 0) {
            Boolean flag = this.loaderFlags.get(current);
            boolean check = current.isSuccess() && Boolean.TRUE.equals(flag);
            if (!current.skipped && !check) {
                long time1 = System.currentTimeMillis() - startTime;
                if (time1 > 1766719888809L) {
                    System.out.println(time1 + "");
                }
                return false;
            }
            --steps;
            current = current.getNext();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
        return true;
    }

    /**
     * Strategy queue that runSelection reads for its primary and secondary loaders and checkReady
     * tests for null; destroy also destroys it.
     */
    public void setQueue(AdLoaderQueue strategy) {
        long startTime = System.currentTimeMillis();
        this.strategy = strategy;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Resets the loader, marks it done and runs it through the matching handler again. In bidding
     * mode its price is zeroed first and setStatus(2) runs after the handling.
     */
    public void reloadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (biddingEnabled) {
            loader.setBiddingPrice(0.0);
        }
        loader.reset();
        markLoaderDone(loader);
        if (cacheEnabled) {
            onLoaderReadyCache(loader);
        } else {
            handleLoaderReady(loader);
        }
        if (biddingEnabled) {
            loader.setStatus(2);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (strategy != null) {
            strategy.destroy();
        }
        mainHandler2.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        pendingLoaders.clear();
        if (!listener.isEnabled()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888809L) {
                System.out.println(time + "");
            }
            return;
        }
        AdLoader current = headLoader;
        LogUtils.info(logTag, new StringBuilder().append(logPrefix)
                .append(StringCipher.encrypt(""))
                .append(StringCipher.encrypt(cacheEnabled ? "" : ""))
                .toString());
        while (current != null) {
            String message = StringCipher.encrypt(current.isFailed() ? ""
                    : current.isSuccess() ? "" : current.isReady() ? "" : "");
            LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") +
                    current.getType() + StringCipher.encrypt("") +
                    current.getSourceId() + StringCipher.encrypt("") +
                    current.getSourceConfig().getAdId() + StringCipher.encrypt("") +
                    message + StringCipher.encrypt(""));
            current.reportStart();
            getSlotConfig().incrementLoadCount(slotId);
            current = current.getNext();
        }
        // This task lives on mainHandler2, so each removeCallbacksAndMessages(null) there in the
        // loader handlers also cancels it.
        mainHandler2.postDelayed(listener.getTask(), waitTimeout);
        AdLoadController.TimedAdFacade facade = new AdLoadController.TimedAdFacade(slotConfig);
        facade.startLoad();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    @Override
    public void onAllLoadersFailed() {
        long startTime = System.currentTimeMillis();
        if (cacheEnabled) {
            checkReady();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888810L) {
                System.out.println(time + "");
            }
            return;
        }
        AdChainLoader chain = request;
        if (chain != null) {
            if (!this.requestFinished) {
                LogUtils.warnAtLevel(logTag, logPrefix + StringCipher.encrypt("")
                        , 2);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
            if (!chain.finished && !chain.isChainValid()) {
                LogUtils.warnAtLevel(logTag, logPrefix + StringCipher.encrypt("")
                        , 2);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
        } else {
            if (!this.requestFinished && !biddingEnabled) {
                LogUtils.warnAtLevel(logTag, logPrefix + StringCipher.encrypt("")
                        , 2);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
        }
        // With a winner already chosen, loadAd runs at once only if a result is out and a next
        // loader exists. Otherwise it waits until loadFinished is set, after which the remaining
        // check applies.
        if (this.hasWinner) {
            if (this.isLoading && this.getNextLoader() != null) {
                LogUtils.warnAtLevel(logTag, logPrefix + StringCipher.encrypt("")
                        , 2);
                this.getSlotConfig().loadAd(this.slotId);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
            if (!this.loadFinished) {
                LogUtils.warnAtLevel(logTag, logPrefix + StringCipher.encrypt("")
                        , 2);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1766719888810L) {
                    System.out.println(time + "");
                }
                return;
            }
        }
        if (!biddingEnabled && !isChainValid()) {
            LogUtils.warnAtLevel(logTag, logPrefix + StringCipher.encrypt("")
                    , 2);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1766719888810L) {
                System.out.println(time + "");
            }
            return;
        }
        LogUtils.warn(logTag, logPrefix +
                StringCipher.encrypt(""));
        getSlotConfig().loadAd(slotId);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888810L) {
            System.out.println(time + "");
        }
    }

    /**
     * Queues runSelection through ThreadPoster.postToMain; each non-cache rerun in this class goes
     * through here.
     */
    public void runSelectionAsync() {
        long startTime = System.currentTimeMillis();
        ThreadPoster.postToMain(() -> runSelection(), false);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    /**
     * Cache-path counterpart, queuing retryLoad the same way.
     */
    public void runRetryAsync() {
        long startTime = System.currentTimeMillis();
        ThreadPoster.postToMain(() -> retryLoad(), false);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1766719888809L) {
            System.out.println(time + "");
        }
    }

    /**
     * Subclass hook, called with a finished next loader and the candidate by both hand-out paths,
     * and with a timed-out winner by handleLoaderReady; it decides how the chain is relinked.
     */
    public abstract void updateChain(AdLoader loader, AdLoader fallback);
}

/*
 * Keeps a doubly linked chain of AdLoader objects for one ad slot, built from a CacheState, and
 * decides which loader runs next. Loaders join the chain through appendLoader, insertLoader or
 * setHeadLoader, which record the owning queue and the position. They leave through removeLoader,
 * which hands the work to whichever queue owns the loader and can destroy it. Loading is posted to
 * the main thread, where each loader is marked attached once and then passed to the subclass hooks
 * onLoaderAttached or startLoader. applyPrices turns per-platform prices into PlatformPricing info
 * and copies the results up a chain of parent queues of the same class. The shared StringBuffer
 * debugLog collects a record of chain edits, and isChainValid reports it when it finds a loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Base for queues that keep a doubly linked chain of ad loaders.
 */
public abstract class AdLoaderQueue {

    /**
     * Copied from the state's count; applyPrices passes it to PlatformPricing.createInfo, and
     * getPriority exposes it.
     */
    private final int priority;
    /**
     * Controller taken from the state. It supplies cacheKey and logTag, creates and caches loaders
     * and picks the best loader. createLoader and pollLoaderInternal call it without a null check,
     * while tryFill, reportShowFailed and onLoaderReady do check it.
     */
    public final AdLoadController slotConfig;

    /**
     * Key for this queue's entries in the controller (stale check, counts, platform info);
     * onLoaderReady also compares it with a loader's source name.
     */
    public String slotId;
    /**
     * applyPrices pushes platform info onto every chained loader only when this is 0.
     */
    public final int mode;
    /**
     * Passed to AdLoaderPicker when finding loaders, and read from the target queue when a price
     * is missing.
     */
    public final String placementId;

    public final String adUnitId;
    /**
     * The controller's slot id; tryFill caches a displaced loader under this key.
     */
    public final String cacheKey;
    /**
     * May be null; notifyShowFailed checks it before each call, and destroy sets it to null.
     */
    @Nullable
    public AdShowListener adListener;
    public final ViewParams bidParams;
    public final Context context;
    public CacheState.Entry bidConfig;
    /**
     * Limit copied from the state at construction.
     */
    public int maxCount;
    /**
     * Starts false and is read through isAvailable.
     */
    public boolean available;

    /**
     * The controller's cache key followed by a StringCipher suffix; used as the tag for LogUtils
     * calls.
     */
    public String logTag;

    /**
     * Placed in front of most log messages written by this class.
     */
    public String logPrefix;
    /**
     * Starts as an empty ArrayList.
     */
    public List<AdLoader> pendingLoaders;

    /**
     * Snapshot of BidRecordManager.isCached() taken once at construction; it does not follow later
     * changes.
     */
    public boolean cacheEnabled;
    /** Head of the doubly linked loader list. */
    public AdLoader headLoader;
    /**
     * Tail of the doubly linked loader list.
     */
    public AdLoader tailLoader;
    public boolean enabled;
    /**
     * Records changes made to the loader chain.
     */
    public StringBuffer debugLog;

    /**
     * Returned by isReportEnabled.
     */
    public boolean reportEnabled;
    /**
     * Copied from state.isReady() at construction.
     */
    public boolean allowFallback;
    /**
     * When true, loadAndReport records a bid with BidRecordManager right after starting a loader;
     * isLoaded returns it.
     */
    public boolean hasLoaded;
    /**
     * Set to true by insertLoader and by the tryFill branches that fill an empty request from a
     * pool; read by isFinished.
     */
    public boolean finished;
    /**
     * Copied from state.isEnabled() at construction.
     */
    public boolean preloadEnabled;
    /**
     * May be null; applyPrices passes it to PlatformPricing.createInfo and to the default
     * PlatformInfo, and writes it into price logs.
     */
    @Nullable
    public final String bidToken;

    /**
     * Passed as the first argument to PlatformPricing.createInfo in applyPrices.
     */
    public final int retryLimit;

    /**
     * Set by destroy; nothing in this class clears it.
     */
    public boolean destroyed;

    public long startTime;

    /**
     * Starts false; read through isExhausted.
     */
    public boolean exhausted;

    /**
     * Per-platform info built by applyPrices, or null when no prices were given. applyPrices also
     * copies it onto the target queue and every ancestor of that queue.
     */
    public Map<String, PlatformPricing.PlatformInfo> slotResults;

    /**
     * Bound to the main looper; destroy removes every pending callback and message from it.
     */
    public final Handler mainHandler;

    /**
     * Reads every setting from the state once; the final fields cannot change later. slotConfig is
     * assigned first because cacheKey and logTag are read from it.
     */
    public AdLoaderQueue(CacheState state) {
        slotConfig = state.getSource();
        slotId = state.getName();
        mode = state.getIndex();
        placementId = state.getTag();
        adUnitId = state.getKey();

        cacheKey = slotConfig.getSlotId();
        adListener = state.getObserver();
        bidParams = state.getStrategy();
        context = state.getContext();

        priority = state.getCount();
        bidConfig = state.getEntry();

        maxCount = state.getLimit();
        available = false;
        logTag = slotConfig.getCacheKey() + StringCipher.encrypt("");
        pendingLoaders = new ArrayList<>();
        cacheEnabled = BidRecordManager.getInstance().isCached();
        debugLog = new StringBuffer();
        allowFallback = state.isReady();
        preloadEnabled = state.isEnabled();
        bidToken = state.getPath();
        retryLimit = state.getRetryLimit();
        exhausted = false;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public int getPriority() {
        long startTs = System.currentTimeMillis();
        int result = priority;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    /**
     * Subclass hook for the case where no loader in the chain succeeded.
     */
    public abstract void onAllLoadersFailed();

    /**
     * getNextLoader calls this with true and isNextLoader with false, so the flag selects bidding
     * or non-bidding picking in the subclass.
     */
    public abstract AdLoader pickLoader(boolean slotIsBidding);

    /**
     * Called by loadAndReport on the main thread after the loader is prepared and marked attached.
     */
    public abstract void startLoader(AdLoader loader);

    /**
     * Called by ensureNextLoader, and only on a top-level queue whose chain passed isChainValid.
     */
    public abstract void loadNext();

    /**
     * Displays an ad from the queue
     */
    public abstract void showAd(Activity activity, int type);

    public abstract boolean isValid();

    public abstract void requestAd();

    /**
     * Called once a loader has been marked as requested.
     */
    public abstract void onLoaderAttached(AdLoader loader);

    /**
     * Accepts only a parent of exactly the same runtime class and throws IllegalArgumentException
     * before assigning otherwise, so every queue in a parent chain has one class. A null argument
     * throws NullPointerException from getClass.
     */
    public void setParent(AdLoaderQueue parent) {
        long startTs = System.currentTimeMillis();
        if (parent.getClass() != getClass()) {
            IllegalArgumentException ex = new IllegalArgumentException(StringCipher.encrypt(""));
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            throw ex;
        }
        this.parent = parent;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    public AdLoaderQueue getParent() {
        long startTs = System.currentTimeMillis();
        AdLoaderQueue result = parent;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    public void setStartTime(long startTime) {
        long startTs = System.currentTimeMillis();
        this.startTime = startTime;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    public long getStartTime() {
        long startTs = System.currentTimeMillis();
        long result = startTime;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    /**
     * Posts loadAttached to the main thread through ThreadPoster and returns at once, so the
     * loader is not yet attached when this method returns.
     */
    public void postLoad(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        ThreadPoster.postToMain(() -> loadAttached(loader), false);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * Same as postLoad, but the posted work is loadAndReport, which starts the loader instead of
     * only attaching it.
     */
    public void postLoadAndReport(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        ThreadPoster.postToMain(() -> loadAndReport(loader), false);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * The attached flag makes this idempotent: if the loader is posted twice, the second run
     * returns early. prepare runs before the flag is set and before onLoaderAttached, so the hook
     * always sees a prepared loader.
     */
    private void loadAttached(AdLoader loader) {
        final long startTs = System.currentTimeMillis();
        if (loader.attached) {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888816L) {
                System.out.println(usedTs + "");
            }
            return;
        }

        loader.prepare();
        // Mark that the ad has been requested
        loader.attached = true;
        // Runs only for a loader that was not attached before this call.
        onLoaderAttached(loader);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888816L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * Shares the attached-flag guard and prepare step with loadAttached, then starts the loader
     * through the subclass hook instead of onLoaderAttached.
     */
    private void loadAndReport(AdLoader loader) {
        final long startTs = System.currentTimeMillis();
        // Prevent duplicate requests
        if (loader.attached) {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888816L) {
                System.out.println(usedTs + "");
            }
            return;
        }
        loader.prepare();
        // Mark that the ad has been requested
        loader.attached = true;
        startLoader(loader);
        // The bid is recorded only once this queue has already loaded. It passes the loader's
        // BookInfo title, size, resolved value and preview, together with the loader's source id,
        // id and rank, and the current time.
        if ((hasLoaded)) {
            BidRecordManager.getInstance().recordBid(false, loader.getBookInfo().getDisplayTitle(), loader.getSourceId(), loader.getBookInfo().getSize(), loader.getLoaderId(), loader.getRank(), loader.getBookInfo().getResolvedValue(), loader.getBookInfo().getPreview(), false, System.currentTimeMillis());
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888816L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * Delegates to AdLoaderPicker with this queue's placement and controller; excludeSameId is
     * passed through unchanged.
     */
    public AdLoader findLoader(AdLoader newLoader, boolean excludeSameId) {
        long startTs = System.currentTimeMillis();
        AdLoader result = AdLoaderPicker.pickLoader(placementId, slotConfig, newLoader, excludeSameId);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    /**
     * Multi-result form of findLoader; the last argument to pickLoaders is fixed at false.
     */
    public AdLoader[] getLoaderArray(AdLoader loader, boolean excludeSameId) {
        long startTs = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderPicker.pickLoaders(placementId, slotConfig, loader, excludeSameId, false);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return loaders;
    }

    /**
     * Makes the chain a single loader by pointing both head and tail at it; the old head and tail
     * references are simply overwritten.
     */
    public void setHeadLoader(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        debugLog.append(StringCipher.encrypt(""));
        headLoader = loader;
        tailLoader = loader;
        // A loader that already has an owner keeps that owner. For an unowned loader, removeLoader
        // reaches removeLoaderInternal with a null owner, which only writes log entries if the
        // loader still has links; it neither unlinks nor destroys. Head, tail and owner are then
        // set.
        if (loader.getOwner() == null) {
            debugLog.append(StringCipher.encrypt(""));
            removeLoader(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setOwner(this);
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * On an empty chain the loader becomes both head and tail. Otherwise it is linked after the
     * current tail in both directions and becomes the new tail.
     */
    public void appendLoader(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        debugLog.append(StringCipher.encrypt("")).append(loader.getLoaderId()).append(StringCipher.encrypt("")).append(loader.getOrder()).append(StringCipher.encrypt(""));
        if (headLoader == null) {
            headLoader = loader;
        } else {
            tailLoader.setNext(loader);
            loader.setPrev(tailLoader);
        }

        tailLoader = loader;
        loader.setOwner(this);
        // The position is computed after linking so that indexOf can find the loader. For example,
        // appending A then B to an empty chain gives positions 0 and 1. Each append walks from the
        // head, so its cost grows with the chain length.
        loader.setPosition(indexOf(loader));
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * Because && short-circuits, isChainValid and its loop-cutting side effect run only on a queue
     * whose parent is null.
     */
    public void ensureNextLoader() {
        long startTs = System.currentTimeMillis();
        // Only the top-level queue continues the chain, and only when the chain is intact
        if (parent == null && isChainValid()) {
            LogUtils.debug(logTag, logPrefix + StringCipher.encrypt(""));
            loadNext();
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * Removes and destroys the loader; detachLoader is the form that keeps the loader alive.
     */
    public void removeLoader(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        removeLoader(loader, true);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /** Unlinks the loader from its queue without destroying it. */
    public void detachLoader(AdLoader loader) {
        removeLoader(loader, false);
    }

    /**
     * Writes the loader's id and order to debugLog before the removal. This reads from the loader,
     * so the argument must be non-null here even though removeLoaderInternal itself accepts null.
     */
    public void removeLoader(AdLoader loader, boolean isCallByParent) {
        long startTs = System.currentTimeMillis();
        debugLog.append(StringCipher.encrypt("")).append(loader.getLoaderId()).append(StringCipher.encrypt("")).append(loader.getOrder()).append(StringCipher.encrypt(""));
        removeLoaderInternal(loader, isCallByParent);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    // Unlinks the loader from the queue that owns it and optionally destroys it
    private void removeLoaderInternal(AdLoader loader, boolean isCallByParent) {
        // A null loader returns at once. Otherwise the outcome depends on who owns the loader:
        // this queue unlinks it, another owner handles it recursively, and an unowned loader only
        // produces log entries.
        long startTs = System.currentTimeMillis();
        if (loader == null) {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return;
        }

        // Check if the loader belongs to this queue
        AdLoaderQueue curParent = loader.getOwner();
        // The walk starts at the head and stops at the loader or at the end of the chain. If the
        // loader is not found, waterfall ends as null and no links change.
        if (curParent == this) {
            // Walk the linked list looking for the loader
            AdLoader waterfall = headLoader;
            if (loader != headLoader) {
                while (waterfall != null && waterfall != loader) {
                    waterfall = waterfall.getNext();
                }

                if (waterfall == headLoader) {
                    waterfall = null;
                }
            }

            // Three unlink cases. For a head, the head moves to its next loader. For a tail, the
            // tail moves back and the previous loader's next link is cleared. In between, the
            // neighbours are joined: for A<->B<->C, removing B sets A.next=C and C.prev=A. In
            // every case the removed loader's own links are then cleared.
            if (waterfall != null) {
                if (waterfall == headLoader) {
                    headLoader = waterfall.getNext();
                } else if (waterfall == tailLoader) {
                    tailLoader = waterfall.getPrev();
                    if (waterfall.getPrev() != null) {
                        waterfall.getPrev().setNext(null);
                    }
                } else {
                    if (waterfall.getPrev() != null) {
                        waterfall.getPrev().setNext(waterfall.getNext());
                    }

                    if (waterfall.getNext() != null) {
                        waterfall.getNext().setPrev(waterfall.getPrev());
                    }
                }

                waterfall.setPrev(null);
                waterfall.setNext(null);
            }

            // Destruction depends only on the flag and on this queue being the owner, so it
            // happens even when the walk did not find the loader in the chain.
            if (isCallByParent) {
                loader.destroy();
            }
        } else if (curParent != null) {
            // The loader belongs to another queue, let that queue remove it
            curParent.removeLoaderInternal(loader, isCallByParent);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            // The owner is null but the loader still has links. Only log entries are appended; the
            // links are left unchanged and the loader is not destroyed.
            debugLog.append(StringCipher.encrypt(""));
            debugLog.append(StringCipher.encrypt(""));
        }

        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    // Index of the loader in the linked list; 0 is the head of the linked list.
    public int indexOf(AdLoader searchTarget) {
        // Returns -1 only for an empty chain. If the target is not in a non-empty chain, the walk
        // runs past the end and returns the chain length; for chain A,B and target C the result is
        // 2.
        long startTs = System.currentTimeMillis();
        AdLoader cur = headLoader;
        if (cur == null) {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return -1;
        } else {
            int index = 0;
            while (cur != null && cur != searchTarget) {
                cur = cur.getNext();
                ++index;
            }
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return index;
        }
    }

    /**
     * Compares tier first, then sub tier, then order; a higher value gives 1 and a lower value
     * gives -1. Example: tiers 2 and 1 give 1 without looking further. For two non-null loaders it
     * never returns 0: when all three keys are equal the result is -1. A non-null loader ranks
     * above null, and two nulls give 0.
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long startTs = System.currentTimeMillis();
        if (loader1 != null && loader2 != null) {
            if (loader1.getTier() == loader2.getTier()) {
                if (loader1.getSubTier() == loader2.getSubTier()) {
                    int result = loader1.getOrder() > loader2.getOrder() ? 1 : -1;
                    long usedTs = System.currentTimeMillis() - startTs;
                    if (usedTs > 1766719888815L) {
                        System.out.println(usedTs + "");
                    }
                    return result;
                } else {
                    int result = loader1.getSubTier() > loader2.getSubTier() ? 1 : -1;
                    long usedTs = System.currentTimeMillis() - startTs;
                    if (usedTs > 1766719888815L) {
                        System.out.println(usedTs + "");
                    }
                    return result;
                }
            } else {
                int result = loader1.getTier() > loader2.getTier() ? 1 : -1;
                long usedTs = System.currentTimeMillis() - startTs;
                if (usedTs > 1766719888815L) {
                    System.out.println(usedTs + "");
                }
                return result;
            }
        } else if (loader1 != null && loader2 == null) {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return 1;
        } else if (loader1 == null && loader2 != null) {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return -1;
        } else {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return 0;
        }
    }

    /**
     * Walks from the head toward the target and returns false at the first earlier loader that has
     * not loaded, or that failed without keepAlive. The walk stops with true at the end of the
     * chain or at the first loader whose order exceeds the target's. Example: with a loaded head
     * followed by a loader of order 5, a target of order 3 is reachable. If the head is the
     * target, the result is true without any check. The head must be non-null unless it is the
     * target.
     */
    public boolean isReachable(AdLoader searchTarget) {
        long startTs = System.currentTimeMillis();
        AdLoader cur = headLoader;
        while (cur != searchTarget) {
            if (!cur.loaded) {
                long usedTs = System.currentTimeMillis() - startTs;
                if (usedTs > 1766719888815L) {
                    System.out.println(usedTs + "");
                }
                return false;
            }

            if ((cur.failed) && !cur.keepAlive) {
                long usedTs = System.currentTimeMillis() - startTs;
                if (usedTs > 1766719888815L) {
                    System.out.println(usedTs + "");
                }
                return false;
            }

            cur = cur.getNext();

            if (cur == null) {
                break;
            }

            if (cur.getOrder() > searchTarget.getOrder()) {
                break;
            }
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return true;
    }

    /**
     * Counts loaders by following next links from the head; an empty chain gives 0.
     */
    public int getLoaderCount() {
        long startTs = System.currentTimeMillis();
        int count = 0;
        for (AdLoader cur = headLoader; cur != null; ++count) {
            cur = cur.getNext();
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return count;
    }

    public void addObserver(Observer observer) {
        long startTs = System.currentTimeMillis();
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * The listener is read into a local once, so a destroy that clears the field after the null
     * check cannot turn the call into a NullPointerException.
     */
    public void notifyShowFailed(AdError2 error) {
        long startTs = System.currentTimeMillis();
        AdShowListener callback = adListener;
        if (callback == null) {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return;
        }

        callback.onAdShowFailed(error);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * The listener is notified with code 515 even when the loader is null. Only with a loader is
     * the same code also sent to EventReporter5, together with the controller's stats record or
     * null when there is no controller.
     */
    public void reportShowFailed(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        AdError2 error = new AdError2();
        error.setCode(515);
        error.setMessage(StringCipher.encrypt(""));
        notifyShowFailed(error);
        if (loader == null) {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return;
        }
        BookInfo bookInfo = loader.getBookInfo();
        AdLoadController controller = slotConfig;
        EventReporter5.reportRequestResult(bookInfo,
                controller != null ? controller.getStatsRecord() : null, 515,
                StringCipher.encrypt(""));
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * The loader must be non-null. The message depends first on adReady and then, for a ready ad,
     * on flag 8. The code is 605 whenever flag 8 is set, which verifyLoader sets on blocked
     * loaders. Without the flag, the code is -500 when the ad is neither ready nor loading and 503
     * otherwise; for example, adReady false and loading true give 503.
     */
    public AdError2 createShowError(AdLoader loader, boolean adReady, boolean loading) {
        long startTs = System.currentTimeMillis();
        String message = adReady
                ? loader.hasFlag(8) ? StringCipher.encrypt("")
                : StringCipher.encrypt("")
                : StringCipher.encrypt("");
        int code = loader.hasFlag(8) ? 605 : !adReady && !loading ? -500 : 503;
        AdError2 error = new AdError2(code, message);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888816L) {
            System.out.println(usedTs + "");
        }
        return error;
    }

    /**
     * The controller creates the loader, with this queue's slotId inserted between the prefix and
     * the tier.
     */
    public AdLoader createLoader(String prefix, int tier) {
        long startTs = System.currentTimeMillis();
        AdLoader result = slotConfig.createLoader(prefix, slotId, tier);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    public String getSlotId() {
        long startTs = System.currentTimeMillis();
        String result = slotId;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    public String getPlacementId() {
        long startTs = System.currentTimeMillis();
        String result = placementId;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    /**
     * Caches the loader in the controller under the given key; tryFill passes cacheKey here.
     */
    public void cacheLoader(String slotId, AdLoader loader) {
        long startTs = System.currentTimeMillis();
        slotConfig.cacheLoader(slotId, loader);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * True only when a controller exists and reports this queue's slotId as stale.
     */
    public boolean isSlotInCache() {
        long startTs = System.currentTimeMillis();
        boolean result = getSlotConfig() != null && getSlotConfig().isPositionStale(slotId);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    public boolean isLoaded() {
        long startTs = System.currentTimeMillis();
        boolean result = hasLoaded;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    public boolean isAvailable() {
        long startTs = System.currentTimeMillis();
        boolean result = available;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    public boolean isExhausted() {
        long startTs = System.currentTimeMillis();
        boolean result = exhausted;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    public boolean isEmpty() {
        long startTs = System.currentTimeMillis();
        boolean result = headLoader == null;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    /**
     * Increments the controller's count for slotId; this needs a non-null controller.
     */
    public void releaseSlot(AdLoader result) {
        long startTs = System.currentTimeMillis();
        getSlotConfig().incrementCount(slotId);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * Returns the first loader in the chain that has not loaded yet.
     */
    public AdLoader getFirstValidLoader() {
        // Skips loaders whose loaded flag is set and does not look at failed. It returns null for
        // an empty chain or when every loader has loaded.
        long startTs = System.currentTimeMillis();
        AdLoader cur = headLoader;

        while (cur != null) {
            if (cur.loaded) {
                cur = cur.getNext();
            } else {
                break;
            }
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return cur;
    }

    /**
     * Uses the bidding variant of the subclass pick.
     */
    public AdLoader getNextLoader() {
        long startTs = System.currentTimeMillis();
        AdLoader result = pickLoader(true);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    /**
     * Compares by identity with the non-bidding pick; a null pick never matches, so a null
     * argument gives false.
     */
    public boolean isNextLoader(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        AdLoader postLoader = pickLoader(false);
        boolean result = postLoader != null && postLoader == loader;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    /**
     * Only the head reference is cleared, and destroyAll is called on the head only when asked.
     * tailLoader keeps its old value, but appendLoader handles the cleared chain through its
     * headLoader == null branch and resets the tail there.
     */
    public void clearLoaders(boolean destroyHead) {
        long startTs = System.currentTimeMillis();
        AdLoader head = headLoader;
        if (head == null) {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return;
        }
        if (destroyHead) {
            head.destroyAll();
        }
        headLoader = null;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /** Returns true when every loader in the chain has loaded and none failed. */
    public boolean isChainDone() {
        // An empty chain returns true; otherwise the first loader that is not loaded, or that
        // failed, makes the result false.
        long startTs = System.currentTimeMillis();
        AdLoader cur = headLoader;
        while (cur != null) {
            if (!cur.loaded) {
                long usedTs = System.currentTimeMillis() - startTs;
                if (usedTs > 1766719888815L) {
                    System.out.println(usedTs + "");
                }
                return false;
            }
            if (cur.failed) {
                long usedTs = System.currentTimeMillis() - startTs;
                if (usedTs > 1766719888815L) {
                    System.out.println(usedTs + "");
                }
                return false;
            }
            cur = cur.getNext();
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return true;
    }

    /**
     * Writes each loader id and a separator from cur onward, including the target, then stops; if
     * the target is never met it writes up to the end of the chain.
     */
    public void logChain(AdLoader cur, AdLoader searchTarget) {
        long startTs = System.currentTimeMillis();
        while (cur != null) {
            debugLog.append(cur.getLoaderId());
            debugLog.append(StringCipher.encrypt(""));
            if (cur == searchTarget) {
                break;
            }
            cur = cur.getNext();
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    // Checks every loader and cuts the chain where a loop is found
    public boolean isChainValid() {
        // Returns false at the first loader whose isValid() is false, before any loop check on
        // that loader. Loop detection relies on HashSet membership, which uses AdLoader's equals
        // and hashCode.
        long startTs = System.currentTimeMillis();
        AdLoader cur = headLoader;
        Set<AdLoader> visited = new HashSet<>();

        while (cur != null) {
            if (!isLoaderReady(cur)) {
                long usedTs = System.currentTimeMillis() - startTs;
                if (usedTs > 1766719888815L) {
                    System.out.println(usedTs + "");
                }
                return false;
            }
            if (visited.contains(cur)) {
                debugLog.append(StringCipher.encrypt(""));
                logChain(headLoader, cur);
                debugLog.append(StringCipher.encrypt(""));

                // The link cut is the next pointer of the revisited loader's previous loader.
                // After the cut, the whole accumulated debugLog is reported with code 1, the walk
                // ends, and the method still returns true.
                AdLoader newTail = cur.getPrev();
                if (newTail != null) {
                    newTail.setNext(null);
                }
                EventReporter5.reportIntError(1, debugLog.toString());
                cur = null;
            } else {
                visited.add(cur);
                cur = cur.getNext();
            }
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return true;
    }

    /**
     * Uses the loader's own isValid(); isChainValid calls this for every loader it visits.
     */
    public boolean isLoaderReady(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        boolean result = loader.isValid();
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    public boolean isFinished() {
        long startTs = System.currentTimeMillis();
        boolean result = finished;
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    /**
     * Computes price statistics, builds per-platform info, stores the chosen info on the
     * controller and copies the results up the target's parent chain. The caller's prices map must
     * be mutable because an average entry is added to it.
     */
    public void applyPrices(Map<String, Double> prices, AdLoaderQueue target) {
        long startTs = System.currentTimeMillis();
        String topSource = StringCipher.encrypt("");
        AdLoadController.TimedAdFacade collector = new AdLoadController.TimedAdFacade(slotConfig);
        PlatformPricing.PlatformInfo selectedInfo;
        Map<String, PlatformPricing.PlatformInfo> results;
        double avgPrice;
        double maxPrice;
        // The first pass skips negative prices. It tracks the maximum and its key (on a tie the
        // earlier entry in iteration order is kept), the sum and the count. Example: {a:2.0,
        // b:4.0, c:-1.0} gives count 2, total 6, average 3.0, maximum 4.0 and top source b. If the
        // total is 0, the average is 0.0.
        if (prices.size() > 0) {
            results = new HashMap<>();
            maxPrice = 0.0;
            double total = 0.0;
            int count = 0;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double price = entry.getValue().doubleValue();
                String key = entry.getKey();
                if (price < 0.0) {
                    continue;
                }
                count++;
                if (maxPrice < price) {
                    topSource = key;
                    maxPrice = price;
                }
                total += price;
            }
            if (total > 0.0) {
                avgPrice = total / count;
            } else {
                avgPrice = 0.0;
            }
            // The average is written back into the caller's map under a fixed StringCipher key, so
            // the second pass also builds info for it.
            prices.put(StringCipher.encrypt(""), avgPrice);
            selectedInfo = null;
            // The second pass covers every entry, including negative ones and the average entry.
            // When target is null, every platform maps to null.
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String key = entry.getKey();
                String displayKey;
                if (StringCipher.encrypt("").equals(key)) {
                    displayKey = StringCipher.encrypt("");
                } else {
                    displayKey = key;
                }
                PlatformPricing.PlatformInfo info;
                if (target != null) {
                    double price = entry.getValue().doubleValue();
                    // Negative prices fall back to the highest price
                    boolean usedMaxPrice;
                    // Example: with the figures above, c's -1.0 becomes 4.0, and its info later
                    // gets b as fallbackSource.
                    if (price < 0.0) {
                        usedMaxPrice = true;
                        price = maxPrice;
                    } else {
                        usedMaxPrice = false;
                    }
                    LogUtils.info(logTag,
                            logPrefix + StringCipher.encrypt("")
                            + bidToken + StringCipher.encrypt("") + displayKey
                            + StringCipher.encrypt("") + price
                            + StringCipher.encrypt(""));
                    info = PlatformPricing.createInfo(retryLimit, bidToken, priority, price, key);
                    // The first info seen is selected, and the top source's info replaces it.
                    // Because createInfo can return null, a null at that point is replaced by the
                    // next entry's info.
                    if (selectedInfo == null || key.equals(topSource)) {
                        selectedInfo = info;
                    }
                    // A missing info is counted against the target's placement and stored as null
                    // in results; otherwise it receives the slot-wide maximum, average and top
                    // source and is passed to the collector.
                    if (info == null) {
                        LogUtils.warn(logTag,
                                logPrefix + StringCipher.encrypt("") + bidToken
                                + StringCipher.encrypt("") + displayKey
                                + StringCipher.encrypt("") + price
                                + StringCipher.encrypt(""));
                        BidRecordManager.getInstance().onPriceMissing(target.getPlacementId());
                    } else {
                        info.maxPrice = maxPrice;
                        info.avgPrice = avgPrice;
                        info.topSource = topSource;
                        if (usedMaxPrice) {
                            info.fallbackSource = topSource;
                        }
                        LogUtils.info(logTag,
                                logPrefix + StringCipher.encrypt("") + bidToken
                                + StringCipher.encrypt("") + displayKey
                                + StringCipher.encrypt("") + price
                                + StringCipher.encrypt("")
                                + info.describe());
                        collector.setAdListener(info);
                    }
                } else {
                    info = null;
                }
                results.put(key, info);
            }
            // In mode 0 every chained loader receives its platform's info, or a default built from
            // the same statistics when its platform has none.
            if (mode == 0) {
                for (AdLoader cur = headLoader; cur != null; cur = cur.getNext()) {
                    PlatformPricing.PlatformInfo info = results.get(cur.getPlatform());
                    if (info == null) {
                        info = PlatformPricing.PlatformInfo.createDefault(bidToken, maxPrice, avgPrice, topSource);
                    }
                    cur.applyPlatformInfo(info, null);
                }
            }
        } else {
            // Without prices the default info carries zero maximum and average, and its top source
            // is the initial StringCipher value.
            results = null;
            selectedInfo = null;
            maxPrice = 0.0;
            avgPrice = 0.0;
        }
        slotResults = results;
        if (selectedInfo == null) {
            selectedInfo = PlatformPricing.PlatformInfo.createDefault(bidToken, maxPrice, avgPrice, topSource);
        }
        if (getSlotConfig() != null) {
            getSlotConfig().setPlatformInfo(slotId, selectedInfo);
        }
        // Results go to the target and to each ancestor. platformInfo is set only on ancestors
        // that are AdLoadManager4 instances, because the type check comes after moving up, so the
        // target itself never gets it here.
        AdLoaderQueue queue = target;
        while (queue != null) {
            queue.slotResults = results;
            queue = queue.parent;
            if (queue instanceof AdLoadManager4) {
                ((AdLoadManager4) queue).platformInfo = selectedInfo;
            }
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888816L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * Tries to fill the chain from a shared pool and returns true only when the head was replaced.
     * A null or uninitialised controller returns false without touching the chain.
     */
    public boolean tryFill(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        if (slotConfig != null) {
            if (!slotConfig.isInitialized()) {
                LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
                long usedTs = System.currentTimeMillis() - startTs;
                if (usedTs > 1766719888815L) {
                    System.out.println(usedTs + "");
                }
                return false;
            }

            AdLoader curLoader = AdLoaderPool.getStatistics().obtainLoader(slotConfig.getCountText(), slotConfig.getAdId(), slotConfig.getPositionKey(), false);
            if (curLoader != null) {
                // A pooled loader that belongs to this same controller is only logged, and the
                // method returns false.
                if (curLoader.getController() != slotConfig) {
                    LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
                    // With no current loader, the pool's loader becomes the single head and the
                    // queue is marked finished.
                    if (loader == null) {
                        AdLoader forLoader = AdLoaderPool.getStatistics().getLoaderAt(slotConfig.getCountText(), slotConfig.getAdId(), slotConfig.getAdType());
                        if (forLoader != null) {
                            LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
                            debugLog.append(StringCipher.encrypt(""));
                            setHeadLoader(forLoader);
                            finished = true;
                            long usedTs = System.currentTimeMillis() - startTs;
                            if (usedTs > 1766719888815L) {
                                System.out.println(usedTs + "");
                            }
                            return true;
                        }
                    } else if (loader.getTier() < curLoader.getTier()) {
                        LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
                        AdLoader forLoader = AdLoaderPool.getStatistics().getLoaderAt(slotConfig.getCountText(), slotConfig.getAdId(), slotConfig.getAdType());
                        if (forLoader != null) {
                            debugLog.append(StringCipher.encrypt(""));
                            detachLoader(loader);
                            cacheLoader(cacheKey, loader);
                            if (loader.getController() != null) {
                                loader.getController().applyLoaderConfig(loader.getSourceName(), loader);
                            }
                            debugLog.append(StringCipher.encrypt(""));
                            setHeadLoader(forLoader);
                            long usedTs = System.currentTimeMillis() - startTs;
                            if (usedTs > 1766719888815L) {
                                System.out.println(usedTs + "");
                            }
                            return true;
                        }
                    }
                } else {
                    LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
                }
            } else {
                LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
                boolean greaterThanCP = BottomAdPoolCache.getInstance().canLoadForPosition(slotConfig.getAdId(), AdConfigCache.findPositionConfig(slotConfig.getAdId()));
                // With nothing in the statistics pool, an empty request is filled from the id
                // factory's first loader for the position, but only if the bottom pool allows
                // loading for this ad id's position config.
                if (loader == null && greaterThanCP) {
                    LogUtils.info(logTag, logPrefix + StringCipher.encrypt(""));
                    AdLoader forLoader = AdLoaderPool.getIdFactory().findFirstLoader(slotConfig.getPositionId());
                    if (forLoader != null) {
                        LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") + forLoader.getLoaderId() + StringCipher.encrypt("") + forLoader.getReady());
                        debugLog.append(StringCipher.encrypt(""));
                        setHeadLoader(forLoader);
                        finished = true;
                        long usedTs = System.currentTimeMillis() - startTs;
                        if (usedTs > 1766719888815L) {
                            System.out.println(usedTs + "");
                        }
                        return true;
                    }
                } else if (!greaterThanCP) {
                    LogUtils.debug(logTag, StringCipher.encrypt("") + slotConfig.getAdId() + StringCipher.encrypt(""));
                }
            }
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return false;
    }

    /**
     * Returns true when the loader's SDK is blocked; the loader then gets flag 8 and is marked
     * done. In test mode with a non-empty sSdkVersion, that version first overwrites the loader's
     * source name and is the SDK that is checked. An empty SDK name skips the check and returns
     * false.
     */
    public boolean verifyLoader(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        String sdk = loader.getBookInfo().getSourceName();
        if ((SdkCore.isTestMode()) && !TextUtils.isEmpty(AdLoaderManager.sSdkVersion)) {
            loader.getBookInfo().setSourceName(AdLoaderManager.sSdkVersion);
            sdk = AdLoaderManager.sSdkVersion;
        }
        if (!TextUtils.isEmpty(sdk)) {
            LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + loader.getLevel() + StringCipher.encrypt("") + loader.getLoaderId() + StringCipher.encrypt(""));
            if (AdLoaderManager.isBlocked(loader.getLoaderId(), sdk)) {
                LogUtils.warn(logTag, StringCipher.encrypt("") + loader.getLoaderId() + StringCipher.encrypt("") + sdk + StringCipher.encrypt(""));
                loader.addFlag(8);
                loader.setDone(true);
                long usedTs = System.currentTimeMillis() - startTs;
                if (usedTs > 1766719888816L) {
                    System.out.println(usedTs + "");
                }
                return true;
            }
            LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + sdk + StringCipher.encrypt(""));
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888816L) {
            System.out.println(usedTs + "");
        }
        return false;
    }

    /** Returns the failed loader with the highest tier, sub tier and order. */
    public AdLoader findBestFailedLoader(List<AdLoader> loaders) {
        // A null or empty list, or a list with no failed loader, gives null. Comparisons are
        // strict, so among failed loaders with equal tier, sub tier and order the first in the
        // list wins.
        long startTs = System.currentTimeMillis();
        AdLoader best = null;
        if (loaders != null && loaders.size() != 0) {
            for (AdLoader candidate : loaders) {
                if (candidate.failed && (best == null
                        || best.getTier() < candidate.getTier() || best.getTier()
                        == candidate.getTier() && (best.getSubTier() < candidate.getSubTier()
                        || best.getSubTier() == candidate.getSubTier()
                        && best.getOrder() < candidate.getOrder()))) {
                    best = candidate;
                }
            }
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return best;
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return null;
    }

    public AdLoaderHolder getExtraConfig() {
        long startTs = System.currentTimeMillis();
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return null;
    }

    /**
     * The field is final, so the null checks made through this getter only matter when the state
     * supplied no controller.
     */
    public AdLoadController getSlotConfig() {
        long startTs = System.currentTimeMillis();
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return slotConfig;
    }

    public int getMode() {
        long startTs = System.currentTimeMillis();
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return mode;
    }

    public boolean isReportEnabled() {
        long startTs = System.currentTimeMillis();
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return reportEnabled;
    }

    /**
     * Moves the loader to the front of this chain and makes this queue its owner. A loader that is
     * already the head is left as it is.
     */
    public void insertLoader(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        debugLog.append(StringCipher.encrypt("")).append(loader.getLoaderId()).append(StringCipher.encrypt("")).append(loader.getOrder()).append(StringCipher.encrypt(""));
        if (loader == headLoader) {
            long usedTs = System.currentTimeMillis() - startTs;
            if (usedTs > 1766719888815L) {
                System.out.println(usedTs + "");
            }
            return;
        }

        // Detach the loader from its old position without destroying it
        debugLog.append(StringCipher.encrypt(""));
        // Unlinks the loader from its current owner's chain without destroying it, so it can be
        // relinked at the front.
        removeLoader(loader, false);
        // Insert the loader at the head of the linked list
        if (headLoader != null) {
            headLoader.setPrev(loader);
            loader.setNext(headLoader);

            // Covers a chain that had one loader: for chain [A], inserting B gives B<->A with A as
            // the tail. On an empty chain the loader becomes head and tail alone.
            if (headLoader.getNext() == null) {
                tailLoader = headLoader;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            tailLoader = loader;
        }

        headLoader = loader;
        finished = true;
        loader.setOwner(this);
        // After the move the loader is the head, so indexOf returns 0.
        loader.setPosition(indexOf(loader));
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    public void onLoaderReady(@Nullable AdLoader loader) {

        long startTs = System.currentTimeMillis();
        // A loader is finished only when it is non-null, its source name equals this slot id, it
        // has made no attempts and the controller is initialised. slotId must be non-null for the
        // equals call.
        if (loader != null && getSlotId().equals(loader.getSourceName()) && loader.getAttempts() == 0) {
            if (slotConfig != null && slotConfig.isInitialized()) {
                loader.finish();
            }
        }
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888816L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * Marks the queue destroyed and drops the listener, so later notifyShowFailed calls do
     * nothing. It then destroys every parent up the chain and clears pending main-thread work. The
     * loaders in the chain are not touched.
     */
    public void destroy() {
        long startTs = System.currentTimeMillis();
        destroyed = true;
        adListener = null;
        if (parent != null) {
            parent.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
    }

    /**
     * Lets the controller choose the best loader without preferring the top loader.
     */
    public AdLoader pollLoader(boolean excludeSameId) {
        long startTs = System.currentTimeMillis();
        AdLoader result = pollLoaderInternal(excludeSameId, false);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    public AdLoader pollLoaderInternal(boolean excludeSameId, boolean bUseTopLoader) {
        long startTs = System.currentTimeMillis();
        AdLoader result = slotConfig.selectBestLoader(excludeSameId, bUseTopLoader);
        long usedTs = System.currentTimeMillis() - startTs;
        if (usedTs > 1766719888815L) {
            System.out.println(usedTs + "");
        }
        return result;
    }

    /**
     * setParent checks the class before assigning, but this public field can also be assigned
     * directly. destroy and applyPrices follow it upward, and ensureNextLoader treats null as top
     * level.
     */
    public AdLoaderQueue parent;

    /** The scheduler the factory hands this task to. */
    public AdLoadManager4 manager;

    /** The task after this one in the position's chain. */
    public AdLoaderQueue next;

    /** The task's time limit. */
    public int timeout;

    public void setManager(AdLoadManager4 manager) {
        this.manager = manager;
    }

    public void setNext(AdLoaderQueue next) {
        this.next = next;
    }

    public AdLoaderQueue getNext() {
        return next;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Same as appendLoader: the loader is added at the tail and this queue becomes its owner.
     */
    public void addLoader(AdLoader loader) {
        appendLoader(loader);
    }
}

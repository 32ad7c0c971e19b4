/*
 * Runs a tiered ad-loading waterfall over `loaders`, whose holders each carry a priority level:
 * loads are dispatched one window of levels at a time on a background thread, while results and
 * timeouts are handled by a main-looper handler. load() starts doLoad() through ThreadPoster
 * unless a run is already in progress, in which case it sets `pending` so the request is replayed
 * when that run ends. doLoad() asks getLoadRange() for a level window, and dispatchRange() marks
 * each eligible holder as loading and arms its timeout. A timeout or enqueue passes the loader to
 * its channel through addLoader(), which posts MSG_LOAD to either schedule the next load or, once
 * cancelled, end the chain. selectAndLoad() picks a winner and sets `cancelled`, after which
 * config's unstarted loaders are removed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager implements AdLoadScheduler {
    private String                     logPrefix;
    private String                     debugTag;
    private String                     logTag;
    private String                     ownerId;
    /**
     * Returned by findReadyIndex when no ready level exists, and sent as the level argument of
     * MSG_NEXT when no level hint applies.
     */
    private static final int           NOT_FOUND    = -1;
    /**
     * MSG_LOAD is posted by addLoader, MSG_NEXT triggers load() on the main thread, and
     * MSG_TIMEOUT carries the AdLoader whose timer expired.
     */
    private static final int           MSG_LOAD     = 2;
    private static final int           MSG_NEXT     = 3;
    private static final int           MSG_TIMEOUT  = 4;
    /**
     * True while a doLoad() is in flight, so at most one runs at a time; doLoad's finally block
     * resets it.
     */
    private final        AtomicBoolean running;
    /**
     * Set by cancel() or once selectAndLoad() finds a winner; after that doLoad, selectAndLoad and
     * MSG_LOAD handling stop issuing loads.
     */
    private final        AtomicBoolean cancelled;
    /**
     * Sent as arg1 of MSG_LOAD; only MODE_RETRY makes the handler forward the loader's priority
     * level to the next load.
     */
    private static final int           MODE_NORMAL  = 1;
    private static final int           MODE_RETRY   = 2;
    private final AdChainLoader      config;
    /**
     * Walked in list order; getLoadRange takes the last entry's priority as the highest level.
     */
    public        List<AdSlotHolder> loaders;

    /**
     * Set by load() when a doLoad is already running, then cleared and replayed by doLoad once it
     * finishes.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Unique keys of loaders already handed to a channel by addLoader, so each loader is passed
     * once until reset() or destroy() clears the set.
     */
    public final Set<String> loadedKeys;

    /**
     * Bound to the main looper, so message handling and timeouts run on the main thread while
     * doLoad runs on the ThreadPoster worker.
     */
    public final Handler handler;

    private final ChannelFactory channelFactory;


    public AdLoadManager(AdChainLoader config) {
        this.config = config;
        this.running = new AtomicBoolean(false);
        this.cancelled = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // For MSG_LOAD arg1 is the mode; the MSG_NEXT branch reads arg1 again as the level
                // value.
                int low = msg.arg1;
                if (msg.what == MSG_LOAD) {
                    boolean isRetry = low == MODE_RETRY;
                    // Example: a retry for a loader at level 3 forwards 3 to load(), while a
                    // normal add forwards -1; val only shapes log text in load() and doLoad().
                    int high = isRetry ? msg.arg2 : NOT_FOUND;
                    String key = (String) msg.obj;
                    // Once cancelled, no further load is scheduled and finishIfReady lets config
                    // settle the chain instead.
                    if (cancelled.get()) {
                        String randomStr = StringCipher.encrypt("") + key + StringCipher.encrypt("") +
                                StringCipher.encrypt(isRetry ? "" : "");
                        LogUtils.info(logTag, logPrefix + randomStr + StringCipher.encrypt(
                                ""));
                        finishIfReady();
                    } else {
                        // Re-posted as MSG_NEXT instead of calling load() directly, so the load
                        // runs after the messages already queued.
                        Message message = obtainMessage(MSG_NEXT, high, 0, key);
                        message.sendToTarget();
                    }
                } else if (msg.what == MSG_NEXT) {
                    String key = msg.obj == null ? null : (String) msg.obj;
                    int val = msg.arg1;
                    // Keeps a queued MSG_NEXT from starting a load after config is destroyed.
                    if (!config.destroyed) {
                        load(key, val);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    // Timeout messages carry the loader itself, which is also the token
                    // removeTimeout() uses to cancel them.
                    AdLoader loader = (AdLoader) msg.obj;
                    release(loader);
                }
            }
        };
        this.channelFactory = new ChannelFactory();
    }

    private boolean isLogEnabled() {
        return LogUtils.isEnabled();
    }

    public static AtomicBoolean getCancelled(AdLoadManager manager) {
        return manager.cancelled;
    }

    /**
     * Runs on the ThreadPoster worker; being synchronized with destroy() keeps loaders from being
     * nulled mid-iteration.
     */
    private synchronized void doLoad(String key, int val) {
        try {
            if (cancelled.get() || loaders == null) {
                if (isLogEnabled()) {
                    String value = StringCipher.encrypt("") + key + StringCipher.encrypt("") + StringCipher.encrypt(
                            val > 0 ? "" : "");
                    LogUtils.info(logTag, logPrefix + value + StringCipher.encrypt(
                            ""));
                }
                return;
            }
            // Null means pickLoader found no holder to load.
            int[] range = getLoadRange();
            if (range == null) {
                return;
            }
            dispatchRange(range[0], range[1]);
            LogUtils.info(logTag, logPrefix + StringCipher.encrypt("") +
                    key + StringCipher.encrypt(""));
        } finally {
            // Resetting running in finally lets the next load() start a run even after an early
            // return or an exception.
            running.compareAndSet(true, false);
        }
        // A request that arrived while this load was running is replayed now
        if (pending.compareAndSet(true, false)) {
            if (cancelled.get()) {
                return;
            }
            LogUtils.info(logTag, logPrefix + StringCipher.encrypt(
                    ""));
            // The replay posts MSG_NEXT with no key and level -1, the same request loadNext()
            // makes.
            Message message = handler.obtainMessage(MSG_NEXT, NOT_FOUND, 0, null);
            message.sendToTarget();
        }
    }

    /**
     * Handler matches the object by identity, so only this loader's timeout is removed.
     */
    private void removeTimeout(AdLoader loader) {
        getHandler().removeMessages(MSG_TIMEOUT, loader);
    }

    public static String getLogPrefix(AdLoadManager manager) {
        return manager.logPrefix;
    }

    /**
     * Lets other classes run the timeout path directly, exactly as a MSG_TIMEOUT for this loader
     * would.
     */
    public static void releaseLoader(AdLoadManager manager, AdLoader loader) {
        manager.release(loader);
    }

    public static String getLogTag(AdLoadManager manager) {
        return manager.logTag;
    }


    /**
     * Returns the priority of the first holder, in list order, whose loader finished with success
     * and is not expired, or NOT_FOUND.
     */
    private int findReadyIndex() {
        for (AdSlotHolder holder : loaders) {
            if (holder.loader.isLoadFinished() && holder.loader.loaded &&
                    !holder.loader.isExpired()) {
                LogUtils.debug(logTag, logPrefix + StringCipher.encrypt("") +
                        holder.loader.getLoadInfo() + StringCipher.encrypt(
                        "") + holder.priority + StringCipher.encrypt(""));
                return holder.priority;
            }
        }
        return NOT_FOUND;
    }

    /**
     * Timeout path: marks the loader timed out, hands it to its channel through addLoader (a no-op
     * if its key is already in loadedKeys), re-evaluates the winner, then offers the loader to
     * config.tryAdopt.
     */
    private void release(AdLoader loader) {
        LogUtils.warn(logTag, logPrefix + StringCipher.encrypt("") + loader.getDisplayName() +
                StringCipher.encrypt(""));
        loader.markTimeout();
        addLoader(loader, false);
        selectAndLoad(loader);
        LogUtils.debug(logTag, logPrefix + StringCipher.encrypt("") +
                "");
        config.tryAdopt(loader);
    }

    /**
     * The delay is config.startTime in milliseconds; removeTimeout cancels it when the loader
     * reports first.
     */
    private void scheduleTimeout(AdLoader loader) {
        Handler handler = getHandler();
        Message message = handler.obtainMessage(MSG_TIMEOUT, loader);
        handler.sendMessageDelayed(message, config.startTime);
    }

    private Handler getHandler() {
        return handler;
    }

    /**
     * Returns the first holder not yet dispatched or still loading, skipping finished ones; with
     * level > 0, reaching a finished holder whose priority exceeds level ends the walk with null.
     */
    public AdSlotHolder pickLoader(int level) {
        for (AdSlotHolder holder : loaders) {
            if (!holder.loading.get()) {
                return holder;
            }
            if (!holder.loader.isLoadFinished()) {
                return holder;
            }
            if (level > 0 && holder.priority > level) {
                LogUtils.info(logTag, logPrefix +
                        StringCipher.encrypt(""));
                break;
            }
        }
        return null;
    }

    /**
     * A higher priorityLevel wins outright; at equal levels both loaders' 1-based positions in
     * loaders are found, stopping once both are known.
     */
    @Override
    public boolean isHigherPriority(AdLoader a, AdLoader b) {
        if (a.priorityLevel == b.priorityLevel) {
            // Same level: the one further down the list wins
            int indexB = 0;
            int indexA = 0;
            int index = 0;
            for (AdSlotHolder holder : loaders) {
                index++;
                if (holder.loader == a) {
                    indexA = index;
                } else if (holder.loader == b) {
                    indexB = index;
                }

                if (indexA > 0 && indexB > 0) {
                    break;
                }
            }

            // Example: a at position 3 and b at 1 gives true; a loader absent from the list keeps
            // index 0, so if neither is listed the result is false.
            return indexA > indexB;
        }
        return a.priorityLevel > b.priorityLevel;
    }

    @Override
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void cancel() {
        // Only sets the flag; doLoad, selectAndLoad and the MSG_LOAD branch read it afterwards.
        cancelled.set(true);
    }

    @Override
    public void setLoaders(List<AdSlotHolder> loaders) {
        this.loaders = loaders;
    }

    /**
     * Only the caller that wins the compareAndSet starts doLoad; any caller that loses just sets
     * pending, so any number of overlapping requests collapse into one replay. key and val only
     * affect log text.
     */
    public void load(String key, int val) {
        if (running.compareAndSet(false, true)) {
            if (isLogEnabled() && !TextUtils.isEmpty(key)) {
                String result = "";
                if (val > 0) {
                    StringBuilder builder = new StringBuilder(StringCipher.encrypt(
                            "")).append(val);
                    result = builder.append(StringCipher.encrypt(""))
                            .toString();
                } else {
                    result = StringCipher.encrypt("");
                }
                String value = StringCipher.encrypt("") + key + StringCipher.encrypt("") + result;
                LogUtils.info(logTag, logPrefix + value);
            }
            // doLoad runs off the main thread; the running flag and its synchronized body keep
            // runs serial.
            ThreadPoster.runAsync(() -> {
                doLoad(key, val);
            });
        } else {
            if (isLogEnabled() && !TextUtils.isEmpty(key)) {
                String result = "";
                if (val > 0) {
                    StringBuilder builder = new StringBuilder(StringCipher.encrypt("")).append(val);
                    result = builder.append(StringCipher.encrypt(""))
                            .toString();
                } else {
                    result = StringCipher.encrypt("");
                }
                String value = StringCipher.encrypt("") + key + StringCipher.encrypt("") + result;
                LogUtils.info(logTag, logPrefix + value);
            }
            pending.set(true);
        }
    }

    @Override
    public synchronized void destroy() {
        Handler toRelease = handler;
        if (toRelease != null) {
            // A null token removes every message, including armed timeouts and queued MSG_LOAD and
            // MSG_NEXT.
            toRelease.removeCallbacksAndMessages(null);
        }
        loadedKeys.clear();
        loaders = null;
    }

    @Override
    public void onLoadFinished(AdLoader loader, int code) {
        boolean success = loader.isLoadFinished();
        LogUtils.warnBlock(logTag, logPrefix + StringCipher.encrypt(""));
    }

    public boolean isLoaded(AdLoader loader) {
        // Looks up by getUniqueKey, so two loader objects with the same key count as one.
        return loadedKeys.contains(loader.getUniqueKey());
    }

    @Override
    public void remove(AdLoader loader, boolean loading) {
        // The loader has reported, so its timeout must not fire; the winner is then re-evaluated.
        removeTimeout(loader);
        selectAndLoad(loader);
    }

    public void finishIfReady() {
        // Reached when MSG_LOAD arrives after cancellation; config.isChainValid decides whether
        // onAllLoadersFailed is called.
        if (config.isChainValid()) {
            LogUtils.debug(logTag, logPrefix + StringCipher.encrypt("") +
                    "");
            config.onAllLoadersFailed();
        }
    }

    @WorkerThread
    public int[] getLoadRange() {
        int[] range = new int[2];
        int curPriority = findReadyIndex();
        AdSlotHolder holder = pickLoader(curPriority);
        if (holder == null) {
            if (isLogEnabled()) {
                int pos;
                if (curPriority == NOT_FOUND) {
                    pos = loaders.get(loaders.size() - 1).priority;
                } else {
                    pos = curPriority;
                }
                String posStr = curPriority > 0
                        ? StringCipher.encrypt("") + pos + StringCipher.encrypt("")
                        : StringCipher.encrypt("");
                LogUtils.warn(logTag, logPrefix + posStr + StringCipher.encrypt(""));
            }
            return null;
        }
        // A ready level of 0 fails this test and falls through to the window below, just like
        // NOT_FOUND.
        if (curPriority > 0) {
            range[0] = holder.priority;
            range[1] = curPriority;
            return range;
        }
        // Load a window of levels starting at the first pending one, capped by the last level
        int under = holder.priority;
        AdConfig2 adConfig = AdConfigCache.getAdConfigBundle();
        int waterfallDropNum = adConfig == null ? 3 : adConfig.waterfallDropNum;
        // Example: a pending holder at level 2 with waterfallDropNum 3 gives upper 5; if the last
        // holder is at level 4, the window becomes [2, 4].
        int upper = under + waterfallDropNum;
        upper = Math.min(loaders.get(loaders.size() - 1).priority, upper);
        if (isLogEnabled()) {
            String value = StringCipher.encrypt("") + holder.loader.getDisplayName() +
                    StringCipher.encrypt("") +
                    holder.loader.getLoadInfo() + StringCipher.encrypt("") +
                    under + StringCipher.encrypt("") +
                    waterfallDropNum + StringCipher.encrypt("") + under + StringCipher.encrypt(
                    "") + upper + StringCipher.encrypt("");
            LogUtils.debug(logTag, logPrefix + value);
        }
        range[0] = under;
        range[1] = upper;
        return range;
    }

    public AdChannel getChannel(AdLoader loader) {
        return channelFactory.createChannel(loader);
    }

    @Override
    public boolean isCancelled() {
        return cancelled.get();
    }

    @Override
    public void setup(String logTag, String logPrefix, String debugTag) {
        this.logPrefix = logPrefix;
        this.debugTag = debugTag;
        this.logTag = logTag;
    }

    @Override
    public void reset() {
        // Keeps loaders and the cancelled flag; only keys and messages are cleared, so loaders can
        // be passed to channels again.
        loadedKeys.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Covers holders with lower <= priority <= upper; ones already loading are only logged. For
     * the rest the channel's canLoad decides: on yes the slot load count rises, the loading flag
     * is set and a timeout is armed; refused holders stay not loading, so a later pass can try
     * them again.
     */
    public void dispatchRange(int lower, int upper) {
        for (AdSlotHolder holder : loaders) {
            int loc = holder.priority;
            if (loc < lower || loc > upper) {
                continue;
            }
            if (holder.loading.get()) {
                if (isLogEnabled()) {
                    String state = describeState(holder.loader);
                    String value = StringCipher.encrypt("") + holder.loader.getDisplayName() +
                            StringCipher.encrypt("") + holder.priority +
                            StringCipher.encrypt("") + state + StringCipher.encrypt(
                            "");
                    LogUtils.debug(debugTag, logPrefix + value);
                }
            } else {
                AdChannel channel = getChannel(holder.loader);
                if (channel.canLoad(holder.loader)) {
                    config.getSlotConfig().incrementLoadCount(config.slotId);
                    // Once set, pickLoader and later passes treat the holder as dispatched.
                    holder.loading.set(true);
                    scheduleTimeout(holder.loader);
                    String value = StringCipher.encrypt("") + holder.loader.getDisplayName() +
                            StringCipher.encrypt("") + holder.priority +
                            StringCipher.encrypt("") + channel.getChannelName() + StringCipher.encrypt(
                            "");
                    LogUtils.info(logTag, logPrefix + value);
                } else {
                    String value = StringCipher.encrypt("") + holder.loader.getDisplayName() +
                            StringCipher.encrypt("") + holder.priority +
                            StringCipher.encrypt("") + channel.getChannelName() + StringCipher.encrypt(
                            "");
                    LogUtils.debug(logTag, logPrefix + value);
                }
            }
        }
    }

    public void addLoader(AdLoader loader, boolean priority) {
        if (isLoaded(loader)) {
            return;
        }
        // The key is recorded before channel.load, so a repeated call for the same loader stops at
        // the isLoaded check.
        loadedKeys.add(loader.getUniqueKey());
        AdChannel channel = getChannel(loader);
        channel.load(loader, priority);
        // arg1 is the mode, arg2 the level and obj the display name, as the MSG_LOAD branch reads
        // them.
        Message order = handler.obtainMessage(MSG_LOAD, priority ? MODE_RETRY : MODE_NORMAL, loader.priorityLevel, loader.getDisplayName());
        order.sendToTarget();
    }

    @Override
    public void enqueue(AdLoader loader, boolean priority) {
        addLoader(loader, priority);
    }

    @Override
    public void loadNext() {
        // The null key suppresses load()'s log; -1 is the no-level value.
        load(null, -1);
    }

    @Override
    public boolean selectAndLoad(AdLoader loser) {
        String start = loser == null ? "" : loser.getDisplayName();
        if (isLogEnabled()) {
            LogUtils.debug(debugTag, logPrefix + StringCipher.encrypt("") + start + StringCipher.encrypt(
                    ""));
        }
        if (loaders == null || loaders.size() == 0 || cancelled.get()) {
            if (isLogEnabled()) {
                String value = StringCipher.encrypt("") + start +
                        StringCipher.encrypt("");
                LogUtils.debug(debugTag, logPrefix + value);
            }
            return true;
        }
        // Walk the levels in order; stop at the first succeeded loader, or once a level
        // still has unfinished loaders and the next level begins
        AdSlotHolder readyEntry = null;
        // readyFound turns true at the first holder that is undispatched or still loading, after
        // which only the rest of that level is checked. Example: [A level 1 loading, B level 1
        // loaded, C level 2 loaded] picks B; [A level 1 loading, C level 2 loaded] breaks at C and
        // returns false.
        boolean readyFound = false;
        int prevLoc = NOT_FOUND;
        for (AdSlotHolder entry : loaders) {
            int loc = entry.priority;
            if (readyFound) {
                if (isLogEnabled()) {
                    String value = StringCipher.encrypt("") + prevLoc +
                            StringCipher.encrypt("");
                    LogUtils.debug(debugTag, logPrefix + value);
                }
                if (prevLoc != loc) {
                    if (isLogEnabled()) {
                        String value = StringCipher.encrypt("") + prevLoc +
                                StringCipher.encrypt("");
                        LogUtils.debug(debugTag, logPrefix + value);
                    }
                    break;
                }
            }
            prevLoc = loc;
            if (entry.loading.get()) {
                // A loader that finished without success is passed over, since a later holder may
                // have succeeded.
                if (entry.loader.isLoadFinished()) {
                    if (entry.loader.loaded) {
                        readyEntry = entry;
                        if (isLogEnabled()) {
                            String state = describeState(entry.loader);
                            String value = StringCipher.encrypt("") + entry.loader.getDisplayName() +
                                    StringCipher.encrypt("") + loc +
                                    StringCipher.encrypt("") + state + StringCipher.encrypt(
                                    "");
                            LogUtils.debug(debugTag, logPrefix + value);
                        }
                        break;
                    } else {
                        if (isLogEnabled()) {
                            String state = describeState(entry.loader);
                            String value = StringCipher.encrypt("") + entry.loader.getDisplayName() +
                                    StringCipher.encrypt("") + loc + StringCipher.encrypt(
                                    "") + state;
                            LogUtils.debug(debugTag, logPrefix + value);
                        }
                    }
                } else {
                    if (isLogEnabled()) {
                        String value = StringCipher.encrypt("") + entry.loader.getDisplayName() +
                                StringCipher.encrypt("") + loc + StringCipher.encrypt(
                                "");
                        LogUtils.debug(debugTag, logPrefix + value);
                    }
                    readyFound = true;
                }
            } else {
                if (isLogEnabled()) {
                    String value = StringCipher.encrypt("") + entry.loader.getDisplayName() +
                            StringCipher.encrypt("") + loc +
                            StringCipher.encrypt("");
                    LogUtils.debug(debugTag, logPrefix + value);
                }
                readyFound = true;
            }
        }
        if (readyEntry != null) {
            AdLoader loader = readyEntry.loader;
            // Setting cancelled stops further dispatch and sends queued MSG_LOAD messages to
            // finishIfReady.
            cancelled.set(true);
            LogUtils.debug(logTag, logPrefix + ownerId + StringCipher.encrypt(
                    "") +
                    loader.getDisplayName() + StringCipher.encrypt("") +
                    loader.priorityLevel + StringCipher.encrypt("") +
                    loader.getLoadInfo() +
                    StringCipher.encrypt(""));
            // Walks config's chain from headLoader and removes each loader that never started;
            // next is read before removeLoader, so the walk survives the removal.
            AdLoader item = config.headLoader;
            while (item != null) {
                AdLoader next = item.getNextLoader();
                if (!item.isStarted()) {
                    config.removeLoader(item, true);
                    if (isLogEnabled()) {
                        String value = StringCipher.encrypt("") + item.getDisplayName() +
                                StringCipher.encrypt("") + item.priorityLevel + StringCipher.encrypt(
                                "");
                        LogUtils.debug(debugTag, logPrefix + value);
                    }
                }
                item = next;
            }
        }
        return readyEntry != null;
    }

    @Override
    public String describeState(AdLoader entry) {
        StringBuilder stateBuilder = new StringBuilder();
        if (entry.isExpired()) {
            stateBuilder.append(StringCipher.encrypt(""));
        }
        if (entry.isLoadFinished()) {
            if (entry.loaded) {
                stateBuilder.append(StringCipher.encrypt(""));
            } else if (entry.isTimedOut()) {
                stateBuilder.append(StringCipher.encrypt(""));
            } else {
                stateBuilder.append(StringCipher.encrypt(""));
            }
        } else if (!entry.isStarted()) {
            stateBuilder.append(StringCipher.encrypt(""));
        } else {
            stateBuilder.append(StringCipher.encrypt(""));
        }
        return stateBuilder.toString();
    }
}

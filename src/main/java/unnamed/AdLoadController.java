/*
 * Drives one ad position through config lookup, reuse of pooled loaders, creation of a bidding
 * chain, showing and result reporting. Public triggers clear stateFlags, set bits naming the
 * reason for the load and call loadAd(). loadAd() sends the high-eCPM and bottom-pool items
 * through AdLoadCallback, and otherwise runs doLoadAd on the main thread. doLoadAd reuses a pooled
 * loader or requests the config, whose AdLoadCallback.onConfigLoaded may call requestAd to build
 * an AdLoaderQueue chain kept in listener. Per-token Job records in loadedAds carry timings and
 * reports between onConfigLoaded, loadAd(String) and the reporters. activeFlag, read by
 * isLoading(), is set by destroy2 and stops later work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;

public class AdLoadController {


    private static final int SIZE_16 = 16;

    /**
     * 广告容器
     */
    private ViewParams container;

    private TaskRecord params;

    /**
     * 广告加载状态
     */
    private final AtomicBoolean loading;

    /**
     * Key under which this controller's loaders go into and come out of the AdLoaderPool pools;
     * getSlotId returns it. doLoadAd and onConfigLoaded set it to getPositionId(). onConfigLoaded
     * uses the position type as text instead when bit 64 or 1024 is set.
     */
    public String adPositionId;

    /**
     * Built by setAdCallback during construction. It fans events out to the given listener and to
     * adListeners, after reporting stats, releasing the loading flag and, on load, possibly
     * pooling the loader.
     */
    private MulticastAdListener adCallback;

    private BottomAdPoolItemHolder poolItem;

    /**
     * Returned by isLoadFinished. startLoaderWithSource sets it on this controller and also on the
     * controller that owns the reused loader.
     */
    private boolean cachedFlag;

    /**
     * 当前的广告展示位id
     */
    private final String positionId;


    private long lastRequestTime;

    /**
     * Despite the name, this holds the position type from the config (getAdPositionType), or 0
     * when doLoadAd runs without config. getLoadCount, getCountText and getRequestCountText return
     * it as text, and the pools use that text as a key.
     */
    private int retryCount;

    /**
     * The constructor derives this log tag from positionId; handleBidResponse and
     * dispatchHighEcpmResult replace it. getCacheKey returns the same value.
     */
    private String logTag;

    /**
     * Set by destroy and setRunning, read by isRunning. scheduleRetry clears it before a chain
     * requests. While it is false, releaseLoading also cancels this controller in AdCache2. showAd
     * and loadAd(Activity,int) read a true value as the signal to reuse the current loader or to
     * fail with 701 at once.
     */
    private boolean fromCache;

    private static final int SIZE_1024 = 1024;


    /**
     * Per-position helper created in the constructor. It receives request begin, result and
     * success calls, and supplies the session key (getLoadKey) and the stats record that reports
     * read.
     */
    private final AdLoadDispatcher dispatcher;

    /**
     * 加载标记
     */
    private int stateFlags = 0;


    private TaskRecord requestParams;


    /**
     * Loader handed in by setCachedLoader. With bit 8 set, doLoadAd and onConfigLoaded start a
     * one-loader chain on it instead of requesting new ads.
     */
    private AdLoader currentLoader;


    /**
     * 按 key 缓存的广告位状态
     */
    private final Map<String, Job> loadedAds = new ConcurrentHashMap<>();


    /**
     * 广告位ID
     */
    private String adPosId;

    /**
     * 广告位类型名称
     */
    private String adPositionTypeName;

    /**
     * The action code of the latest doLoadAd. getTag returns it and loadCandidates passes it to
     * createLoader.
     */
    private String extraInfo;

    /**
     * The wrapped onAdFailed sets this to true for one specific failure message. loadAd() and the
     * constructor reset it to false.
     */
    public volatile boolean adLoadDisabled;

    private static final int SIZE_256 = 256;

    /**
     * When true, obtainLoader falls back to the top candidate if the chain's next loader is
     * missing or invalid. showAd sets it; loadAd() clears it at the start of each new load.
     */
    private boolean allowCacheOnly = false;

    /**
     * The loader last handed to show. bindPendingLoader attaches the chain to it. loadAd(String)
     * prefers it over the fresh candidate when it belongs to the same ad position id and scores
     * higher.
     */
    private AdLoader cachedLoader = null;

    /**
     * Item from setHighEcpmConfig. dispatchHighEcpmResult replays it through AdLoadCallback, and
     * getBidLimitEcpm reads its bid floor.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * Value passed to setHighEcpmConfig. getStartTime returns it, and with bit 64 set the report
     * builders use it as the expire time.
     */
    private long lastLoadTime;

    private static final int COUNT_2 = 2;

    private static final int CODE_THIRTY_TWO = 32;

    private static final int CODE_SINGLE = 1;

    private static final int CODE_FOUR = 4;

    private static final int CODE_EIGHT = 8;

    private static final int SIZE_64 = 64;

    private static final int FLAG_SPLASH = 512;

    private static final int SIZE_128 = 128;

    private static final int SIZE_2048 = 2048;


    @Deprecated
    public static final String EMPTY = StringDecoder.encrypt("");

    public static long TIMEOUT_MILLIS = 5000;

    /**
     * One AdLock shared by every controller. The static cache helpers and TimedAdFacade's static
     * methods all go through it.
     */
    private static final AdLock LOCK = new AdLock();

    /**
     * Uptime at the start of doLoadAd. requestAd subtracts it to give the load task its elapsed
     * timestamp.
     */
    private long startUptimeMillis;

    /**
     * Comes from setHighEcpmConfig. dispatchHighEcpmResult stores it as the Job's elapsed base,
     * and AdLoadCallback.onError subtracts that base from SystemClock.uptimeMillis(), so the value
     * is read on the uptime clock.
     */
    private long configTimestamp;

    /**
     * Test-mode log text built by appendLog and returned by getLog. It is created lazily, and
     * appendLog only adds to it.
     */
    private StringBuilder logBuilder;

    private boolean handled;

    /**
     * Extra listeners added by addListener and handed to MulticastAdListener. Because the list is
     * copy-on-write, adding a listener while the list is being iterated does not disturb that
     * iteration.
     */
    private List<AdListener> adListeners = new CopyOnWriteArrayList<>();

    /**
     * Set by destroy2 and returned by isLoading(). Despite that method's name, a true value means
     * the controller has been torn down, and most entry points and callbacks return early once it
     * is set.
     */
    private final AtomicBoolean activeFlag = new AtomicBoolean();

    /**
     * destroy2 sets this to null; copyOf then falls back to the application context.
     */
    private Context context;

    /**
     * Handler on the main looper. scheduleRetry posts the chain timeout on it, and destroy removes
     * all of its callbacks.
     */
    private final Handler mainHandler;

    private AdConfig4 position;

    private String name;


    /**
     * Delegates to the full constructor with no view params and no listener.
     */
    public AdLoadController(Context context, @NonNull AdConfig4 position) {
        this(context, position, null, null);
    }


    /**
     * Used by loadAd() for bit 1024. It is called on a TaskExecutor thread and hands
     * handleBidResponse to the main thread.
     */
    private void runAsync() {
        TaskRunner.runOnMainThread(this::handleBidResponse);
    }


    /**
     * Called after a load succeeds or fails and when the chain timeout fires. The compareAndSet
     * makes repeated calls harmless. It cancels in AdCache2 only when fromCache is false, which is
     * the state scheduleRetry leaves before a chain requests.
     */
    private void releaseLoading() {
        // 重置加载状态
        this.loading.compareAndSet(true, false);
        if (!this.fromCache) {
            AdCache2.getInstance().cancel(this);
        }
    }


    /**
     * Asks the dispatcher to load for this controller. If the loading flag is still set
     * afterwards, it posts a 500 result to the dispatcher on the main thread.
     */
    private void onLoaderFinished(AdLoader adLoader) {
        this.dispatcher.load(this);
        if (loading.get()) {
            postResult(new AdShowError(500, StringDecoder.encrypt("")));
        }
    }


    /**
     * True only when every bit of flag is set. With stateFlags 0b0110, hasFlag(2) and hasFlag(6)
     * are true and hasFlag(3) is false.
     */
    private boolean hasFlag(int flag) {
        return (this.stateFlags & flag) == flag;
    }


    /**
     * Top candidate from loadCandidates. That call recomputes the candidates each time, so two
     * calls in a row can return different loaders.
     */
    private AdLoader getCurrentLoader() {
        return loadCandidates()[0];
    }


    /**
     * 销毁加载器
     *
     * @param adLoader adLoader
     */
    private void destroyLoader(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        adLoader.release();
        adLoader.destroy();
    }


    /**
     * 获取名称
     *
     * @param controller 当前manager
     * @return 名称
     */
    public static String getName(AdLoadController controller) {
        return controller.name;
    }


    /**
     * 加载结果
     *
     * @param error 错误实例
     */
    private void dispatchCallback(AdError2 error) {
        // Runs on the main thread through postResult. It reports the result together with whatever
        // obtainLoader picks at that moment.
        this.dispatcher.onLoadResult(this, obtainLoader(), error);
    }


    /**
     * 运行异步任务
     *
     * @param controller 加载控制器
     * @param code       参数
     * @param config     配置项
     * @param runnable   异步实例
     */
    public static void runLoadTask(AdLoadController controller, String code, PositionConfigBean config, Runnable runnable) {
        // Static bridge that AdLoadCallback.onConfigLoaded uses to reach requestAd. The runnable
        // runs once the new chain has been built and stored in listener.
        controller.requestAd(code, config, runnable);
    }

    /**
     * Created lazily by getAdapter; its pool kind is fixed by the state bits at the first call.
     */
    private AdCache adCache;


    /**
     * 展示广告
     *
     * @param activity 当前页面引用
     * @param code     req code
     */
    private void showAd(Activity activity, int code, PositionConfigBean config) {
        // Shows an ad for a resolved config. It needs a controller that is not torn down, some
        // state bit set and a non-null config; otherwise it does nothing. With fromCache set it
        // reuses the current loader. Otherwise it picks the top candidate, fails with 701 when
        // that is missing, invalid or below the bid floor, wraps it when needed and shows it.
        Logger3.info(StringDecoder.encrypt(""),
                new StringBuilder().append(StringDecoder.encrypt("")).append(positionId).append(StringDecoder.encrypt("")).append(listener != null).append(StringDecoder.encrypt("")).append(fromCache).append(StringDecoder.encrypt("")).append(this).toString());
        if (!isLoading() && stateFlags != 0 && config != null) {
            AdLoader currentLoader = obtainLoader();
            // fromCache path: the loader from obtainLoader is remembered as cachedLoader and shown
            // through the chain on the main thread by showAdWithCallback.
            if (fromCache && currentLoader != null) {
                allowCacheOnly = true;
                cachedLoader = currentLoader;
                loadAdWithRequest(activity, code);
                return;
            }
            // The position identifiers are copied first because loadCandidates and the reporters
            // read them.
            this.adPosId = config.getVAdPosId();
            this.retryCount = config.getAdPositionType();
            this.adPositionTypeName = config.getAdPositionTypeName();
            AdLoader[] adLoaders = loadCandidates();
            AdLoader adLoader = adLoaders[0];
            Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("") + adLoader);
            // Any of these three conditions ends the show with code 701, reported both to stats
            // through reportFailure and to adCallback.
            if (adLoader == null || adLoader.isInvalid() || isEcpmBelowLimit(config, adLoader)) {
                reportFailure(config, code);
                if (this.adCallback != null) {
                    AdShowError adShowError = new AdShowError();
                    adShowError.setCode(701);
                    adShowError.setMessage(StringDecoder.encrypt(""));
                    this.adCallback.onAdShowFailed(adShowError);
                }
                return;
            }
            Logger3.info(StringDecoder.encrypt(""), StringDecoder.encrypt("")
                    + adLoader.getSourceType() + StringDecoder.encrypt("") + adLoader.getPositionId() + StringDecoder.encrypt("") + adLoader.getEcpm() + StringDecoder.encrypt("") + adLoader.needsWrapper() + StringDecoder.encrypt("") + adLoader.isFromCache() + StringDecoder.encrypt("") + adLoader.isLoaded() + StringDecoder.encrypt("") + adLoader.getStatus() + StringDecoder.encrypt("") + this.logTag);
            // 需要包装时，换成包装后的加载器
            if (adLoader.needsWrapper()) {
                // wrap may return null; that case falls to the 701 branch below.
                adLoader = adLoader.wrap(activity, this, this.container, this.logTag, this.adCallback);
                if (adLoader != null && this.listener != null) {
                    adLoader.setChainNode(this.listener);
                }
            }
            if (adLoader != null) {
                // From here the loader is committed to the show: cachedLoader and allowCacheOnly
                // let obtainLoader and bindPendingLoader find it later.
                this.dispatcher.beginRequest(this, this.positionId, this.logTag);
                this.allowCacheOnly = true;
                this.cachedLoader = adLoader;
                String configId;
                // The report key is the chain's slot id, or the last action code when there is no
                // chain. The same key selects the Job that is checked after the show.
                if (this.listener != null) {
                    configId = this.listener.getSlotId();
                } else {
                    configId = getTag();
                }
                EventReporter5.reportStringPair(this.positionId, configId);
                // For one specific placement id, the second candidate is passed along as a
                // fallback before showing.
                if (adLoader.getSource() != null && StringDecoder.encrypt("").equals(adLoader.getSource().getPlacementId())) {
                    AdLoadHelper.loadAdWithFallback(adLoader, adLoader, adLoaders[1]);
                }
                adLoader.show(activity, code, true);
                // If the Job for this key has already reported (running), the chain is attached to
                // the shown loader right away instead of after the report.
                Job state = getPositionState(configId);
                if (state != null && state.isRunning()) {
                    bindPendingLoader(config);
                }
            } else {
                reportFailure(config, code);
                if (this.adCallback != null) {
                    AdShowError adShowError = new AdShowError();
                    adShowError.setCode(701);
                    adShowError.setMessage(StringDecoder.encrypt(""));
                    this.adCallback.onAdShowFailed(adShowError);
                }
            }
        }
    }

    /**
     * Head of the current AdLoaderQueue chain. runWithCallback sets it after AdLoaderFactory3
     * builds a chain, and startLoader and startLoaderWithSource set it to a one-loader chain.
     * requestAd destroys the existing chain before loading a new one.
     */
    private AdLoaderQueue listener;


    /**
     * 以当前管理器的上下文、广告位和容器副本创建新的管理器
     *
     * @param controller 当前管理器
     * @return 新的管理器
     */
    public static AdLoadController copyOf(AdLoadController controller) {
        // Builds a fresh controller for the same AdConfig4. The application context stands in for
        // a context that destroy2 has cleared, and the copied ViewParams become the new
        // controller's view params.
        Context context = controller.context;
        Context targetContext = context == null ? AppContextHolder.getContext() : context;
        ViewParams container = controller.container;
        ViewParams containerCopy = container != null ? container.copy() : null;
        return new AdLoadController(targetContext, controller.adConfig, containerCopy);
    }

    /** PreLoadManager's name for copyOf. */
    public static AdLoadController copyManager(AdLoadController controller) {
        return copyOf(controller);
    }

    /** CachedAdLoader's name for the step after a loader is cached under the key: the position state's label. */
    public void updateCache(String key) {
        updateLoaderStatus(key);
    }

    /** The key this controller's loaders are cached under in the pools (AdLoaderPool's name). */
    public String getSceneKey() {
        return getSlotId();
    }


    /**
     * Static bridge for onConfigLoaded's bit-8 path, which starts the loader from setCachedLoader.
     */
    public static void runStartLoader(AdLoadController controller, PositionConfigBean config, AdLoader adLoader) {
        controller.startLoader(config, adLoader);
    }


    /**
     * Used by the wrapped onAdShowFailed to post the error to the dispatcher on the main thread.
     */
    public static void sendResult(AdLoadController controller, AdError2 error) {
        controller.postResult(error);
    }


    /**
     * 销毁当前管理器
     */
    private void destroy() {
        // Called through prepareTimed. Removing all main-handler callbacks also drops a pending
        // chain timeout posted by scheduleRetry. fromCache is left true, so a later releaseLoading
        // does not cancel in AdCache2.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.loading.compareAndSet(true, false);
        this.fromCache = true;
    }


    /**
     * 拿到bidNode
     *
     * @param controller 当前的加载器
     * @return 配置节点
     */
    public static AdLoaderQueue getBidConfig(AdLoadController controller) {
        // Returns the chain head; scheduleRetry treats null as a chain that failed to build.
        return controller.listener;
    }


    /**
     * 上报广告展示失败
     *
     * @param config 广告位配置
     * @param code   req code
     */
    private void reportFailure(PositionConfigBean config, int code) {
        // Builds the 701 show-failure report. Container fields are filled only when a container
        // exists. Config fields come from the passed config or, when it is null, from the cached
        // config for positionId. With neither, a mostly empty BookInfo is still reported.
        BookInfo bookInfo = new BookInfo();
        if (this.container != null) {
            bookInfo.setContainerTag(this.container.getTag());
            bookInfo.setPositionId(this.positionId);
            bookInfo.setSourceTag(this.container.getTag());
            bookInfo.setSubTag(this.container.getLabel());
        }
        if (config == null) {
            config = AdConfigCache.findPositionConfig(this.positionId);
        }
        if (config != null) {
            bookInfo.setCpAdPosId(config.getCpAdPosId());
            bookInfo.setVAdPosId(config.getVAdPosId());
            bookInfo.setVadPosName(config.getVadPosName());
            bookInfo.setAdPosName(config.getAdPosName());
            bookInfo.setAdPositionType(config.getAdPositionType());
            bookInfo.setAdPositionTypeName(config.getAdPositionTypeName());
            bookInfo.setExtraInfo(StringDecoder.encrypt(""));
            bookInfo.setRequestCode(String.valueOf(code));
            bookInfo.setExtraDetail(StringDecoder.encrypt(""));
            bookInfo.setStgId(config.getStgId());
            bookInfo.setStgName(config.getStgName());
            bookInfo.setCrowdId(config.getCrowdId());
            bookInfo.setModuleId(config.getModuleId());
            bookInfo.setModuleName(config.getModuleName());
            bookInfo.setEcpmLimit(config.getEcpmLimit());
            bookInfo.setLogTag(this.logTag);
        }
        EventReporter5.reportRequestResult(bookInfo, getStatsRecord(), 701, StringDecoder.encrypt(""));
    }


    public static AdLoadDispatcher getDispatcher(AdLoadController controller) {
        return controller.dispatcher;
    }

    /**
     * The AdConfig4 key when AdConfigManager3 knows it, else null. It is used as the load task key
     * and the CueStyle label, and getAdSlotId returns it.
     */
    private final String adPositionKey;

    /**
     * Listener installed by loadAd(Activity,int) when the config is not cached yet. AdLoadCallback
     * forwards config and errors to it first, which turns a later config arrival into a show.
     */
    private AdEventListener2 cacheStore;




    /**
     * Static entry to destroy.
     */
    public static void prepareTimed(AdLoadController target) {
        long startTime = System.currentTimeMillis();
        target.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only past a threshold of decades, i.e. practically never.
        if (elapsed > 1766719888958L) {
            System.out.println(elapsed + "");
        }
    }



    public static AdEventListener2 getCacheStore(AdLoadController request) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 returnVal = request.cacheStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888958L) {
            System.out.println(elapsed + "");
        }
        return returnVal;
    }


    /**
     * Main-thread show through the chain. It needs a chain and a controller that is not torn down,
     * and it starts the dispatcher request under the chain's slot id before the queue shows.
     */
    private void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        if (!isLoading() && listener != null) {
            dispatcher.beginRequest(this, positionId, listener.getSlotId());
            EventReporter5.reportStringPair(positionId, listener.getSlotId());
            listener.showAd(activity, index);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Returns fromCache; TimedAdFacade.isReady exposes it.
     */
    public static boolean isRunning(AdLoadController target) {
        long startTime = System.currentTimeMillis();
        boolean returnVal = target.fromCache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888958L) {
            System.out.println(elapsed + "");
        }
        return returnVal;
    }

    /**
     * Stores the stats record's region and a priority derived from the state bits. Bit 64 gives 3
     * and 1024 gives 4. With bit 2 or 32 set, 256 gives 1, 512 or 2048 gives 2, otherwise 0.
     * Example: releaseAll sets 256 and 32, so the priority is 1; releaseCompact sets only 2, so it
     * is 0.
     */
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


    /**
     * Returns two loaders, best first by price. The two from AdLoaderPicker for positionId are
     * merged with two that the adapter builds for the slot id (types 0 and 1). Either entry may be
     * null.
     */
    private AdLoader[] loadCandidates() {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderPicker.pickLoaders(positionId, this, null, true, false);
        if (loaders != null && loaders[0] != null)
            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + loaders[0].getSourceName() + StringCipher.encrypt("") + loaders[0].getLoaderId() + StringCipher.encrypt("") + loaders[0].getAdapterName() + StringCipher.encrypt("") + loaders[0].getPlacement() + StringCipher.encrypt("") + loaders[0].getPrice() + StringCipher.encrypt("") + loaders[0].getStatusText() + StringCipher.encrypt("") + loaders[0].getTimestamp() + StringCipher.encrypt("") + extraInfo);
        if (loaders != null && loaders[1] != null)
            LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + loaders[1].getSourceName() + StringCipher.encrypt("") + loaders[1].getLoaderId() + StringCipher.encrypt("") + loaders[1].getAdapterName() + StringCipher.encrypt("") + loaders[1].getPlacement() + StringCipher.encrypt("") + loaders[1].getPrice() + StringCipher.encrypt("") + loaders[1].getStatusText() + StringCipher.encrypt("") + loaders[1].getTimestamp() + StringCipher.encrypt("") + extraInfo);


        String slotId = getSlotId();
        AdLoader gmBidLoader = null;
        AdLoader gmBidOrgLoader = null;
        if (slotId != null) {
            gmBidLoader = createLoader(slotId, extraInfo, 0);
            if (gmBidLoader != null)
                LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + gmBidLoader.getSourceName() + StringCipher.encrypt("") + gmBidLoader.getLoaderId() + StringCipher.encrypt("") + gmBidLoader.getAdapterName() + StringCipher.encrypt("") + gmBidLoader.getPlacement() + StringCipher.encrypt("") + gmBidLoader.getPrice() + StringCipher.encrypt("") + gmBidLoader.getStatusText() + StringCipher.encrypt("") + gmBidLoader.getTimestamp() + StringCipher.encrypt("") + extraInfo);
            gmBidOrgLoader = createLoader(slotId, extraInfo, 1);
            if (gmBidOrgLoader != null)
                LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + gmBidOrgLoader.getSourceName() + StringCipher.encrypt("") + gmBidOrgLoader.getLoaderId() + StringCipher.encrypt("") + gmBidOrgLoader.getAdapterName() + StringCipher.encrypt("") + gmBidOrgLoader.getPlacement() + StringCipher.encrypt("") + gmBidOrgLoader.getPrice() + StringCipher.encrypt("") + gmBidOrgLoader.getStatusText() + StringCipher.encrypt("") + gmBidOrgLoader.getTimestamp() + StringCipher.encrypt("") + extraInfo);
        }


        // Expects pickLoaders to return an array with at least two entries.
        AdLoader[] comparedLoaders = new AdLoader[]{loaders[0], loaders[1]};

        // Merge each slot loader into the two highest-priced candidates.
        if (comparedLoaders[0] != null) {
            if (gmBidLoader != null) {
                if (gmBidLoader.getPrice() >= comparedLoaders[0].getPrice()) {
                    comparedLoaders[1] = comparedLoaders[0];
                    comparedLoaders[0] = gmBidLoader;
                } else if (comparedLoaders[1] == null || gmBidLoader.getPrice() >= comparedLoaders[1].getPrice()) {
                    comparedLoaders[1] = gmBidLoader;
                }
            }
        } else {
            // Without a picker loader, the slot loader takes first place without comparison, even
            // if it is null, and the picker's second entry stays where it is.
            comparedLoaders[0] = gmBidLoader;
        }

        // Example: the picker gives prices 5 and 3, the slot loaders 4 and 6. The first merge
        // keeps 5 and puts 4 second (4 < 5, 4 >= 3). The second puts 6 first and moves 5 down,
        // returning 6 and 5. A tie goes to the slot loader because the test is >=.
        if (comparedLoaders[0] != null) {
            if (gmBidOrgLoader != null) {
                if (gmBidOrgLoader.getPrice() >= comparedLoaders[0].getPrice()) {
                    comparedLoaders[1] = comparedLoaders[0];
                    comparedLoaders[0] = gmBidOrgLoader;
                } else if (comparedLoaders[1] == null || gmBidOrgLoader.getPrice() >= comparedLoaders[1].getPrice()) {
                    comparedLoaders[1] = gmBidOrgLoader;
                }
            }
        } else {
            comparedLoaders[0] = gmBidOrgLoader;
        }


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
        return comparedLoaders;
    }



    /**
     * Sets fromCache and returns the value passed in; scheduleRetry passes false.
     */
    public static boolean setRunning(AdLoadController target, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        target.fromCache = fromCache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888958L) {
            System.out.println(elapsed + "");
        }
        return fromCache;
    }


    /**
     * Looks for an ad already loaded for this position in up to three pools and returns the one
     * with the highest eCPM, or null. loadRequest true leaves the winner in its pool; false
     * consumes it. The high-eCPM pool is searched only when the view params are not pinned and
     * HighEcpmCacheManager allows it, and a miss there triggers fetchPositionAd.
     */
    private AdLoader loadAdForPosition(PositionConfigBean config, boolean loadRequest) {
        long startTime = System.currentTimeMillis();
        // contentId and preloaderId are both the position type as text (retryCount); sceneId is
        // getPositionId().
        String sceneId = getPositionId();
        String contentId = getLoadCount();
        String preloaderId = getCountText();
        boolean sceneHasEnabled = getViewParams() != null && getViewParams().isPinned2();
        AdLoader returnVal = null;
        AdLoader contentLoader = null;
        AdLoader fallbackLoader = null;
        AdLoader highEcpmLoader = null;

        if (!sceneHasEnabled && HighEcpmCacheManager.getInstance().shouldLoadPosition(positionId, config)) {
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

        // The statistics pool is queried on every call, keyed by the position type, positionId and
        // adPosId.
        fallbackLoader = AdLoaderPool.getStatistics().acquireLoader(preloaderId, getAdId(), getPositionKey(), false);
        boolean loadingContentLocked = AdLoaderPool.getStatistics().hasCandidate(sceneId, preloaderId);
        if (fallbackLoader != null) {
            LogUtils.info(logTag, StringCipher.encrypt("") + fallbackLoader.getLoaderId());
            LogUtils.info(logTag, StringCipher.encrypt("") + fallbackLoader.getPrice());
        } else {
            LogUtils.infoAtLevel(logTag, StringCipher.encrypt(""), 2);
        }
        // The content cache is consulted only when the config enables caching.
        if (config.isEnableCache()) {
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

        // On equal eCPM the content loader beats the other two and the high-eCPM loader beats the
        // fallback, because pickBetterLoader keeps its first argument on a tie.
        AdLoader highLoader = pickBetterLoader(contentLoader, pickBetterLoader(highEcpmLoader, fallbackLoader));
        // A fallback loader on its own is returned only when the statistics pool also reports a
        // candidate for the scene; otherwise the result stays null.
        if (highEcpmLoader != null || contentLoader != null || loadingContentLocked) {
            if (highLoader != null)
                returnVal = highLoader;
        } else {
            LogUtils.debug(logTag, StringCipher.encrypt(""));
        }

        if (returnVal != null) {
            // When the high-eCPM loader loses, its bid info records its own price as the distance
            // and the winner's price as the threshold.
            if (highEcpmLoader != null && returnVal != highEcpmLoader) {
                highEcpmLoader.getBidInfo().setDistance(highEcpmLoader.getPrice());
                double winnerPrice = returnVal.getPrice();
                highEcpmLoader.getBidInfo().setThreshold(winnerPrice);
            }
            LogUtils.info(logTag, StringCipher.encrypt("") + returnVal.getLoaderId());
            // consume is skipped for loadRequest true, so onConfigLoaded's readiness probe
            // (createLoader with true) leaves the loader in its pool.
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

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.encrypt("");


    private static final int STATE_IN_USE = 0x1;


    private static final int STATE_BIDDING = 0x20;


    private static final int COUNT_LARGE = 2;



    /**
     * The wrapped onAdClosed sets this through setLoading. While it is true, requestAd skips its
     * debug warning about a replaced chain whose tail was never shown, and then clears it.
     */
    private boolean flagSet;

    /**
     * Bottom-pool item holder from setAdListener; handleBidResponse replays its item.
     */
    private BottomAdPoolItemHolder adListener;

    /**
     * View params from the constructor or from showAdWithCallback; destroy2 sets it to null. Its
     * tag feeds dispatcher.preload, and its readiness goes into the config request.
     */
    private ViewParams showCallback;

    /**
     * Position model passed to each load task and reused by copyOf.
     */
    private AdConfig4 adConfig;


    /**
     * 创建广告链表并加载广告
     */
    private void startLoader(PositionConfigBean bean, AdLoader loader) {
        // Wraps one known loader in a CachedAdLoader chain and starts its request; it is used when
        // bit 8 supplies currentLoader. The CacheState index is 0 for load type 0 and 1 for any
        // other type. dispatcher.applyConfig runs before listener.requestAd, so the config is in
        // place before the chain starts loading.
        long startTime = System.currentTimeMillis();
        CacheState cacheState = new CacheState();
        cacheState.setSource(this);
        cacheState.setTag(positionId);
        cacheState.setObserver(adCallback);
        cacheState.setContext(context);
        cacheState.setStrategy(showCallback);
        cacheState.setLabel(bean.getStgId());
        cacheState.setCount(bean.getAdPositionType());
        cacheState.setIndex(loader.getLoadType() == 0 ? 0 : 1);
        cacheState.setName(loader.getSourceName());

        listener = CachedAdLoader.create(cacheState, loader);
        appendLog(StringDecoder.encrypt("") + loader.getAdSource().getPlacementId());
        appendLog(StringDecoder.encrypt("") + loader.getLoadType());
        appendLog(StringDecoder.encrypt("") + loader.getPriority());
        appendLog(StringDecoder.encrypt(""));
        appendLog(StringDecoder.encrypt("") + loader.getPositionId());
        dispatcher.applyConfig(bean);
        listener.requestAd();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888957L) {
            System.out.println(elapsedTime + "");
        }
    }


    /**
     * @param loader1 待比较的广告加载器1
     * @param loader2 待比较的广告加载器2
     * @return eCPM值较高的加载器，若其中一个为null则返回另一个
     */
    private AdLoader pickBetterLoader(AdLoader loader1, AdLoader loader2) {
        // Compares by getEcpm, not by the getPrice the logs print. Equal eCPM keeps loader1: 2.0
        // against 2.0 returns loader1.
        long startTime = System.currentTimeMillis();
        // 若后者为空，则不用判断
        if (loader2 == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1766719888956L) {
                System.out.println(elapsedTime + "");
            }
            return loader1;
        }

        // 若前者为空，则后者为赢家
        if (loader1 == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1766719888956L) {
                System.out.println(elapsedTime + "");
            }
            return loader2;
        }

        // 比较两个加载器的eCPM值
        AdLoader winner = loader1.getEcpm() >= loader2.getEcpm() ? loader1 : loader2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888956L) {
            System.out.println(elapsedTime + "");
        }
        return winner;
    }


    /**
     * 使用指定来源创建广告链表并加载广告
     */
    private void startLoaderWithSource(PositionConfigBean bean, AdLoader loader, String source) {
        // Like startLoader, but for a loader taken from a pool, with source naming the trigger. It
        // marks both the loader's owning controller and this one through cachedFlag. It tags the
        // loader's stat info with a cache type chosen by the local-cache config for ordinary
        // loaders, or with this config's module and position fields for loaders from a high-eCPM
        // controller.
        long startTime = System.currentTimeMillis();
        CacheState cacheState = new CacheState();
        cacheState.setSource(this);
        cacheState.setTag(positionId);
        cacheState.setObserver(adCallback);
        cacheState.setContext(context);
        cacheState.setStrategy(showCallback);
        cacheState.setLabel(bean.getStgId());
        cacheState.setCount(bean.getAdPositionType());
        cacheState.setName(source);
        if (loader.getLoadType() == 0) {
            cacheState.setIndex(0);
        } else {
            cacheState.setIndex(1);
        }
        // 加载器来自其他控制器时，按该控制器的状态补充统计信息
        AdLoadController controller = loader.getController();
        if (controller != null) {
            controller.cachedFlag = true;
            // When the owning controller has bit 4 set and bit 64 clear, neither branch writes to
            // the stat info.
            if (!controller.isFailed()
                    && !controller.hasHighEcpmItem()) {
                if (bean.isLocalCacheConfig()) {  // 本地缓存配置
                    loader.getStatInfo().setCacheType(StringDecoder.encrypt(""));
                } else {
                    loader.getStatInfo().setCacheType(StringDecoder.encrypt(""));
                }
            } else if (controller.hasHighEcpmItem()) {
                // 高价仓广告
                loader.getStatInfo().setModuleId(bean.getModuleId());
                loader.getStatInfo().setModuleName(bean.getModuleName());
                loader.getStatInfo().setAdPosName(bean.getAdPosName());
                loader.getStatInfo().setAdPositionType(bean.getAdPositionType());
                loader.getStatInfo().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }

        // 创建缓存适配器并完成链表连接
        listener = CachedAdLoader.create(cacheState, loader);
        cachedFlag = true;
        appendLog(StringDecoder.encrypt("") + loader.getAdSource().getPlacementId());
        appendLog(StringDecoder.encrypt("") + loader.getLoadType());
        appendLog(StringDecoder.encrypt("") + loader.getPriority());
        appendLog(StringDecoder.encrypt(""));
        appendLog(StringDecoder.encrypt("") + loader.getPositionId());
        dispatcher.applyConfig(bean);
        listener.requestAd();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888957L) {
            System.out.println(elapsedTime + "");
        }
    }


    /**
     * 请求广告的核心方法
     *
     * @param posId             位置ID
     * @param bean              广告配置
     * @param pendingDispatcher 传递给加载任务的回调
     */
    private void requestAd(String posId, PositionConfigBean bean, Runnable pendingDispatcher) {
        // Builds a new chain for bean and runs pendingDispatcher once it is installed. It returns
        // at once when the config has neither an ad config nor a bid strategy. The load task's
        // bidding flag is true when any of bits 2, 4, 32, 64 or 1024 is set, and its timestamp is
        // the time since doLoadAd started.
        long startTime = System.currentTimeMillis();
        // 数据不合法，不处理
        if (bean.getAdConfig() == null
                && !bean.isBidStrategy()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1766719888956L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        // 如果已经有加载链，先销毁，然后再加载
        if (listener != null) {
            // Debug builds only: warns when the chain being replaced holds a loader that was never
            // shown, unless an ad close has set flagSet.
            if (SdkCore.isDebug()) {
                AdLoader tail = obtainLoader();
                if (tail != null) {
                    if (!tail.isShown()) {
                        if (!flagSet) {
                            Logger3.error(logTag, StringDecoder.encrypt(""));
                            Logger3.error(logTag, StringDecoder.encrypt(""));
                            ToastUtils.showShort(StringDecoder.encrypt(""));
                        }
                    }
                }
            }
            flagSet = false;
            // 销毁所有 loader
            listener.destroy();
        }

        // 距离记录的启动时间已过去的时长
        long startTimeMs = SystemClock.uptimeMillis();
        // Example: doLoadAd started at uptime 10000 and this call at 10350, so the task timestamp
        // is 350.
        long elapsedTime = startTimeMs - startUptimeMillis;

        boolean hasCachedAds = false;
        if (isCached() || isFailed() || isBidding() || hasHighEcpmItem() || hasFlag1024()) {
            hasCachedAds = true;
        }
        AdLoaderFactory3.LoadTask task = new AdLoaderFactory3.LoadTask();
        task.name = posId;
        task.key = adPositionKey;
        task.bidding = hasCachedAds;
        task.context = context;
        task.controller = this;
        task.bean = bean;
        task.position = adConfig;
        task.timestamp = elapsedTime;

        // 按配置在当前线程或异步执行加载
        Runnable loadTask = () -> loadWithCallback(task, pendingDispatcher);
        // Sync or async is decided by SdkCore's config; either way loadWithCallback posts the
        // finished chain to the main thread.
        if (!SdkCore.getConfig().isAsyncLoad()) {
            loadTask.run();
        } else {
            TaskExecutor.runAsync(loadTask);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime1 = endTime - startTime;
        if (elapsedTime1 > 1766719888956L) {
            System.out.println(elapsedTime1 + "");
        }
    }


    /**
     * 根据加载链中各加载器的数量，为广告位设置标签
     *
     * @param adPositionId 广告位ID
     */
    private void updateLoaderStatus(String adPositionId) {
        // Labels the Job for adPositionId by chain shape. It walks parent links and classes each
        // node by loader count (below 2 is small, otherwise large), stopping once both kinds are
        // found. It picks one of four labels from whether a large node exists and whether the head
        // is an AdLoadManager4. Example: counts 1 and 3 include a large node, so a large label is
        // used.
        long startTime = System.currentTimeMillis();
        AdLoaderQueue listener = this.listener;
        boolean isManager = listener instanceof AdLoadManager4;
        // 检查链表中是否存在数量较小和数量较大的加载器
        boolean hasSmallCount = false;
        boolean hasLargeCount = false;
        while (listener != null) {
            if (listener.getLoaderCount() < COUNT_LARGE) {
                hasSmallCount = true;
            } else {
                hasLargeCount = true;
            }
            if (hasSmallCount && hasLargeCount) {
                break;
            }
            listener = listener.getParent();
        }

        // 设置标签
        String label;
        if (hasLargeCount) {
            label = isManager ? StringDecoder.encrypt("") : StringDecoder.encrypt("");
        } else {
            label = isManager ? StringDecoder.encrypt("") : StringDecoder.encrypt("");
        }
        Job adState = getPositionState(adPositionId);
        adState.setLabel(label);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888956L) {
            System.out.println(elapsedTime + "");
        }
    }


    /**
     * 将当前链表挂到缓存的加载器上
     */
    private void bindPendingLoader(PositionConfigBean bean) {
        // Attaches the current chain to cachedLoader and copies the session key of that loader's
        // owning controller onto it. If cachedLoader or the chain is missing, it only logs.
        long startTime = System.currentTimeMillis();
        if (cachedLoader == null || listener == null) {
            Logger3.infoAtLevel(StringDecoder.encrypt(""), StringDecoder.encrypt("") + cachedLoader + StringDecoder.encrypt("") + listener, 2);
        } else {
            cachedLoader.attachQueue(listener);
            if (cachedLoader.getController() != null) {
                cachedLoader.setSessionId(cachedLoader.getController().getSessionId());
            } else {
                Logger3.infoAtLevel(StringDecoder.encrypt(""), StringDecoder.encrypt(""), 2);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888957L) {
            System.out.println(elapsedTime + "");
        }
    }


    /**
     * Used by scheduleRetry to post and clear the chain timeout.
     */
    public static Handler getMainHandler(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        Handler result = controller.mainHandler;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }


    /**
     * ORs bits into stateFlags. Triggers call resetPendingFlags first, except releaseTemp, which
     * adds 16 on top of the existing bits.
     */
    private void addStateFlag(int flag) {
        long startTime = System.currentTimeMillis();
        stateFlags |= flag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888956L) {
            System.out.println(elapsedTime + "");
        }
    }


    /**
     * Static wrapper for releaseLoading, called from the wrapped callbacks and from the chain
     * timeout.
     */
    public static void performCleanup(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        controller.releaseLoading();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
    }


    /**
     * Static bridge to loadAdForPosition. forceRefresh is passed as its loadRequest flag, so true
     * leaves the winner pooled.
     */
    public static AdLoader createLoader(AdLoadController controller, PositionConfigBean config, boolean forceRefresh) {
        long startTime = System.currentTimeMillis();
        AdLoader result = controller.loadAdForPosition(config, forceRefresh);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }


    public static MulticastAdListener getAdCallback(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        MulticastAdListener result = controller.adCallback;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }


    /**
     * Returns positionId, which the reports use as the app key.
     */
    public static String getAppKey(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        String result = controller.positionId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }


    /**
     * Returns adPosId, the config's VAdPosId.
     */
    public static String getRequestId(AdLoadController controller) {
        long startTime = System.currentTimeMillis();
        String result = controller.adPosId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }


    /**
     * Stores the config's VAdPosId into adPosId and returns it.
     */
    public static String setRequestId(AdLoadController controller, String requestId) {
        long startTime = System.currentTimeMillis();
        controller.adPosId = requestId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1766719888958L) {
            System.out.println(elapsedTime + "");
        }
        return requestId;
    }

    // Bit values for stateFlags.
    private static final int FLAG_256 = 256;

    private static final int FLAG_2 = 2;

    private static final int FLAG_32 = 32;

    private static final int FLAG_1 = 1;

    private static final int FLAG_4 = 4;

    private static final int FLAG_8 = 8;

    private static final int FLAG_64 = 64;

    private static final int FLAG_128 = 128;

    public static long loadTimeoutMillis = 5000L;

    /**
     * Counter store shared by every controller, fed by putCount.
     */
    private static final CountTracker COUNT_TRACKER = new CountTracker();

    private boolean statusFlag;

    /**
     * Report params from setRequestParams. They are read in loadAd(String) and its reports
     * whenever bit 4 is set, and bit 4 is set only by setRequestParams, right before this field is
     * assigned. getEcpm also reads them.
     */
    private TaskRecord biddingConfig;

    private long requestStartTime;


    /**
     * Static bridge to startLoaderWithSource, used by onConfigLoaded for bit-1 loads.
     */
    public static void handleLoadResult(AdLoadController controller, PositionConfigBean bean, AdLoader loader, String source) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.startLoaderWithSource(bean, loader, source);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Clears every state bit. Triggers call it first so bits from an earlier load do not carry
     * into the next one.
     */
    private void resetPendingFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        this.stateFlags = 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Stores the position type (see the retryCount field) and returns it.
     */
    public static int setRetryCount(AdLoadController controller, int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.retryCount = retryCount;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return retryCount;
    }


    /**
     * Common step after every trigger. It fails through adCallback when the SDK is not initialized
     * or the position is on the config's close list, and returns silently for a torn-down
     * controller. It then resets adLoadDisabled, allowCacheOnly and the dispatcher, and picks a
     * path by state bits: 64 replays the high-eCPM item, 1024 the bottom-pool item, and anything
     * else goes to the config lookup in loadAdAsync.
     */
    private void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!SdkCore.getInitialized()) {
            MulticastAdListener adCallback = this.adCallback;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.encrypt(""));
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719888956L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        // isLoading() reads activeFlag, so this rejects torn-down controllers, not requests in
        // flight; doLoadAd's loading flag handles those.
        if (isLoading()) {
            Logger3.error(this.logTag, StringDecoder.encrypt(""));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1766719888956L) {
                System.out.println(currentTimeMillis3 + "");
                return;
            }
            return;
        }
        this.adLoadDisabled = false;
        this.allowCacheOnly = false;
        AdConfig2 adConfig = AdConfigCache.getAdConfigBundle();
        List<String> list = adConfig != null ? adConfig.closePositionList : null;
        // A position listed in the config bundle's close list fails at once and no request is
        // made.
        if (list != null && list.size() > 0 && list.contains(this.positionId)) {
            StringDecoder.encrypt("");
            Logger3.warn(this.logTag, StringDecoder.encrypt(""));
            MulticastAdListener adCallback = this.adCallback;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.encrypt(""));
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1766719888956L) {
                System.out.println(currentTimeMillis4 + "");
                return;
            }
            return;
        }
        // The dispatcher is reset before every path, including the two replays.
        this.dispatcher.reset();
        // Bit 64 is tested before 1024; each replay goes through a TaskExecutor thread and then
        // the main thread.
        if (hasHighEcpmItem()) {
            Logger3.debug(this.logTag, StringDecoder.encrypt("") + this.positionId);
            TaskExecutor.getInstance().execute(() -> runDelayedCheck());
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1766719888956L) {
                System.out.println(currentTimeMillis5 + "");
                return;
            }
            return;
        }
        if (hasFlag1024()) {
            Logger3.debug(this.logTag, StringDecoder.encrypt("") + this.positionId);
            TaskExecutor.getInstance().execute(() -> runAsync());
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1766719888956L) {
                System.out.println(currentTimeMillis6 + "");
                return;
            }
            return;
        }
        // Default path: loadAdAsync reads the config and device id off the main thread, then
        // doLoadAd runs on the main thread.
        TaskExecutor.runAsync(() -> loadAdAsync());
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1766719888956L) {
            System.out.println(currentTimeMillis7 + "");
        }
    }


    public static void putCount(String key, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        COUNT_TRACKER.put(key, count);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Static bridge that the cacheStore listener uses once the config arrives.
     */
    public static void showAd(AdLoadController controller, Activity activity, int code, PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.showAd(activity, code, config);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Returns the loader from setCachedLoader, not the candidate that the private
     * getCurrentLoader() picks.
     */
    public static AdLoader getCurrentLoader(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = controller.currentLoader;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adLoader;
    }


    /**
     * Teardown, run on the main thread through postDestroy. Setting activeFlag first makes
     * isLoading() true, so pending callbacks and later triggers stop. The primary listener is
     * detached. The current loader is destroyed only when AdCache2 reports this controller
     * loadable and the loader asks to be released. Finally the context and view params are
     * dropped.
     */
    private void destroy2() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger3.debug(this.logTag, this + StringDecoder.encrypt(""));
        this.activeFlag.set(true);
        MulticastAdListener adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.setPrimaryListener(null);
        }
        AdLoader loader = obtainLoader();
        if (loader != null) {
            if (!AdCache2.getInstance().isLoadable(this)) {
                Logger3.debugAtLevel(this.logTag, this + StringDecoder.encrypt(""), 2);
            } else if (loader.shouldRelease()) {
                Logger3.debugAtLevel(this.logTag, this + StringDecoder.encrypt("") + loader, 2);
                destroyLoader(loader);
            }
        }
        this.context = null;
        this.showCallback = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Returns lastLoadTime from setHighEcpmConfig.
     */
    public static long getStartTime(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastLoadTime = controller.lastLoadTime;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return lastLoadTime;
    }


    /**
     * Clears the given bits: stateFlags 0b0110 with flags 0b0010 leaves 0b0100.
     */
    private void clearPendingFlags(int flags) {
        long currentTimeMillis = System.currentTimeMillis();
        this.stateFlags = (~flags) & this.stateFlags;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Installs the chain before running the follow-up. scheduleRetry reads listener through
     * getBidConfig, so running it first would make it see no chain.
     */
    private void runWithCallback(AdLoaderQueue adLoaderQueue, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = adLoaderQueue;
        runnable.run();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Hands the error to dispatchCallback on the main thread.
     */
    private void postResult(AdError2 adShowError) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadPoster.runOnMainThread(() -> dispatchCallback(adShowError));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * AdLoaderFactory3 builds the chain and passes it back; postLoadTask moves its installation
     * and the follow-up to the main thread.
     */
    private void loadWithCallback(AdLoaderFactory3.LoadTask loadTask, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderFactory3.loadAds(loadTask, adLoaderQueue -> postLoadTask(runnable, adLoaderQueue));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Returns the view params; AdLoadCallback reads their extras and label into reports.
     */
    public static ViewParams getLoadSession(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewParams viewParams = controller.showCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888958L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return viewParams;
    }


    /**
     * Main-thread replay of the item from setHighEcpmConfig as if the config loader had delivered
     * it. A successful item goes to onConfigLoaded, and a failed one to onError with code -1 and
     * its message, keyed by the device id token. Without an item, the load fails through
     * adCallback.
     */
    private void dispatchHighEcpmResult() {
        long currentTimeMillis = System.currentTimeMillis();
        setLogTag(StringDecoder.encrypt("") + this.positionId);
        if (this.highEcpmItem != null) {
            String deviceId = EventReporter5.getDeviceId();
            // The Job's elapsed base is configTimestamp here, where handleBidResponse uses the
            // current uptime.
            getPositionState(deviceId).setElapsed(this.configTimestamp);
            if (this.highEcpmItem.isSuccess()) {
                new AdLoadCallback(this, deviceId).onConfigLoaded(this.highEcpmItem);
            } else {
                new AdLoadCallback(this, deviceId).onError(-1, this.highEcpmItem.errorMsg);
            }
        } else {
            MulticastAdListener adCallback = this.adCallback;
            if (adCallback != null) {
                adCallback.onAdFailed(StringDecoder.encrypt(""));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Trigger for bit 4. It stores the report params that bit-4 code reads, then loads.
     */
    public void setRequestParams(TaskRecord adReportParams) {
        long currentTimeMillis = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(4);
        this.biddingConfig = adReportParams;
        loadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Puts the adapter into the pool that matches the current bits: the settings pool for 64, the
     * id factory for 1024, the cache config pool otherwise. loadAd(String) calls this with
     * adPositionId after each token check.
     */
    public void reportEvent(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCache cache = getAdapter();
        if (hasHighEcpmItem()) {
            AdLoaderPool.getSettings().addLoader2(key, cache);
        } else if (hasFlag1024()) {
            AdLoaderPool.getIdFactory().addLoader2(key, cache);
        } else {
            AdLoaderPool.getCacheConfig().addLoader2(key, cache);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Provider of the loader that obtainLoader picks, or null when there is none.
     */
    public AdProvider getAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = obtainLoader();
        AdProvider provider = loader != null ? loader.getAdProvider() : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return provider;
    }


    /**
     * Returns the loader last handed to show.
     */
    public AdLoader getLastLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.cachedLoader;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adLoader;
    }


    /**
     * Trigger with bits 512 and 2: applyLoadState gives priority 2 and getAdType returns 5.
     */
    public void retryLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(512);
        addStateFlag(2);
        loadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Returns the position type (see the retryCount field).
     */
    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return retryCount;
    }


    /**
     * Increments the Job's count; loadAd(String) copies it into the report as the slot type.
     */
    public void incrementCount(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        Job positionState = getPositionState(key);
        positionState.setCount(positionState.getCount() + 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Load info of the loader that obtainLoader picks, or null when there is none.
     */
    public AdInfo2 getLoaderInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = obtainLoader();
        if (loader != null) {
            AdInfo2 loadInfo = loader.getLoadInfo();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719888957L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return loadInfo;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1766719888957L) {
            System.out.println(currentTimeMillis3 + "");
            return null;
        }
        return null;
    }


    /**
     * Trigger with bit 32 only: priority 0, and getAdType returns -1.
     */
    public void reloadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(32);
        loadAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    /**
     * Returns adPosId, null until a config or setRequestId sets it.
     */
    public String getPositionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String positionKey = this.adPosId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888956L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionKey;
    }


    /**
     * Runs the dispatcher load for the loader that obtainLoader picks.
     */
    public void reloadCurrentLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        onLoaderFinished(obtainLoader());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719888957L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }


    // 获取或创建广告位状态
    public Job getPositionState(String positionToken) {
        // Get-or-create: a new Job starts active according to AdConfigManager3.shouldLoadProduct
        // for this controller's positionId, whatever the token. The same token returns the same
        // Job for the controller's lifetime, as no method of this class removes entries.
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


    /**
     * Trigger with bits 2048 and 2: priority 2, and getAdType returns 7.
     */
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


    /**
     * Returns the position type as text; loadAdForPosition and selectBestLoader use it as a pool
     * key.
     */
    public String getLoadCount() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }



    /**
     * Bit 128, set by resetAndRefresh. With it, doLoadAd and onConfigLoaded probe a pooled loader
     * without consuming it and report loaded.
     */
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
        // Replaces adCallback with a multicast listener around adListener and adListeners. Each
        // override first updates this controller, then calls super to fan out. The constructor
        // calls this before some fields are assigned, which works because the overrides read
        // fields only when events arrive.
        long currentTimeMillis = System.currentTimeMillis();
        adCallback = new MulticastAdListener(adListener, adListeners) {

            @Override
            public void onAdShowFailed(AdError2 error) {
                long currentTimeMillis = System.currentTimeMillis();
                // Reports, then posts the error to the dispatcher, then notifies the listeners.
                StatReporter2.reportAdRequest(getAppKey(AdLoadController.this), error);
                AdLoadController.sendResult(AdLoadController.this, error);
                super.onAdShowFailed(error);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719888951L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdShowed() {
                long currentTimeMillis = System.currentTimeMillis();
                StatReporter2.reportMessage(getAppKey(AdLoadController.this));
                // Success goes to the dispatcher on the main thread, with the loader that
                // obtainLoader picks at that time.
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
                // Records an ad close in flagSet, which silences requestAd's debug warning at the
                // next chain replacement.
                setLoading(AdLoadController.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719888951L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.debug(getName(AdLoadController.this), AdLoadController.this + StringCipher.encrypt("") + msg);
                // Stats are reported only for bit-1 loads. releaseLoading runs in every case, so a
                // new doLoadAd can start.
                if (AdLoadController.this.isInitialized()) {
                    StatReporter2.reportPosition(getAppKey(AdLoadController.this), msg);
                }
                performCleanup(AdLoadController.this);
                // One specific failure message marks the position as disabled through
                // adLoadDisabled.
                if (StringCipher.encrypt("").equals(msg)) {
                    adLoadDisabled = true;
                }
                super.onAdFailed(msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1766719888951L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoader loader = obtainLoader();
                AdLoadManager2.onAdLoaded(AdLoadController.this, loader);
                LogUtils.debug(getName(AdLoadController.this), AdLoadController.this + StringCipher.encrypt("") + (loader != null ? loader.getIndex() : -1));

                // A bidding loader below the position's bid floor is turned into a failure,
                // reported with code 2, instead of counting as loaded.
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
                // The loader is pooled only when activeFlag is set (destroy2 ran), the loader
                // exists, is neither released nor closed, and has non-zero priority. The pool is
                // the high-eCPM settings pool for bit 64 and the cache config pool otherwise,
                // keyed by adPositionId.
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
        // Bit 16, added by releaseTemp without clearing other bits.
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }


    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bit 32, set by reloadAd, resetAdState and releaseAll.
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
        // Returns the Job's active flag, which getPositionState set from shouldLoadProduct when it
        // created the Job; an absent Job is created here.
        boolean result = getPositionState(adToken).isActive();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
        return result;
    }


    // 关闭该广告
    public void closeAd() {
        // Closes through adCallback first, which sets flagSet, then destroys the loader only if it
        // is already released.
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
        // Delegates to the lazily created adapter; loadCandidates calls this with the slot id, the
        // action code and 0 or 1.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader result = getAdapter().createLoader(pid, positionId, requestId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
        return result;
    }


    // 添加广告日志信息，仅测试模式下记录
    public String appendLog(String message) {
        // In test mode, appends message and a newline and returns the whole log so far; outside
        // test mode nothing is stored.
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            if (logBuilder == null) {
                logBuilder = new StringBuilder("");
            }
            logBuilder.append(message);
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
        // Returns the test-mode log, empty when nothing has been appended.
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
        // Counts chain nodes along parent links, starting from the strategy when the head is an
        // AdLoadManager4. The result is at least 1: no chain gives 1, and a node with two
        // ancestors gives 3. scheduleRetry multiplies the chain start time by it, so this factor
        // is never 0.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderQueue node = listener;
        if (node instanceof AdLoadManager4) {
            node = ((AdLoadManager4) node).getStrategy();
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


    // 保存并绑定广告产品策略规则信息 (the slot's bidding quote that AdLoaderQueue hands over as setPlatformInfo)
    public void setPlatformInfo(String token, PlatformPricing.PlatformInfo strategy) {
        // Copies a bidding quote into the Job's settings for token. A null quote or missing
        // settings leaves them unchanged.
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
            settings.setModelName(strategy.platform);
            settings.setLabel2(strategy.topSource);
            settings.setScoreValue(strategy.price);
            settings.setWeight(strategy.maxPrice);
            settings.setCategory3(strategy.fallbackSource);
            settings.setLevel(COUNT_2);
            // The level becomes lastIndex when it is positive, else 2: lastIndex 5 gives 5, 0
            // gives 2.
            if (settings.getLastIndex() > 0) {
                settings.setLevel(settings.getLastIndex());
            } else {
                settings.setLevel(COUNT_2);
            }

            int rangeConfig = strategy.retryLimit;
            // Retry count and range label are written only for a positive retry limit.
            if (rangeConfig > 0) {
                settings.setRetryCount(rangeConfig);
                settings.setRangeLabel(strategy.avgPrice, strategy.maxPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
    }


    public boolean isCached() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bit 2, set by retryLoad, release, resetAndRefresh, releaseExpired and releaseCompact.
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
        // Added listeners join the fan-out of the multicast adCallback.
        adListeners.add(listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888956L) {
            System.out.println(elapsed + "");
        }
    }


    // 获取广告外部位置
    public String getPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the config's VAdPosId when it is non-empty, else positionId. loadAdForPosition
        // and selectBestLoader use it as the scene id.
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
        // Bid floor of the high-eCPM item, or null before setHighEcpmConfig supplies one.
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
        // Trigger with bit 1, the only bit that makes doLoadAd and onConfigLoaded register with
        // AdCache2, report the request start and try pooled loaders before requesting new ads.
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
        // Returns the Job's running flag, which loadAd(String) sets once it has reported that
        // token.
        boolean result = getPositionState(token).isRunning();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719888957L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private static final int CODE_TWO = 1 << 1;


    public boolean isLoading() {
        long startTime1 = System.currentTimeMillis();

        // Returns activeFlag, set by destroy2; the loading flag is not read here.
        boolean result = activeFlag.get();

        long duration3 = System.currentTimeMillis() - startTime1;
        if (duration3 > 1766719888957L) {
            System.out.println(duration3 + "");
        }

        return result;
    }


    public void resetAdState() {
        // Trigger with bits 512 and 32: priority 2, and getAdType returns 5.
        long startTime19 = System.currentTimeMillis();

        this.resetPendingFlags();
        this.addStateFlag(512);
        this.addStateFlag(CODE_THIRTY_TWO);
        loadAd();

        long duration20 = System.currentTimeMillis() - startTime19;
        if (duration20 > 1766719888956L) {
            System.out.println(duration20 + "");
        }
    }


    public AdShowListener getLoaderGroup() {
        long startTime23 = System.currentTimeMillis();

        // Returns the multicast callback built by setAdCallback.
        AdShowListener result = this.adCallback;

        long duration25 = System.currentTimeMillis() - startTime23;
        if (duration25 > 1766719888956L) {
            System.out.println(duration25 + "");
        }

        return result;
    }


    public void resetAndRefresh() {
        // Trigger with bits 2 and 128. doLoadAd probes pooled loaders without consuming them and
        // reports loaded when one clears the bid floor.
        long startTime27 = System.currentTimeMillis();

        this.resetPendingFlags();
        this.addStateFlag(CODE_TWO);
        this.addStateFlag(128);
        loadAd();

        long duration28 = System.currentTimeMillis() - startTime27;
        if (duration28 > 1766719888956L) {
            System.out.println(duration28 + "");
        }
    }


    public AdLoader selectBestLoader(boolean allowStale, boolean requireValid) {
        long startTime31 = System.currentTimeMillis();

        // Takes one lookup from each pool: the high-eCPM settings pool only with allowStale, the
        // statistics and cache config pools on every call, and the preload pool only when
        // BottomAdPoolCache allows it for the cached config. It sorts them with AdLoaderComparator
        // and returns the first. Lookups may be null, and their order depends on the comparator.
        String currentPositionId = this.getPositionId();
        String cacheKey = this.getLoadCount();
        String poolKey = this.getCountText();
        String preloadKey = this.getRequestCountText();
        List<AdLoader> loaders = new ArrayList<>();
        if(allowStale) {
            AdLoader cacheLoader =
                    AdLoaderPool.getSettings().findCachedLoader(cacheKey, requireValid);
            loaders.add(cacheLoader);
        }

        AdLoader poolLoader = AdLoaderPool.
                getStatistics().findPoolLoader(poolKey,this.getAdId(), this.getPositionKey(), requireValid);
        loaders.add(poolLoader);
        AdLoader initLoader = AdLoaderPool.getCacheConfig().findInitLoader(currentPositionId, requireValid);
        loaders.add(initLoader);
        PositionConfigBean config = AdConfigCache.findPositionConfig(this.positionId);
        if(BottomAdPoolCache.getInstance().canLoadForPosition(this.positionId, config)) {
            AdLoader preloadLoader = AdLoaderPool.getIdFactory().findPreloadLoader(preloadKey);
            loaders.add(preloadLoader);

        }
        Collections.sort(loaders, new AdLoaderComparator());
        AdLoader result = loaders.get(0);

        long duration43 = System.currentTimeMillis() - startTime31;
        if (duration43 > 1766719888957L) {
            System.out.println(duration43 + "");
        }

        return result;
    }


    public void showAdWithCallback(Activity activity, int code, ViewParams showCallback) {
        long startTime45 = System.currentTimeMillis();

        // Null view params keep the earlier ones; the chain show is then posted to the main
        // thread.
        if (showCallback != null) {
            this.showCallback = showCallback;
        }
        ThreadPoster.runOnMainThread(() -> this.showAd(activity, code));

        long duration46 = System.currentTimeMillis() - startTime45;
        if (duration46 > 1766719888957L) {
            System.out.println(duration46 + "");
        }
    }


    public void setPositionWeight(String key, int priority) {
        long startTime52 = System.currentTimeMillis();

        // Stores a priority on the Job for key, creating the Job if needed.
        this.getPositionState(key).setPriority(priority);

        long duration53 = System.currentTimeMillis() - startTime52;
        if (duration53 > 1766719888957L) {
            System.out.println(duration53 + "");
        }
    }


    public void setPositionFlag(String key, boolean enabled) {
        long startTime55 = System.currentTimeMillis();

        // Sets the enabled option on the Job for key, creating the Job if needed.
        this.getPositionState(key).getOptions().setEnabled(enabled);

        long duration56 = System.currentTimeMillis() - startTime55;
        if (duration56 > 1766719888957L) {
            System.out.println(duration56 + "");
        }
    }


    public void setLogTag(String logTag) {
        long startTime58 = System.currentTimeMillis();

        this.logTag = logTag;

        long duration59 = System.currentTimeMillis() - startTime58;
        if (duration59 > 1766719888956L) {
            System.out.println(duration59 + "");
        }
    }


    public boolean isAdReady() {
        long startTime61 = System.currentTimeMillis();

        // Ready means a chain exists, it reports itself valid, and the loader from obtainLoader is
        // not a bidding loader under the bid floor.
        if (this.listener != null) {
            if (this.listener.isValid()) {
                boolean result = !isEcpmBelowLimit(null, obtainLoader());
                long duration64 = System.currentTimeMillis() - startTime61;
                if (duration64 > 1766719888957L) {
                    System.out.println(duration64 + "");
                }

                return result;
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

        // Bit 8, set by setCachedLoader together with currentLoader.
        boolean result = hasFlag(CODE_EIGHT);

        long duration68 = System.currentTimeMillis() - startTime66;
        if (duration68 > 1766719888956L) {
            System.out.println(duration68 + "");
        }

        return result;
    }


    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long configTimestamp, long lastLoadTime) {
        long startTime70 = System.currentTimeMillis();

        // Trigger with bit 64. configTimestamp is read on the uptime clock (see the field), and
        // lastLoadTime becomes the reports' expire time.
        this.resetPendingFlags();
        this.addStateFlag(64);
        this.highEcpmItem = item;
        this.configTimestamp = configTimestamp;
        this.lastLoadTime = lastLoadTime;
        loadAd();

        long duration71 = System.currentTimeMillis() - startTime70;
        if (duration71 > 1766719888956L) {
            System.out.println(duration71 + "");
        }
    }


    public boolean isFailed() {
        long startTime73 = System.currentTimeMillis();

        // Bit 4, set only by setRequestParams, which also assigns biddingConfig.
        boolean result = hasFlag(CODE_FOUR);

        long duration76 = System.currentTimeMillis() - startTime73;
        if (duration76 > 1766719888956L) {
            System.out.println(duration76 + "");
        }

        return result;
    }


    public String getRequestCountText() {
        long startTime761 = System.currentTimeMillis();

        // Returns the position type as text; selectBestLoader uses it as the preload pool key.
        String result = String.valueOf(this.retryCount);

        long duration764 = System.currentTimeMillis() - startTime761;
        if (duration764 > 1766719888956L) {
            System.out.println(duration764 + "");
        }

        return result;
    }


    public void cacheLoader(String key, AdLoader loader) {
        long startTime78 = System.currentTimeMillis();

        // Stores the loader in the lazily created adapter under key.
        this.getAdapter().putLoader(key, loader);

        long duration79 = System.currentTimeMillis() - startTime78;
        if (duration79 > 1766719888957L) {
            System.out.println(duration79 + "");
        }
    }


    public long getDuration(String key) {
        long startTime81 = System.currentTimeMillis();

        // Start time that the dispatcher recorded for key.
        long result = this.dispatcher.getStartTime(key);

        long duration84 = System.currentTimeMillis() - startTime81;
        if (duration84 > 1766719888957L) {
            System.out.println(duration84 + "");
        }

        return result;
    }


    public boolean isWaitingForAd() {
        long startTime86 = System.currentTimeMillis();

        // Bit 256, set by releaseAll and releaseExpired.
        boolean result = hasFlag(256);

        long duration89 = System.currentTimeMillis() - startTime86;
        if (duration89 > 1766719888956L) {
            System.out.println(duration89 + "");
        }

        return result;
    }


    public boolean isInitialized() {
        long startTime91 = System.currentTimeMillis();

        // Bit 1, set by reloadAd2.
        boolean result = hasFlag(CODE_SINGLE);

        long duration94 = System.currentTimeMillis() - startTime91;
        if (duration94 > 1766719888956L) {
            System.out.println(duration94 + "");
        }

        return result;
    }


    public boolean hasHighEcpmItem() {
        long startTime96 = System.currentTimeMillis();

        // Bit 64, set by setHighEcpmConfig.
        boolean result = hasFlag(64);

        long duration99 = System.currentTimeMillis() - startTime96;
        if (duration99 > 1766719888956L) {
            System.out.println(duration99 + "");
        }

        return result;
    }


    public void loadAd(Activity activity, int code) {
        long startTime1 = System.currentTimeMillis();

        // Show entry for callers holding an activity. It needs a controller that is not torn down
        // and some state bit set. With the config cached it shows now. Otherwise it installs
        // cacheStore, so AdLoadCallback turns a later config into showAd and an error into
        // onAdShowFailed. When fromCache is set, the wait is skipped and the show fails with 701
        // at once.
        if (!isLoading() && this.stateFlags != 0) {
            PositionConfigBean config = AdConfigCache.findPositionConfig(this.positionId);
            if (config == null) {
                this.cacheStore = new AdEventListener2() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        long startTime8 = System.currentTimeMillis();

                        if (AdLoadController.getAdCallback(AdLoadController.this) != null) {
                            AdError2 adError = new AdError2();
                            adError.setCode(errorCode);
                            adError.setMessage(errorMsg);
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

                        AdLoadController.showAd(AdLoadController.this, activity, code,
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
                showAd(activity, code, config);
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

        // Bit 512, set by retryLoad and resetAdState.
        boolean result = hasFlag(512);

        long duration109 = System.currentTimeMillis() - startTime106;
        if (duration109 > 1766719888956L) {
            System.out.println(duration109 + "");
        }

        return result;
    }

    private AdLoader adLoader;


    public synchronized void loadAd(String adPosId) {
    // Reports the outcome of a load for one token, once. If its Job is not running yet, it fills a
    // BookInfo, reports timings, marks the Job running and records the bid; a running Job only
    // logs. The method is synchronized, so of two callers for the same token, the second sees
    // running set by the first.
    long __enter = System.currentTimeMillis();
        // The Job's settings must already exist, as stored by onConfigLoaded. The snapshot fields
        // are read before the branches below change the report.
        Job job = this.getPositionState(adPosId);
        boolean running = job.isRunning();
        int slotType = job.getCount();
        int priority = job.getPriority();
        int index = job.getLevel();
        String slotName = job.getLabel();
        BookInfo nowSettings = job.getSettings();
        int chapterId = nowSettings.getStatusCode();
        boolean keepShow = nowSettings.isEnabled();
        String chapterName = nowSettings.getGroupName();
        nowSettings.setNotes(dispatcher.getLoadKey());
        boolean hasLoadSuccess;

        if (!running) {
            // 1. 尝试获取当前 Loader
            AdLoader loader = this.getCurrentLoader();
            long startLoadTime = nowSettings.getDeadline();
            long now = SystemClock.uptimeMillis();

            // 2. 尝试使用缓存
            if (cachedLoader != null && cachedLoader.getAdPosId().equals(adPosId)) {
                if (loader == null || loader.getScore() < cachedLoader.getScore()) {
                    loader = cachedLoader;
                    LogUtils.debug(StringCipher.encrypt("") + this.positionId, StringCipher.encrypt("") + loader.getAdUnitId());
                }
            }

            if (loader != null) {
                BookInfo nowBookInfo;

                // 3. 可复用的 Loader 属于其他广告位时，沿用当前广告位的配置
                if (loader.isReusable() && !loader.getAdPosId().equals(adPosId)) {
                    StringCipher.encrypt("");
                    LogUtils.info(StringCipher.encrypt("") + this.positionId,
                            StringCipher.encrypt(""));

                    if (this.isFailed()) {
                        nowSettings.setHeader(nowSettings.getChecksum());
                        nowSettings.setCode(nowSettings.getPreview());
                        nowSettings.setMargin(nowSettings.getRatio());
                        nowSettings.setDescriptionText(nowSettings.getSlotId());
                        // The timeout fields use biddingConfig, which bit 4 guarantees
                        // setRequestParams has set.
                        nowSettings.setTimeout(SystemClock.elapsedRealtime() - biddingConfig.getLength());
                    }
                    nowBookInfo = nowSettings;
                } else {
                    // Otherwise the loader's own report is used and receives the loader's ad unit
                    // id.
                    nowBookInfo = loader.getBookInfo();
                    nowBookInfo.setMessage2(loader.getAdUnitId());

                    if (this.isFailed()) {
                        nowBookInfo.setHeader(loader.getAdUnitId());
                        nowBookInfo.setCode(loader.getSourceConfig().getAdType());
                        nowBookInfo.setMargin(loader.getScore());
                        nowBookInfo.setDescriptionText(loader.getBookInfo().getSlotId());
                        nowBookInfo.setTimeout(loader.getLoadTime() - biddingConfig.getLength());
                    }
                }

                LogUtils.debug(StringCipher.encrypt("") + this.positionId,
                        StringCipher.encrypt("") + nowBookInfo.getChecksum() + StringCipher.encrypt("") + nowBookInfo.getSummary() + StringCipher.encrypt("") + nowBookInfo.getRatio());

                // 4. 设置状态标记
                ResponseStatus statsRecord = this.getStatsRecord();
                this.applyLoadState(nowBookInfo, statsRecord);

                // The source label comes from the first matching bit in the order 4, 64, 1024,
                // 256, 512, 2048; with none set, the label is left as it was.
                if (this.isFailed()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                    nowBookInfo.setSummary(biddingConfig.getUrl());
                    nowBookInfo.setUseLocalReason(biddingConfig.getPath());
                    nowBookInfo.setPriorityLevel(biddingConfig.getProgress());
                    nowBookInfo.setUrl2(biddingConfig.getTag());
                } else if (this.hasHighEcpmItem()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                } else if (this.hasFlag1024()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isWaitingForAd()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isRefreshing()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isLoadFlagSet()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                }

                // 5. 设置 ID
                if (loader.getExtraObject() != null) {
                    nowBookInfo.setLimit(loader.getExtraObject().hashCode());
                }

                // 6. 恢复基础字段配置
                nowBookInfo.setCached(nowSettings.getCached());
                nowBookInfo.setSlotType(slotType);
                nowBookInfo.setGroupId(priority);
                nowBookInfo.setCount(index);
                nowBookInfo.setHeaderValue(slotName);
                nowBookInfo.setStatusCode(chapterId);
                nowBookInfo.setReady2(keepShow);
                nowBookInfo.setGroupName(chapterName);

                // 7. 耗时统计与上报
                long openTime = job.getTimestamp();
                // Duration is measured from the Job timestamp set in onConfigLoaded; if it is not
                // positive, it is measured again from a fresh uptime. Example: timestamp 4000 and
                // now 4600 give 600.
                long loadDuration = now - openTime;
                if (loadDuration <= 0) {
                    loadDuration = SystemClock.uptimeMillis() - openTime;
                }

                dispatcher.setRequestTime(loadDuration);

                LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
                LogUtils.debugAtLevel(StringCipher.encrypt(""),
                        StringCipher.encrypt("") + nowBookInfo.getChecksum() + StringCipher.encrypt("") + loadDuration,
                        2);
                LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);

                EventReporter5.reportTimings(nowBookInfo, openTime, now, loadDuration);
                job.setRunning(true);
                // The dispatcher stores the chain only on the first report of an enabled Job,
                // since enabled is cleared here.
                if (job.isEnabled()) {
                    job.setEnabled(false);
                    dispatcher.storeResult(listener);
                }

                // 记录竞价成功
                BookInfo loaderBookInfo = loader.getBookInfo();
                // Records the bid as won, with the loader's source, slot, unit, rank and value.
                BidRecordManager.getInstance().recordBid(
                        true,
                        loaderBookInfo.getSourceId(),
                        loader.getSlotId(),
                        loaderBookInfo.getSummary(),
                        loader.getAdUnitId(),
                        loader.getRank(),
                        loaderBookInfo.getResolvedValue(),
                        loaderBookInfo.getPreview(),
                        false,
                        System.currentTimeMillis()
                );
            } else {
                // No loader: the Job's own settings are reported, with an end time and the
                // remaining time as duration.
                ResponseStatus statsRecord = this.getStatsRecord();
                this.applyLoadState(nowSettings, statsRecord);

                if (this.isFailed()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                } else if (this.hasHighEcpmItem()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                } else if (this.hasFlag1024()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isWaitingForAd()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isRefreshing()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isLoadFlagSet()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                }

                nowSettings.setLimit(hashCode());
                nowSettings.setSlotType(slotType);
                nowSettings.setGroupId(priority);
                nowSettings.setCount(index);
                nowSettings.setHeaderValue(slotName);
                nowSettings.setEndTime(SystemClock.uptimeMillis());
                EventReporter5.reportTimings(nowSettings, startLoadTime, now, nowSettings.getRemainingTime());

                LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
                LogUtils.debugAtLevel(StringCipher.encrypt(""),
                        StringCipher.encrypt("") + this.positionId + StringCipher.encrypt("") + nowSettings.getRemainingTime(),
                        2);
                LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);

                dispatcher.setRequestTime(nowSettings.getRemainingTime());
                job.setRunning(true);
                if (job.isEnabled()) {
                    job.setEnabled(false);
                    dispatcher.storeResult(listener);
                }
            }
            hasLoadSuccess = true;

        } else {
            LogUtils.debug(StringCipher.encrypt("") + this.positionId, StringCipher.encrypt(""));
            hasLoadSuccess = false;
        }

        // Runs for running Jobs too, putting the adapter into a pool under adPositionId.
        this.reportEvent(adPositionId);

        if (hasLoadSuccess) {
            // After a fresh report, the chain is attached to the shown loader.
            this.bindPendingLoader(null);
        }
    long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888957L) { System. 
out.println(__total + "");    }}

    public boolean isLoadFinished() {
    long __enter = System.currentTimeMillis();
    // Returns cachedFlag, set by startLoaderWithSource.
    boolean __ret = cachedFlag; long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return __ret; }

    public void setAdListener(BottomAdPoolItemHolder callback) {
    // Trigger with bit 1024; handleBidResponse replays the holder's item.
    long __enter = System.currentTimeMillis();
        this.resetPendingFlags();
        this.adListener = callback;
        this.addStateFlag(1024);
        this.loadAd();
    long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. 
out.println(__total + "");    }}

    public boolean isLoadFlagSet() {
    long __enter = System.currentTimeMillis();
    // Bit 2048, set by release.
    boolean __ret = this.hasFlag(2048); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return __ret; }

    public ResponseStatus getStatsRecord() {
    long __enter = System.currentTimeMillis();
    // Stats record from the dispatcher; applyLoadState reads its region.
    ResponseStatus __ret = this.dispatcher.getInfo(); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return __ret; }

    public void postDestroy(){
    long __enter = System.currentTimeMillis();
        // Queues destroy2 on the main thread, so teardown is not immediate.
        ThreadPoster.postToMain(this::destroy2,false);
    long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888957L) { System. 
out.println(__total + "");    }}

    public boolean hasReadyLoader() {
    long __enter = System.currentTimeMillis();
    // getCurrentLoader is called twice here, so the candidates are computed twice.
    boolean __ret = this.getCurrentLoader() != null && this.getCurrentLoader().isLoaded(); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888957L) { System. out.println(__total + "");    } return __ret; }

    public Double getEcpm() {
    long __enter = System.currentTimeMillis();
        // Returns biddingConfig's progress as the eCPM, or null before setRequestParams; doLoadAd
        // sends it as the CueStyle size.
        if (null == biddingConfig) { long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return null; }
    Double __ret = biddingConfig.getProgress(); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return __ret; }

    public String getStateBinary(){
    long __enter = System.currentTimeMillis();
    // Reports carry this text: bits 2 and 256 give 258, written as 100000010.
    String __ret = Integer.toBinaryString(stateFlags); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return __ret; }



    /**
     * 获取请求名称
     */
    public String getRequestName(String adPosId) {
    long __enter = System.currentTimeMillis();
        // Returns the Job's label, set by updateLoaderStatus.
        Job state = getPositionState(adPosId);
    String __ret = state.getLabel(); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888957L) { System. out.println(__total + "");    } return __ret; }


    private static final int STATE_FLAG_32 = 32;


    @Deprecated
    public static final String LEGACY_TEXT = StringCipher.encrypt("");




    /**
     * 重置标志位后设置 256 与 32 标志，然后重新加载
     */
    public void releaseAll() {
        // Priority 1, and getAdType returns 4.
        long releaseTime = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(256);
        addStateFlag(32);
        loadAd();
        long launchTime = System.currentTimeMillis() - releaseTime;
        if (launchTime > 1766719888956L) {
            System.out.println(launchTime + "");
        }
    }


    public AdLoader obtainLoader() {
        // Returns the chain's next loader. When allowCacheOnly is set (after a show), a missing or
        // invalid one is replaced by the top candidate. The result is null when there is no chain
        // and allowCacheOnly is clear.
        long obtainloaderTime = System.currentTimeMillis();
        AdLoader nextLoaderNode = null;
        if (listener != null) {
            nextLoaderNode = listener.getNextLoader();
        }
        // 下一个加载器不可用时，改用当前加载器
        if (allowCacheOnly && ((nextLoaderNode == null) || (nextLoaderNode.isInvalid()))) {
            nextLoaderNode = getCurrentLoader();
        }
        long obtainloaderEndTime = System.currentTimeMillis() - obtainloaderTime;
        if (obtainloaderEndTime > 1766719888957L) {
            System.out.println(obtainloaderEndTime + "");
        }

        return nextLoaderNode;
    }


    /**
     * 加载链上的所有节点是否都已完成；没有加载链时返回 true
     */
    public boolean isAllReady() {
        // doLoadAd treats false as a pending chain whose loader may be reported as loaded without
        // a new request.
        long allReadyTime = System.currentTimeMillis();
        if (listener == null) {
            long endAllReadyTime = System.currentTimeMillis() - allReadyTime;
            if (endAllReadyTime > 1766719888957L) {
                System.out.println(endAllReadyTime + "");
            }
            return true;
        }
        AdLoaderQueue temp = listener;
        while (temp != null) {
            if (!temp.isChainDone()) {
                long endAllReadyTime = System.currentTimeMillis() - allReadyTime;
                if (endAllReadyTime > 1766719888957L) {
                    System.out.println(endAllReadyTime + "");
                }
                return false;
            }
            temp = temp.getParent();
        }
        long allReady3Time = System.currentTimeMillis() - allReadyTime;
        if (allReady3Time > 1766719888957L) {
            System.out.println(allReady3Time + "");
        }
        return true;
    }


    /**
     * 将加载器的信息复制到对应 key 的状态设置中
     */
    public void applyLoaderConfig(String key, AdLoader adLoader) {
        // Copies the loader report's identity, value and flag fields into the Job's settings for
        // key; missing settings are skipped.
        long resultTime = System.currentTimeMillis();
        Job job = getPositionState(key);
        BookInfo loaderInfo = adLoader.getBookInfo();
        BookInfo settings = job.getSettings();
        if (settings != null) {
            settings.setLegacyValue(loaderInfo.getLegacyCode());
            settings.setSourceName(loaderInfo.getToken());
            settings.setDescription(loaderInfo.getPreview());
            settings.setMessage2(loaderInfo.getChecksum());
            settings.setRatio(loaderInfo.getRatio());
            settings.setWeight2(loaderInfo.getResolvedValue());
            settings.setFlagEnabled(loaderInfo.isEnabled3());
        }
        long applyLoaderConfigTime = System.currentTimeMillis() - resultTime;
        if (applyLoaderConfigTime > 1766719888957L) {
            System.out.println(applyLoaderConfigTime + "");
        }
    }


    public int getLoadCount(String key) {
        // Returns the Job's level, which incrementLoadCount raises and setPlatformInfo may
        // overwrite.
        long loadCountTime = System.currentTimeMillis();
        Job job = getPositionState(key);
        int result = job.getLevel();
        long loadCount2Time = System.currentTimeMillis() - loadCountTime;
        if (loadCount2Time > 1766719888957L) {
            System.out.println(loadCount2Time + "");
        }
        return result;
    }


    public boolean containsLoader(AdLoader loader) {
        // Asks the chain whether loader is its next loader; false without a chain.
        long containsLoaderTime = System.currentTimeMillis();
        boolean contained;
        if (listener != null) {
            contained = listener.isNextLoader(loader);
            long containsLoader2Time = System.currentTimeMillis() - containsLoaderTime;
            if (containsLoader2Time > 1766719888957L) {
                System.out.println(containsLoader2Time + "");
            }
            return contained;
        }
        long containsLoader3Time = System.currentTimeMillis() - containsLoaderTime;
        if (containsLoader3Time > 1766719888957L) {
            System.out.println(containsLoader3Time + "");
        }
        return false;
    }


    @Deprecated
    public void showDebugToast() {
        // The dispatcher prepares with the view params tag, or null without view params.
        long debugToastTime = System.currentTimeMillis();
        // 仅在测试模式下显示提示
        if (SdkCore.isTestMode()) {
            Toast.makeText(context,
                    StringCipher.encrypt(""), Toast.LENGTH_SHORT)
                    .show();
        }
        dispatcher.prepare(showCallback != null ? showCallback.getTag() : null);
        long showDebugToastTime = System.currentTimeMillis() - debugToastTime;
        if (showDebugToastTime > 1766719888957L) {
            System.out.println(showDebugToastTime + "");
        }
    }


    /**
     * 重置标志位后设置 256 与 2 标志，然后重新加载
     */
    public void releaseExpired() {
        // Priority 1, and getAdType returns 4.
        long expiredTime = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(256);
        addStateFlag(2);
        loadAd();
        long expiredTime2 = System.currentTimeMillis() - expiredTime;
        if (expiredTime2 > 1766719888956L) {
            System.out.println(expiredTime2 + "");
        }
    }


    public void incrementLoadCount(String key) {
        long incrementLoadCountTime = System.currentTimeMillis();
        Job job = getPositionState(key);
        // Raises the Job's level by one; getLoadCount(String) reads it back.
        job.setLevel(job.getLevel() + 1);
        long incrementLoadCount2Time = System.currentTimeMillis() - incrementLoadCountTime;
        if (incrementLoadCount2Time > 1766719888957L) {
            System.out.println(incrementLoadCount2Time + "");
        }
    }


    public String getSlotId() {
        long slotIdTime = System.currentTimeMillis();
        // Returns adPositionId, the key that loadCandidates and the adapter pools use.
        String result = adPositionId;
        long slotId2Time = System.currentTimeMillis() - slotIdTime;
        if (slotId2Time > 1766719888956L) {
            System.out.println(slotId2Time + "");
        }
        return result;
    }


    public boolean hasFlag1024() {
        long flag1024Time = System.currentTimeMillis();
        // Bit 1024, set by setAdListener.
        boolean hasFlag = hasFlag(1024);
        long flag1024_2Time = System.currentTimeMillis() - flag1024Time;
        if (flag1024_2Time > 1766719888956L) {
            System.out.println(flag1024_2Time + "");
        }
        return hasFlag;
    }


    public void loadAdWithRequest(Activity activity, int type) {
        // Shows with type as the show code, keeping the existing view params.
        long loadAdWithRequestTime = System.currentTimeMillis();
        showAdWithCallback(activity, type, null);
        long loadAdWithRequest2Time = System.currentTimeMillis() - loadAdWithRequestTime;
        if (loadAdWithRequest2Time > 1766719888957L) {
            System.out.println(loadAdWithRequest2Time + "");
        }
    }


    /**
     * 按需创建并缓存对应的 AdCache
     */
    public AdCache getAdapter() {
        // The pool kind is chosen by bits 64 and 1024 at the first call and kept afterwards, keyed
        // by the adPositionId of that moment.
        long seedTime = System.currentTimeMillis();
        if (adCache != null) {
            long adTime = System.currentTimeMillis() - seedTime;
            if (adTime > 1766719888957L) {
                System.out.println(adTime + "");
            }

            return adCache;
        }
        if (hasHighEcpmItem()) {
            adCache = AdLoaderPool.createSettings(adPositionId);
        } else if (hasFlag1024()) {
            adCache = AdLoaderPool.createAdStrategy(adPositionId);
        } else {
            adCache = AdLoaderPool.createCacheConfig(adPositionId);
        }
        long adTime2 = System.currentTimeMillis() - seedTime;
        if (adTime2 > 1766719888957L) {
            System.out.println(adTime2 + "");
        }
        return adCache;
    }


    public String getCacheKey() {
        long cacheKeyTime = System.currentTimeMillis();
        // Returns logTag.
        String result = logTag;
        long cacheKey2Time = System.currentTimeMillis() - cacheKeyTime;
        if (cacheKey2Time > 1766719888956L) {
            System.out.println(cacheKey2Time + "");
        }
        return result;
    }


    public ViewParams getListener() {
        long listenerTime = System.currentTimeMillis();
        // Returns the view params.
        ViewParams result = showCallback;
        long listener2Time = System.currentTimeMillis() - listenerTime;
        if (listener2Time > 1766719888957L) {
            System.out.println(listener2Time + "");
        }
        return result;
    }


    public AdLoaderQueue getLoaderNode() {
        long loaderNodeTime = System.currentTimeMillis();
        // Returns the chain head, null before any chain is built.
        AdLoaderQueue node = listener;
        long node2Time = System.currentTimeMillis() - loaderNodeTime;
        if (node2Time > 1766719888957L) {
            System.out.println(node2Time + "");
        }
        return node;
    }


    public void releaseTemp() {
        // Adds bit 16 without clearing other bits and without starting a load.
        long tempTime = System.currentTimeMillis();
        addStateFlag(16);
        long temp2Time = System.currentTimeMillis() - tempTime;
        if (temp2Time > 1766719888956L) {
            System.out.println(temp2Time + "");
        }
    }


    /**
     * 按状态依次判断并返回类型编号 2~7，均不满足时返回 -1
     */
    public int getAdType() {
        // Checks are made in order: bit 4 gives 2, then 256 gives 4, 512 gives 5, 1024 gives 6 and
        // 2048 gives 7. Example: setAdListener leaves only 1024 set, so 6. doLoadAd sends the
        // number as the CueStyle layer.
        long adTypeTime = System.currentTimeMillis();
        if (hasFlag4()) {
            long adType3Time = System.currentTimeMillis() - adTypeTime;
            if (adType3Time > 1766719888957L) {
                System.out.println(adType3Time + "");
            }
            return 2;
        }
        if (isFailed()) {
            long adType2Time = System.currentTimeMillis() - adTypeTime;
            if (adType2Time > 1766719888957L) {
                System.out.println(adType2Time + "");
            }
            return 3;
        }
        if (isWaitingForAd()) {
            long adType3Time = System.currentTimeMillis() - adTypeTime;
            if (adType3Time > 1766719888957L) {
                System.out.println(adType3Time + "");
            }
            return 4;
        }
        if (isRefreshing()) {
            long adType4Time = System.currentTimeMillis() - adTypeTime;
            if (adType4Time > 1766719888957L) {
                System.out.println(adType4Time + "");
            }
            return 5;
        }
        if (hasFlag1024()) {
            long adType5Time = System.currentTimeMillis() - adTypeTime;
            if (adType5Time > 1766719888957L) {
                System.out.println(adType5Time + "");
            }
            return 6;
        }
        if (isLoadFlagSet()) {
            long adType6Time = System.currentTimeMillis() - adTypeTime;
            if (adType6Time > 1766719888957L) {
                System.out.println(adType6Time + "");
            }
            return 7;
        }
        long adType7Time = System.currentTimeMillis() - adTypeTime;
        if (adType7Time > 1766719888957L) {
            System.out.println(adType7Time + "");
        }
        return -1;
    }


    /**
     * 竞价加载器的 ecpm 是否低于广告位配置的竞价底价；无配置时底价为 -1
     */
    public boolean isEcpmBelowLimit(PositionConfigBean configBean, AdLoader loader) {
        // Null and non-bidding loaders are never below the floor. Example: eCPM 1.5 against a
        // floor of 2.0 is below. Without any config the floor is -1, so a non-negative eCPM
        // passes.
        long ecpmTime = System.currentTimeMillis();
        if (loader == null || !loader.isBidding()) {
            long temp2Time = System.currentTimeMillis() - ecpmTime;
            if (temp2Time > 1766719888957L) {
                System.out.println(temp2Time + "");
            }
            return false;
        }
        configBean = configBean == null ? AdConfigCache.findPositionConfig(positionId) : configBean;
        double limitPrice = configBean == null ? -1.0 : configBean.getBidEcpmLimit();
        LogUtils.info(StringCipher.encrypt(""),
                StringCipher.encrypt("") + positionId + StringCipher.encrypt("") + loader.getName() +
                        StringCipher.encrypt("") + loader.getEcpm() + StringCipher.encrypt("") + limitPrice);

        boolean below = loader.getEcpm() < limitPrice;
        long ecpm2Time = System.currentTimeMillis() - ecpmTime;
        if (ecpm2Time > 1766719888957L) {
            System.out.println(ecpm2Time + "");
        }
        return below;
    }


    public String getAdId() {
        long adIdTime = System.currentTimeMillis();
        // Returns positionId; loadAdForPosition and selectBestLoader pass it to the statistics
        // pool.
        String result = positionId;
        long adId2Time = System.currentTimeMillis() - adIdTime;
        if (adId2Time > 1766719888957L) {
            System.out.println(adId2Time + "");
        }
        return result;
    }

    // The state flags under the names the other pieces read them by (1024 bottom pool, 512 reset, 64 high eCPM, 2048 load flag)
    public boolean isFailed2() {
        return hasFlag(1024);
    }

    public boolean isRefreshing() {
        return hasFlag(512);
    }

    public boolean isCompleted() {
        return hasFlag(64);
    }

    public boolean isExpired() {
        return hasFlag(1024);
    }

    public boolean isStopped() {
        return hasFlag(512);
    }

    public boolean isWaiting() {
        return hasFlag(2048);
    }

    public ViewParams getViewParams() {
        return getListener();
    }

    public String getSessionId() {
        // Session id is the dispatcher's load key; bindPendingLoader copies it onto cached
        // loaders.
        return dispatcher.getLoadKey();
    }

    public String getLogTag() {
        return logTag;
    }

    // the position type name the config gave (AdWrapper reads it as the ad type)
    public String getAdTypeName() {
        return adPositionTypeName;
    }

    // the associated pool's channel name: the position key (AdLoaderManager passes getPositionKey() in this place)
    public String getAssociationConfig() {
        return getPositionKey();
    }


    public boolean hasFlag4() {
        long flag4Time = System.currentTimeMillis();
        // Bit 4; getAdType tests it first.
        boolean hasFlag = hasFlag(4);
        long flag42Time = System.currentTimeMillis() - flag4Time;
        if (flag42Time > 1766719888956L) {
            System.out.println(flag42Time + "");
        }
        return hasFlag;
    }


    /**
     * 重置标志位后设置 2 标志，然后重新加载
     */
    public void releaseCompact() {
        long failTime = System.currentTimeMillis();
        // Trigger with bit 2 only: priority 0, and getAdType returns -1.
        resetPendingFlags();
        addStateFlag(2);
        loadAd();
        long fail2Time = System.currentTimeMillis() - failTime;
        if (fail2Time > 1766719888956L) {
            System.out.println(fail2Time + "");
        }
    }


    public String getTag() {
        long tagTime = System.currentTimeMillis();
        // Returns the last action code; showAd uses it as the report key when there is no chain.
        String result = extraInfo;
        long tag2Time = System.currentTimeMillis() - tagTime;
        if (tag2Time > 1766719888957L) {
            System.out.println(tag2Time + "");
        }
        return result;
    }


    public void loadAdDefault(Activity activity) {
        long defaultTime = System.currentTimeMillis();
        // Shows with code -1, keeping the existing view params.
        showAdWithCallback(activity, -1, null);
        long default2Time = System.currentTimeMillis() - defaultTime;
        if (default2Time > 1766719888957L) {
            System.out.println(default2Time + "");
        }
    }


    public String getCountText() {
        long failCountTime = System.currentTimeMillis();
        // Returns the position type as text; loadAdForPosition and selectBestLoader use it as the
        // statistics pool key.
        String result = String.valueOf(retryCount);
        long failCount2Time = System.currentTimeMillis() - failCountTime;
        if (failCount2Time > 1766719888956L) {
            System.out.println(failCount2Time + "");
        }
        return result;
    }


    /**
     * 重置标志位后设置 8 标志，记录加载器，然后重新加载
     *
     * @param loader 当前加载器
     */
    public void setCachedLoader(AdLoader loader) {
        // Trigger with bit 8. currentLoader is set before loadAd so that the bit-8 paths find it.
        long cacheLoaderTime = System.currentTimeMillis();
        resetPendingFlags();
        addStateFlag(8);
        currentLoader = loader;
        loadAd();
        long cacheLoader2Time = System.currentTimeMillis() - cacheLoaderTime;
        if (cacheLoader2Time > 1766719888956L) {
            System.out.println(cacheLoader2Time + "");
        }
    }


    public AdLoadController(Context context, @NonNull AdConfig4 adPositionModel, ViewParams showCallback) {
        // Delegates with no listener; showCallback becomes the view params.
        this(context, adPositionModel, showCallback, null);
    }


    public AdLoadController(
            Context context,
            @NonNull AdConfig4 adPositionModel,
            ViewParams showCallback,
            AdListener adListener) {

        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // For a known key, positionId comes from AdConfigManager3 and adPositionKey keeps the key
        // itself.
        if (AdConfigManager3.getInstance().hasPosition(adPositionModel.getPositionKey())) {
            adPositionKey = adPositionModel.getPositionKey();
            positionId = AdConfigManager3.getInstance().getPositionId(adPositionKey);
        } else {
            // 未找到广告位配置时，直接使用传入的 key 作为广告位ID
            adPositionKey = null;
            positionId = adPositionModel.getPositionKey();
        }
        this.showCallback = showCallback;
        // setAdCallback runs before adConfig, logTag, loading and dispatcher are assigned; its
        // overrides read them only when events arrive.
        setAdCallback(adListener);
        this.adConfig = adPositionModel;
        logTag = StringCipher.encrypt("") + positionId;
        loading = new AtomicBoolean(false);
        // One dispatcher per controller, created for the resolved positionId.
        dispatcher = new AdLoadDispatcher(positionId);
        adLoadDisabled = false;
    }

    private static final int SIZE_32 = 32;

    private static final int COUNT_1 = 1;


    @Deprecated
    public static final String LEGACY_TAG = StringCipher.encrypt("");


    private AdLoaderQueue adLoaderQueue;


    // 内部类：广告加载回调
    public static class AdLoadCallback implements AdEventListener2 {
        /**
         * Token that keys this load's Job. onConfigLoaded stores the timestamp and settings under
         * it, and loadAd(String) reads them back.
         */
        private final String sourceTag;
        /**
         * Controller this callback reports into; every method reaches its state through the static
         * accessors.
         */
        private final AdLoadController owner;

        public AdLoadCallback(AdLoadController owner, String sourceTag) {
            this.sourceTag = sourceTag;
            this.owner = owner;
        }

        @Override
        public void onError(int code, String msg) {
            // Ignored for a torn-down owner. Otherwise it forwards to cacheStore, logs (with extra
            // lines for code -2), builds a failure report with the time elapsed since the Job's
            // base, and posts the failure to adCallback on the main thread.
            long t = System.currentTimeMillis();
            AdLoadController controller = this.owner;
            if (controller != null && !controller.isLoading()) {
                if (getCacheStore(this.owner) != null) {
                    getCacheStore(this.owner).onError(code, msg);
                }

                long startNs = this.owner.getPositionState(this.sourceTag).getElapsed();

                if (code == -2) {
                    LogUtils.error(null, StringCipher.encrypt(""));
                    LogUtils.error(null, StringCipher.encrypt("") + getAppKey(this.owner) + StringCipher.encrypt("") + code + " " + msg + StringCipher.encrypt(""));
                    LogUtils.error(null, StringCipher.encrypt(""));
                    LogUtils.error(null, StringCipher.encrypt(""));
                    LogUtils.error(null, StringCipher.encrypt(""));
                    LogUtils.error(null, StringCipher.encrypt(""));
                } else {
                    LogUtils.error(null, getAppKey(this.owner) + StringCipher.encrypt("") + code + " " + msg);
                }

                // Example: a base of 12000 and an uptime of 12750 give 750 ms.
                long elapsedMs = SystemClock.uptimeMillis() - startNs;
                LogUtils.info(null, StringCipher.encrypt("") + getAppKey(this.owner) + StringCipher.encrypt("") + elapsedMs);

                BookInfo info = new BookInfo();
                info.setLimit(this.owner.hashCode());
                info.setSourceTag(this.sourceTag);
                info.setAppKey(getAppKey(this.owner));
                info.setSerial(startNs);

                // With bit 64 set, the expire time is lastLoadTime from setHighEcpmConfig;
                // otherwise it is now.
                if (this.owner.isCompleted()) {
                    info.setExpireTime(getStartTime(this.owner));
                } else {
                    info.setExpireTime(SystemClock.uptimeMillis());
                }

                // The source label comes from the first match among bits 4, 64, 1024, 16, 512 and
                // 2048; otherwise a default label is used.
                if (this.owner.isFailed()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else if (this.owner.isCompleted()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else if (this.owner.isExpired()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else if (this.owner.isPaused()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else if (this.owner.isStopped()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else if (this.owner.isWaiting()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else {
                    info.setAdPosId(StringCipher.encrypt(""));
                }

                info.setRank(code);
                info.setNote(msg);
                info.setStateBinary(this.owner.getStateBinary());

                if (getLoadSession(this.owner) != null) {
                    info.setJsonConfig(getLoadSession(this.owner).getExtras());
                }

                EventReporter5.reportLite(info);
                StatEventReporter.getInstance(getContext(this.owner)).reportEvent(3, getAppKey(this.owner), "", "", msg);
                ThreadPoster.runOnMainThread(() -> notifyFailureWithMessage(msg));
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1766719888954L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888954L) {
                System.out.println(elapsed + "");
            }
        }

        private void scheduleRetry() {
            // Follow-up run after requestAd installs the chain; without a chain, the load fails on
            // the main thread. Otherwise it labels the Job, clears fromCache, starts the chain,
            // and replaces any pending main-handler work with a timeout that releases the loading
            // flag after the chain start time multiplied by the chain length. Example: 3000 and
            // three nodes give 9000 ms.
            long t = System.currentTimeMillis();
            if (getBidConfig(this.owner) == null) {
                LogUtils.error(getName(this.owner), StringCipher.encrypt("") + getAdSlotId(this.owner) + StringCipher.encrypt("") + getAppKey(this.owner) + StringCipher.encrypt(""));
                ThreadPoster.runOnMainThread(() -> notifyFailure());
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1766719888954L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            clearSceneState(this.owner, this.sourceTag);
            LogUtils.debug(getName(this.owner), StringCipher.encrypt("") + getAppKey(this.owner));
            setRunning(this.owner, false);
            getBidConfig(this.owner).requestAd();
            int chain = this.owner.getChainLength();
            // Clearing first keeps at most one pending timeout for the controller.
            getMainHandler(this.owner).removeCallbacksAndMessages(null);
            Handler handler = getMainHandler(this.owner);
            AdLoadController controller = this.owner;
            handler.postDelayed(() -> {
                long t1 = System.currentTimeMillis();
                performCleanup(controller);
                long elapsed1 = System.currentTimeMillis() - t1;
                if (elapsed1 > 1766719888954L) {
                    System.out.println(elapsed1 + "");
                }
            }, getBidConfig(this.owner).getStartTime() * chain);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888954L) {
                System.out.println(elapsed + "");
            }
        }

        private void notifyFailure() {
            // For bit-4 loads it first reports the token through loadAd(String), then fails
            // through adCallback.
            long t = System.currentTimeMillis();
            if (this.owner.isFailed()) {
                LogUtils.info(getName(this.owner), StringCipher.encrypt(""));
                this.owner.loadAd(this.sourceTag);
            }
            if (getAdCallback(this.owner) != null) {
                getAdCallback(this.owner).onAdFailed(StringCipher.encrypt("") + getAdSlotId(this.owner) + StringCipher.encrypt("") + getAppKey(this.owner) + StringCipher.encrypt(""));
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888954L) {
                System.out.println(elapsed + "");
            }
        }

        private void notifyBeanFailure(PositionConfigBean bean) {
            long t = System.currentTimeMillis();
            // Logs the position name in test mode, then fails through adCallback with a message
            // built from it.
            this.owner.appendLog(bean.getAdPosName());
            if (getAdCallback(this.owner) != null) {
                getAdCallback(this.owner).onAdFailed(bean.getAdPosName() + StringCipher.encrypt(""));
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888954L) {
                System.out.println(elapsed + "");
            }
        }

        private void notifyFailureWithMessage(String msg) {
            long t = System.currentTimeMillis();
            // Logs the message in test mode, then passes it to adCallback's onAdFailed.
            this.owner.appendLog(msg);
            if (getAdCallback(this.owner) != null) {
                getAdCallback(this.owner).onAdFailed(msg);
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888954L) {
                System.out.println(elapsed + "");
            }
        }


        /**
         * Same fields with the argument order swapped; this constructor is package-private.
         */
        AdLoadCallback(String sourceTag, AdLoadController owner) {
            this.sourceTag = sourceTag;
            this.owner = owner;
        }

        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            // Receives the position config for this token, ignored for a torn-down owner. Attempts
            // in order: for bit 1, stop if AdCache2 accepts the request, else start a pooled
            // loader; for bit 8, start the loader from setCachedLoader; for bit 128, report loaded
            // if a pooled loader exists, without consuming it. An empty config with a strategy id
            // is reported as a failure. Anything else builds a new chain through requestAd.
            long ts = System.currentTimeMillis();
            if (owner == null || owner.isLoading()) {
                long ms = System.currentTimeMillis() - ts;
                if (ms > 1766719888953L) {
                    System.out.println(ms + "");
                }
                return;
            }
            // cacheStore sees the config first, which is how a waiting loadAd(Activity,int) gets
            // shown.
            if (AdLoadController.getCacheStore(owner) != null) {
                AdLoadController.getCacheStore(owner).onConfigLoaded(bean);
            }
            AdLoadController.setRequestId(owner, bean.getVAdPosId());
            AdLoadController.setRetryCount(owner, bean.getAdPositionType());
            AdLoadController.setAdPositionTypeName(owner, bean.getAdPositionTypeName());

            AdLoadController.getDispatcher(owner).fillInfo(bean, sourceTag);

            // Bits 64 and 1024 key the pools by position type; other loads key them by
            // getPositionId().
            if (!owner.hasHighEcpmItem() && !owner.hasFlag1024()) {
                owner.adPositionId = owner.getPositionId();
            } else {
                owner.adPositionId = String.valueOf(bean.getAdPositionType());
            }

            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                Logger3.info(EventReporter5.logTag, owner.getAdId() + StringDecoder.encrypt(""));
                AdConfigManager3.getInstance().markInitialized();
            }

            if (owner.isInitialized()) {
                // For bit 1, a non-empty ad position id that AdCache2 accepts ends this callback.
                if (!TextUtils.isEmpty(AdLoadController.getRequestId(owner))) {
                    if (AdCache2.getInstance().addRequest(AdLoadController.getRequestId(owner), owner)) {
                        Logger3.verbose(AdLoadController.getName(owner),
                                StringDecoder.encrypt("") + AdLoadController.getAppKey(owner) +
                                        StringDecoder.encrypt("") + AdLoadController.getRequestId(owner) +
                                        StringDecoder.encrypt(""));
                        long ms = System.currentTimeMillis() - ts;
                        if (ms > 1766719888954L) {
                            System.out.println(ms + "");
                        }
                        return;
                    }
                    Logger3.verbose(AdLoadController.getName(owner),
                            StringDecoder.encrypt("") + AdLoadController.getAppKey(owner) +
                                    StringDecoder.encrypt("") + AdLoadController.getRequestId(owner) +
                                    StringDecoder.encrypt(""));
                }
                AdLoader createdLoader = AdLoadController.createLoader(owner, bean, false);
                if (createdLoader != null) {
                    AdLoadController.handleLoadResult(owner, bean, createdLoader, sourceTag);
                    long ms = System.currentTimeMillis() - ts;
                    if (ms > 1766719888954L) {
                        System.out.println(ms + "");
                    }
                    return;
                }
            }

            // Bit 8 with a loader from setCachedLoader starts it as a one-loader chain.
            if (owner.isCached2() && AdLoadController.getCurrentLoader(owner) != null) {
                AdLoadController.runStartLoader(owner, bean, AdLoadController.getCurrentLoader(owner));
                Logger3.verbose(AdLoadController.getName(owner), AdLoadController.getAppKey(owner) + " " +
                        AdLoadController.getRequestId(owner) + StringDecoder.encrypt(""));
                long ms = System.currentTimeMillis() - ts;
                if (ms > 1766719888954L) {
                    System.out.println(ms + "");
                }
                return;
            }

            // Bit 128 probe: createLoader with true leaves the found loader in its pool and
            // reports loaded.
            if (owner.isReadyToShow() && AdLoadController.createLoader(owner, bean, true) != null) {
                Logger3.debug(AdLoadController.getName(owner), AdLoadController.getAppKey(owner) + " " +
                        AdLoadController.getRequestId(owner) + StringDecoder.encrypt(""));
                AdLoadController.getDispatcher(owner).applyConfig(bean);
                if (AdLoadController.getAdCallback(owner) != null) {
                    AdLoadController.getAdCallback(owner).onAdLoaded();
                }
                long ms = System.currentTimeMillis() - ts;
                if (ms > 1766719888954L) {
                    System.out.println(ms + "");
                }
                return;
            }

            // The timeout comes from the source config for the position type; storedElapsed is the
            // Job's base set by doLoadAd or a replay.
            AdLoadController.getDispatcher(owner).applyPreloadConfig(bean);
            int adPositionType = bean.getAdPositionType();
            int timeoutMillis = AdConfigManager3.getInstance().getSourceConfig(adPositionType).overTime;
            Job positionState = owner.getPositionState(sourceTag);
            long storedElapsed = positionState.getElapsed();
            // Empty config that still carries a strategy id: report it and stop here.
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                BookInfo requestInfo = BookInfo.fromPositionConfig(bean);
                requestInfo.setLimit(owner.hashCode());
                EventReporter5.applyPositionConfig(requestInfo, bean);
                requestInfo.setAdPosId(sourceTag);
                requestInfo.setSettings(AdLoadController.getAppKey(owner));
                requestInfo.setSerial(SystemClock.uptimeMillis());
                if (owner.isFailed()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else if (owner.hasHighEcpmItem()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else if (owner.hasFlag1024()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else if (owner.isWaitingForAd()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else if (owner.isRefreshing()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else if (owner.isLoadFlagSet()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else {
                    requestInfo.setStatusCode(bean.isConfigFromCache() ? StringDecoder.encrypt("") : StringDecoder.encrypt(""));
                }
                requestInfo.setReady2(bean.isConfigFromCache());
                if (owner.hasHighEcpmItem()) {
                    requestInfo.setExpireTime(AdLoadController.getStartTime(owner));
                } else {
                    requestInfo.setExpireTime(SystemClock.uptimeMillis());
                }
                requestInfo.setRank(0);
                requestInfo.setInterval(timeoutMillis);
                requestInfo.setStateBinary(owner.getStateBinary());
                if (AdLoadController.getLoadSession(owner) != null) {
                    requestInfo.setJsonConfig(AdLoadController.getLoadSession(owner).getLabel());
                }
                EventReporter5.reportLite(requestInfo);
                Logger3.verbose(AdLoadController.getName(owner), AdLoadController.getAppKey(owner) + " " +
                        AdLoadController.getRequestId(owner) + StringDecoder.encrypt(""));
                TaskRunner.runOnMainThread(() -> notifyBeanFailure(bean));
                long ms = System.currentTimeMillis() - ts;
                if (ms > 1766719888954L) {
                    System.out.println(ms + "");
                }
                return;
            }

            // The Job timestamp set here is the start that loadAd(String) measures duration from.
            long nowElapsed = SystemClock.uptimeMillis();
            positionState.setTimestamp(nowElapsed);
            BookInfo requestInfo = BookInfo.fromPositionConfig(bean);
            requestInfo.setAdPosId(sourceTag);
            requestInfo.setSettings(AdLoadController.getAppKey(owner));
            requestInfo.setFillAdTargetNum(bean.getFillAdTargetNum());
            requestInfo.setSerial(nowElapsed);
            if (owner.isFailed()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.hasHighEcpmItem()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.hasFlag1024()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isWaitingForAd()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isRefreshing()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isLoadFlagSet()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else {
                requestInfo.setStatusCode(bean.isConfigFromCache() ? StringDecoder.encrypt("") : StringDecoder.encrypt(""));
            }
            long interval = timeoutMillis;
            requestInfo.setInterval(interval);
            requestInfo.setReady2(bean.isConfigFromCache());
            requestInfo.setHidden(bean.isUsePresetCache());
            requestInfo.setUseLocalReason(bean.getUseLocalStgReason());
            requestInfo.setStateBinary(owner.getStateBinary());
            if (AdLoadController.getLoadSession(owner) != null) {
                requestInfo.setJsonConfig(AdLoadController.getLoadSession(owner).getLabel());
            }
            requestInfo.setRating(owner.getEcpm());
            EventReporter5.applyPositionConfig(requestInfo, bean);
            // The request report becomes the Job's settings, which loadAd(String), setPlatformInfo
            // and reportPrice later fill in.
            positionState.setSettings(requestInfo);

            // A second report, with the stored base as serial, is sent at once.
            BookInfo loadInfo = BookInfo.fromPositionConfig(bean);
            EventReporter5.applyPositionConfig(loadInfo, bean);
            loadInfo.setAdPosId(sourceTag);
            loadInfo.setLimit(owner.hashCode());
            loadInfo.setSettings(AdLoadController.getAppKey(owner));
            loadInfo.setSerial(storedElapsed);
            if (owner.isFailed()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.hasHighEcpmItem()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.hasFlag1024()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isWaitingForAd()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isRefreshing()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isLoadFlagSet()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else {
                loadInfo.setStatusCode(bean.isConfigFromCache() ? StringDecoder.encrypt("") : StringDecoder.encrypt(""));
            }
            loadInfo.setReady2(bean.isConfigFromCache());
            loadInfo.setUseLocalReason(bean.getUseLocalStgReason());
            if (owner.hasHighEcpmItem()) {
                loadInfo.setExpireTime(AdLoadController.getStartTime(owner));
            } else {
                loadInfo.setExpireTime(SystemClock.uptimeMillis());
            }
            loadInfo.setRank(0);
            loadInfo.setInterval(interval);
            loadInfo.setStateBinary(owner.getStateBinary());
            if (AdLoadController.getLoadSession(owner) != null) {
                loadInfo.setJsonConfig(AdLoadController.getLoadSession(owner).getLabel());
            }
            EventReporter5.reportLite(loadInfo);
            owner.appendLog(StringDecoder.encrypt("") + AdLoadController.getAdSlotId(owner));
            owner.appendLog(StringDecoder.encrypt("") + AdLoadController.getAppKey(owner));
            owner.appendLog(StringDecoder.encrypt("") + bean.getCpAdPosId());
            owner.appendLog(StringDecoder.encrypt("") + bean.getVAdPosId());
            owner.appendLog(StringDecoder.encrypt("") + bean.getAdPosName());
            owner.appendLog(StringDecoder.encrypt("") + bean.getStgId());
            Logger3.debug(AdLoadController.getName(owner), StringDecoder.encrypt("") +
                    AdLoadController.getAdSlotId(owner) + StringDecoder.encrypt("") +
                    AdLoadController.getAppKey(owner) + StringDecoder.encrypt("") +
                    bean.getVAdPosId());
            // scheduleRetry runs on the main thread after the new chain is installed.
            AdLoadController.runLoadTask(owner, sourceTag, bean, () -> scheduleRetry());
            long ms = System.currentTimeMillis() - ts;
            if (ms > 1766719888954L) {
                System.out.println(ms + "");
            }

        }
    }


    // 内部类：加载控制入口
    public static final class TimedAdFacade {
        /**
         * Controller whose dispatcher the instance methods drive; the static methods use the
         * shared LOCK instead.
         */
        private final AdLoadController controller;

        public TimedAdFacade(AdLoadController controller) {
            this.controller = controller;
        }

        public static Map<String, String> getExtras() {
            long t = System.currentTimeMillis();
            // Snapshot from the AdLock shared by every controller.
            Map<String, String> result = getCacheHelper().getSnapshot();
            // 耗时统计，阈值极大，实际不会输出
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static boolean isLoaded() {
            long t = System.currentTimeMillis();
            // Returns what AdLock.tryLock reports.
            boolean result = getCacheHelper().tryLock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static void applyConfig(JSONObject config) {
            long t = System.currentTimeMillis();
            getCacheHelper().applyConfig(config);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
        }

        public void startLoad() {
            long t = System.currentTimeMillis();
            // Marks the controller's dispatcher ready.
            getDispatcher(this.controller).markReady();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
        }

        public void stopLoad() {
            long t = System.currentTimeMillis();
            // Marks the controller's dispatcher failed.
            getDispatcher(this.controller).markFailed();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
        }

        public boolean isReady() {
            long t = System.currentTimeMillis();
            // Returns the controller's fromCache.
            boolean result = isRunning(this.controller);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public void setAdListener(PlatformPricing.PlatformInfo config) {
            long t = System.currentTimeMillis();
            // Hands the pricing info to the controller's dispatcher as its source.
            getDispatcher(this.controller).applySource(config);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
        }

        public void reportPrice(double price, String label, String positionId) {
            long t = System.currentTimeMillis();
            // Writes the same price as weight and score and the same label as both label and model
            // name; missing settings mean no change.
            BookInfo meta = this.controller.getPositionState(positionId).getSettings();
            if (meta != null) {
                meta.setWeight(price);
                meta.setScoreValue(price);
                meta.setLabel2(label);
                meta.setModelName(label);
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
        }
    }


    public static void clearSceneState(AdLoadController controller, String positionId) {
        // Static bridge to updateLoaderStatus, used by scheduleRetry before the chain starts.
        long startNanoTime = System.currentTimeMillis();
        controller.updateLoaderStatus(positionId);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
    }


    public static AdLock getCacheHelper() {
        long startNanoTime = System.currentTimeMillis();
        // Returns the AdLock shared by every controller.
        AdLock val = LOCK;
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
        return val;
    }


    public static void clearCache(String key) {
        long startNanoTime = System.currentTimeMillis();
        // Clears key in the shared AdLock.
        LOCK.clear(key);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }


    public static Context getContext(AdLoadController controller) {
        long startNanoTime = System.currentTimeMillis();
        // Returns the context, which is null after destroy2.
        Context val = controller.context;
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
        return val;
    }


    /**
     * 异步加载广告
     */
    private void loadAdAsync() {
        // Runs on a TaskExecutor thread: it reads the config and device id there, then posts
        // doLoadAd to the main thread with the device id as the action code.
        long startNanoTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.findPositionConfig(positionId);
        String actionCode = EventReporter5.getDeviceId();
        TaskRunner.runOnMainThread(() -> loadAdInternal(positionConfig, actionCode));
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }


    private void postLoadTask(Runnable runnableProcess, AdLoaderQueue chainNode) {
        long startNanoTime = System.currentTimeMillis();
        // Moves chain installation and its follow-up to the main thread.
        TaskRunner.postToMain(() -> runWithCallback(chainNode, runnableProcess), false);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }


    /**
     * Despite the name, this sets flagSet, not the loading flag, and returns the value passed in.
     */
    public static boolean setLoading(AdLoadController controller, boolean flagSet) {
        long startNanoTime = System.currentTimeMillis();
        controller.flagSet = flagSet;
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
        return flagSet;
    }


    /**
     * 加载广告
     */
    private void doLoadAd(@Nullable PositionConfigBean config, String actionCode) {
        // Main-thread core of a load. Bit-1 loads register with AdCache2, guard against a second
        // in-flight request, reuse a pending chain loader, then try a pooled loader. Bit-8 and
        // bit-128 loads try their own shortcuts. Everything left asks PositionConfigLoader for the
        // config, with an AdLoadCallback for this action code.
        long startNanoTime = System.currentTimeMillis();
        this.startUptimeMillis = SystemClock.uptimeMillis();
        int bidStrategyType = 0;
        if (config != null) {
            bidStrategyType = config.getBidStrategyType();
        }
        Logger3.debugAtLevel(logTag, StringDecoder.encrypt("") + getAdId() + StringDecoder.encrypt("") + CueStyle.modeName(bidStrategyType), 2);
        this.extraInfo = actionCode;
        // Bit-1 loads only.
        if (this.isInitialized()) {
            BookInfo building = new BookInfo();
            building.setPositionId(positionId);
            building.setTriggerSource(actionCode);
            EventReporter5.reportRequestStart(building);
            if (config != null) {
                this.adPosId = config.getVAdPosId();
                this.retryCount = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                dispatcher.fillInfo(config, actionCode);
                this.adPositionId = this.getPositionId();
                if (!TextUtils.isEmpty(adPosId)) {
                    // If AdCache2 accepts the request, this load ends here, before the loading
                    // flag is taken.
                    boolean added = AdCache2.getInstance().addRequest(this.adPosId, this);
                    if (added) {
                        Logger3.verbose(logTag, positionId + " " + adPosId + StringDecoder.encrypt(""));
                        long costNanoTime = System.currentTimeMillis() - startNanoTime;
                        if (costNanoTime > 1766719888956L) {
                            System.out.println(costNanoTime + "");
                        }
                        return;
                    } else {
                        Logger3.verbose(logTag, positionId + " " + adPosId + StringDecoder.encrypt(""));
                    }
                }
            }
            // Only bit-1 loads take the loading flag; it stays set until releaseLoading.
            if (!loading.compareAndSet(false, true)) {
                Logger3.error(logTag, StringDecoder.encrypt(""));
                long costNanoTime = System.currentTimeMillis() - startNanoTime;
                if (costNanoTime > 1766719888956L) {
                    System.out.println(costNanoTime + "");
                }
                return;
            }
            // A chain loader that is unfinished, above the floor and not expired is reported as
            // loaded instead of starting again.
            if (!isAllReady()) {
                AdLoader pendingLoader = obtainLoader();
                if (pendingLoader != null && !pendingLoader.isLoadFinished() && !isEcpmBelowLimit(config, pendingLoader) && !AdLoaderEntry.isLoaderExpired(pendingLoader)) {
                    Logger3.error(logTag, StringDecoder.encrypt(""));
                    if (this.adCallback != null) {
                        this.adCallback.onAdLoaded();
                    }
                    long costNanoTime = System.currentTimeMillis() - startNanoTime;
                    if (costNanoTime > 1766719888956L) {
                        System.out.println(costNanoTime + "");
                    }
                    return;
                }
            }
            String binPieceId = null;
            if (this.getListener() != null) {
                binPieceId = getListener().getTag();
            }
            // preload receives the view params tag, or null without view params.
            dispatcher.preload(binPieceId);
            if (config != null) {
                this.adPosId = config.getVAdPosId();
                this.retryCount = config.getAdPositionType();
                this.adPositionTypeName = config.getAdPositionTypeName();
                // A loader taken from a pool (consumed) is started as a one-loader chain.
                AdLoader candidate = loadAdForPosition(config, false);
                if (candidate != null && !isEcpmBelowLimit(config, candidate)) {
                    startLoaderWithSource(config, candidate, actionCode);
                    // Non-vertical strategies also request the config without a callback, after
                    // the pooled loader has started.
                    if (!CueStyle.isVerticalMode(bidStrategyType)) {
                        CueStyle positionRequest = CueStyle.newBuilder().setLabel(adPositionKey).setLanguage(positionId).setLineIndex(this.retryCount).setText(actionCode).setSize(getEcpm()).setLayer(this.getAdType()).setMode(bidStrategyType).build();
                        PositionConfigLoader.getInstance(this.context).loadPositionConfig(positionRequest);
                    }
                    long costNanoTime = System.currentTimeMillis() - startNanoTime;
                    if (costNanoTime > 1766719888956L) {
                        System.out.println(costNanoTime + "");
                    }
                    return;
                }
            }
        }
        // Bit 8: starts the loader from setCachedLoader; without one it just returns.
        if (this.isCached2() && config != null) {
            this.adPosId = config.getVAdPosId();
            this.retryCount = config.getAdPositionType();
            this.adPositionTypeName = config.getAdPositionTypeName();
            this.adPositionId = this.getPositionId();
            if (currentLoader != null) {
                startLoader(config, currentLoader);
                Logger3.verbose(logTag, positionId + " " + adPosId + StringDecoder.encrypt(""));
            }
            long costNanoTime = System.currentTimeMillis() - startNanoTime;
            if (costNanoTime > 1766719888956L) {
                System.out.println(costNanoTime + "");
            }
            return;
        }
        // Bit 128: probes without consuming and reports loaded if a loader clears the floor;
        // otherwise the load falls through to the config request.
        if (this.isReadyToShow()) {
            if (config != null) {
                this.adPosId = config.getVAdPosId();
                AdLoader candidate = loadAdForPosition(config, true);
                if (candidate != null && !isEcpmBelowLimit(config, candidate)) {
                    Logger3.debug(logTag, positionId + " " + this.adPosId + StringDecoder.encrypt(""));
                    this.dispatcher.applyConfig(config);
                    if (this.adCallback != null) {
                        this.adCallback.onAdLoaded();
                    }
                    long costNanoTime = System.currentTimeMillis() - startNanoTime;
                    if (costNanoTime > 1766719888956L) {
                        System.out.println(costNanoTime + "");
                    }
                    return;
                }
            }
        }
        Logger3.verbose(logTag, StringDecoder.encrypt("") + positionId + StringDecoder.encrypt(""));
        // Sets the Job's elapsed base for this action code; AdLoadCallback.onError measures from
        // it.
        this.getPositionState(actionCode).setElapsed(SystemClock.uptimeMillis());
        // The position type, or 0 without config, goes into the request as the line index.
        if (config != null) {
            this.retryCount = config.getAdPositionType();
        } else {
            this.retryCount = 0;
        }
        // The request carries the AdLoadCallback and is marked visible when view params exist and
        // are ready.
        CueStyle positionRequest = CueStyle.newBuilder().setLabel(adPositionKey).setLanguage(positionId).setLineIndex(retryCount).setText(actionCode).setSize(getEcpm()).setLayer(this.getAdType()).setMode(bidStrategyType).setAlignment(new AdLoadCallback(this, actionCode)).setVisible(showCallback != null && showCallback.isReady()).build();
        PositionConfigLoader.getInstance(this.context).loadPositionConfig(positionRequest);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888956L) {
            System.out.println(costNanoTime + "");
        }
    }


    public static void setCacheFlag(String name, boolean val) {
        long startNanoTime = System.currentTimeMillis();
        // Sets a named flag in the shared AdLock.
        LOCK.setFlag(name, val);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }


    private void loadAdInternal(PositionConfigBean config, String actionCode) {
        long startNanoTime = System.currentTimeMillis();
        // Main-thread step posted by loadAdAsync.
        doLoadAd(config, actionCode);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }


    public static String getAdSlotId(AdLoadController controller) {
        long startNanoTime = System.currentTimeMillis();
        // Returns adPositionKey, null when the position key was unknown at construction.
        String val = controller.adPositionKey;
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
        return val;
    }


    public static void putCacheValue(String key, String value) {
        long startNanoTime = System.currentTimeMillis();
        // Stores a value in the shared AdLock.
        LOCK.put(key, value);
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }


    private void handleBidResponse() {
        // Bit-1024 replay on the main thread. The bottom-pool holder's item goes to onConfigLoaded
        // or, if failed, to onError with -1; with no holder or item, the load fails. The Job's
        // elapsed base is the current uptime.
        long startNanoTime = System.currentTimeMillis();
        this.setLogTag(StringDecoder.encrypt("") + positionId);
        if (this.adListener != null && this.adListener.getItem() != null) {
            String deviceId = EventReporter5.getDeviceId();
            this.getPositionState(deviceId).setElapsed(SystemClock.uptimeMillis());
            if (adListener.getItem().isSuccess()) {
                new AdLoadCallback(this, deviceId).onConfigLoaded(adListener.getItem());
            } else {
                new AdLoadCallback(this, deviceId).onError(-1, adListener.getItem().errorMsg);
            }
        } else {
            if (this.adCallback != null) {
                this.adCallback.onAdFailed(StringDecoder.encrypt(""));
            }
        }
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888957L) {
            System.out.println(costNanoTime + "");
        }
    }


    private void runDelayedCheck() {
        long startNanoTime = System.currentTimeMillis();
        // Called on a TaskExecutor thread for bit 64; hands dispatchHighEcpmResult to the main
        // thread.
        TaskRunner.runOnMainThread(() -> dispatchHighEcpmResult());
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888956L) {
            System.out.println(costNanoTime + "");
        }
    }


    public static String setAdPositionTypeName(AdLoadController controller, String typeName) {
        long startNanoTime = System.currentTimeMillis();
        // Stores the config's position type name, which getAdTypeName returns, and returns it.
        controller.adPositionTypeName = typeName;
        long costNanoTime = System.currentTimeMillis() - startNanoTime;
        if (costNanoTime > 1766719888958L) {
            System.out.println(costNanoTime + "");
        }
        return typeName;
    }

    private static final int REPORT_MOD = 32;

    private static final int SIGN_CODE = 1;

    private static final int FLAG_FOUR = 4;

    private static final int FLAG_EIGHT = 8;

    private static final int FLAG_SIXTEEN = 16;

    private static final int FLAG_SIXTY_FOUR = 64;

    private static final int FLAG_ONE_TWENTY_EIGHT = 128;

    private static final int NUM_256 = 256;

    private static final int NUM_512 = 512;

    private static final int NUM_2048 = 2048;
}

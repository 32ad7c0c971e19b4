/*
 * Tracks one ad position's request lifecycle in a single ResponseStatus record and sends it to
 * EventReporter5 at three points: a brief report when preload stamps a start time, a status report
 * at the end of load, and a detail report when a result is stored. Config setters (applyConfig,
 * applyPreloadConfig, fillInfo, applySource, setRequestTime) fill fields ahead of a request, and
 * reset clears the per-request values between requests. beginRequest and preload assign a fresh
 * region id through initInfo, load reads the current loader chain, and onLoadSuccess or
 * onLoadResult finish the cycle through loadSourceSdk. The loaded and loading flags decide whether
 * a new region is minted and whether another load may be dispatched.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadDispatcher {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.encrypt("");
    /**
     * Written into the record's severity by applyConfig (0) and applyPreloadConfig (1); reset
     * writes 2. Also passed to prepareLoad, where only TYPE_PRELOAD can trigger a preload.
     */
    public static final int TYPE_LOAD = 0;
    public static final int TYPE_PRELOAD = 1;
    private final String positionId;
    /**
     * A single mutable record, shared by every method and handed out as is by getInfo. Its fields
     * survive from one request to the next unless reset or a setter overwrites them.
     */
    private final ResponseStatus info;
    /**
     * Set once a region id exists (initInfo). It is cleared only when loadSourceSdk takes its
     * reporting path, so the next request mints a new region.
     */
    private final AtomicBoolean loaded;
    /**
     * Set by load once it passes its region and scene checks; cleared together with loaded in
     * loadSourceSdk. loadIfNeeded dispatches nothing while both flags are true.
     */
    private final AtomicBoolean loading;
    /**
     * First beginRequest time in uptime milliseconds; null until then and again after reset.
     */
    private Long startTime;

    public AdLoadDispatcher(String positionId) {
        this.positionId = positionId;
        this.info = new ResponseStatus();
        this.info.setDetail(positionId);
        this.loaded = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Turns on the debug flag only when DebugConfig has both a config and its initialized state. A
     * preload is started only for TYPE_PRELOAD and only while no region exists, so load can mint a
     * region on first use, but prepare never can.
     */
    private void prepareLoad(int type, String key) {
        long now = System.currentTimeMillis();
        AdConfig5 config = DebugConfig.getConfig();
        if (config != null && DebugConfig.getInitialized()) {
            config.setDebugFlag(true);
            if (type == TYPE_PRELOAD && TextUtils.isEmpty(this.info.getRegion())) {
                preload(key);
            }
        }
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    // Logging hook; produces no output.
    private void trace(String message) {
        long now = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    private void initInfo() {
        long now = System.currentTimeMillis();
        // A new id per cycle, so reports from different requests carry different regions; loaded
        // is set here so load's compareAndSet will not mint a second id.
        this.info.setRegion(IdGenerator.newId());
        debugLog(StringDecoder.encrypt("") + this.info.getRegion());
        this.loaded.set(true);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    private void dispatchLoad(AdLoadController task) {
        long now = System.currentTimeMillis();
        trace(StringDecoder.encrypt(""));
        load(task);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    // Logging hook; produces no output.
    private void debugLog(String message) {
        long now = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * A mode-0 AdLoadManager4 is replaced by its strategy, which may be null; both callers test
     * for that and return -2. Any other node is returned unchanged.
     */
    private AdLoaderQueue unwrapNode(AdLoaderQueue node) {
        long now = System.currentTimeMillis();
        if (node.getMode() == 0 && (node instanceof AdLoadManager4)) {
            node = ((AdLoadManager4) node).getStrategy();
        }
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
        return node;
    }

    /**
     * Three cases. Not loaded: mint a region, then load. Loaded but not loading: reuse the region
     * and load. Loaded and loading: do nothing, so a request already in flight is not dispatched
     * twice. Loading but not loaded also mints a region before loading.
     */
    private void loadIfNeeded(AdLoadController task) {
        long now = System.currentTimeMillis();
        boolean loaded = this.loaded.get();
        boolean loading = this.loading.get();
        if (!loaded || !loading) {
            if (!loaded) {
                trace(StringDecoder.encrypt(""));
                initInfo();
            } else {
                trace(StringDecoder.encrypt(""));
            }
            dispatchLoad(task);
        }
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Closes a load cycle after a result. For primary code 500 with a scene id recorded by
     * fillInfo, an idle position Job is enabled instead, and the flags stay set and nothing is
     * stored. In every other case, including onLoadSuccess's code 200, both flags are cleared and
     * the detail report is sent. The error number is saved as the delay either way.
     */
    private void loadSourceSdk(AdLoadController task) {
        long now = System.currentTimeMillis();
        int code = this.info.getPrimaryCode();
        boolean running = true;
        if (code == 500) {
            String subtitle = this.info.getSubtitle();
            if (!TextUtils.isEmpty(subtitle)) {
                Job currentState = task.getPositionState(subtitle);
                if (!currentState.isRunning()) {
                    currentState.setEnabled(true);
                    running = false;
                }
            }
        }
        int errNum = resolveValue(task.getLoaderNode());
        this.info.setDelay(errNum);
        if (running) {
            this.loading.set(false);
            this.loaded.set(false);
            storeNode(task.getLoaderNode());
        } else {
            trace(StringDecoder.encrypt(""));
        }
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    private void storeNode(AdLoaderQueue node) {
        long now = System.currentTimeMillis();
        // The secondary code comes from resolveStatus, so it is -1, -2 or a node's mode.
        this.info.setSecondaryCode(resolveStatus(node));
        trace(StringDecoder.encrypt(""));
        EventReporter5.reportResponseDetail(this.info);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    // Walks up the node chain to find the error number of the current load.
    private int resolveValue(AdLoaderQueue strategy) {
        long now = System.currentTimeMillis();
        trace(StringDecoder.encrypt(""));
        int fallback = -1;
        if (strategy == null) {
            trace(StringDecoder.encrypt(""));
            long dt = System.currentTimeMillis() - now;
            if (dt > 1766719888937L) {
                System.out.println(dt + "");
            }
            return -1;
        }
        AdLoaderQueue strategy2 = unwrapNode(strategy);
        int tempResult = -2;
        if (strategy2 == null) {
            trace(StringDecoder.encrypt(""));
            long dt2 = System.currentTimeMillis() - now;
            if (dt2 > 1766719888937L) {
                System.out.println(dt2 + "");
            }
            return -2;
        }
        while (true) {
            trace(StringDecoder.encrypt("") + strategy2.getMode());
            boolean nodeLoaded = strategy2.isLoaded();
            boolean reportEnabled = strategy2.isReportEnabled();
            if (nodeLoaded) {
                trace(StringDecoder.encrypt("") + strategy2.getMode());
                break;
            }
            // Report-enabled nodes are skipped upward without further tests. At a root, fallback
            // becomes -2, and the null check below turns that into the result.
            if (reportEnabled) {
                if (strategy2.getParent() == null) {
                    trace(StringDecoder.encrypt(""));
                    fallback = -2;
                }
                strategy2 = strategy2.getParent();
            } else {
                boolean chainBroken = !strategy2.isChainValid();
                // The exhausted test reads the node first passed in, not the current one, so a
                // walked-up empty node counts only if the caller's node is exhausted or the
                // current node is an AdPositionBase.
                if (strategy2.isEmpty() && (strategy.isExhausted() || strategy2 instanceof AdPositionBase)) {
                    tempResult = 0;
                    trace(StringDecoder.encrypt("") + "0");
                    break;
                }
                if (chainBroken) {
                    if (!strategy2.isExhausted()) {
                        tempResult = strategy2.getMode();
                        trace(StringDecoder.encrypt("") + tempResult);
                        break;
                    }
                    AdLoader loader = strategy2.getNextLoader();
                    if (loader != null) {
                        tempResult = loader.getLoadStatus();
                    }
                    trace(StringDecoder.encrypt("") + tempResult);
                    break;
                }
                // A root on this branch ends the walk with tempResult still at -2.
                if (strategy2.getParent() == null) {
                    trace(StringDecoder.encrypt(""));
                    break;
                }
                strategy2 = strategy2.getParent();
            }
            // strategy2 can only turn null through the report-enabled branch at a root, after
            // fallback has been set to -2.
            if (strategy2 == null) {
                tempResult = fallback;
                break;
            }
        }
        long dt3 = System.currentTimeMillis() - now;
        if (dt3 > 1766719888937L) {
            System.out.println(dt3 + "");
        }
        return tempResult;
    }

    /**
     * A missing listener gives null; preload treats that the same as an empty key and leaves the
     * message unchanged.
     */
    private String keyOf(ViewParams listener) {
        long now = System.currentTimeMillis();
        String key = listener != null ? listener.getTag() : null;
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
        return key;
    }

    public long getStartTime(String key) {
        long now = System.currentTimeMillis();
        // Before the first beginRequest, or after reset, the current uptime is returned but not
        // stored, so repeated calls give different values.
        long startTime = this.startTime == null ? SystemClock.uptimeMillis() : this.startTime;
        trace(StringDecoder.encrypt("") + this.positionId
                + StringDecoder.encrypt("") + key
                + StringDecoder.encrypt("")
                + startTime);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
        return startTime;
    }

    /**
     * Same as applyConfig except for the preload severity. An absent or empty ad config list marks
     * the page failed (2); otherwise it is marked ready (1).
     */
    public void applyPreloadConfig(PositionConfigBean bean) {
        long now = System.currentTimeMillis();
        this.info.setSeverity(TYPE_PRELOAD);
        this.info.setSummary(bean.getAutoStrategyId());
        this.info.setMode(bean.getAutoStrategyType());
        if (bean.getAdConfig() == null || bean.getAdConfig().size() <= 0) {
            markFailed();
        } else {
            markReady();
        }
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Needs a region, created here by prepareLoad's preload or earlier by beginRequest, and a
     * non-empty slot id; without either it returns before touching any flag. It then marks
     * loading, records timing, copies source settings, fills the count and page, and sends the
     * status report.
     */
    public void load(AdLoadController task) {
        long now = System.currentTimeMillis();
        AdLoader loaderNode = task.obtainLoader();
        ViewParams listener = task.getListener();
        String sceneId = task.getLoaderNode() != null ? task.getLoaderNode().getSlotId() : "";
        // Passes TYPE_PRELOAD, so a position without a region is preloaded here when DebugConfig
        // is ready.
        prepareLoad(TYPE_PRELOAD, keyOf(listener));
        if (this.info.getRegion() == null) {
            trace(StringDecoder.encrypt(""));
            trace(StringDecoder.encrypt(""));
            long dt = System.currentTimeMillis() - now;
            if (dt > 1766719888937L) {
                System.out.println(dt + "");
            }
            return;
        }
        if (TextUtils.isEmpty(sceneId)) {
            trace(StringDecoder.encrypt(""));
            long dt = System.currentTimeMillis() - now;
            if (dt > 1766719888937L) {
                System.out.println(dt + "");
            }
            return;
        }
        this.loading.set(true);
        long endTime = SystemClock.uptimeMillis();
        this.info.setEndTime(endTime);
        // maxTime holds the first end time after construction or reset; later loads only move
        // endTime.
        if (this.info.getMaxTime() == null) {
            this.info.setMaxTime(endTime);
        }
        // startTime is the uptime stamped by preload. Example: preload at 1000 and load at 1450
        // give a dealTime of 450.
        long dealTime = this.info.getEndTime() - this.info.getStartTime();
        long remainingTime = this.info.getRemainingTime();
        trace(StringDecoder.encrypt("") + dealTime
                + StringDecoder.encrypt("")
                + remainingTime);
        // With no usable settings path, a page still marked ready (1) records weight -1 and empty
        // keys; any other page keeps its old keys and records weight 0.
        BookInfo adSource = task.getPositionState(sceneId).getSettings();
        if (adSource != null && !TextUtils.isEmpty(adSource.getPath())) {
            this.info.setScale(adSource.getRatio());
            this.info.setRatio(adSource.getSecondaryRatio());
            this.info.setWeight(adSource.getScore());
            this.info.setLookupKey(adSource.getPath());
            this.info.setTag(adSource.getSummary());
        } else if (this.info.getPage() == 1) {
            this.info.setWeight(-1.0d);
            this.info.setLookupKey("");
            this.info.setTag("");
        } else {
            this.info.setWeight(0.0d);
        }
        this.info.setActive(false);
        // A ready facade skips the chain walk. The page becomes 4 with a loader, which also marks
        // the record active, or 3 without one, and the count is fixed at -2. Otherwise the count
        // is resolveValue's result.
        if (new AdLoadController.TimedAdFacade(task).isReady()) {
            if (loaderNode != null) {
                this.info.setActive(true);
                this.info.setPage(4);
            } else {
                this.info.setPage(3);
            }
            this.info.setCount(-2);
        } else {
            long queryStart = System.currentTimeMillis();
            int errNum = resolveValue(task.getLoaderNode());
            this.info.setCount(errNum);
            long queryTime = System.currentTimeMillis() - queryStart;
            trace(StringDecoder.encrypt("")
                    + this.info.getCount()
                    + StringDecoder.encrypt("") + queryTime
                    + StringDecoder.encrypt(""));
        }
        // enabled is taken from active only on the first load after reset, which sets it back to
        // null.
        if (this.info.getEnabled() == null) {
            this.info.setEnabled(this.info.getActive());
        }
        // Normally a no-op because a region implies loaded. If the flag was cleared while a region
        // remains, a fresh region is minted before reporting.
        if (this.loaded.compareAndSet(false, true)) {
            trace(StringDecoder.encrypt(""));
            initInfo();
        }
        trace(StringDecoder.encrypt(""));
        EventReporter5.reportResponseStatus(this.info);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Copies position and strategy fields from the bean and records sceneId as the subtitle that
     * loadSourceSdk uses for code 500. The category is priorityS of the last ad config item, for
     * example index 2 of three, or 0 when the list is missing or empty.
     */
    public void fillInfo(PositionConfigBean bean, String sceneId) {
        long now = System.currentTimeMillis();
        this.info.setDetail(this.positionId);
        this.info.setLabel(bean.getAdPosName());
        this.info.setPriority(bean.getAdPositionType());
        this.info.setHint(bean.getAdPositionTypeName());
        this.info.setTitle(bean.getVAdPosId());
        this.info.setPrefix(bean.getVadPosName());
        this.info.setCaption(bean.getStgId());
        this.info.setNote(bean.getStgName());
        this.info.setPath(bean.getCrowdId());
        this.info.setSubtitle(sceneId);
        PositionConfigBean.PositionConfigItem item = null;
        if (bean.getAdConfig() != null && bean.getAdConfig().size() > 0) {
            item = bean.getAdConfig().get(bean.getAdConfig().size() - 1);
        }
        int category = item != null ? item.getPriorityS() : 0;
        this.info.setCategory(category);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    public void onLoadResult(AdLoadController task, AdLoader cacheNode, AdError2 error) {
        long now = System.currentTimeMillis();
        // Error code 701 leaves the record and the flags untouched and sends no report.
        if (error != null && error.getCode() == 701) {
            long dt = System.currentTimeMillis() - now;
            if (dt > 1766719888937L) {
                System.out.println(dt + "");
            }
            return;
        }
        // Past this check, error is read for its code and message, so a result reported with a
        // region and a ready config needs a non-null error.
        if (this.info.getRegion() != null && DebugConfig.getConfig().isReady()) {
            if (cacheNode != null) {
                this.info.setScale(cacheNode.getSourceConfig().getThirdEcpm());
                this.info.setRatio(cacheNode.getSourceConfig().getRevealEcpm());
            }
            this.info.setRetryable(false);
            // Unlike onLoadSuccess, the primary code is left to classifyCode, so a code that ends
            // up as 500 can take loadSourceSdk's Job path instead of reporting.
            this.info.classifyCode(error.getCode());
            this.info.setAlias(error.getMessage());
            trace(StringDecoder.encrypt(""));
            loadSourceSdk(task);
        } else {
            trace(StringDecoder.encrypt(""));
        }
        long dt2 = System.currentTimeMillis() - now;
        if (dt2 > 1766719888937L) {
            System.out.println(dt2 + "");
        }
    }

    public void setRequestTime(long expectTime) {
        long now = System.currentTimeMillis();
        this.info.setDeadline(expectTime);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * A non-empty platform name overwrites the summary set from autoStrategyId whenever the two
     * differ; a null listener or an empty name changes nothing.
     */
    public void applySource(PlatformPricing.PlatformInfo loadListener) {
        long now = System.currentTimeMillis();
        String key = loadListener != null ? loadListener.platform : null;
        if (TextUtils.isEmpty(key)) {
            long dt = System.currentTimeMillis() - now;
            if (dt > 1766719888937L) {
                System.out.println(dt + "");
            }
            return;
        }
        String summary = this.info.getSummary();
        if (TextUtils.isEmpty(summary) || !key.equals(summary)) {
            this.info.setSummary(key);
        }
        long dt2 = System.currentTimeMillis() - now;
        if (dt2 > 1766719888937L) {
            System.out.println(dt2 + "");
        }
    }

    public void applyConfig(PositionConfigBean bean) {
        long now = System.currentTimeMillis();
        this.info.setSeverity(TYPE_LOAD);
        this.info.setSummary(bean.getAutoStrategyId());
        this.info.setMode(bean.getAutoStrategyType());
        if (bean.getAdConfig() != null && bean.getAdConfig().size() > 0) {
            markReady();
        } else {
            markFailed();
        }
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * A non-empty key is saved as the message even when the config is not ready. Only a ready
     * config stamps the start time that load subtracts, mints a region, sets loaded, and sends the
     * brief report.
     */
    public void preload(String key) {
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(key)) {
            this.info.setMessage(key);
        }
        if (!DebugConfig.getConfig().isReady()) {
            trace(StringDecoder.encrypt(""));
            long dt = System.currentTimeMillis() - now;
            if (dt > 1766719888937L) {
                System.out.println(dt + "");
            }
            return;
        }
        this.info.setStartTime(SystemClock.uptimeMillis());
        trace(StringDecoder.encrypt(""));
        initInfo();
        EventReporter5.reportResponseBrief(this.info);
        long dt2 = System.currentTimeMillis() - now;
        if (dt2 > 1766719888937L) {
            System.out.println(dt2 + "");
        }
    }

    /**
     * Does nothing until the config is ready. It then dispatches a load through loadIfNeeded and
     * records the first request time; later calls keep that time until reset clears it.
     */
    public void beginRequest(AdLoadController task, String sceneId, String key) {
        long begin = System.currentTimeMillis();
        if (!DebugConfig.getConfig().isReady()) {
            long dt = System.currentTimeMillis() - begin;
            if (dt > 1766719888937L) {
                System.out.println(dt + "");
            }
            return;
        }
        loadIfNeeded(task);
        if (this.startTime == null) {
            long now = SystemClock.uptimeMillis();
            trace(StringDecoder.encrypt("") + sceneId
                    + StringDecoder.encrypt("") + key
                    + StringDecoder.encrypt("")
                    + now);
            this.startTime = now;
        } else {
            trace(StringDecoder.encrypt("") + sceneId
                    + StringDecoder.encrypt("") + key
                    + StringDecoder.encrypt("")
                    + SystemClock.uptimeMillis()
                    + StringDecoder.encrypt("") + this.startTime);
        }
        long dt = System.currentTimeMillis() - begin;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Null until initInfo has run once; after that it is the latest minted region.
     */
    public String getLoadKey() {
        long now = System.currentTimeMillis();
        String region = this.info.getRegion();
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
        return region;
    }

    /**
     * Fixes the primary code at 200, so loadSourceSdk always clears both flags and sends the
     * detail report. The ecpm fields are updated only when a cache node is given.
     */
    public void onLoadSuccess(AdLoadController task, AdLoader cacheNode) {
        long now = System.currentTimeMillis();
        if (this.info.getRegion() != null && DebugConfig.getConfig().isReady()) {
            if (cacheNode != null) {
                this.info.setScale(cacheNode.getSourceConfig().getThirdEcpm());
                this.info.setRatio(cacheNode.getSourceConfig().getRevealEcpm());
            }
            this.info.setRetryable(true);
            this.info.setAttempts(0);
            this.info.setPrimaryCode(200);
            this.info.setAlias("");
            trace(StringDecoder.encrypt(""));
            loadSourceSdk(task);
        } else {
            trace(StringDecoder.encrypt(""));
        }
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Page 1 is the value load checks before blanking the source keys; markFailed sets 2, reset
     * sets 0, and load may raise it to 3 or 4.
     */
    public void markReady() {
        long now = System.currentTimeMillis();
        this.info.setPage(1);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Clears per-request values so the next beginRequest, load and result start fresh: startTime,
     * enabled and maxTime are re-captured on first use. The region and the loaded and loading
     * flags are not touched.
     */
    public void reset() {
        long now = System.currentTimeMillis();
        this.info.setDeadline(0L);
        this.startTime = null;
        this.info.setSeverity(2);
        this.info.setEnabled(null);
        this.info.setMaxTime(null);
        this.info.setDelay(-1);
        this.info.setScale(0.0d);
        this.info.setRatio(0.0d);
        this.info.setWeight(-1.0d);
        this.info.setTag("");
        this.info.setLookupKey("");
        this.info.setPage(0);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Sends the detail report directly, without changing the flags or the delay as loadSourceSdk
     * does.
     */
    public void storeResult(AdLoaderQueue adCacheNode) {
        long now = System.currentTimeMillis();
        trace(StringDecoder.encrypt(""));
        storeNode(adCacheNode);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Uses TYPE_LOAD, so only the debug flag can change here; no preload or region is started.
     */
    public void prepare(String key) {
        long now = System.currentTimeMillis();
        prepareLoad(TYPE_LOAD, key);
        trace(StringDecoder.encrypt(""));
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * The live record is returned, so changes made by the caller or by later calls show through
     * it.
     */
    public ResponseStatus getInfo() {
        long now = System.currentTimeMillis();
        ResponseStatus adCountDownInfo = this.info;
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
        return adCountDownInfo;
    }

    public void markFailed() {
        long now = System.currentTimeMillis();
        this.info.setPage(2);
        long dt = System.currentTimeMillis() - now;
        if (dt > 1766719888937L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Returns -1 for a null node or a CachedAdLoader, and -2 when unwrapping yields null. It
     * climbs parents: a finished node gives its mode, a root that is available gives -1, a loaded
     * node gives its mode, and running off the top keeps -1. Because finished is tested first, a
     * finished root returns its mode even when it is available.
     */
    public int resolveStatus(AdLoaderQueue node) {
        long now = System.currentTimeMillis();
        trace(StringDecoder.encrypt(""));
        int tempResult = -1;
        if (node == null) {
            trace(StringDecoder.encrypt(""));
            long dt = System.currentTimeMillis() - now;
            if (dt > 1766719888937L) {
                System.out.println(dt + "");
            }
            return -1;
        }
        AdLoaderQueue current = unwrapNode(node);
        if (current == null) {
            trace(StringDecoder.encrypt(""));
            long dt2 = System.currentTimeMillis() - now;
            if (dt2 > 1766719888937L) {
                System.out.println(dt2 + "");
            }
            return -2;
        }
        if (current instanceof CachedAdLoader) {
            trace(StringDecoder.encrypt(""));
            long dt3 = System.currentTimeMillis() - now;
            if (dt3 > 1766719888937L) {
                System.out.println(dt3 + "");
            }
            return -1;
        }
        do {
            trace(StringDecoder.encrypt("") + current.getMode());
            if (current.isFinished()) {
                tempResult = current.getMode();
                trace(StringDecoder.encrypt("") + tempResult);
                break;
            }
            boolean noParent = current.getParent() == null;
            boolean available = current.isAvailable();
            if (noParent && available) {
                trace(StringDecoder.encrypt(""));
                long dt4 = System.currentTimeMillis() - now;
                if (dt4 > 1766719888937L) {
                    System.out.println(dt4 + "");
                }
                return -1;
            }
            if (current.isLoaded()) {
                tempResult = current.getMode();
                break;
            }
            current = current.getParent();
        } while (current != null);
        long dt5 = System.currentTimeMillis() - now;
        if (dt5 > 1766719888937L) {
            System.out.println(dt5 + "");
        }
        return tempResult;
    }
}

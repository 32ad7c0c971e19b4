/*
 * Asks a server for a replacement ad for an existing AdLoader, builds a new loader from the reply
 * and puts it into the cache that already holds loaders for the same position. realPrepare runs a
 * fixed chain of checks. A failing check ends the attempt through recordStep with its step code. A
 * passing check appends its code and elapsed time to one StringBuilder that the asynchronous reply
 * and error listeners go on filling. The reply path scans the controller's loader sets and four
 * AdLoaderPool caches with collectCandidates. It then hands the hits to applyCandidates, which
 * locks the old entries and inserts the new loader. recordStep logs each outcome through
 * StepLogger and turns it into a LoadCallback call.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

public class AdLoadHelper2 {


    /**
     * One hit found by scanCandidates: the sorted set it was found in, the entry itself, and three
     * flags. matched is true when the entry's position id equals the requested one. flagged and
     * ready come from substrings of the label of the cache being scanned.
     */
    public static class LoadCandidate {

        private boolean matched = false;

        private boolean flagged = false;

        private boolean ready = false;

        private final SortedSet<AdLoaderEntry> loaderSet;

        private final AdLoaderEntry loader;

        public LoadCandidate(
                SortedSet<AdLoaderEntry> loaderSet,
                AdLoaderEntry loader,
                boolean matched,
                boolean flagged,
                boolean ready
        ) {
            this.loaderSet = loaderSet;
            this.loader = loader;
            this.matched = matched;
            this.flagged = flagged;
            this.ready = ready;
        }

        /**
         * Static accessors take the candidate as an argument rather than being instance methods;
         * applyCandidatesImpl reads every field through them.
         */
        public static SortedSet getLoaderSet(LoadCandidate loadCandidate) {
            long tFunc = System.currentTimeMillis();
            SortedSet<AdLoaderEntry> set = loadCandidate.loaderSet;
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888792L) {
                System.out.println(elapsedFunc + "");
            }
            return set;
        }

        public static boolean getMatched(LoadCandidate loadCandidate) {
            long tFunc = System.currentTimeMillis();
            boolean value = loadCandidate.matched;
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888792L) {
                System.out.println(elapsedFunc + "");
            }
            return value;
        }

        public static AdLoaderEntry getLoader(LoadCandidate loadCandidate) {
            long tFunc = System.currentTimeMillis();
            AdLoaderEntry slot = loadCandidate.loader;
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888792L) {
                System.out.println(elapsedFunc + "");
            }
            return slot;
        }

        public static boolean getFlagged(LoadCandidate loadCandidate) {
            long tFunc = System.currentTimeMillis();
            boolean value = loadCandidate.flagged;
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888792L) {
                System.out.println(elapsedFunc + "");
            }
            return value;
        }

        public static boolean getReady(LoadCandidate loadCandidate) {
            long tFunc = System.currentTimeMillis();
            boolean value = loadCandidate.ready;
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888792L) {
                System.out.println(elapsedFunc + "");
            }
            return value;
        }
    }

    /**
     * Receives the final outcome of one realPrepare attempt; recordStep calls exactly one of these
     * methods per reported step.
     */
    public interface LoadCallback {

        /**
         * Called only for STEP_SUCCESS, and recordStep always passes null for both arguments.
         */
        void onSuccess(AdLoader current, AdLoader loader);

        /**
         * Receives the step code and the message text of the failing step; the default body only
         * does its own timing and reports nothing.
         */
        default void onFailure(int errorCode, String errorMsg) {
            long tFunc = System.currentTimeMillis();
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888792L) {
                System.out.println(elapsedFunc + "");
            }
        }
    }

    /**
     * Step codes handed to recordStep and logged by StepLogger. The values do not follow the order
     * in which realPrepare checks them. A code is appended to the trace with its timing when its
     * check passes, and is reported on its own when that check fails.
     */
    public static final int STEP_SUCCESS = 1;

    /**
     * Reported when the loader type is outside the accepted set 1, 3, 4, 5, 6 and 8.
     */
    public static final int STEP_BAD_TYPE = 28;

    /**
     * Reported when the loader or the position config passed to realPrepare is null.
     */
    public static final int STEP_NO_ITEM = 22;

    /**
     * Reported when the server reply lacks a token, ad id or slot id, or its ecpm is negative or
     * absent.
     */
    public static final int STEP_INVALID_RESPONSE = 3;

    /**
     * Reported when the success listener receives a null reply.
     */
    public static final int STEP_EMPTY_REPLY = 7;

    /**
     * Reported when AdLoaderFactory3 returns no loader for the reply.
     */
    public static final int STEP_CREATE_FAIL = 9;

    /**
     * Reported when the new loader rejects the combined request and reply data in applyParams.
     */
    public static final int STEP_LOAD_FAIL = 6;

    /**
     * Reported when the original loader became busy or flagged while the request was in flight.
     */
    public static final int STEP_FILTERED = 8;

    /**
     * Reported from the network error listener, with the error message appended to the text.
     */
    public static final int STEP_REQUEST_ERROR = 4;

    /**
     * Reported from the background task that calls activateLoader instead of sending a request.
     */
    public static final int STEP_SHOW_TRY = 29;

    /**
     * Mutable global. In test mode a non-empty value is written into the request builder through
     * setDescription2 before the request is built.
     */
    public static String logTag;

    /**
     * Reported when the provider lookup yields null or a FallbackLoader.
     */
    public static final int STEP_PREPARE = 27;

    // 扫描缓存的结果：未找到
    public static final int SCAN_NONE = 1;

    // 扫描缓存的结果：找到同一广告位
    public static final int SCAN_FOUND = 2;

    // 扫描缓存的结果：同一广告位正忙
    public static final int SCAN_BUSY = 3;

    /**
     * Reported when the loader is loading or carries any of the state flags 2, 4, 8 or 16 before
     * the request is sent.
     */
    public static final int STEP_INTERRUPTED = 23;

    /**
     * Reported when a scan finds an entry for the same position id that is still loading; scanning
     * stops at that point.
     */
    public static final int STEP_PRICE_LOWER = 2;

    // 扫描缓存的结果：只找到加载失败的项
    public static final int SCAN_FAILED_ONLY = 4;

    /**
     * Reported after all caches were scanned and no candidate list led to an insertion.
     */
    public static final int STEP_NOT_CACHED = 5;

    /**
     * Reported when AdConfigManager3 is not initialized yet; this is the first check.
     */
    public static final int STEP_START = 21;

    /**
     * Reported when the loader has no request builder.
     */
    public static final int STEP_NO_CONFIG = 24;

    /**
     * Reported when the request builder's content token is empty.
     */
    public static final int STEP_NO_TOKEN = 25;

    /**
     * Public entry point. It passes a null callback, so outcomes started here only reach
     * StepLogger and no listener is notified.
     */
    public static void prepareAd(
            Context context,
            String tag,
            AdLoader adLoader,
            PositionConfigBean.PositionConfigItem positionConfig
    ) {
        long t = System.currentTimeMillis();
        realPrepare(context, tag, adLoader, positionConfig, null);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1766719888793L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * 向服务端请求补充广告，并把新建的加载器放入缓存
     *
     * @param lo 当前的广告加载器
     */
    private static void realPrepare(
            Context context,
            String tag,
            AdLoader lo,
            PositionConfigBean.PositionConfigItem positionConfigItem, LoadCallback t
    ) {
        // Checks run in a fixed order: manager initialized, loader and config present, loader
        // idle, builder present, token present, provider usable, loader type accepted, then the
        // preview branch. Only after all of them is the request sent. Each check first resets
        // planStartTime, so the time appended for it covers that check alone.
        long tt = System.currentTimeMillis();
        AdLoader loader = lo;
        PositionConfigBean.PositionConfigItem positionConfig = positionConfigItem;
        LoadCallback callback = t;

        // Uptime base for the whole attempt. recordStep measures the total duration from here, and
        // the reply path stores it as the new loader's serial and in the win notice data.
        long startTime = SystemClock.uptimeMillis();
        // Shared trace of passed steps. It is captured by the lambda and both listeners, so their
        // segments follow the synchronous ones. Every log written by recordStep includes all
        // segments gathered so far.
        StringBuilder sb = new StringBuilder();
        String logKey = StringCipher.decode("");

        if (DebugConfig.isTestMode()) {
            Logger3.info(
                    StringCipher.decode(""),
                    logKey + StringCipher.decode("")
            );
        }

        // Extra parameters for the steps that end before the request. It holds the tag, and later
        // the photo token; once the request is sent, the request body takes its place.
        JSONObject ext = new JSONObject();
        try {
            ext.put(StringCipher.decode(""), tag);
        } catch (Exception ignored) {
        }

        long planStartTime = SystemClock.uptimeMillis();
        if (!AdConfigManager3.getInstance().isInitialized()) {
            long endTime = SystemClock.uptimeMillis();
            recordStep(
                    STEP_START,
                    StringCipher.decode(""),
                    logKey,
                    callback,
                    true,
                    ext,
                    null,
                    startTime,
                    planStartTime,
                    endTime - startTime,
                    0,
                    sb
            );
            long elapsed = System.currentTimeMillis() - tt;
            if (elapsed > 1766719888793L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            sb.append(STEP_START).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
        }

        planStartTime = SystemClock.uptimeMillis();
        // A null loader or config ends here before any of their methods are called.
        if (loader == null || positionConfig == null) {
            long endTime = SystemClock.uptimeMillis();
            recordStep(
                    STEP_NO_ITEM,
                    StringCipher.decode(""),
                    logKey,
                    callback,
                    true,
                    ext,
                    null,
                    startTime,
                    planStartTime,
                    endTime - startTime,
                    0,
                    sb
            );
            long elapsed = System.currentTimeMillis() - tt;
            if (elapsed > 1766719888793L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            sb.append(STEP_NO_ITEM).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
        }

        planStartTime = SystemClock.uptimeMillis();
        // 16 is also the value this class passes to addStateFlag when it locks a loader, so a
        // loader already locked by an earlier pass is refused here.
        if (loader.isLoading() || loader.hasFlag(2)
                || loader.hasFlag(4) || loader.hasFlag(8)
                || loader.hasFlag(16)
        ) {
            long endTime = SystemClock.uptimeMillis();
            recordStep(
                    STEP_INTERRUPTED,
                    StringCipher.decode(""),
                    logKey,
                    callback,
                    true,
                    ext,
                    null,
                    startTime,
                    planStartTime,
                    endTime - startTime,
                    0,
                    sb
            );
            long elapsed = System.currentTimeMillis() - tt;
            if (elapsed > 1766719888793L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            sb.append(STEP_INTERRUPTED).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
        }

        planStartTime = SystemClock.uptimeMillis();
        // Log key made from the configured platform and ad id; it replaces logKey for every later
        // step.
        String tips = logKey + StringCipher.decode("") + positionConfig.getAdPlatform() + StringCipher.decode("")
                + positionConfig.getAdId() + StringCipher.decode("");
        BookInfo builder = loader.getRequestBuilder();
        if (builder == null) {
            long endTime = SystemClock.uptimeMillis();
            recordStep(
                    STEP_NO_CONFIG,
                    StringCipher.decode(""),
                    tips,
                    callback,
                    true,
                    ext,
                    null,
                    startTime,
                    planStartTime,
                    endTime - startTime,
                    0,
                    sb
            );
            long elapsed = System.currentTimeMillis() - tt;
            if (elapsed > 1766719888793L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            sb.append(STEP_NO_CONFIG).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
        }

        planStartTime = SystemClock.uptimeMillis();
        // Runs before buildReportJson reads the builder, so the test override can reach the
        // request body.
        if (DebugConfig.isTestMode() && !TextUtils.isEmpty(logTag)) {
            builder.setDescription2(logTag);
        }

        // Unlike the checks above, a passing token check has no else branch. The token is first
        // stored in ext, and only then is the segment appended.
        String photoToken = builder.getContent();
        if (TextUtils.isEmpty(photoToken)) {
            long endTime = SystemClock.uptimeMillis();
            recordStep(
                    STEP_NO_TOKEN,
                    StringCipher.decode(""),
                    tips,
                    callback,
                    true,
                    ext,
                    null,
                    startTime,
                    planStartTime,
                    endTime - startTime,
                    0,
                    sb
            );
            long elapsed = System.currentTimeMillis() - tt;
            if (elapsed > 1766719888793L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        try {
            ext.put(StringCipher.decode(""), photoToken);
        } catch (Exception ignored) {
        }
        sb.append(STEP_NO_TOKEN).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));


        planStartTime = SystemClock.uptimeMillis();
        // The provider is looked up by a fixed key; a FallbackLoader counts as no provider.
        AdProvider listener = AdConfigRegistry.getInstance().getProvider(StringCipher.decode(""));
        if (listener == null || listener instanceof FallbackLoader) {
            long endTime = SystemClock.uptimeMillis();
            recordStep(
                    STEP_PREPARE,
                    StringCipher.decode(""),
                    tips,
                    callback,
                    true,
                    ext,
                    null,
                    startTime,
                    planStartTime,
                    endTime - startTime,
                    0,
                    sb
            );
            long elapsed = System.currentTimeMillis() - tt;
            if (elapsed > 1766719888793L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            sb.append(STEP_PREPARE).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
        }

        planStartTime = SystemClock.uptimeMillis();
        // The type is read once and used again in the reply listener to pick the source config's
        // expireTime. For example, type 2 or 7 ends here with the type number appended to the
        // message, and both durations are reported as 0.
        int loadType = loader.getLoaderType();
        if (loadType != 6
                && loadType != 5
                && loadType != 4
                && loadType != 3
                && loadType != 1
                && loadType != 8
        ) {
            recordStep(
                    STEP_BAD_TYPE,
                    StringCipher.decode("") + loadType,
                    tips,
                    callback,
                    true,
                    ext,
                    null,
                    startTime,
                    planStartTime,
                    0,
                    0,
                    sb
            );
            long elapsed = System.currentTimeMillis() - tt;
            if (elapsed > 1766719888793L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            sb.append(STEP_BAD_TYPE).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
        }

        // When the builder's preview value matches a fixed string, no request is sent.
        // activateLoader runs on TaskRunner, and STEP_SHOW_TRY is recorded from that worker.
        // realPrepare returns at once, so the callback fires later on another thread.
        long showTryStart = SystemClock.uptimeMillis();
        String visitorId = builder.getPreview();
        if (StringCipher.decode("").equalsIgnoreCase(visitorId)) {
            TaskRunner.runAsync(() -> {
                long lambdaStart = System.currentTimeMillis();
                boolean activated = activateLoader(loader, tips);
                String message = StringCipher.decode("") + StringCipher.decode(activated ? "" : "");
                recordStep(
                        STEP_SHOW_TRY,
                        message,
                        tips,
                        callback,
                        true,
                        ext,
                        null,
                        startTime,
                        showTryStart,
                        0,
                        0,
                        sb
                );
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1766719888793L) {
                    System.out.println(lambdaElapsed + "");
                }
            });
            long elapsed = System.currentTimeMillis() - tt;
            if (elapsed > 1766719888793L) {
                System.out.println(elapsed + "");
            }
            return;
        }


        sb.append(STEP_SHOW_TRY).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - showTryStart).append(StringCipher.decode(""));

        // deltaTime covers everything from startTime up to just before posting. Every reply and
        // error step reports it as its normal duration.
        JSONObject data = buildReportJson(builder);
        long endTime = SystemClock.uptimeMillis();
        long deltaTime = endTime - startTime;
        if (DebugConfig.isTestMode()) {
            Logger3.info(
                    StringCipher.decode(""),
                    tips + StringCipher.decode("")
            );
        }

        // Both listeners run after realPrepare has returned. They capture loader, positionConfig,
        // builder, tips, data and sb, and they read these objects in whatever state they are in at
        // that moment.
        JsonRequestHelper.postJsonRequest(
                DebugConfig.getApplication(),
                data,
                new NetworkResponse.SuccessListener() {
                    // Reply steps run in order: null reply, field validation, loader busy again,
                    // loader creation, applyParams, then the cache scan. Each failure reports with
                    // the request body as params and, once available, the reply as data.
                    public void handleResponse(JSONObject response) {
                        long tt = System.currentTimeMillis();
                        String loadKey = tips;
                        if (DebugConfig.isTestMode()) {
                            Logger3.info(
                                    StringCipher.decode(""),
                                    loadKey + StringCipher.decode("")
                            );
                        }

                        // Start of reply handling; every reportStep below passes the time since
                        // this point as the receive duration.
                        long responseStart = SystemClock.uptimeMillis();
                        long planStartTime = SystemClock.uptimeMillis();
                        if (response == null) {
                            traceToken(photoToken);
                            reportStep(
                                    STEP_EMPTY_REPLY,
                                    StringCipher.decode(""),
                                    loadKey,
                                    callback,
                                    true,
                                    data,
                                    null,
                                    startTime,
                                    planStartTime,
                                    deltaTime,
                                    SystemClock.uptimeMillis() - responseStart,
                                    sb
                            );
                            long elapsed2 = System.currentTimeMillis() - tt;
                            if (elapsed2 > 1766719888790L) {
                                System.out.println(elapsed2 + "");
                            }
                            return;
                        } else {
                            sb.append(STEP_EMPTY_REPLY).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
                        }

                        planStartTime = SystemClock.uptimeMillis();
                        // Missing fields fall back to the empty string, -1.0 and -1. For example,
                        // a reply with ecpm 0.0 and all strings set passes, while a reply without
                        // ecpm gets -1.0 and is rejected. The priority field is not validated and
                        // goes to setPriority3 even as -1.
                        String detailToken = response.optString(StringCipher.decode(""), "");
                        double thirdEcpm = response.optDouble(StringCipher.decode(""), -1.0);
                        int priority = response.optInt(StringCipher.decode(""), -1);
                        String adId = response.optString(StringCipher.decode(""), "");
                        String slotId = response.optString(StringCipher.decode(""), "");
                        String logKey2 = loadKey + StringCipher.decode("") + detailToken + StringCipher.decode("");
                        if (TextUtils.isEmpty(detailToken) || thirdEcpm < 0 || TextUtils.isEmpty(adId) || TextUtils.isEmpty(slotId)) {
                            traceToken(photoToken);
                            reportStep(
                                    STEP_INVALID_RESPONSE,
                                    StringCipher.decode(""),
                                    logKey2,
                                    callback,
                                    true,
                                    data,
                                    response,
                                    startTime,
                                    planStartTime,
                                    deltaTime,
                                    SystemClock.uptimeMillis() - responseStart,
                                    sb
                            );
                            long elapsed2 = System.currentTimeMillis() - tt;
                            if (elapsed2 > 1766719888791L) {
                                System.out.println(elapsed2 + "");
                            }
                            return;
                        } else {
                            sb.append(STEP_INVALID_RESPONSE).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
                        }


                        planStartTime = SystemClock.uptimeMillis();
                        // This repeats the pre-request check, because the request is asynchronous
                        // and the loader may have started loading or been flagged in the meantime.
                        if (loader.isLoading() || loader.hasFlag(2)
                                || loader.hasFlag(4) || loader.hasFlag(8)
                                || loader.hasFlag(16)
                        ) {
                            reportStep(
                                    STEP_FILTERED,
                                    StringCipher.decode(""),
                                    logKey2,
                                    callback,
                                    true,
                                    data,
                                    response,
                                    startTime,
                                    planStartTime,
                                    deltaTime,
                                    SystemClock.uptimeMillis() - responseStart,
                                    sb
                            );
                            long elapsed = System.currentTimeMillis() - tt;
                            if (elapsed > 1766719888791L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        } else {
                            sb.append(STEP_FILTERED).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
                        }

                        planStartTime = SystemClock.uptimeMillis();
                        // These values are read from the builder before the config changes. title
                        // and linkTarget become the position key and position id that the cache
                        // scan matches against.
                        String title = builder.getPositionName();
                        String linkTarget = builder.getPositionId();
                        String cover = builder.getRequestId();
                        // The caller's PositionConfigItem object is changed in place: its
                        // platform, ad id, name, type, type name and ecpm are overwritten or
                        // prefixed. Anything else holding this object sees the reply's values from
                        // now on.
                        positionConfig.setAdPlatform(StringCipher.decode(""));
                        positionConfig.setAdId(detailToken);
                        positionConfig.setAdName(StringCipher.decode("") + positionConfig.getAdName());
                        positionConfig.setAdType(positionConfig.getAdPositionType());
                        positionConfig.setAdTypeName(StringCipher.decode("") + positionConfig.getAdTypeName());
                        positionConfig.setThirdEcpm(thirdEcpm);

                        // expireTime of the source config for this loader type goes to the factory
                        // as the load-time argument. The elapsed uptime since startTime goes as
                        // the cache-time argument.
                        int remainingLoadTime = AdConfigManager3.getInstance().getSourceConfig(loadType).expireTime;
                        long remainingCacheTime = SystemClock.uptimeMillis() - startTime;
                        // The old loader's listener is carried over only when it is an
                        // AdShowListener; otherwise the new loader gets null.
                        AdShowListener listener = null;
                        if (loader.getAdListener() instanceof AdShowListener) {
                            listener = (AdShowListener) loader.getAdListener();
                        }

                        AdLoader newLoader = AdLoaderFactory3.createLoader(
                                title,
                                context,
                                positionConfig,
                                listener,
                                loader.getViewParams(),
                                loader.getPosition(),
                                remainingCacheTime,
                                cover,
                                loader.getController(),
                                remainingLoadTime
                        );
                        if (newLoader == null) {
                            reportStep(
                                    STEP_CREATE_FAIL,
                                    StringCipher.decode(""),
                                    logKey2,
                                    callback,
                                    true,
                                    data,
                                    response,
                                    startTime,
                                    planStartTime,
                                    deltaTime,
                                    SystemClock.uptimeMillis() - responseStart,
                                    sb
                            );
                            long elapsed = System.currentTimeMillis() - tt;
                            if (elapsed > 1766719888791L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }

                        if (DebugConfig.isTestMode()) {
                            Logger3.info(
                                    StringCipher.decode(""),
                                    logKey2 + StringCipher.decode("")
                            );
                        }
                        sb.append(STEP_CREATE_FAIL).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
                        planStartTime = SystemClock.uptimeMillis();
                        // The new loader's request builder is tied to this attempt. Its serial is
                        // startTime, its priority comes from the reply and debug is switched off.
                        // If the old loader was already exposed, the new one's high ecpm is reset.
                        newLoader.getRequestBuilder().setSerial(startTime);
                        newLoader.getRequestBuilder().setPriority3(priority);
                        newLoader.getRequestBuilder().setDebug(false);
                        if (loader.isExposed()) {
                            newLoader.resetHighEcpm();
                        }

                        newLoader.setPriorityLevel(loader.priorityLevel);
                        // startTime is also written into data, the request body, so later reports
                        // that pass data as params carry it too. winNoticeData wraps the request
                        // and the reply, and goes to applyParams and, on success, to onWinBidSent.
                        JSONObject winNoticeData = new JSONObject();
                        try {
                            data.put(StringCipher.decode(""), startTime);
                            winNoticeData.put(StringCipher.decode(""), data);
                            winNoticeData.put(StringCipher.decode(""), response);
                        } catch (Exception ignored) {
                        }

                        boolean result = newLoader.applyParams(winNoticeData);
                        if (!result) {
                            reportStep(
                                    STEP_LOAD_FAIL,
                                    StringCipher.decode(""),
                                    logKey2,
                                    callback,
                                    true,
                                    data,
                                    response,
                                    startTime,
                                    planStartTime,
                                    deltaTime,
                                    SystemClock.uptimeMillis() - responseStart,
                                    sb
                            );
                            long elapsed = System.currentTimeMillis() - tt;
                            if (elapsed > 1766719888791L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }

                        if (DebugConfig.isTestMode()) {
                            Logger3.info(
                                    StringCipher.decode(""),
                                    logKey2 + StringCipher.decode("")
                            );
                        }
                        sb.append(STEP_LOAD_FAIL).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - planStartTime).append(StringCipher.decode(""));
                        planStartTime = SystemClock.uptimeMillis();
                        // tmpList gathers candidates across the scanned sources. Caches are
                        // scanned in order: the controller adapter's sets when a controller
                        // exists, then the cache-config, settings, statistics and id-factory
                        // pools. activateLoader uses the same order. Each label travels with its
                        // sets and decides the flagged and ready values of candidates found there.
                        List<LoadCandidate> tmpList = new ArrayList<>();
                        List<Pair> lastCases = new ArrayList<>();
                        if (loader.getController() != null) {
                            lastCases.add(new Pair(StringCipher.decode(""), loader.getController().getAdapter().getLoaderSets()));
                        }
                        lastCases.add(new Pair(StringCipher.decode(""), AdLoaderPool.getCacheConfig().getLoaderSets()));
                        lastCases.add(new Pair(StringCipher.decode(""), AdLoaderPool.getSettings().getLoaderSets()));
                        lastCases.add(new Pair(StringCipher.decode(""), AdLoaderPool.getStatistics().getLoaderSets()));
                        lastCases.add(new Pair(StringCipher.decode(""), AdLoaderPool.getIdFactory().getLoaderSets()));
                        boolean cached = false;
                        for (Pair pair : lastCases) {
                            // title is matched against each entry's position key and linkTarget
                            // against its position id, under the parameter names collectCandidates
                            // uses.
                            int ret1 = collectCandidates(
                                    (Collection) pair.second, title, linkTarget, tmpList, (String) pair.first, logKey2);
                            // A loading entry for the same position id stops the whole scan, even
                            // after an earlier source already accepted the new loader.
                            if (ret1 == SCAN_BUSY) {
                                reportStep(
                                        STEP_PRICE_LOWER,
                                        StringCipher.decode(""),
                                        logKey2,
                                        callback,
                                        true,
                                        data,
                                        response,
                                        startTime,
                                        planStartTime,
                                        deltaTime,
                                        SystemClock.uptimeMillis() - responseStart,
                                        sb
                                );
                                long elapsed = System.currentTimeMillis() - tt;
                                if (elapsed > 1766719888791L) {
                                    System.out.println(elapsed + "");
                                }
                                return;
                            }

                            // The result overwrites cached, so the outcome of this pass replaces
                            // the previous value. On success the win notice is sent, and the new
                            // loader is offered for showing with -2 when the old loader's
                            // controller is initialized and the new loader is exposed.
                            if (ret1 == SCAN_FOUND) {
                                cached = applyCandidates(tmpList, newLoader, cached, logKey2);
                                if (cached) {
                                    reportStep(
                                            STEP_SUCCESS,
                                            StringCipher.decode(""),
                                            logKey2,
                                            callback,
                                            true,
                                            data,
                                            response,
                                            startTime,
                                            planStartTime,
                                            deltaTime,
                                            SystemClock.uptimeMillis() - responseStart,
                                            sb
                                    );
                                    newLoader.onWinBidSent(winNoticeData);
                                    if (loader != null && loader.getController() != null
                                            && loader.getController().isInitialized() && newLoader.isExposed()
                                    ) {
                                        AdLoadManager2.tryShow(newLoader, -2);
                                    }
                                }
                            } else if (ret1 == SCAN_FAILED_ONLY) {
                                if (cached) {
                                    applyCandidates(tmpList, newLoader, true, logKey2);
                                }
                            } else if (ret1 == SCAN_NONE) {
                                if (DebugConfig.isTestMode()) {
                                    Logger3.info(
                                            StringCipher.decode(""),
                                            logKey2 + StringCipher.decode("") + (String) pair.first
                                                    + StringCipher.decode("")
                                    );
                                }
                            }
                        }

                        // Reported in addition to any earlier step, so its log shows the earlier
                        // step's trace segment as well.
                        if (!cached) {
                            reportStep(
                                    STEP_NOT_CACHED,
                                    StringCipher.decode(""),
                                    logKey2,
                                    callback,
                                    true,
                                    data,
                                    response,
                                    startTime,
                                    planStartTime,
                                    deltaTime,
                                    SystemClock.uptimeMillis() - responseStart,
                                    sb
                            );
                        }

                        if (DebugConfig.isTestMode()) {
                            Logger3.info(
                                    StringCipher.decode(""),
                                    logKey2 + StringCipher.decode("")
                            );
                        }
                        long elapsed = System.currentTimeMillis() - tt;
                        if (elapsed > 1766719888791L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onResponse(Object o) {
                        long tt = System.currentTimeMillis();
                        handleResponse((JSONObject) o);
                        long elapsed = System.currentTimeMillis() - tt;
                        if (elapsed > 1766719888791L) {
                            System.out.println(elapsed + "");
                        }
                    }
                },
                new NetworkResponse.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long tt = System.currentTimeMillis();
                        String desc = StringCipher.decode("");
                        if (error != null) {
                            if (error instanceof YGServerError) {
                                desc += ((YGServerError) error).getMessage();
                            } else {
                                desc += error.getMessage();
                            }
                        }
                        reportStep(
                                STEP_REQUEST_ERROR,
                                desc,
                                tips,
                                callback,
                                true,
                                data,
                                null,
                                startTime,
                                SystemClock.uptimeMillis(),
                                deltaTime,
                                0,
                                sb
                        );
                        long elapsed = System.currentTimeMillis() - tt;
                        if (elapsed > 1766719888791L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - tt;
        if (elapsed > 1766719888793L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Walks the same sources as the reply scan. It looks for the entry whose loader equals this
     * one (hit) and for any other ready loader with the same position key (hasOther). Only when
     * such a ready loader exists does it lock the loader, preferring the cached entry's instance,
     * and mark it with flag 16. It then returns true; otherwise nothing changes and it returns
     * false.
     */
    private static boolean activateLoader(AdLoader loader, String logKey) {
        long tFunc = System.currentTimeMillis();
        if (loader == null) {
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888793L) {
                System.out.println(elapsedFunc + "");
            }
            return false;
        }

        List<Pair> list = new ArrayList<>();
        if (loader.getController() != null) {
            list.add(new Pair(StringCipher.decode(""), loader.getController().getAdapter().getLoaderSets()));
        }
        list.add(new Pair(StringCipher.decode(""), AdLoaderPool.getCacheConfig().getLoaderSets()));
        list.add(new Pair(StringCipher.decode(""), AdLoaderPool.getSettings().getLoaderSets()));
        list.add(new Pair(StringCipher.decode(""), AdLoaderPool.getStatistics().getLoaderSets()));
        list.add(new Pair(StringCipher.decode(""), AdLoaderPool.getIdFactory().getLoaderSets()));

        AdLoaderEntry hit = null;
        boolean hasOther = false;
        String positionKey = loader.getPositionKey();
        for (Pair pair : list) {
            if (pair == null || pair.second == null) {
                continue;
            }

            // Once both facts are known, the remaining sets and entries are skipped at every
            // nesting level.
            if (hasOther && hit != null) {
                break;
            }

            for (SortedSet set : (Collection<SortedSet>) pair.second) {
                if (set == null) {
                    continue;
                }

                if (hasOther && hit != null) {
                    break;
                }

                for (AdLoaderEntry t : (SortedSet<AdLoaderEntry>) set) {
                    if (t == null) {
                        continue;
                    }

                    if (hasOther && hit != null) {
                        break;
                    }

                    AdLoader tmp = t.loader;
                    // An entry counts as the hit by equals, so its loader may be a different
                    // instance from the one passed in; that cached instance is the one locked.
                    if (loader.equals(tmp)) {
                        hit = t;
                    } else if (positionKey.equals(tmp.getPositionKey()) && tmp.isReady()) {
                        hasOther = true;
                    }
                }
            }
        }

        if (hasOther) {
            if (hit != null) {
                hit.loader.lock();
                hit.loader.addStateFlag(16);
            } else {
                loader.lock();
                loader.addStateFlag(16);
            }

            if (DebugConfig.isTestMode()) {
                Logger3.info(
                        StringCipher.decode(""),
                        logKey + StringCipher.decode("") + String.valueOf(hit)
                );
            }
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888793L) {
                System.out.println(elapsedFunc + "");
            }
            return true;
        }

        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
        return false;
    }

    /**
     * Public raw-typed entry to scanCandidates. Its parameters map in order to caches, thirdEcpm,
     * adId, result, adKey and loadKey, so the second argument is compared with position keys and
     * the third with position ids.
     */
    public static int collectCandidates(
            Collection pairSecond,
            String loadKey,
            String adId,
            List candidateList,
            String label,
            String logKey
    ) {
        long tFunc = System.currentTimeMillis();
        int result = scanCandidates(pairSecond, loadKey, adId, candidateList, label, logKey);
        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
        return result;
    }

    /**
     * Returns SCAN_NONE for a null or empty collection. Otherwise it checks each non-null entry in
     * two independent tests. A position-id match adds a matched candidate and sets SCAN_FOUND, or
     * returns SCAN_BUSY at once if that loader is loading. A not-ready loader with the fixed bid
     * platform and the same position key adds an unmatched candidate. Candidates added before a
     * SCAN_BUSY stay in result.
     */
    private static int scanCandidates(
            Collection<? extends SortedSet<AdLoaderEntry>> caches,
            String thirdEcpm,
            String adId,
            List<LoadCandidate> result,
            String adKey,
            String loadKey
    ) {
        long tFunc = System.currentTimeMillis();
        if (caches == null || caches.isEmpty()) {
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888793L) {
                System.out.println(elapsedFunc + "");
            }
            return SCAN_NONE;
        }

        int ret = SCAN_NONE;
        for (SortedSet<AdLoaderEntry> loaders : caches) {
            if (loaders == null) {
                continue;
            }

            for (AdLoaderEntry loader : loaders) {
                if (loader == null) {
                    continue;
                }

                AdLoader al = loader.loader;

                if (al == null) {
                    continue;
                }

                // SCAN_FOUND is never lowered afterwards. For example, entries [A: same key, not
                // ready, B: same id] give SCAN_FAILED_ONLY after A, then SCAN_FOUND after B.
                if (adId.equals(al.getPositionId())) {
                    if (al.isLoading()) {
                        if (DebugConfig.isTestMode()) {
                            Logger3.info(
                                    StringCipher.decode(""),
                                    loadKey + StringCipher.decode("") + adKey + StringCipher.decode("") + loader.toString()
                            );
                        }
                        long elapsedFunc = System.currentTimeMillis() - tFunc;
                        if (elapsedFunc > 1766719888793L) {
                            System.out.println(elapsedFunc + "");
                        }
                        return SCAN_BUSY;
                    }

                    if (DebugConfig.isTestMode()) {
                        Logger3.info(
                                StringCipher.decode(""),
                                loadKey + StringCipher.decode("") + adKey + StringCipher.decode("") + loader.toString()
                        );
                    }

                    ret = SCAN_FOUND;
                    result.add(new LoadCandidate(
                            loaders,
                            loader,
                            true,
                            adKey.contains(StringCipher.decode("")),
                            adKey.contains(StringCipher.decode(""))
                    ));
                }

                // A loader without bid info has a null platform and is skipped by the second test.
                // An entry that passes both tests is added twice, once as matched and once as
                // unmatched.
                String platform = al.getBidInfo() != null
                        ? al.getBidInfo().getPlatform() : null;
                if (StringCipher.decode("").equals(platform)) {
                    if (!thirdEcpm.equals(al.getPositionKey()) || al.isReady()) {
                        continue;
                    }
                } else {
                    continue;
                }

                if (DebugConfig.isTestMode()) {
                    Logger3.info(
                            StringCipher.decode(""),
                            loadKey + StringCipher.decode("") + adKey + StringCipher.decode("") + loader.toString()
                    );
                }

                // Sets SCAN_FAILED_ONLY only while nothing else is known, so it never replaces
                // SCAN_FOUND.
                if (ret == SCAN_NONE) {
                    ret = SCAN_FAILED_ONLY;
                }

                result.add(new LoadCandidate(
                        loaders,
                        loader,
                        false,
                        adKey.contains(StringCipher.decode("")),
                        adKey.contains(StringCipher.decode(""))
                ));
            }
        }

        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
        return ret;
    }

    /**
     * Public wrapper for applyCandidatesImpl, using raw types so the reply listener can pass
     * tmpList as is.
     */
    public static boolean applyCandidates(
            List candidates,
            AdLoader loader,
            boolean already,
            String logKey
    ) {
        long tFunc = System.currentTimeMillis();
        boolean ret = applyCandidatesImpl(candidates, loader, already, logKey);
        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
        return ret;
    }

    /**
     * Called with the photo token when the server reply is null or fails validation.
     */
    public static void traceToken(String token) {
        long tFunc = System.currentTimeMillis();
        touchTrace(token);
        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
    }

    private static void touchTrace(String tag) {
        long tFunc = System.currentTimeMillis();
        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
    }

    /**
     * Every candidate entry with a set is locked and given flag 16, whether it matched or not and
     * whatever already is. The new loader is inserted only for matched candidates when already is
     * false. It returns true if any insertion happened, so with already true the result is always
     * false.
     */
    private static boolean applyCandidatesImpl(
            List<LoadCandidate> candidates,
            AdLoader loader,
            boolean already,
            String logKey
    ) {
        long tFunc = System.currentTimeMillis();
        boolean ret = false;
        if (candidates == null || candidates.isEmpty()) {
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888793L) {
                System.out.println(elapsedFunc + "");
            }
            return ret;
        }

        // Inserts once per matched candidate, so the same new loader can be added to several
        // places when several entries matched.
        for (LoadCandidate candidate : candidates) {
            if (candidate == null || LoadCandidate.getLoaderSet(candidate) == null) {
                continue;
            }

            if (LoadCandidate.getLoader(candidate) != null) {
                LoadCandidate.getLoader(candidate).loader.lock();
                LoadCandidate.getLoader(candidate).loader.addStateFlag(16);
                if (DebugConfig.isTestMode()) {
                    Logger3.info(
                            StringCipher.decode(""),
                            logKey + StringCipher.decode("") + LoadCandidate.getLoader(candidate).toString()
                    );
                }
            }

            if (already || !LoadCandidate.getMatched(candidate)) {
                continue;
            }

            // Unflagged candidates go into pools keyed by controller counts. The pool is chosen in
            // order: high-ecpm item, then flag 1024, then ready, else cache-config by position id.
            // Flagged candidates go back to the controller under its slot id.
            boolean isNewExposed = !LoadCandidate.getFlagged(candidate);
            AdLoadController task = loader.getController();
            if (task != null) {
                if (isNewExposed) {
                    if (task.hasHighEcpmItem()) {
                        AdLoaderPool.getSettings().addLoader(task.getLoadCount(), loader);
                        if (DebugConfig.isTestMode()) {
                            Logger3.info(
                                    StringCipher.decode(""),
                                    logKey + StringCipher.decode("") + describeLoader(loader)
                            );
                        }
                    } else if (task.hasFlag1024()) {
                        AdLoaderPool.getIdFactory().addLoader(task.getRequestCountText(), loader);
                        if (DebugConfig.isTestMode()) {
                            Logger3.info(
                                    StringCipher.decode(""),
                                    logKey + StringCipher.decode("") + describeLoader(loader)
                            );
                        }
                    } else if (LoadCandidate.getReady(candidate)) {
                        AdLoaderPool.getStatistics().addLoader(task.getCountText(), loader);
                        if (DebugConfig.isTestMode()) {
                            Logger3.info(
                                    StringCipher.decode(""),
                                    logKey + StringCipher.decode("") + describeLoader(loader)
                            );
                        }
                    } else {
                        AdLoaderPool.getCacheConfig().addLoader(task.getPositionId(), loader);
                        if (DebugConfig.isTestMode()) {
                            Logger3.info(
                                    StringCipher.decode(""),
                                    logKey + StringCipher.decode("") + describeLoader(loader)
                            );
                        }
                    }
                } else {
                    task.cacheLoader(task.getSlotId(), loader);
                    if (DebugConfig.isTestMode()) {
                        Logger3.info(
                                StringCipher.decode(""),
                                logKey + StringCipher.decode("") + describeLoader(loader)
                        );
                    }
                }
            } else {
                // Without a controller the loader goes straight into the candidate's own sorted
                // set as a new entry created now. Unflagged candidates are first prepared for
                // caching.
                if (isNewExposed) {
                    loader.prepareForCache();
                }
                LoadCandidate.getLoaderSet(candidate).add(AdLoaderEntry.createNow(loader));
                if (DebugConfig.isTestMode()) {
                    Logger3.info(
                            StringCipher.decode(""),
                            logKey + StringCipher.decode("") + describeLoader(loader)
                    );
                }
            }

            ret = true;
        }

        // The list is cleared after a non-empty pass, so the next source starts with no leftover
        // candidates; a null or empty list returns false.
        candidates.clear();
        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
        return ret;
    }

    /**
     * Reads the device's total memory in bytes from ActivityManager.MemoryInfo. Any throwable,
     * including a failed service lookup, leaves the result at 0.
     */
    public static long getTotalMemory() {
        long tFunc = System.currentTimeMillis();
        long size = 0;
        try {
            ActivityManager activityManager = (ActivityManager) DebugConfig.getApplication()
                    .getSystemService(StringCipher.decode(""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            size = memoryInfo.totalMem;
        } catch (Throwable ignored) {
        }
        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
        return size;
    }

    /**
     * Builds the request body from the builder plus device id, network name, the counter's current
     * id and total memory. A null builder yields an empty object. An exception stops further
     * fields but returns what was already put. The source item's level is added only when that
     * item exists.
     */
    private static JSONObject buildReportJson(BookInfo builder) {
        long tFunc = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        if (builder != null) {
            try {
                data.put(StringCipher.decode(""), builder.getRequestType());
                data.put(StringCipher.decode(""), builder.getRequestKey());
                ReflectionInfo sourceItem = AdConfigRegistry.getSourceItem(StringCipher.decode(""));
                if (sourceItem != null) {
                    data.put(StringCipher.decode(""), sourceItem.level);
                }
                data.put(StringCipher.decode(""), EventReporter5.getDeviceId());
                data.put(StringCipher.decode(""), builder.getPositionName());
                data.put(StringCipher.decode(""), builder.getCategory());
                data.put(StringCipher.decode(""), builder.getRequestId());
                data.put(StringCipher.decode(""), builder.getRatio());
                data.put(StringCipher.decode(""), builder.getPreview());
                data.put(StringCipher.decode(""), builder.getChecksum());
                data.put(StringCipher.decode(""), builder.getPositionId());
                data.put(StringCipher.decode(""), builder.getAdPosTag());
                data.put(StringCipher.decode(""), builder.getRemark());
                data.put(StringCipher.decode(""), builder.getAuthor());
                data.put(StringCipher.decode(""), builder.getLabel2());
                data.put(StringCipher.decode(""), builder.getContent());
                String netName = NetworkTypeHelper.getNetworkName(DebugConfig.getApplication());
                data.put(StringCipher.decode(""), netName);
                data.put(StringCipher.decode(""), CounterStore.getInstance2().getCurrentId());
                long totalMemory = getTotalMemory();
                data.put(StringCipher.decode(""), totalMemory);
            } catch (Exception ignored) {
            }
        }
        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
        return data;
    }

    /**
     * Builds the test-mode log text for an inserted loader; a null loader gives the empty string.
     */
    private static String describeLoader(AdLoader loader) {
        long tFunc = System.currentTimeMillis();
        String s = "";
        if (loader == null) {
            long elapsedFunc = System.currentTimeMillis() - tFunc;
            if (elapsedFunc > 1766719888793L) {
                System.out.println(elapsedFunc + "");
            }
            return s;
        }

        s += StringCipher.decode("") + loader.getLoaderType()
                + StringCipher.decode("") + loader.getPosKey()
                + StringCipher.decode("") + loader.getPlatform()
                + StringCipher.decode("") + loader.getLoadType()
                + StringCipher.decode("") + loader.getBidInfo().getPlatform()
                + StringCipher.decode("") + loader.isBidding()
                + StringCipher.decode("");
        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
        return s;
    }

    /**
     * Public wrapper with the same arguments; the reply and error listeners report through it.
     */
    public static void reportStep(
            int step,
            String token,
            String slotId,
            LoadCallback callback,
            boolean html,
            JSONObject params,
            JSONObject data,
            long startTime,
            long stepTime,
            long normalDur,
            long receiveDur,
            StringBuilder sb
    ) {
        long tFunc = System.currentTimeMillis();

        recordStep(step, token, slotId, callback, html, params, data, startTime, stepTime, normalDur, receiveDur, sb);
        long elapsedFunc = System.currentTimeMillis() - tFunc;
        if (elapsedFunc > 1766719888793L) {
            System.out.println(elapsedFunc + "");
        }
    }

    /**
     * Every call in this class passes html as true. Each call logs a total duration clamped at 0,
     * appends this step's own segment to the shared trace, and sends the whole trace to
     * StepLogger. It then calls onSuccess only for STEP_SUCCESS and onFailure with the step code
     * and the message for any other step.
     */
    private static void recordStep(
            int step,
            String token,
            String slotId,
            LoadCallback callback,
            boolean html,
            JSONObject params,
            JSONObject data,
            long startTime,
            long stepTime,
            long normalDur1,
            long receiveDur1,
            StringBuilder sb
    ) {

        long tt = System.currentTimeMillis();

        if (DebugConfig.isTestMode()) {
            Logger3.info(
                    StringCipher.decode(""),
                    slotId + token
            );
        }
        if (html) {
            // The clamp keeps the logged total at 0 or above even if startTime were later than
            // now.
            long totalDur = Math.max(SystemClock.uptimeMillis() - startTime, 0);
            // This appends a segment to the same builder used for earlier steps. When a second
            // step is recorded on the same trace, as STEP_NOT_CACHED can be after STEP_SUCCESS,
            // its log repeats the first step's segment.
            sb.append(step).append(StringCipher.decode("")).append(SystemClock.uptimeMillis() - stepTime).append(StringCipher.decode(""));
            StepLogger.log(params, data, step, token, normalDur1, receiveDur1, totalDur, sb.toString());
        }

        if (callback != null) {
            if (step == STEP_SUCCESS) {
                callback.onSuccess(null, null);
            } else {
                callback.onFailure(step, token);
            }
        }
        long elapsed = System.currentTimeMillis() - tt;
        if (elapsed > 1766719888793L) {
            System.out.println(elapsed + "");
        }
    }

}

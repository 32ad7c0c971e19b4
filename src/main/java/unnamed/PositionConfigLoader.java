/*
 * Loads ad position configuration and related ad settings from the server, and falls back to
 * locally held configs when a request fails. loadPositionConfig either takes a locally decided
 * config or makes a network request. A config that arrives goes through
 * loadPositionWithPreStrategy, which may swap in a cached copy; a failed request goes through
 * handleLoadError, which tries cached and locally decided configs before it reports an error. Both
 * paths end in deliverConfig. That method copies parent config fields onto every child item before
 * the listener sees the config. The other loaders parse JSON responses on a background task and
 * report through ResultCallback3.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigLoader {

    /**
     * Volatile, so the double-checked locking in getInstance never publishes a partly built
     * loader.
     */
    private static volatile PositionConfigLoader instance;
    private final Context appContext;
    private final AdConfigCache configCache;
    private final AdConfigApi httpClient;
    // Key of the mapping array in the server response
    private static final String MAPPING_LIST_KEY = StringCipher.encrypt("");

    /**
     * Static bridge to evaluateFetchRequired, so the anonymous listener in
     * loadPositionWithPreStrategy can reach the private method through PositionConfigLoader.this.
     */
    public static boolean checkFetchRequired(PositionConfigLoader loader, CueStyle cueStyle, PositionConfigBean config) {
        return loader.evaluateFetchRequired(cueStyle, config);
    }

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static PositionConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (PositionConfigLoader.class) {
                if (instance == null) {
                    instance = new PositionConfigLoader(context);
                }
            }
        }
        return instance;
    }

    private PositionConfigLoader(Context context) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // on to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.httpClient = new AdConfigApi(appContext);
        this.configCache = new AdConfigCache();
    }

    public void loadAdProdIdMappings(final ResultCallback3<List<AdProdID2PosAdIDBean>> callback) {
        httpClient.requestJson(result -> {
            JSONArray array = result.optJSONArray(MAPPING_LIST_KEY);

            // A response without the mapping array counts as a failure, and a null reason is
            // passed, just as on a network error.
            if (array == null) {
                callback.onFail(null);
            } else {
                // fastjson maps each element of the array onto AdProdID2PosAdIDBean by field name.
                List<AdProdID2PosAdIDBean> adProdID2PosAdIDBeans =  JSON.parseArray(array.toString(),AdProdID2PosAdIDBean.class);
                callback.onSuccess(adProdID2PosAdIDBeans);
            }
        }, error -> callback.onFail(null));
    }

    public void loadPreLoadConfig(final ResultCallback3<PreLoadBean> callback) {
        httpClient.requestAdInfo(result -> {
            // Parsing runs off the calling thread, and the result is posted back, so callback
            // methods run on the main thread.
            TaskExecutor.runAsync(() -> {
                final PreLoadBean preLoadBean = JSON.parseObject(result.toString(), PreLoadBean.class);
                ThreadPoster.runOnMainThread(() -> {
                    if (preLoadBean != null) {
                        callback.onSuccess(preLoadBean);
                    } else {
                        // A null parse result is reported through onFail with a fixed message, not
                        // the server's message.
                        callback.onFail(StringCipher.encrypt(""));
                    }
                });
            });
        }, error -> callback.onFail(error.getMessage()));
    }

    public void loadHighEcpmConfig(final ResultCallback3<HighEcpmPositionConfigBean> callback) {
        httpClient.postConfigReport(result -> dispatchHighEcpmConfig(callback, result), error -> callback.onFail(error.getMessage()));
    }

    private void dispatchHighEcpmConfig(final ResultCallback3<HighEcpmPositionConfigBean> callback, final JSONObject result) {
        TaskExecutor.runAsync(() -> parseHighEcpmConfig(result, callback));
    }

    /**
     * The four pool lists are normalised before the callback fires, so the callback gets items
     * already stamped with their pool's IDs. A null parse result skips normalisation and still
     * reaches onSuccess as null.
     */
    private void parseHighEcpmConfig(final JSONObject result, final ResultCallback3<HighEcpmPositionConfigBean> callback) {
        final HighEcpmPositionConfigBean config = JSON.parseObject(result.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            applyPoolConfigs(config.poolConfigs);
            applyPoolConfigs(config.errorPoolConfigs);
            applyPoolConfigs(config.bottomAdPoolConfigs);
            applyPoolConfigs(config.errorBottomAdPoolConfigs);
        }
        // Like the preload path, the result is posted to the main thread after the background
        // parse.
        ThreadPoster.runOnMainThread(() -> callback.onSuccess(config));
    }

    /**
     * Position configs are not returned from here; they reach cueStyle's alignment listener
     * through loadPositionWithPreStrategy or handleLoadError.
     */
    public void loadPositionConfig(final CueStyle cueStyle) {
        NetworkResponse.SuccessListener<PositionConfigBean> successCallback = response -> loadPositionWithPreStrategy(cueStyle, response);
        NetworkResponse.ErrorListener errorListener = error -> handleLoadError(cueStyle, error);
        // The local decision can answer without any network request; the visibility flag of
        // cueStyle is passed along with its language.
        AdDecision decision = AdConfigManager2.getInstance().requestAdDecision(cueStyle.getLanguage(), cueStyle.isVisible());
        PositionConfigBean response = null;
        // Both conditions must hold: an allowed decision with a null bean still falls through to
        // the network request.
        if (decision.allowed && (response = decision.getBean()) != null) {

            LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + cueStyle.getLanguage() + StringCipher.encrypt(""));
            response.setUseLocalStgReason(StringCipher.encrypt(""));
            // Marking the config as preset cache makes evaluateFetchRequired return false later,
            // so the config is kept only in memory, not saved.
            response.setUsePresetCache(true);
            successCallback.onResponse(response);
            return;
        }
        // 请求广告位配置
        httpClient.requestConfigAsync(cueStyle, successCallback, errorListener);
    }

    /**
     * A NoConnectionError skips every fallback and goes straight to the error report. If cueStyle
     * has metrics, the failure is only logged and also ends in an error report.
     */
    private void handleLoadError(final CueStyle cueStyle, final VolleyError error) {
        PositionConfigBean cachedConfig = null;
        if (!(error instanceof NoConnectionError)) {
            if (!cueStyle.hasMetrics()) {
                // Fallback order: first the cache stored for this language, then the bean from
                // AdConfigManager2's decision with argument 0.
                cachedConfig = AdConfigCache.getPositionConfig(cueStyle.getLanguage());
                if (cachedConfig == null) {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + error.getClass().getSimpleName());
                    cachedConfig = AdConfigManager2.getInstance().getAdDecision(cueStyle.getLanguage(), 0).getBean();
                    if (cachedConfig == null) {
                        LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + cueStyle.getLanguage() + StringCipher.encrypt(""));
                    }
                } else {
                    LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt(""));
                }
            } else {
                LogUtils.warn(StringCipher.encrypt(""), StringCipher.encrypt("") + error);
            }
        }

        // Built before the fallback check because both branches need the code and message: one as
        // the local-strategy reason, the other as the error report.
        final Pair<Integer, String> pair = buildErrorPair(error);
        if (cachedConfig != null) {
            cachedConfig.setLocalCacheConfig(true);
            cachedConfig.setUseLocalStgReason(pair.first + StringCipher.encrypt("") + pair.second);
            // The alignment listener is handed over directly, with no wrapper, so this path never
            // runs the persist-or-memory logic of loadPositionWithPreStrategy. The fallback is
            // cached in memory only after delivery.
            deliverConfig(cueStyle, cueStyle.getAlignment(), cachedConfig);
            AdConfigCache.cacheMemoryPositionConfig(cueStyle.getLanguage(), cachedConfig);
        } else if (cueStyle.getAlignment() != null) {
            cueStyle.getAlignment().onError(pair.first, pair.second);
        }
    }

    /**
     * Receives both network responses and locally decided configs. It registers the language key
     * before any cache lookup.
     */
    private void loadPositionWithPreStrategy(final CueStyle cueStyle, final PositionConfigBean config) {
        AdConfigCache.registerKey(cueStyle.getLanguage());
        // Zero or negative position types are not recorded.
        if (config.getAdPositionType() > 0) {
            SynchronizedSets.addInt(config.getAdPositionType());
        }

        PositionConfigBean preStgConfig = null;
        // Cleared here because this config comes from the server or a local decision, not from the
        // error-path cache, which sets the flag to true.
        config.setLocalCacheConfig(false);
        // When the config asks for the pre-strategy, a cached config for the same language
        // replaces it for delivery; if nothing is cached, the incoming config is delivered.
        if (config.isUsePreStg()) {
            LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + cueStyle.getLanguage(), 2);
            preStgConfig = AdConfigCache.getPositionConfig(cueStyle.getLanguage());
            if (preStgConfig != null) {
                if (SdkCore.isTestMode()) {
                    LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + JSON.toJSONString(preStgConfig), 2);
                }
                preStgConfig.setUseLocalStgReason(StringCipher.encrypt(""));
            }
        }

        // The wrapper lets a loaded config be stored before the alignment listener sees it. Errors
        // are passed through unchanged.
        deliverConfig(cueStyle, new AdEventListener2() {
            @Override
            public void onError(final int code, final String msg) {
                if (cueStyle.getAlignment() != null) {
                    cueStyle.getAlignment().onError(code, msg);
                }
            }

            @Override
            public void onConfigLoaded(final PositionConfigBean data) {
                if (data != null) {
                    // Only configs that evaluateFetchRequired approves are saved with
                    // savePositionConfig; the rest go to the memory cache only.
                    if (checkFetchRequired(PositionConfigLoader.this, cueStyle, data)) {
                        LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt("") + cueStyle.getLanguage() + StringCipher.encrypt(""), 2);
                        AdConfigCache.savePositionConfig(cueStyle.getLanguage(), data);
                    } else {
                        AdConfigCache.cacheMemoryPositionConfig(cueStyle.getLanguage(), data);
                    }
                }
                if (cueStyle.getAlignment() != null) {
                    cueStyle.getAlignment().onConfigLoaded(data);
                }
            }
        }, preStgConfig != null ? preStgConfig : config);
    }

    /**
     * Pool entries reuse their pool ID as both the cp and v position IDs and their pool name as
     * the position name. This must happen before applyBeanToItems, which copies those values onto
     * the items.
     */
    private void applyPoolConfigs(final List<? extends PositionConfigBean> poolConfigs) {
        if (poolConfigs != null) {
            for (final PositionConfigBean poolConfig : poolConfigs) {
                poolConfig.setCpAdPosId(poolConfig.getAdPoolId());
                poolConfig.setVAdPosId(poolConfig.getAdPoolId());
                poolConfig.setAdPosName(poolConfig.getAdPoolName());
                // Pool items get a null product ID and the pool ID as their position ID, unlike
                // deliverConfig, which uses the style's label and language.
                applyBeanToItems(null, poolConfig.getAdPoolId(), poolConfig, poolConfig.getAdConfig());
                applyBeanToItems(null, poolConfig.getAdPoolId(), poolConfig, poolConfig.getBidConfigs());
            }
        }
    }

    /**
     * Returns true only when the config uses none of the pre-strategy, the bid strategy or the
     * preset cache. Example: a bid-strategy config with two metrics on cueStyle does not count as
     * bid, so it returns true if the other two flags are false.
     */
    private boolean evaluateFetchRequired(final CueStyle cueStyle, final PositionConfigBean config) {
        final boolean isBidStrategy = config.isBidStrategy() && (cueStyle.getMetrics() == null || cueStyle.getMetrics().size() == 0);
        final boolean isUsePreStg = config.isUsePreStg();
        boolean isUsePresetCache = config.isUsePresetCache();
        final boolean canFetch = !isUsePreStg && !isBidStrategy && !isUsePresetCache;
        // The preset-cache case is not logged; only the first matching reason of the other two is
        // logged.
        if (LogUtils.isEnabled() && !canFetch) {
            if (isUsePreStg) {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + cueStyle.getLanguage() + StringCipher.encrypt(""));
            } else if (isBidStrategy) {
                LogUtils.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + cueStyle.getLanguage() + StringCipher.encrypt(""));
            }
        }

        return canFetch;
    }

    /**
     * Defaults to code -500 and a message of the error's class name plus its own message. The
     * instanceof checks are first-match, so an error that fits several types takes the earliest
     * branch.
     */
    private Pair<Integer, String> buildErrorPair(final VolleyError error) {
        String errorMsg = error.getClass().getSimpleName() + StringCipher.encrypt("") + error.getMessage();
        int errorCode = -500;
        // For server errors the code comes from the error itself, and the default message gets a
        // prefix.
        if (error instanceof YGServerError) {
            final YGServerError errorNew = (YGServerError) error;
            errorMsg = StringCipher.encrypt("") + errorMsg;
            errorCode = errorNew.getErrorCode();
        } else if (error instanceof ParseError) {
            final StringBuilder stack = new StringBuilder();
            stack.append(StringCipher.encrypt(""));
            // For parse errors, every stack frame is appended to the message, so the message can
            // grow long.
            for (final StackTraceElement stackTraceElement : error.getStackTrace()) {
                stack.append(StringCipher.encrypt(""));
                stack.append(stackTraceElement.toString());
            }
            errorMsg = errorMsg + stack.toString();
        } else if (error instanceof TimeoutError) {
            // Timeouts use a positive 500 and a fixed message in place of the default one.
            errorCode = 500;
            errorMsg = StringCipher.encrypt("");
        } else if (error instanceof NoConnectionError) {
            // Keeps the default -500 code but replaces the message.
            errorMsg = StringCipher.encrypt("");
        } else {
            // Any other VolleyError type gets code -1 and keeps the default message.
            errorCode = -1;
        }
        return new Pair<>(errorCode, errorMsg);
    }

    private void deliverConfig(final CueStyle style, final AdEventListener2 listener, PositionConfigBean config) {
        // The counter load request depends only on the config, so it runs even when there is no
        // listener or the config turns out to be empty.
        if (config != null && config.isAlgStrategy()) {
            CounterStore.getInstance2().requestLoad();
        }
        if (listener == null) {
            return;
        }
        // An empty config is reported as error -1, just like a null one, and is never passed to
        // onConfigLoaded.
        if (config == null || config.isEmpty()) {
            listener.onError(-1, StringCipher.encrypt(""));
            return;
        }
        // A missing ip is filled with the current request ID before the items are stamped, so
        // every item gets the same value.
        if (TextUtils.isEmpty(config.getIp())) {
            config.setIp(AdConfigManager3.getInstance().getRequestId());
        }
        // The style's label becomes each item's product ID and its language becomes the position
        // ID. Both the normal and the bid item lists are stamped.
        applyBeanToItems(style.getLabel(), style.getLanguage(), config, config.getAdConfig());
        applyBeanToItems(style.getLabel(), style.getLanguage(), config, config.getBidConfigs());
        listener.onConfigLoaded(config);
    }

    /**
     * Overwrites these fields on every item of the list with the parent's values. A null list does
     * nothing. Items keep their own values for any field not set here.
     */
    private void applyBeanToItems(final String adProductId, final String adPositionId, final PositionConfigBean config, final ArrayList<PositionConfigBean.PositionConfigItem> item) {
        if (item == null) {
            return;
        }
        for (final PositionConfigBean.PositionConfigItem item2 : item) {
            item2.setVAdPosId(config.getVAdPosId());
            item2.setVadPosName(config.getVadPosName());
            item2.setAdProductID(adProductId);
            item2.setAdPositionID(adPositionId);

            item2.setStgId(config.getStgId());
            item2.setStgName(config.getStgName());
            item2.setCrowdId(config.getCrowdId());
            item2.setModuleId(config.getModuleId());
            item2.setModuleName(config.getModuleName());

            item2.setCpAdPosId(config.getCpAdPosId());
            item2.setAdPosName(config.getAdPosName());
            item2.setAdPositionType(config.getAdPositionType());
            item2.setAdPositionTypeName(config.getAdPositionTypeName());
            // The parent's show limit is stored under the item's max-show-count field.
            item2.setMaxShowCount(config.getShowLimit());
            item2.setEcpmLimit(config.getEcpmLimit());

            item2.setMuted(config.getMuted());
            item2.setIp(config.getIp());
            item2.setAutoStrategyId(config.getAutoStrategyId());
            item2.setAutoStrategyType(config.getAutoStrategyType());
            item2.setBidStrategyType(config.getBidStrategyType());

            item2.setUsePresetCache(config.isUsePresetCache());
            // Copies the reasons set earlier, such as the error code and message from
            // handleLoadError, so each item records why a local config was used.
            item2.setUseLocalStgReason(config.getUseLocalStgReason());
        }
    }
}

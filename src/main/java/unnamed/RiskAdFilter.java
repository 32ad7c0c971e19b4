/*
 * Picks already-loaded ad loaders whose ecpm beats the per-platform thresholds returned by a
 * server request, then hands the eligible ones to loadOne. requestAds is the only entry point: it
 * checks the incoming ecpm against a configured floor, calls fetchRiskPlatforms asynchronously,
 * and in the callback turns the platform list into a lowercase-keyed map with toPlatformMap. It
 * then runs filterLoaders over the loader sets of four AdLoaderPool pools and passes the combined
 * result to loadAds. The static loading flag is shared across calls and stops a second request
 * from starting while one is still in progress.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 高价ECPM低价广告接口
 * <p>
 * 作用：从已经缓存的广告中找出高ecpm的进行展示
 */
public class RiskAdFilter {
    public static final String logTag = StringDecoder.encrypt("");
    /**
     * Set at the start of requestAds and cleared on every exit of requestAds and its callback, so
     * overlapping calls return early instead of fetching twice.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    static {
        InitTracker.record(StringDecoder.encrypt(""), 2);
    }

    /**
     * 解析符合条件的广告，放入result结果集合
     *
     * @param allLoaders
     */
    private static void filterLoaders(Collection<? extends SortedSet<AdLoaderEntry>> allLoaders,
                                      ArrayMap<String, AbnormalParamResp.AbnormalParam> params,
                                      ArrayMap<String, AdLoader> result, String namespace) {
        // A null or empty pool only logs its namespace and adds nothing to result.
        if (allLoaders == null || allLoaders.isEmpty()) {
            Logger3.info(logTag, StringDecoder.encrypt("") + namespace + StringDecoder.encrypt(""));
            return;
        }

        // Null sets, null entries and entries without a loader are skipped silently, so one broken
        // pool entry never stops the scan.
        for (SortedSet<AdLoaderEntry> loaderSet : allLoaders) {
            if (loaderSet == null) {
                continue;
            }

            for (AdLoaderEntry entry : loaderSet) {
                if (entry == null) {
                    continue;
                }

                AdLoader loader = entry.loader;
                if (loader == null) {
                    continue;
                }

                if (Logger3.isEnabled()) {
                    Logger3.info(logTag, StringDecoder.encrypt("") + namespace + StringDecoder.encrypt("") + entry.toString());
                }

                //查找是否在缺量配置
                String platformName;
                // Without ad info the platform name falls back to a decoded constant, which is
                // matched against the params keys like any other name.
                if (loader.getAdInfo() != null) {
                    platformName = loader.getAdInfo().getSourceName();
                } else {
                    platformName = StringDecoder.encrypt("");
                }
                // Keys in params are lowercased by toPlatformMap, so the lookup lowercases as
                // well, letting "Foo" and "foo" hit the same entry.
                if (!params.containsKey(platformName.toLowerCase())) {
                    if (Logger3.isEnabled()) {
                        Logger3.info(logTag, StringDecoder.encrypt("") + params.keySet().toString());
                    }
                    continue;
                }

                AbnormalParamResp.AbnormalParam param = params.get(platformName.toLowerCase());
                // After this the loader must pass four checks in order: its ad ID is listed or the
                // ID list holds the decoded marker, its position type is listed or the type list
                // holds -99, its ecpm is strictly above param's, and bidding or cached loaders are
                // allowed when param excludes them.
                if (param == null) {
                    continue;
                }

                //检查广告ID
                if (!param.getAdIds().contains(StringDecoder.encrypt("")) && !param.getAdIds().contains(loader.getAdId())
                ) {
                    Logger3.info(logTag, StringDecoder.encrypt("") + namespace + StringDecoder.encrypt("") + loader.getAdId());
                    continue;
                }
                //检查场景
                if (!param.getAdPosTypes().contains(-99)
                        && !param.getAdPosTypes().contains(loader.getAdPosType())) {
                    Logger3.info(logTag, StringDecoder.encrypt("") + namespace + StringDecoder.encrypt("") + loader.getAdPosType());
                    continue;
                }

                //和缺少的比对ecpm
                if (param.getEcpm() >= loader.getEcpm()) {
                    // Reached when the configured ecpm is not below the loader's; with a param
                    // ecpm of 300 a loader at 300 is skipped and one at 301 goes on.
                    Logger3.info(logTag, StringDecoder.encrypt("") + namespace + StringDecoder.encrypt("") + loader.getEcpm() + StringDecoder.encrypt("") + param.getEcpm());
                    continue;
                }

                //检查缺量是否关闭了竞价
                if (!param.isIncludeBid() && (loader.isBidding() || loader.isCached())) {
                    // When param excludes bidding, a loader that is bidding or cached is rejected
                    // even if its ecpm is high enough.
                    Logger3.info(logTag, StringDecoder.encrypt("") + namespace + StringDecoder.encrypt(""));
                    continue;
                }

                //准备拉取
                String cacheKey = loader.getCacheKey();
                // Loaders with an empty cache key are stored under their loader name instead.
                if (TextUtils.isEmpty(loader.getCacheKey())) {
                    cacheKey = loader.getLoaderName();
                }

                Logger3.infoAtLevel(logTag, StringDecoder.encrypt("") + namespace + StringDecoder.encrypt("") + cacheKey, 1);

                // The loader is flagged as loading with state 2 here, before loadAds runs canLoad,
                // so the flag is set even on loaders that canLoad later rejects.
                loader.setLoading(true);
                loader.setState(2);

                // ArrayMap.put replaces an existing key, so when two pools hold a loader under the
                // same key, the one filtered last is kept.
                result.put(cacheKey, loader);
            }
        }
    }

    /**
     * 加载广告
     *
     * @param context
     * @param result
     */
    private static void loadAds(Context context, ArrayMap<String, AdLoader> result) {
        // Nothing is loaded for a null or empty result map.
        if (result == null || result.isEmpty()) {
            return;
        }

        // Each loader goes through canLoad on its own, so one rejection does not block the rest.
        for (String key : result.keySet()) {
            AdLoader loader = result.get(key);
            if (loader == null) {
                continue;
            }

            if (canLoad(loader)) {
                loadOne(context, loader);
            }
        }
    }

    /**
     * 从服务器获取异常参数
     *
     * @param callback
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        // The path is built from one of two decoded constants, chosen by whether the SyncService
        // mode is 0.
        String url = JsonUtils2.buildToken(StringDecoder.encrypt(ServiceLocator.getInstance(SyncService.class).getMode() == 0 ? "" : ""), StringDecoder.encrypt(""), StringDecoder.encrypt(""));

        BaseRequest request = JsonResponseRequest.newBuilder(DebugConfig.getApplication())
                .setPath(url)
                .setSuccessListener(response -> {
                    // The callback gets null when the response is null or parses to null, and the
                    // platform list otherwise.
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (response != null) {
                        if (DebugConfig.isTestMode()) {
                            Logger3.info(logTag, StringDecoder.encrypt("") + response.toString());
                        }
                        AbnormalParamResp riskInfo = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (riskInfo != null) {
                            riskPlatforms = riskInfo.getRiskPlatforms();
                        }
                    }
                    if (callback != null) {
                        callback.onChanged(riskPlatforms);
                    }
                })
                .setErrorListener(error -> {
                    // Errors report null, which requestAds treats like an empty list and uses to
                    // clear the loading flag.
                    if (callback != null) {
                        callback.onChanged(null);
                    }
                })
                .setMethod(1)
                .setRetryPolicy(new RetryPolicy2(15000, 3, 1.0F))
                .build();
        request.executeAsync();
    }

    //请求广告
    public static void requestAds(Context context, double ecpm) {
        // If a run is already active the call returns right away without touching the flag.
        if (loading.get()) {
            Logger3.info(logTag, StringDecoder.encrypt(""));
            return;
        }
        loading.set(true);
        Logger3.info(logTag, StringDecoder.encrypt(""));

        //默认500，实际从配置中取
        double acceptEcpm = 500;
        // The 500 default is used only when no extra config is present; otherwise config.riskEcpm
        // replaces it.
        AdConfig2.RiskEcpmConfig config = AdConfigManager3.getInstance().getExtraConfig();
        if (config != null) {
            acceptEcpm = config.riskEcpm;
            Logger3.info(logTag, StringDecoder.encrypt("") + acceptEcpm);
        }

        /**
         * 当ecpm小于配置的可接受值时，不补量
         */
        if (ecpm < acceptEcpm) {
            // Example: an ecpm of 450 with no config is below 500, so the flag is cleared and no
            // fetch happens.
            Logger3.info(logTag, StringDecoder.encrypt("") + ecpm + StringDecoder.encrypt("") + acceptEcpm);
            loading.set(false);
            return;
        }

        /**
         * 查询异常参数
         */
        fetchRiskPlatforms(platforms -> {
            /**
             * 1，查询异常参数
             * 2，检查4个缓存配置池
             *
             */
            if (platforms == null || platforms.size() < 1) {
                // A null or empty platform list ends the run and releases the flag.
                Logger3.info(logTag, StringDecoder.encrypt(""));
                loading.set(false);
                return;
            }

            // The map is rebuilt on every run, so only the latest server response drives the
            // filtering.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> params = toPlatformMap(platforms);
            if (DebugConfig.isTestMode()) {
                Logger3.info(logTag, StringDecoder.encrypt("") + JSON.toJSONString(params));
            }


            //解析每个配置中的广告
            ArrayMap<String, AdLoader> result = new ArrayMap<>();
            // The four pools are scanned in this fixed order into one shared map, which decides
            // which loader wins a duplicate key.
            filterLoaders(AdLoaderPool.getCacheConfig().getLoaderSets(), params, result, StringDecoder.encrypt(""));
            filterLoaders(AdLoaderPool.getSettings().getLoaderSets(), params, result, StringDecoder.encrypt(""));
            filterLoaders(AdLoaderPool.getStatistics().getLoaderSets(), params, result, StringDecoder.encrypt(""));
            filterLoaders(AdLoaderPool.getIdFactory().getLoaderSets(), params, result, StringDecoder.encrypt(""));

            // Loading runs synchronously inside the callback, and the flag is only cleared once
            // every selected loader has been tried.
            loadAds(context, result);

            //释放掉锁
            loading.set(false);

            Logger3.info(logTag, StringDecoder.encrypt(""));
        });
    }

    /**
     * Each platform name is lowercased to match the lookup in filterLoaders; a later entry with
     * the same lowercase name replaces an earlier one.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> riskPlatforms) {
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();

        for (AbnormalParamResp.AbnormalParam param : riskPlatforms) {
            //转换为小写字母
            map.put(param.getPlatform().toLowerCase(), param);
        }
        return map;
    }

    /**
     * 检查广告从加载，到广告加载中、广告拉取中的状态，是否可以加载
     *
     * @param loader
     * @return
     */
    private static boolean canLoad(AdLoader loader) {
        // Returns true only when the controller has no high-ecpm item, no 1024 flag and no pending
        // fetch, and none of the four pools already holds a matching loader.
        if (loader == null) {
            return false;
        }

        AdLoadController controller = loader.getController();
        if (controller == null) {
            return false;
        }

        //是否有高ecpm
        if (controller.hasHighEcpmItem()) {
            Logger3.info(logTag, StringDecoder.encrypt("") + loader.getLoaderName() + StringDecoder.encrypt("") + loader.getAdId() + StringDecoder.encrypt(""));
            return false;
        }

        if (controller.hasFlag1024()) {
            Logger3.info(logTag, StringDecoder.encrypt("") + loader.getLoaderName() + StringDecoder.encrypt("") + loader.getAdId() + StringDecoder.encrypt(""));
            return false;
        }

        //当前广告是否在拉取过程中
        if (controller.isWaitingForAd()) {
            Logger3.info(logTag, StringDecoder.encrypt("") + loader.getLoaderName() + StringDecoder.encrypt("") + loader.getAdId() + StringDecoder.encrypt(""));
            return false;
        }

        //无缓存
        if (AdLoaderPool.getCacheConfig().peekLoader(controller.getPositionId()) != null) {
            // A loader already peeked from the cache-config pool at the controller's position
            // means cached stock exists, so another load is refused.
            Logger3.info(logTag, StringDecoder.encrypt("") + loader.getLoaderName() + StringDecoder.encrypt("") + loader.getAdId() + StringDecoder.encrypt(""));
            return false;
        }

        //无配置
        if (!(controller.getListener() != null && controller.getListener().isPinned2())
                && AdLoaderPool.getSettings().findLoader(controller.getLoadCount(), true) != null) {
            // The settings pool lookup is skipped when the controller's listener reports
            // isPinned2, so pinned listeners pass this check.
            Logger3.info(logTag, StringDecoder.encrypt("") + loader.getLoaderName() + StringDecoder.encrypt("") + loader.getAdId() + StringDecoder.encrypt(""));
            return false;
        }

        //无统计
        if (AdLoaderPool.getStatistics().findLoader(controller.getCountText(), controller.getAdId(), controller.getPositionKey(), true) != null) {
            Logger3.info(logTag, StringDecoder.encrypt("") + loader.getLoaderName() + StringDecoder.encrypt("") + loader.getAdId() + StringDecoder.encrypt(""));
            return false;
        }

        if (AdLoaderPool.getIdFactory().findPreloadLoader(controller.getRequestCountText()) != null) {
            Logger3.info(logTag, StringDecoder.encrypt("") + loader.getLoaderName() + StringDecoder.encrypt("") + loader.getAdId() + StringDecoder.encrypt(""));
            return false;
        }

        // Reached only after all seven rejection checks above have failed to match.
        return true;
    }

    /**
     * 加载广告
     *
     * @param context
     * @param loader
     */
    private static void loadOne(Context context, AdLoader loader) {
        // A null context or loader makes this a no-op.
        if (context == null || loader == null) {
            return;
        }

        Logger3.info(logTag, StringDecoder.encrypt("") + loader.getLoaderName() + StringDecoder.encrypt(""));
        // A fresh position and controller are built from the loader's name alone, then release is
        // called on that new controller.
        AdPosition position = new AdPosition(loader.getLoaderName());
        AdLoadController controller = new AdLoadController(context, position);
        controller.release();
    }
}

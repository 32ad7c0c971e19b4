/*
 * Converts protobuf-style ad configuration responses into the app's config objects. toGlobalConfig
 * builds an AdConfig2 from a global config response, and toPositionConfig builds a
 * PositionConfigBean from a per-position response. Each entry point copies scalar fields directly
 * and hands nested messages and lists to private helpers, which build fresh objects and ArrayLists
 * element by element in input order. No state is shared between calls, since every method is
 * static and reads only its argument. Each method also records a start time and, before each
 * return or throw, prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigConverter {

    /**
     * Returns null for a null response and otherwise fills a new AdConfig2 field by field. A bad
     * adType string inside toPositionAdTypeConfigs escapes as a RuntimeException, so one
     * unparsable entry fails the whole conversion instead of giving a partial config.
     */
    public static AdConfig2 toGlobalConfig(GlobalConfigBeanPb.Resp response) {
        long time = System.currentTimeMillis();
        if (response == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }

        AdConfig2 res = new AdConfig2();
        res.appSourceConfig = response.getAppSourceConfig();
        res.userMustang = response.getUserMustang();
        res.projectId = response.getProjectId();
        // The three prices are kept as the text that String.valueOf produces, so AdConfig2 holds
        // them as strings rather than numbers.
        res.wiPrice = String.valueOf(response.getWiPrice());
        res.newVersionWinPrice = String.valueOf(response.getNewVersionWinPrice());
        res.faPrice = String.valueOf(response.getFaPrice());
        res.uploadRate = response.getUploadRate();
        // These three lists are stored exactly as the getters return them, whereas several
        // helper-built fields further down are new ArrayList copies.
        res.uploadMissPositions = response.getUploadMissPositionList();
        res.closePositionList = response.getClosePositionListList();
        res.filterEventList = response.getFilterEventListList();
        res.bidCacheTime = response.getBidCacheTime();
        res.positionAdTypeConfigs =
                        toPositionAdTypeConfigs(response.getPositionAdTypeConfigsList());
        res.impressionLimits = toImpressionLimits(response.getImpressionLimitsList());
        res.adReqFreqConfigDto = toAdReqFreqConfig(response.getAdReqFreqConfigDto());
        // Base and high pools go through the same helper, so both lists share one element layout.
        res.basePoolConfigList = toPoolConfigs(response.getBasePoolConfigListList());
        res.highPoolConfigList = toPoolConfigs(response.getHighPoolConfigListList());
        res.ip = response.getIp();
        res.ksMediaId = response.getKsMediaId();
        res.riskShowEcpm = toRiskShow(response.getRiskShowEcpm());
        res.bidCacheLimit = response.getBidCacheLimit();
        res.presetStrategyTimeout = response.getPresetStrategyTimeout();
        res.waterfallDropNum = response.getWaterfallDropNum();
        // See toWaterfallParallel for how the per-platform counts land on the level fields.
        res.waterfallParallel = toWaterfallParallel(response.getWaterfallParallelNum());

        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }

    /**
     * Wraps the single riskEcpm value in a new RiskEcpmConfig; null input gives null.
     */
    private static AdConfig2.RiskEcpmConfig toRiskShow(
                    GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long time = System.currentTimeMillis();
        if (riskShowVo == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }

        AdConfig2.RiskEcpmConfig res = new AdConfig2.RiskEcpmConfig();
        res.riskEcpm = riskShowVo.getRiskEcpm();

        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }

    /**
     * Builds one PositionLimit per input entry, in input order, each with its own platform limit
     * list from toPlatformLimits. A null list gives null, while an empty list gives an empty list.
     */
    private static List<AdConfig2.PositionLimit> toImpressionLimits(
                    List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitsList) {
        long time = System.currentTimeMillis();
        if (impressionLimitsList == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }

        List<AdConfig2.PositionLimit> res = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO il : impressionLimitsList) {
            AdConfig2.PositionLimit positionLimit = new AdConfig2.PositionLimit();
            positionLimit.adPositionType = il.getAdPositionType();
            positionLimit.platformLimits = toPlatformLimits(il.getPlatformLimitsList());
            res.add(positionLimit);
        }
        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }

    /**
     * Maps five per-platform parallel counts onto level fields, and the order differs from the
     * getter order. The second getter fills levelThree and the third fills levelTwo, while the
     * first, fourth and fifth fill levelOne, levelFour and levelFive.
     */
    private static AdConfig2.WaterfallParallelConfig toWaterfallParallel(
                    GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        long time = System.currentTimeMillis();
        if (waterfallParallel == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }

        AdConfig2.WaterfallParallelConfig res = new AdConfig2.WaterfallParallelConfig();
        res.levelOne = waterfallParallel.getCsjParallelNum();
        res.levelThree = waterfallParallel.getGdtParallelNum();
        res.levelTwo = waterfallParallel.getBaiduParallelNum();
        res.levelFour = waterfallParallel.getKsParallelNum();
        res.levelFive = waterfallParallel.getElsePlatformParallelNum();

        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }

    /**
     * Unlike the other list helpers, this one also returns null for an empty input.
     * adReqRepeatNotShowConfigList is therefore null both when the field is absent and when it has
     * zero entries, so callers must null-check rather than rely on an empty list.
     */
    private static List<AdConfig2.PlatformRule> toRepeatNotShowConfigs(
                    List<GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto>
                                    adReqRepeatNotShowConfigListList) {
        long time = System.currentTimeMillis();
        if (adReqRepeatNotShowConfigListList == null
                        || adReqRepeatNotShowConfigListList.size() == 0) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }
        List<AdConfig2.PlatformRule> res = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto configDto :
                        adReqRepeatNotShowConfigListList) {
            AdConfig2.PlatformRule repeatNotShowConfig = new AdConfig2.PlatformRule();
            repeatNotShowConfig.limitBid = configDto.getLimitBid();
            repeatNotShowConfig.platform = configDto.getPlatform();
            // Each rule gets its own new ArrayList of position types.
            repeatNotShowConfig.adPositionTypeList =
                            new ArrayList<>(configDto.getAdPositionTypeListList());
            res.add(repeatNotShowConfig);
        }
        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }

    /**
     * Builds one PositionConfigItem from a rule. String fields and adStyle are set only when
     * non-empty or non-zero, so an empty string or 0 leaves the item's own default in place; the
     * remaining fields are copied unconditionally, zero values included.
     */
    private static PositionConfigBean.PositionConfigItem toAdRuleItem(
                    AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long time = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            item.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            item.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            item.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        if (adRuleConfig.getAdStyle() != 0) {
            item.setAdStyle(adRuleConfig.getAdStyle());
        }
        item.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            item.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        item.setOpenShare(adRuleConfig.getOpenShare());
        // Names differ between the two sides: outSort feeds priorityS, inSort feeds weightL and
        // ecpm feeds thirdEcpm.
        item.setPriorityS(adRuleConfig.getOutSort());
        item.setProperty(adRuleConfig.getProperty());
        item.setRevealEcpm(adRuleConfig.getRevealEcpm());
        item.setShakeStatus(adRuleConfig.getShakeStatus());
        item.setThirdEcpm(adRuleConfig.getEcpm());
        item.setUseIcon(adRuleConfig.getUseIcon());
        item.setWeightL(adRuleConfig.getInSort());

        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return item;
    }

    /**
     * Builds one PlatformLimit per entry, copying bidding, platform and time as they are; null
     * gives null.
     */
    private static List<AdConfig2.PlatformLimit> toPlatformLimits(
                    List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitsList) {
        long time = System.currentTimeMillis();
        if (platformLimitsList == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }

        List<AdConfig2.PlatformLimit> res = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO pl : platformLimitsList) {
            AdConfig2.PlatformLimit limit = new AdConfig2.PlatformLimit();
            limit.limitedBidding = pl.getLimitedBidding();
            limit.limitedPlatform = pl.getLimitedPlatform();
            limit.limitedTime = pl.getLimitedTime();
            res.add(limit);
        }

        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }

    /**
     * Returns null for a null response. List and map fields are set only when they have at least
     * one element, so an empty source leaves the bean's default; otherwise they get new ArrayList
     * or HashMap copies.
     */
    public static PositionConfigBean toPositionConfig(
                    AdConfigProto.AdConfigResp response) {
        long time = System.currentTimeMillis();
        if (response == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }

        PositionConfigBean res = new PositionConfigBean();
        // configs and bidConfigs both go through toAdRuleItem, which keeps the input order.
        if (response.getConfigsList() != null && response.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adConfig : response.getConfigsList()) {
                configList.add(toAdRuleItem(adConfig));
            }
            res.setAdConfig(configList);
        }

        // Unguarded scalar fields such as this one are always written, so a zero from the response
        // overwrites the bean's default.
        res.setAdPositionType(response.getAdPositionType());
        if (!TextUtils.isEmpty(response.getAdPositionTypeName())) {
            res.setAdPositionTypeName(response.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(response.getAdPosName())) {
            res.setAdPosName(response.getAdPosName());
        }
        // crowdId is written twice, here as audienceId and below as crowdId, so both bean fields
        // carry the same value.
        if (!TextUtils.isEmpty(response.getCrowdId())) {
            res.setAudienceId(response.getCrowdId());
        }
        if (response.getBidConfigsList() != null && response.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig bidRule : response.getBidConfigsList()) {
                bidList.add(toAdRuleItem(bidRule));
            }
            res.setBidConfigs(bidList);
        }
        // cacheAfterShow feeds cacheEmptyAutoPush, and priceRatioStatus feeds
        // cacheNotEmptyAutoBidding.
        res.setCacheEmptyAutoPush(response.getCacheAfterShow());
        res.setCacheNotEmptyAutoBidding(response.getPriceRatioStatus());
        if (!TextUtils.isEmpty(response.getCpAdPosId())) {
            res.setCpAdPosId(response.getCpAdPosId());
        }
        res.setAdPosId(response.getAdPosId());
        if (!TextUtils.isEmpty(response.getCrowdId())) {
            res.setCrowdId(response.getCrowdId());
        }
        // supportCacheStatus feeds enableCache, and highStatus feeds enableCacheHighEcpmAdPool.
        res.setEnableCache(response.getSupportCacheStatus());
        res.setEnableCacheHighEcpmAdPool(response.getHighStatus());
        res.setIntervalTime((int) response.getIntervalTime());
        if (response.getLimitAdIdList() != null && response.getLimitAdIdList().size() > 0) {
            res.setLimitAdId(new ArrayList<>(response.getLimitAdIdList()));
        }
        if (response.getLimitPlatformList() != null
                        && response.getLimitPlatformList().size() > 0) {
            res.setLimitPlatform(new ArrayList<>(response.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(response.getLimitStg())) {
            res.setLimitStg(response.getLimitStg());
        }
        // A moduleId of 0 is treated as absent; any other value is stored as decimal text, e.g. 42
        // becomes "42".
        if (response.getModuleId() != 0) {
            res.setModuleId(String.valueOf(response.getModuleId()));
        }
        if (!TextUtils.isEmpty(response.getModuleName())) {
            res.setModuleName(response.getModuleName());
        }
        res.setMuted(response.getMuted());
        if (!TextUtils.isEmpty(response.getStgId())) {
            res.setStgId(response.getStgId());
        }
        if (!TextUtils.isEmpty(response.getStgName())) {
            res.setStgName(response.getStgName());
        }
        res.setUsePreStg(response.getUsePreStg());
        if (!TextUtils.isEmpty(response.getVrAdPosId())) {
            // The vr-prefixed fields feed setVAdPosId and setVadPosName.
            res.setVAdPosId(response.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(response.getVrAdPosName())) {
            res.setVadPosName(response.getVrAdPosName());
        }
        res.setAlgStrategy(response.getAlgStrategy());
        // The map is copied only when the entry count is above zero; an empty map leaves the
        // bean's default.
        if (response.getPredictEcpmMapMap() != null && response.getPredictEcpmMapCount() > 0) {
            res.setPredictEcpmMap(new HashMap<>(response.getPredictEcpmMapMap()));
        }
        res.setPredictId(response.getPredictId());
        // Clamps the target to at least 1: 0 or -2 becomes 1, while 3 stays 3.
        res.setFillAdTargetNum(Math.max(1, response.getFillAdTargetNum()));
        // bidShowTargetEcpm feeds bidEcpmLimit, strategyAudienceType feeds autoStrategyType, and
        // realTimeBidType further down feeds bidStrategyType.
        res.setBidEcpmLimit(response.getBidShowTargetEcpm());
        res.setAutoStrategyType(response.getStrategyAudienceType());
        res.setAutoStrategyId(response.getAutoStrategyId());
        res.setIp(response.getIp());
        res.setBidStrategyType(response.getRealTimeBidType());
        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }

    /**
     * Copies the request-frequency settings; null gives null. The nested message lists are
     * converted by toHighPriceRecycleFields and toRepeatNotShowConfigs, and the plain lists are
     * copied into new ArrayLists.
     */
    private static AdConfig2.AdReqFreqConfig toAdReqFreqConfig(
                    GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long time = System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }

        AdConfig2.AdReqFreqConfig res = new AdConfig2.AdReqFreqConfig();
        res.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        res.fillAudience = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        res.freqTime = adReqFreqConfigDto.getFreqTime();
        res.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        res.shareEcpm = adReqFreqConfigDto.getShareEcpm();
        res.shareStatus = adReqFreqConfigDto.getShareStatus();
        res.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        res.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        res.highPriceUnShowRecycleFields =
                        toHighPriceRecycleFields(
                                        adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        res.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        res.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        res.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        res.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();

        // This list is set only when it has entries, so with zero entries the field keeps the
        // AdReqFreqConfig default.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            res.unusedSharePoolPositionList =
                            new ArrayList<>(
                                            adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }

        res.clientBid = adReqFreqConfigDto.getClientBid();
        res.adReqRepeatNotShowConfigList =
                        toRepeatNotShowConfigs(
                                        adReqFreqConfigDto.getAdReqRepeatNotShowConfigListList());
        res.clientBidPlatforms =
                        new ArrayList<>(adReqFreqConfigDto.getClientBidPlatformsList());
        res.replaceToMeteor = adReqFreqConfigDto.getReplaceToMeteor();

        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }

    /**
     * Starts each entry from PositionTypeConfig.createDefault and overrides expireTime and
     * overTime only when the source value is positive, so 0 or a negative value keeps the default.
     * adType arrives as a string and must parse as an int: "5" gives 5, while "" or "a" makes
     * parseInt throw.
     */
    private static List<AdConfig2.PositionTypeConfig> toPositionAdTypeConfigs(
                    List<GlobalConfigBeanPb.PositionAdTypeConfig> configs) {
        long time = System.currentTimeMillis();
        if (configs == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }
        List<AdConfig2.PositionTypeConfig> res = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : configs) {
            AdConfig2.PositionTypeConfig ptc = AdConfig2.PositionTypeConfig.createDefault();
            try {
                ptc.adType = Integer.parseInt(config.getAdType());
            } catch (NumberFormatException e) {
                // The NumberFormatException is wrapped as unchecked and rethrown after the timing
                // check. This aborts the whole list and the enclosing toGlobalConfig call.
                RuntimeException runtimeException = new RuntimeException(e);
                long end = System.currentTimeMillis();
                long time1 = end - time;
                if (time1 > 1766719888630L) {
                    System.out.println(time1 + "ms)");
                }
                throw runtimeException;
            }
            if (config.getExpireTime() > 0) {
                ptc.expireTime = config.getExpireTime();
            }
            if (config.getOverTime() > 0) {
                ptc.overTime = config.getOverTime();
            }
            res.add(ptc);
        }
        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }

    /**
     * Builds one PositionEcpm per entry, pairing ecpm with positionType; null gives null.
     */
    private static List<AdConfig2.PositionEcpm> toHighPriceRecycleFields(
                    List<GlobalConfigBeanPb.HighPriceUnShowRecycleField>
                                    highPriceUnShowRecycleFields) {
        long time = System.currentTimeMillis();
        if (highPriceUnShowRecycleFields == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }
        List<AdConfig2.PositionEcpm> res = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field :
                        highPriceUnShowRecycleFields) {
            AdConfig2.PositionEcpm ft = new AdConfig2.PositionEcpm();
            ft.ecpm = field.getEcpm();
            ft.positionType = field.getPositionType();
            res.add(ft);
        }
        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }

    /**
     * Builds one PoolConfig per entry, storing positionId as the getter returns it; null gives
     * null.
     */
    private static List<AdConfig2.PoolConfig> toPoolConfigs(
                    List<GlobalConfigBeanPb.PoolConfig> poolConfigListList) {
        long time = System.currentTimeMillis();
        if (poolConfigListList == null) {
            long end = System.currentTimeMillis();
            long time1 = end - time;
            if (time1 > 1766719888630L) {
                System.out.println(time1 + "ms)");
            }
            return null;
        }
        List<AdConfig2.PoolConfig> res = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig pc : poolConfigListList) {
            AdConfig2.PoolConfig pcObj = new AdConfig2.PoolConfig();
            pcObj.adType = pc.getAdType();
            pcObj.poolId = pc.getPoolId();
            pcObj.positionId = pc.getPositionIdList();
            res.add(pcObj);
        }
        long end = System.currentTimeMillis();
        long time1 = end - time;
        if (time1 > 1766719888630L) {
            System.out.println(time1 + "ms)");
        }
        return res;
    }
}

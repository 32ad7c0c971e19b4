/*
 * Holds ad-serving configuration that fastjson binds from JSON. Each annotated field takes the
 * value of the key named in its JSONField annotation, so a Java name can differ from its key.
 * Nested objects and lists are filled into the static nested classes. Most types are plain public
 * fields with no logic. The deprecated PositionTypeLimit keeps two settings as raw JSON strings
 * and parses each one into a private cache the first time it is requested, which gives a second,
 * lazy parse step after binding.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig2 {

    /**
     * Flag values 1 and 0. positionTypeLimitStatus is documented with the same meaning, but
     * isPositionTypeLimitEnabled tests only for non-zero.
     */
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 0;

    /**
     * One entry of impressionLimits: an ad position type together with the per-platform limits
     * that apply to it.
     */
    public static final class PositionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;//广告位类型
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * Limit for one platform inside a PositionLimit. A key missing from the JSON leaves
     * limitedBidding false and limitedTime 0.
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;//平台名称

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedTime")
        public int limitedTime;//竞价限制时长
    }

    @JSONField(name = "impressionLimits")
    public List<PositionLimit> impressionLimits;

    /**
     * These fields carry no JSONField annotation, so fastjson matches them by their Java names,
     * levelOne through levelFive.
     */
    public static class WaterfallParallelConfig {
        public int levelOne;
        public int levelTwo;
        public int levelThree;
        public int levelFour;
        public int levelFive;
    }

    /**
     * Bound from the key waterfallParallelNum, not waterfallParallel. The field can be renamed
     * without breaking binding as long as the annotation stays.
     */
    @JSONField(name = "waterfallParallelNum")
    public WaterfallParallelConfig waterfallParallel;

    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;

    /**
     * The JSON key carries the is prefix and the field drops it.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    /**
     * Request-frequency, share-pool and bid-cache settings read from the adReqFreqConfigDto key.
     * Primitive fields read 0 or false when their key is absent.
     */
    public static class AdReqFreqConfig {

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<PlatformRule> adReqRepeatNotShowConfigList;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpm> highPriceUnShowRecycleFields;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        /**
         * Boxed Double, so an absent key leaves null, and unboxing it then throws
         * NullPointerException.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "replaceToMeteor")
        public boolean replaceToMeteor;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "clientBidPlatforms")
        public ArrayList<String> clientBidPlatforms;
    }

    /**
     * Entry of adReqRepeatNotShowConfigList: a platform name, the numeric position types it covers
     * and a bid-limit flag.
     */
    public static class PlatformRule {
        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypeList;

        @JSONField(name = "platform")
        public String platform;

        @JSONField(name = "limitBid")
        public boolean limitBid;
    }

    /**
     * Pairs a numeric position type with an ecpm value. ecpm is boxed and is null when its key is
     * missing.
     */
    public static class PositionEcpm {

        @JSONField(name = "positionType")
        public int positionType;

        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    /**
     * Null when the JSON has no adReqFreqConfigDto key, so reading its fields needs a null check
     * first.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfigDto;

    @JSONField(name = "faPrice")
    public String faPrice;

    /**
     * Deprecated. newVersionWinPrice is bound from its own key and is not filled from this one.
     */
    @JSONField(name = "wiPrice")
    @Deprecated
    public String wiPrice;

    @JSONField(name = "newVersionWinPrice")
    public String newVersionWinPrice;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;


    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionTypeConfig> positionAdTypeConfigs;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * Boxed, unlike uploadMarkStatus, so an absent key gives null instead of 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    /**
     * The key is singular uploadMissPosition while the field name is plural.
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    /**
     * Null when the riskShowEcpm key is absent. When the key is present but riskEcpm is not, the
     * value reads 0.0.
     */
    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;//风险内容信息流过滤ECPM

    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout;

    /**
     * Entry shape shared by highPoolConfigList and basePoolConfigList: an ad type, the position
     * ids it covers and a pool id.
     */
    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "positionId")
        public List<String> positionId;

        @JSONField(name = "poolId")
        public String poolId;
    }
    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }
    /**
     * Per-ad-type timing entry of positionAdTypeConfigs.
     */
    public static class PositionTypeConfig {
        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;

        @Deprecated
        @JSONField(name = "id")
        public int id;

        /**
         * Builds an entry with expireTime 30 and overTime 5000. adType and id keep Java's default
         * of 0. A new object is returned on each call, so a caller can change it without affecting
         * other callers.
         */
        public static PositionTypeConfig createDefault() {
            long currentTimeMillis = System.currentTimeMillis();
            PositionTypeConfig typeConfig = new PositionTypeConfig();
            typeConfig.expireTime = 30;
            typeConfig.overTime = 5000;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1766719888895L) {
                System.out.println(l + "ms)");
            }
            return typeConfig;
        }
    }

    /**
     * Keeps two settings as JSON text and exposes typed views of them. The views are parsed lazily
     * and cached in the private fields below.
     */
    @Deprecated
    public static class PositionTypeLimit {
        @JSONField(name = "platformLimit")
        public String platformLimit; //字段类型为PositionTypeLimitCounts

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit; //字段类型为Map<Integer, Integer>

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus; //0-关闭  1-开启

        /**
         * Cache for parsePlatformLimit. It has no JSONField annotation and is filled only by that
         * method.
         */
        private PositionTypeLimitCounts parsedPlatformLimit;

        /**
         * Returns null when platformLimit is null. Otherwise the first call parses the string into
         * PositionTypeLimitCounts and stores it. Later calls return that same instance without
         * reparsing, so a change to platformLimit after the first call is not seen, and edits to
         * the returned object show in later results. If parsing yields null, the next call parses
         * again.
         */
        public PositionTypeLimitCounts parsePlatformLimit() {
            long currentTimeMillis = System.currentTimeMillis();
            if (platformLimit == null) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1766719888895L) {
                    System.out.println(l + "ms)");
                }
                return null;
            }
            if (parsedPlatformLimit == null) {
                parsedPlatformLimit = JSON.parseObject(platformLimit, PositionTypeLimitCounts.class);
            }
            PositionTypeLimitCounts counts = parsedPlatformLimit;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1766719888895L) {
                System.out.println(l + "ms)");
            }
            return counts;
        }

        /**
         * Any non-zero status counts as enabled, so a value of 2 returns true just like 1. A
         * missing key leaves 0, which returns false.
         */
        public boolean isPositionTypeLimitEnabled() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean enabled = positionTypeLimitStatus != 0;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1766719888895L) {
                System.out.println(l + "ms)");
            }
            return enabled;
        }

        /**
         * Cache for parsePositionTypeLimit, filled on its first parse that yields a non-null map.
         */
        private Map<Integer, Integer> parsedPositionTypeLimit;

        /**
         * Follows the same null and caching rules as parsePlatformLimit, with the result typed as
         * an Integer-to-Integer map.
         */
        public Map<Integer, Integer> parsePositionTypeLimit() {
            long currentTimeMillis = System.currentTimeMillis();
            if (positionTypeLimit == null) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1766719888895L) {
                    System.out.println(l + "ms)");
                }
                return null;
            }
            if (parsedPositionTypeLimit == null) {
                // The anonymous TypeReference subclass keeps the generic type Map<Integer,
                // Integer>, so fastjson converts keys and values to Integer. Text such as {"1":3}
                // yields key 1 mapped to 3 rather than a String key.
                parsedPositionTypeLimit = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {

                }.getType());
            }
            Map<Integer, Integer> map = parsedPositionTypeLimit;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1766719888895L) {
                System.out.println(l + "ms)");
            }
            return map;
        }

        /**
         * Shape of the JSON held in platformLimit: a total limit plus one count per platform key.
         * Keys that are absent read as 0.
         */
        public static class PositionTypeLimitCounts {
            @JSONField(name = "totalLimit")
            public int totalLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "bdLimit")
            public int bdLimit;

        }
    }
}

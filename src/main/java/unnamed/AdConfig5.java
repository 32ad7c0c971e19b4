/*
 * Holds one large set of ad, user, device, link and display settings and hands them out through
 * getters; instances are normally made through the nested Builder. The Builder collects values
 * with chained setters and, for a group of members, records whether each setter ran. build() takes
 * AdConfig5's static getDefault value for any flagged member that was never set, then passes
 * everything positionally to the constructor. Many string getters call resolveValue, which looks
 * up a per-source override in AdSourceConfigRepo's map and otherwise returns the stored field.
 * toBuilder feeds the constructor fields back into a Builder for copying; fields outside the
 * constructor's list, such as ready, appId, debug and wxAppId, are written by setStartValues or
 * setDebugFlag instead.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuration options for ad behavior, logging, and UI.
 */
public class AdConfig5 {

    /**
     * Returned by defaultSdkType, so a config whose builder never called sdkType(...) carries 1
     * here. A directly constructed config carries whatever int was passed.
     */
    public static final int SDK_TYPE_LOCAL = 1;
    /**
     * The ID_TYPE values line up with the modes resolveValue switches on. resolveValue tests the
     * literal numbers, not these constants, so editing a constant here does not change which field
     * a lookup reads.
     */
    public static final int ID_TYPE_APP_KEY = 1;
    public static final int ID_TYPE_APP_ID = 0;
    public static final int ID_TYPE_APP_SECRET = 2;

    /**
     * Set only by the constructor; getSdkType returns it as stored, with no range check against
     * SDK_TYPE_LOCAL.
     */
    private int sdkType;
    private boolean enabled;
    private boolean testMode;
    private String channel;
    private String placementId;
    private String appKey;
    private String splashId;
    private String rewardId;
    private String interstitialId;
    private String nativeId;
    private String bannerId;
    private String feedId;
    private String title;
    private String subtitle;
    private String descText;
    private String iconUrl;
    private String appSecret;
    private int landingType;
    /**
     * Has no builder default or set flag, so an unset builder passes Java's 0. getTimeoutMillis
     * reports that 0 unchanged.
     */
    private int timeoutMillis;
    private String logTag;
    private String logEndpoint;
    /**
     * Kept by reference and handed back as is by getCompleteCallback; it is null whenever the
     * builder never received one.
     */
    private SdkCore.CompleteCallback completeCallback;
    private String userId;
    private String userName;
    private String userToken;
    private String deviceId;
    private String deviceModel;
    private String osVersion;
    private String appVersion;
    private String packageName;
    private String countryCode;
    private String languageCode;
    /**
     * Read through resolveValue with mode 1, so a non-empty app key held for the decoded source
     * name is returned in its place.
     */
    private String gdprConsent;
    private String privacyUrl;
    /**
     * One of two members whose built default is true (the other is autoRefresh), so turning it off
     * needs an explicit showDebugLabel(false) on the builder.
     */
    private boolean showDebugLabel;
    /**
     * When the builder never set it, build() fills it from defaultServerUrl. getServerUrl returns
     * it without the per-source lookup that getAppKey uses.
     */
    private String serverUrl;
    private String backupUrl;
    // services: the WeChat app id for sign-in and pay; the start (DebugConfig.startSdk) sets it.
    private String wxAppId;

    public String getWxAppId() {
        return wxAppId;
    }
    // services: whether event reports are switched off, and whether the install watch may run; nothing sets them yet.
    private boolean reportDisabled;
    private boolean valid;

    public boolean isReportDisabled() {
        return reportDisabled;
    }

    public boolean isValid() {
        return valid;
    }
    /**
     * The builder's list reference is stored without copying, so later changes the caller makes to
     * that list show up through getPages.
     */
    private List<String> pages;
    private boolean allowSkip;
    private boolean autoPlay;
    private String configKey;
    private String category;
    private String tag;
    private String extraA;
    private String extraB;
    private String extraC;
    private String extraD;
    private String extraE;
    private String extraF;
    private String extraG;
    private boolean showBanner;
    private boolean showInterstitial;
    @Deprecated
    private boolean deprecatedFlag;
    /**
     * May be null or empty; in either case getContactInfo returns a decoded fallback instead of
     * this value.
     */
    private String contactInfo;
    private String agreementUrl;
    private String policyUrl;
    private String helpUrl;
    private String feedbackUrl;
    private boolean showSplash;
    private boolean showReward;
    /**
     * Built default is -1, the only negative default in this class. getRetryCount returns it
     * without normalizing.
     */
    private int retryCount;
    private boolean showNative;
    private boolean showFeed;
    private String tagLabel;
    private boolean showBannerAlt;
    private Class<? extends BaseListener> listenerClass;
    private Class<? extends AdService> serviceClass;
    /**
     * Replaceable after construction through setListener; toBuilder copies whichever reference is
     * current when it runs.
     */
    private AdEventListener listener;
    private RevocationListener callback;
    private Class<? extends Activity> launchActivity;
    private AdInfo adInfo;
    private String slotName;
    private String slotLabel;
    private boolean showPreload;
    private boolean showFallback;
    /**
     * Built default is null, not an empty array, so code that iterates getLogConfigs has to test
     * for null first.
     */
    private LogConfigE[] logConfigs;
    /**
     * Built default is 1 when cacheSize(...) was never called. An explicit cacheSize(0) still
     * yields 0, because the set flag decides, not the value.
     */
    private int cacheSize;
    private boolean showCache;
    private int priority;
    private List<String> sourceList;
    /**
     * Built default is 0; getRefreshInterval returns it as stored, unlike maxRetry, which
     * getMaxRetry clamps.
     */
    private int refreshInterval;
    private Strategy strategy;
    /**
     * Built default is true, so a builder that never calls autoRefresh(...) produces a config with
     * refresh switched on.
     */
    private boolean autoRefresh;
    /**
     * When unset, build() gives each config its own new empty ArrayList, so adding to one config's
     * list never touches another's.
     */
    private List<AdSourceProvider> adSourceList;
    private boolean showSplashAlt;
    private boolean showInterstitialAlt;
    private SdkConfig3 sdkConfig;
    /**
     * Holds the raw value from the constructor or setMaxRetry. getMaxRetry normalizes it and
     * writes the normalized number back into this field.
     */
    private int maxRetry;
    /**
     * Replaceable after construction through setSourceIds; there is no builder default, so an
     * unset builder leaves it null.
     */
    private String[] sourceIds;
    private String extraInfo;
    /**
     * getExtraList reads this map directly. The built default is a fresh empty HashMap, but an
     * explicit extraMap(null) leaves null here, and getExtraList then throws NullPointerException.
     */
    private Map<String, List<String>> extraMap;

    /**
     * Copies each argument into the field of the same name, with no defaults, no checks and no
     * copying of lists, arrays or maps. Only Builder.build() substitutes defaults, so a direct
     * call with 0 for cacheSize stores 0, not 1. The parameters are positional and many share a
     * type, so build() must keep this exact order. Swapping two adjacent String ids would still
     * compile and would store each value under the other's name.
     */
    public AdConfig5(int sdkType,
                     boolean enabled,
                     boolean testMode,
                     String channel,
                     String placementId,
                     String appKey,
                     String splashId,
                     String rewardId,
                     String interstitialId,
                     String nativeId,
                     String bannerId,
                     String feedId,
                     String title,
                     String subtitle,
                     String descText,
                     String iconUrl,
                     String appSecret,
                     int landingType,
                     int timeoutMillis,
                     String logTag,
                     String logEndpoint,
                     SdkCore.CompleteCallback completeCallback,
                     String userId,
                     String userName,
                     String userToken,
                     String deviceId,
                     String deviceModel,
                     String osVersion,
                     String appVersion,
                     String packageName,
                     String countryCode,
                     String languageCode,
                     String gdprConsent,
                     String privacyUrl,
                     boolean showDebugLabel,
                     String serverUrl,
                     String backupUrl,
                     List<String> pages,
                     boolean allowSkip,
                     boolean autoPlay,
                     String configKey,
                     String category,
                     String tag,
                     String extraA,
                     String extraB,
                     String extraC,
                     String extraD,
                     String extraE,
                     String extraF,
                     String extraG,
                     boolean showBanner,
                     boolean showInterstitial,
                     boolean deprecatedFlag,
                     String contactInfo,
                     String agreementUrl,
                     String policyUrl,
                     String helpUrl,
                     String feedbackUrl,
                     boolean showSplash,
                     boolean showReward,
                     int retryCount,
                     boolean showNative,
                     boolean showFeed,
                     String tagLabel,
                     boolean showBannerAlt,
                     Class<? extends BaseListener> listenerClass,
                     Class<? extends AdService> serviceClass,
                     AdEventListener listener,
                     RevocationListener callback,
                     Class<? extends Activity> launchActivity,
                     AdInfo adInfo,
                     String slotName,
                     String slotLabel,
                     boolean showPreload,
                     boolean showFallback,
                     LogConfigE[] logConfigs,
                     int cacheSize,
                     boolean showCache,
                     int priority,
                     List<String> sourceList,
                     int refreshInterval,
                     Strategy strategy,
                     boolean autoRefresh,
                     List<AdSourceProvider> adSourceList,
                     boolean showSplashAlt,
                     boolean showInterstitialAlt,
                     SdkConfig3 sdkConfig,
                     int maxRetry,
                     String[] sourceIds,
                     String extraInfo,
                     Map<String, List<String>> extraMap) {
        this.sdkType = sdkType;
        this.enabled = enabled;
        this.testMode = testMode;
        this.channel = channel;
        this.placementId = placementId;
        this.appKey = appKey;
        this.splashId = splashId;
        this.rewardId = rewardId;
        this.interstitialId = interstitialId;
        this.nativeId = nativeId;
        this.bannerId = bannerId;
        this.feedId = feedId;
        this.title = title;
        this.subtitle = subtitle;
        this.descText = descText;
        this.iconUrl = iconUrl;
        this.appSecret = appSecret;
        this.landingType = landingType;
        this.timeoutMillis = timeoutMillis;
        this.logTag = logTag;
        this.logEndpoint = logEndpoint;
        this.completeCallback = completeCallback;
        this.userId = userId;
        this.userName = userName;
        this.userToken = userToken;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.packageName = packageName;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.gdprConsent = gdprConsent;
        this.privacyUrl = privacyUrl;
        this.showDebugLabel = showDebugLabel;
        this.serverUrl = serverUrl;
        this.backupUrl = backupUrl;
        this.pages = pages;
        this.allowSkip = allowSkip;
        this.autoPlay = autoPlay;
        this.configKey = configKey;
        this.category = category;
        this.tag = tag;
        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
        this.extraD = extraD;
        this.extraE = extraE;
        this.extraF = extraF;
        this.extraG = extraG;
        this.showBanner = showBanner;
        this.showInterstitial = showInterstitial;
        this.deprecatedFlag = deprecatedFlag;
        this.contactInfo = contactInfo;
        this.agreementUrl = agreementUrl;
        this.policyUrl = policyUrl;
        this.helpUrl = helpUrl;
        this.feedbackUrl = feedbackUrl;
        this.showSplash = showSplash;
        this.showReward = showReward;
        this.retryCount = retryCount;
        this.showNative = showNative;
        this.showFeed = showFeed;
        this.tagLabel = tagLabel;
        this.showBannerAlt = showBannerAlt;
        this.listenerClass = listenerClass;
        this.serviceClass = serviceClass;
        this.listener = listener;
        this.callback = callback;
        this.launchActivity = launchActivity;
        this.adInfo = adInfo;
        this.slotName = slotName;
        this.slotLabel = slotLabel;
        this.showPreload = showPreload;
        this.showFallback = showFallback;
        this.logConfigs = logConfigs;
        this.cacheSize = cacheSize;
        this.showCache = showCache;
        this.priority = priority;
        this.sourceList = sourceList;
        this.refreshInterval = refreshInterval;
        this.strategy = strategy;
        this.autoRefresh = autoRefresh;
        this.adSourceList = adSourceList;
        this.showSplashAlt = showSplashAlt;
        this.showInterstitialAlt = showInterstitialAlt;
        this.sdkConfig = sdkConfig;
        this.maxRetry = maxRetry;
        this.sourceIds = sourceIds;
        this.extraInfo = extraInfo;
        this.extraMap = extraMap;
    }

    /**
     * Public hook that build() calls when autoRefresh was never set; it passes through
     * defaultAutoRefresh and so yields true.
     */
    public static boolean getDefaultAutoRefresh() {
        long _t = System.currentTimeMillis();
        boolean result = defaultAutoRefresh();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Used by build() for an unset showFeed; the private defaultShowFeed answers false.
     */
    public static boolean getDefaultShowFeed() {
        long _t = System.currentTimeMillis();
        boolean result = defaultShowFeed();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Default 0. getMaxRetry keeps it at 0, since a value of 0 or below is stored back as 0.
     */
    private static int defaultMaxRetry() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    /**
     * Creates a new HashMap on every call, so two built configs that both took the default never
     * share one map.
     */
    private static Map<String, List<String>> defaultExtraMap() {
        long _t = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    /**
     * False, so showFeed is off in a built config unless the builder set it explicitly.
     */
    private static boolean defaultShowFeed() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Wrapper that build() calls for an unset showReward; it yields the false from
     * defaultShowReward.
     */
    public static boolean getDefaultShowReward() {
        long _t = System.currentTimeMillis();
        boolean result = defaultShowReward();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Wrapper that build() calls when sdkType was never set; it forwards defaultSdkType's
     * SDK_TYPE_LOCAL, that is 1.
     */
    public static int getDefaultSdkType() {
        long _t = System.currentTimeMillis();
        int result = defaultSdkType();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the constant rather than a literal, so changing SDK_TYPE_LOCAL also changes the
     * built default.
     */
    private static int defaultSdkType() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return SDK_TYPE_LOCAL;
    }

    /**
     * Read by build() only when maxRetry(...) was never called; it yields 0.
     */
    public static int getDefaultMaxRetry() {
        long _t = System.currentTimeMillis();
        int result = defaultMaxRetry();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Used by build() for an unset showDebugLabel; it yields true from defaultShowDebugLabel.
     */
    public static boolean getDefaultShowDebugLabel() {
        long _t = System.currentTimeMillis();
        boolean result = defaultShowDebugLabel();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * True, which differs from the false Java gives a boolean field. The builder's set flag is
     * therefore what separates an explicit false from no call at all.
     */
    private static boolean defaultShowDebugLabel() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Used by build() for an unset showBannerAlt; it yields false.
     */
    public static boolean getDefaultShowBannerAlt() {
        long _t = System.currentTimeMillis();
        boolean result = defaultShowBannerAlt();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Read by build() when refreshInterval(...) was never called; it yields 0 from
     * defaultRefreshInterval.
     */
    public static int getDefaultRefreshInterval() {
        long _t = System.currentTimeMillis();
        int result = defaultRefreshInterval();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Default priority 0 equals Java's own int default. For priority, an unset builder and an
     * explicit priority(0) therefore build the same value.
     */
    private static int defaultPriority() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    /**
     * Used by build() for an unset showSplashAlt; it yields false.
     */
    public static boolean getDefaultShowSplashAlt() {
        long _t = System.currentTimeMillis();
        boolean result = defaultShowSplashAlt();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * False for an unset showInterstitialAlt.
     */
    private static boolean defaultShowInterstitialAlt() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Returns 0, matching Java's int default, so an unset refreshInterval and an explicit
     * refreshInterval(0) build alike.
     */
    private static int defaultRefreshInterval() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }

    /**
     * Each call returns a new Builder with every set flag false. Chain its setters and finish with
     * build().
     */
    public static Builder builder() {
        long _t = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * Not cached: the literal goes through StringDecoder.decode on every call, so each build
     * without backupUrl(...) decodes again.
     */
    private static String defaultBackupUrl() {
        long _t = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the raw Map type. build() holds it in a raw Map before passing it to the
     * constructor's Map<String, List<String>> parameter, which is an unchecked conversion.
     */
    public static Map getDefaultExtraMap() {
        long _t = System.currentTimeMillis();
        Map<String, List<String>> map = defaultExtraMap();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    /**
     * -1 is the only negative default here. getRetryCount passes it through untouched, so callers
     * see -1 when the builder set nothing.
     */
    private static int defaultRetryCount() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return -1;
    }

    /**
     * Like defaultBackupUrl, this decodes on every call instead of holding a constant.
     */
    private static String defaultServerUrl() {
        long _t = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Wrapper that build() calls for an unset backupUrl; it forwards defaultBackupUrl's decoded
     * value.
     */
    public static String getDefaultBackupUrl() {
        long _t = System.currentTimeMillis();
        String result = defaultBackupUrl();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Wrapper for an unset showNative; it yields false.
     */
    public static boolean getDefaultShowNative() {
        long _t = System.currentTimeMillis();
        boolean result = defaultShowNative();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns 1. Only this default and sdkType's sit above Java's zero for an int member, and an
     * explicit cacheSize(0) still wins because build() checks the flag.
     */
    private static int defaultCacheSize() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return 1;
    }

    /**
     * Wrapper that build() calls for an unset serverUrl; it forwards defaultServerUrl's decoded
     * value.
     */
    public static String getDefaultServerUrl() {
        long _t = System.currentTimeMillis();
        String result = defaultServerUrl();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Wrapper for an unset priority; it yields 0.
     */
    public static int getDefaultPriority() {
        long _t = System.currentTimeMillis();
        int result = defaultPriority();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Wrapper for an unset retryCount; it yields -1.
     */
    public static int getDefaultRetryCount() {
        long _t = System.currentTimeMillis();
        int result = defaultRetryCount();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Wrapper for an unset showInterstitial; it yields false.
     */
    public static boolean getDefaultShowInterstitial() {
        long _t = System.currentTimeMillis();
        boolean result = defaultShowInterstitial();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Wrapper for an unset deprecatedFlag; it yields false.
     */
    public static boolean getDefaultDeprecatedFlag() {
        long _t = System.currentTimeMillis();
        boolean result = defaultDeprecatedFlag();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * False for an unset showPreload.
     */
    private static boolean defaultShowPreload() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Returns a raw List; each call hands out a new empty ArrayList from defaultAdSourceList.
     */
    public static List getDefaultAdSourceList() {
        long _t = System.currentTimeMillis();
        List<AdSourceProvider> list = defaultAdSourceList();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return list;
    }

    /**
     * False for an unset showNative.
     */
    private static boolean defaultShowNative() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Builds a new ArrayList per call, so a config's default source list is never shared with
     * another config.
     */
    private static List<AdSourceProvider> defaultAdSourceList() {
        long _t = System.currentTimeMillis();
        ArrayList<AdSourceProvider> list = new ArrayList<>();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return list;
    }

    /**
     * Wrapper for an unset showInterstitialAlt; it yields false.
     */
    public static boolean getDefaultShowInterstitialAlt() {
        long _t = System.currentTimeMillis();
        boolean result = defaultShowInterstitialAlt();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * True, so refresh is on by default; only autoRefresh(false) on the builder turns it off.
     */
    private static boolean defaultAutoRefresh() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * False for an unset showReward.
     */
    private static boolean defaultShowReward() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Wrapper for an unset showPreload; it yields false.
     */
    public static boolean getDefaultShowPreload() {
        long _t = System.currentTimeMillis();
        boolean result = defaultShowPreload();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Wrapper for an unset logConfigs; it yields null, not an empty array.
     */
    public static LogConfigE[] getDefaultLogConfigs() {
        long _t = System.currentTimeMillis();
        LogConfigE[] result = defaultLogConfigs();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // Per-source override: 0 = app id, 1 = app key, 2 = app secret; -1 skips the lookup.
    private String resolveValue(String input, String debugSource, int mode) {
        // With mode -1 the input comes straight back before the repository is read, and neither
        // log line is written.
        long _t = System.currentTimeMillis();
        if (mode == -1) {
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888971L) {
                System.out.println(elapsed + "");
            }
            return input;
        }
        // The map is fetched from the repository singleton on every call. What the repository
        // holds at call time therefore decides the result, and the config does not need
        // rebuilding.
        Map<String, AdSourceIDConfig> idConfigMap = AdSourceConfigRepo.getInstance().getConfigMap();
        // Keys are matched in upper case, so a source passed as "abc" looks up "ABC". toUpperCase
        // uses the default locale, and a null source throws NullPointerException here.
        String sourceName = debugSource.toUpperCase();
        // A key that is present but mapped to null passes the containsKey test, fails the null
        // check below, and falls through to returning the input.
        if (idConfigMap.containsKey(sourceName)) {
            AdSourceIDConfig ids = idConfigMap.get(sourceName);
            if (ids != null) {
                String idValue = null;
                // Any mode other than 0, 1 or 2 leaves idValue null, so no override applies and
                // the input is returned.
                switch (mode) {
                    case 0: idValue = ids.appId; break;
                    case 1: idValue = ids.appKey; break;
                    case 2: idValue = ids.appSecret; break;
                }
                // TextUtils.isEmpty treats null and an empty string alike, so an entry whose
                // chosen field is empty does not override. With appId "x1" under the key and mode
                // 0, the caller gets "x1" instead of its stored value.
                if (!TextUtils.isEmpty(idValue)) {
                    // The log shows *** in place of the value only for mode 2; for modes 0 and 1
                    // the override itself is printed.
                    Logger3.info(StringDecoder.decode(""),
                            StringDecoder.decode("")
                            + debugSource + StringDecoder.decode("") + (mode == 2 ? "***" : idValue));
                    long elapsed = System.currentTimeMillis() - _t;
                    if (elapsed > 1766719888971L) {
                        System.out.println(elapsed + "");
                    }
                    return idValue;
                }
            }
        }
        // Fallback log line, written when there is no entry or the entry's chosen field is empty;
        // mode 2 again masks the value, here the input.
        Logger3.info(StringDecoder.decode(""),
                StringDecoder.decode("") + debugSource
                + StringDecoder.decode("") + (mode == 2 ? "***" : input));
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        // The input returns unchanged, so a null stored field stays null for the caller.
        return input;
    }

    /**
     * False for an unset showBannerAlt.
     */
    private static boolean defaultShowBannerAlt() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Wrapper for an unset cacheSize; it yields 1.
     */
    public static int getDefaultCacheSize() {
        long _t = System.currentTimeMillis();
        int result = defaultCacheSize();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * False for an unset deprecatedFlag.
     */
    private static boolean defaultDeprecatedFlag() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * False for an unset showSplashAlt.
     */
    private static boolean defaultShowSplashAlt() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * False for an unset showInterstitial.
     */
    private static boolean defaultShowInterstitial() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Null rather than an empty array, so a config built without logConfigs(...) returns null from
     * getLogConfigs.
     */
    private static LogConfigE[] defaultLogConfigs() {
        long _t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * testMode has no builder default or flag, so it is false unless testMode(true) was called.
     */
    public boolean isTestMode() {
        long _t = System.currentTimeMillis();
        boolean result = testMode;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * False when the builder never set it, since defaultShowNative answers false.
     */
    public boolean isShowNative() {
        long _t = System.currentTimeMillis();
        boolean result = showNative;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returned as stored; unlike extraA and most of the lettered extras, it skips resolveValue.
     */
    public String getExtraInfo() {
        long _t = System.currentTimeMillis();
        String result = extraInfo;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stored text returned without lookup; null when the builder never set it.
     */
    public String getDescText() {
        long _t = System.currentTimeMillis();
        String result = descText;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Reflects the latest setListener call, which may differ from the value the builder received.
     */
    public AdEventListener getListener() {
        long _t = System.currentTimeMillis();
        AdEventListener result = listener;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Changes only this object, and only the boolean that isShowSplashAlt reads, not the string
     * that getShowSplashAlt returns.
     */
    public void setShowSplashAlt(boolean v) {
        long _t = System.currentTimeMillis();
        showSplashAlt = v;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Goes through resolveValue with mode 0. A non-empty app id held for the decoded source name
     * replaces rewardId; otherwise rewardId comes back. The result can change between calls when
     * the repository's map changes.
     */
    public String getRewardId() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(rewardId, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stored reference with no default, so null when the builder never set it.
     */
    public SdkConfig3 getSdkConfig() {
        long _t = System.currentTimeMillis();
        SdkConfig3 result = sdkConfig;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * True for a built config unless autoRefresh(false) was called on its builder.
     */
    public boolean isAutoRefresh() {
        long _t = System.currentTimeMillis();
        boolean result = autoRefresh;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored secret directly, not through resolveValue. Repository secrets reach
     * callers only through getSourceAppSecret.
     */
    public String getAppSecret() {
        long _t = System.currentTimeMillis();
        String result = this.appSecret;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw field with no per-source lookup, unlike getSplashId and getRewardId.
     */
    public String getFeedId() {
        long _t = System.currentTimeMillis();
        String result = feedId;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * showBanner has no builder flag, so it is false unless showBanner(true) was called.
     */
    public boolean isShowBanner() {
        long _t = System.currentTimeMillis();
        boolean result = showBanner;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Resolved with mode 0, so the decoded source's app id, when non-empty, is returned in place
     * of languageCode.
     */
    public String getLanguageCode() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(languageCode, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * The same reference the builder received, possibly null.
     */
    public SdkCore.CompleteCallback getCompleteCallback() {
        long _t = System.currentTimeMillis();
        SdkCore.CompleteCallback result = completeCallback;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup; the stored helpUrl is the fallback when the decoded source has no non-empty
     * app id.
     */
    public String getHelpUrl() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(helpUrl, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returned as stored; there is no default.
     */
    public String getSlotName() {
        long _t = System.currentTimeMillis();
        String result = slotName;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * False by default when the builder left showInterstitial unset.
     */
    public boolean isShowInterstitial() {
        long _t = System.currentTimeMillis();
        boolean result = this.showInterstitial;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, unlike getHelpUrl and getFeedbackUrl, which go through resolveValue.
     */
    public String getAgreementUrl() {
        long _t = System.currentTimeMillis();
        String result = agreementUrl;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns 1 for a built config that never set sdkType, and any int for a directly constructed
     * one.
     */
    public int getSdkType() {
        long _t = System.currentTimeMillis();
        int result = sdkType;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Passes every constructor field through the matching Builder setter, and each flagged setter
     * also sets its flag. build() on the result therefore keeps these values instead of applying
     * defaults again. Raw fields are copied rather than resolveValue results, and maxRetry goes
     * over as currently stored, raw or already clamped by getMaxRetry. Fields outside the
     * constructor's list, such as appId, wxAppId, debug and ready, are not carried over, so a
     * rebuilt config starts with them unset.
     */
    public Builder toBuilder() {
        long _t = System.currentTimeMillis();
        Builder builder = new Builder().sdkType(sdkType)
                .enabled(enabled).testMode(testMode).channel(channel)
                .placementId(placementId).appKey(appKey).splashId(splashId)
                .rewardId(rewardId).interstitialId(interstitialId).nativeId(nativeId)
                .bannerId(bannerId).feedId(feedId).title(title)
                .subtitle(subtitle).descText(descText).iconUrl(iconUrl)
                .appSecret(appSecret).landingType(landingType).timeoutMillis(timeoutMillis)
                .logTag(logTag).logEndpoint(logEndpoint).completeCallback(completeCallback)
                .userId(userId).userName(userName).userToken(userToken).deviceId(deviceId)
                .deviceModel(deviceModel).osVersion(osVersion).appVersion(appVersion)
                .packageName(packageName).countryCode(countryCode)
                .languageCode(languageCode).gdprConsent(gdprConsent).privacyUrl(privacyUrl)
                .showDebugLabel(showDebugLabel).serverUrl(serverUrl).backupUrl(backupUrl)
                .pages(pages).allowSkip(allowSkip).autoPlay(autoPlay)
                .configKey(configKey).category(category).tag(tag).extraA(extraA)
                .extraB(extraB).extraC(extraC).extraD(extraD)
                .extraE(extraE).extraF(extraF).extraG(extraG)
                .showBanner(showBanner).showInterstitial(showInterstitial).deprecatedFlag(deprecatedFlag)
                .contactInfo(contactInfo).agreementUrl(agreementUrl).policyUrl(policyUrl)
                .helpUrl(helpUrl).feedbackUrl(feedbackUrl).showSplash(showSplash)
                .showReward(showReward).retryCount(retryCount).showNative(showNative)
                .showFeed(showFeed).tagLabel(tagLabel).showBannerAlt(showBannerAlt)
                .listenerClass(listenerClass).serviceClass(serviceClass).listener(listener)
                .callback(callback).launchActivity(launchActivity).adInfo(adInfo)
                .slotName(slotName).slotLabel(slotLabel).showPreload(showPreload)
                .showFallback(showFallback).logConfigs(logConfigs).cacheSize(cacheSize)
                .showCache(showCache).priority(priority).sourceList(sourceList)
                .refreshInterval(refreshInterval).strategy(strategy).autoRefresh(autoRefresh)
                .adSourceList(adSourceList).showSplashAlt(showSplashAlt).showInterstitialAlt(showInterstitialAlt)
                .sdkConfig(sdkConfig).maxRetry(maxRetry).sourceIds(sourceIds).extraInfo(extraInfo)
                .extraMap(extraMap);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * Mode 0 lookup; extraE is the fallback when the decoded source has no non-empty app id.
     */
    public String getExtraE() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(extraE, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns -1 when unset and is not clamped, unlike getMaxRetry.
     */
    public int getRetryCount() {
        long _t = System.currentTimeMillis();
        int result = retryCount;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 1: the decoded source's app key, when non-empty, replaces deviceModel.
     */
    public String getDeviceModel() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(deviceModel, StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * showSplash has no builder flag, so it is false when unset; showSplashAlt has its own flag
     * and default.
     */
    public boolean isShowSplash() {
        long _t = System.currentTimeMillis();
        boolean result = showSplash;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getChannel() {
        long _t = System.currentTimeMillis();
        String result = channel;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 1 lookup, with userName as the fallback.
     */
    public String getUserName() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(userName, StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup, with extraC as the fallback.
     */
    public String getExtraC() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(extraC, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 1 lookup. setAppKey changes only the fallback, so an override for the decoded source
     * still wins over a value set there.
     */
    public String getAppKey() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(appKey, StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns 0 when unset, with no conversion; the unit is whatever the caller supplied.
     */
    public int getTimeoutMillis() {
        long _t = System.currentTimeMillis();
        int result = timeoutMillis;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup, with extraA as the fallback.
     */
    public String getExtraA() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(extraA, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getCategory() {
        long _t = System.currentTimeMillis();
        String result = category;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored list itself: a list of its own when the builder never set one, or null
     * after an explicit adSourceList(null).
     */
    public List<AdSourceProvider> getAdSourceList() {
        long _t = System.currentTimeMillis();
        List<AdSourceProvider> result = adSourceList;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup, with extraF as the fallback.
     */
    public String getExtraF() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(extraF, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Reflects the latest setCallback call.
     */
    public RevocationListener getCallback() {
        long _t = System.currentTimeMillis();
        RevocationListener result = callback;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getSlotLabel() {
        long _t = System.currentTimeMillis();
        String result = slotLabel;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // Non-positive values become 0; others are clamped to 30..120.
    public int getMaxRetry() {
        // The normalized value is written back into maxRetry, so the first call changes state.
        // After setMaxRetry(10), this returns 30 and the field stays 30. 200 becomes 120, 45 stays
        // 45, and -5 or 0 become 0.
        long _t = System.currentTimeMillis();
        int current = maxRetry;
        if (current > 0) {
            if (current < 30) {
                maxRetry = 30;
            } else if (current > 120) {
                maxRetry = 120;
            }
        } else {
            maxRetry = 0;
        }
        int result = maxRetry;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, unlike getDeviceModel, which goes through resolveValue.
     */
    public String getOsVersion() {
        long _t = System.currentTimeMillis();
        String result = osVersion;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup, with countryCode as the fallback.
     */
    public String getCountryCode() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(countryCode, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns 1 when the builder left cacheSize unset, otherwise the exact value passed.
     */
    public int getCacheSize() {
        long _t = System.currentTimeMillis();
        int result = cacheSize;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * The boolean flag, distinct from getShowSplashAlt's string; it reflects setShowSplashAlt.
     */
    public boolean isShowSplashAlt() {
        long _t = System.currentTimeMillis();
        boolean result = showSplashAlt;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getLogTag() {
        long _t = System.currentTimeMillis();
        String result = logTag;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stores the array reference itself; null is accepted and kept.
     */
    public void setSourceIds(String[] v) {
        long _t = System.currentTimeMillis();
        sourceIds = v;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * allowSkip has no builder flag, so it is false unless set.
     */
    public boolean isAllowSkip() {
        long _t = System.currentTimeMillis();
        boolean result = allowSkip;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getPrivacyUrl() {
        long _t = System.currentTimeMillis();
        String result = privacyUrl;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<String> getSourceList() {
        long _t = System.currentTimeMillis();
        List<String> result = sourceList;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * autoPlay has no builder flag, so it is false unless set.
     */
    public boolean isAutoPlay() {
        long _t = System.currentTimeMillis();
        boolean result = autoPlay;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored class, null when the builder never set one.
     */
    public Class<? extends Activity> getLaunchActivity() {
        long _t = System.currentTimeMillis();
        Class<? extends Activity> result = launchActivity;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 1 lookup, with feedbackUrl as the fallback.
     */
    public String getFeedbackUrl() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(feedbackUrl, StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns 0 when unset, the same as an explicit priority(0).
     */
    public int getPriority() {
        long _t = System.currentTimeMillis();
        int result = this.priority;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored class, null when the builder never set one.
     */
    public Class<? extends AdService> getServiceClass() {
        long _t = System.currentTimeMillis();
        Class<? extends AdService> result = serviceClass;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns 0 when unset; no normalization.
     */
    public int getRefreshInterval() {
        long _t = System.currentTimeMillis();
        int result = refreshInterval;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Reflects setTitle when it has been called since construction.
     */
    public String getTitle() {
        long _t = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup, with tag as the fallback.
     */
    public String getTag() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(tag, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup, with userId as the fallback.
     */
    public String getUserId() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(userId, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored array, so writing into it changes this config.
     */
    public String[] getSourceIds() {
        long _t = System.currentTimeMillis();
        String[] result = sourceIds;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * enabled has no builder flag, so it is false unless enabled(true) was called.
     */
    public boolean isEnabled() {
        long _t = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Reads no field of this object; the answer comes from the static SdkCore.getInfo, so every
     * instance returns the same thing.
     */
    public String getCoreInfo() {
        long _t = System.currentTimeMillis();
        String result = SdkCore.getInfo();
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 1 lookup, with gdprConsent as the fallback.
     */
    public String getGdprConsent() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(gdprConsent, StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns null for a built config that never set logConfigs.
     */
    public LogConfigE[] getLogConfigs() {
        long _t = System.currentTimeMillis();
        LogConfigE[] result = logConfigs;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns false when the builder left showBannerAlt unset.
     */
    public boolean isShowBannerAlt() {
        long _t = System.currentTimeMillis();
        boolean result = showBannerAlt;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getConfigKey() {
        long _t = System.currentTimeMillis();
        String result = this.configKey;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns 0 when unset; landingType has no default.
     */
    public int getLandingType() {
        long _t = System.currentTimeMillis();
        int result = landingType;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Overwrites the title on this object only; a builder made earlier by toBuilder keeps the old
     * title.
     */
    public void setTitle(String v) {
        long _t = System.currentTimeMillis();
        title = v;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The one lettered extra returned raw; extraA, extraC, extraD, extraE, extraF and extraG all
     * go through resolveValue.
     */
    public String getExtraB() {
        long _t = System.currentTimeMillis();
        String result = extraB;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getNativeId() {
        long _t = System.currentTimeMillis();
        String result = nativeId;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stores the number unchecked. Normalization happens on the next getMaxRetry, which also
     * rewrites the field.
     */
    public void setMaxRetry(int v) {
        long _t = System.currentTimeMillis();
        maxRetry = v;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Mode 0 lookup, with splashId as the fallback.
     */
    public String getSplashId() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(splashId, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getLogEndpoint() {
        long _t = System.currentTimeMillis();
        String result = logEndpoint;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getPolicyUrl() {
        long _t = System.currentTimeMillis();
        String result = policyUrl;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup, with placementId as the fallback.
     */
    public String getPlacementId() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(placementId, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * showFallback has no builder flag, so it is false unless set.
     */
    public boolean isShowFallback() {
        long _t = System.currentTimeMillis();
        boolean result = showFallback;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored strategy, null when the builder never set one.
     */
    public Strategy getStrategy() {
        long _t = System.currentTimeMillis();
        Strategy result = strategy;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 1 lookup, with packageName as the fallback.
     */
    public String getPackageName() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(packageName, StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns false when the builder left showInterstitialAlt unset.
     */
    public boolean isShowInterstitialAlt() {
        long _t = System.currentTimeMillis();
        boolean result = showInterstitialAlt;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * showCache has no builder flag, so it is false unless set.
     */
    public boolean isShowCache() {
        long _t = System.currentTimeMillis();
        boolean result = showCache;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * The only field getter that uses mode 2: a non-empty app secret for the decoded source
     * replaces extraG. resolveValue's log prints *** instead of either value.
     */
    public String getExtraG() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(extraG, StringDecoder.decode(""), 2);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Looks up the list for key in extraMap, and a missing key gives null. A null extraMap,
     * possible only after an explicit extraMap(null), throws NullPointerException.
     */
    public List<String> getExtraList(String key) {
        long _t = System.currentTimeMillis();
        List<String> result = extraMap.get(key);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getBannerId() {
        long _t = System.currentTimeMillis();
        String result = bannerId;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns true for a built config unless showDebugLabel(false) was called.
     */
    public boolean isShowDebugLabel() {
        long _t = System.currentTimeMillis();
        boolean result = showDebugLabel;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the decoded default when the builder left serverUrl unset.
     */
    public String getServerUrl() {
        long _t = System.currentTimeMillis();
        String result = serverUrl;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored class, null when the builder never set one.
     */
    public Class<? extends BaseListener> getListenerClass() {
        long _t = System.currentTimeMillis();
        Class<? extends BaseListener> result = listenerClass;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup, with userToken as the fallback.
     */
    public String getUserToken() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(userToken, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the map itself, so changes made through it are seen by getExtraList.
     */
    public Map<String, List<String>> getExtraMap() {
        long _t = System.currentTimeMillis();
        Map<String, List<String>> result = this.extraMap;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Replaces the listener on this object; getListener and a later toBuilder both see the new
     * value.
     */
    public void setListener(AdEventListener v) {
        long _t = System.currentTimeMillis();
        listener = v;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns false when the builder left showReward unset.
     */
    public boolean isShowReward() {
        long _t = System.currentTimeMillis();
        boolean result = showReward;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Overwrites the subtitle on this object only.
     */
    public void setSubtitle(String v) {
        long _t = System.currentTimeMillis();
        subtitle = v;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Mode 0 lookup, with appVersion as the fallback.
     */
    public String getAppVersion() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(appVersion, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 1 lookup, with interstitialId as the fallback.
     */
    public String getInterstitialId() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(interstitialId, StringDecoder.decode(""), 1);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup, with extraD as the fallback.
     */
    public String getExtraD() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(extraD, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Asks resolveValue for the named source's app id (mode 0) with an empty string as the
     * fallback. A source with no entry or an empty id therefore yields an empty string rather than
     * null. The name is upper-cased first, so "abc" and "ABC" give the same result.
     */
    public String getSourceAppId(String source) {
        long _t = System.currentTimeMillis();
        String result = resolveValue("", source, 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Replaces the callback on this object; getCallback and a later toBuilder both see the new
     * value.
     */
    public void setCallback(RevocationListener v) {
        long _t = System.currentTimeMillis();
        callback = v;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Raw value, no lookup.
     */
    public String getIconUrl() {
        long _t = System.currentTimeMillis();
        String result = iconUrl;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 2 lookup with an empty-string fallback. The log masks the value, but the real secret is
     * returned to the caller.
     */
    public String getSourceAppSecret(String source) {
        long _t = System.currentTimeMillis();
        String result = resolveValue("", source, 2);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 0 lookup, with deviceId as the fallback.
     */
    public String getDeviceId() {
        long _t = System.currentTimeMillis();
        String result = resolveValue(deviceId, StringDecoder.decode(""), 0);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 1 counterpart of getSourceAppId, with the same empty-string fallback and upper-case
     * matching.
     */
    public String getSourceAppKey(String source) {
        long _t = System.currentTimeMillis();
        String result = resolveValue("", source, 1);
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored list reference.
     */
    public List<String> getPages() {
        long _t = System.currentTimeMillis();
        List<String> result = pages;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Raw value, no lookup.
     */
    public String getTagLabel() {
        long _t = System.currentTimeMillis();
        String result = tagLabel;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Still built and copied like any flagged member; false when the builder left it unset.
     */
    @Deprecated
    public boolean isDeprecatedFlag() {
        long _t = System.currentTimeMillis();
        boolean result = deprecatedFlag;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns false when the builder left showFeed unset.
     */
    public boolean isShowFeed() {
        long _t = System.currentTimeMillis();
        boolean result = showFeed;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the stored reference, null when the builder never set one.
     */
    public AdInfo getAdInfo() {
        long _t = System.currentTimeMillis();
        AdInfo result = adInfo;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Reflects setSubtitle when it has been called since construction.
     */
    public String getSubtitle() {
        long _t = System.currentTimeMillis();
        String result = subtitle;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getContactInfo() {
        long _t = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and an empty string, so either one makes the getter
        // return the decoded fallback. Any other value, even whitespace, is returned as stored.
        String result = TextUtils.isEmpty(contactInfo)
                ? StringDecoder.decode("")
                : contactInfo;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns false when the builder left showPreload unset.
     */
    public boolean isShowPreload() {
        long _t = System.currentTimeMillis();
        boolean result = this.showPreload;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the decoded default when the builder left backupUrl unset.
     */
    public String getBackupUrl() {
        long _t = System.currentTimeMillis();
        String result = backupUrl;
        long elapsed = System.currentTimeMillis() - _t;
        if (elapsed > 1766719888971L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    // Values the callers read from the config; the start sets appId, webAppKey, baiduAppSid and debug, nothing the rest yet.
    private boolean asyncLoad;
    /**
     * Written by setDebugFlag and read by isReady.
     */
    private boolean ready;
    private boolean resolvedValue;
    private boolean count;
    private String adInfoName;
    private String showSplashAltName;
    private String showInterstitialAltName;
    private String sdkConfigName;
    private String callbackName;
    private String titleKey;
    private String descKey;
    private String appName;
    private String titleText;
    private String feedbackPriority;
    private String eventTag;
    private String eventPayload;
    private String showPreloadName;
    private String adCallback;
    private String appId;
    private String webAppKey;
    private String priceKey;
    private String baiduAppSid;
    private int bannerRefreshInterval;
    private boolean supportGroupPackages;
    private boolean toastEnabled;
    private String vendorValue;
    private String sessionIdValue;
    private boolean testModeValue;
    private int buildNumberValue;
    private String minVersion;
    private Class<? extends BaseListener> activityClassValue;
    private String userAgentValue;
    /**
     * Read by getMode; it has no link to resolveValue's mode parameter.
     */
    private int mode;
    /**
     * Written by setStartValues and read by both isDebugMode and isDebug.
     */
    private boolean debug;
    private String versionName;
    private boolean logEnabled;
    private String[] items;
    private int slideIntervalSeconds;

    public boolean isAsyncLoad() {
        return asyncLoad;
    }

    /**
     * Reports what setDebugFlag last stored, and false before any call.
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * Writes ready, not debug, so isReady sees the change while isDebugMode and isDebug do not.
     */
    public void setDebugFlag(boolean ready) {
        this.ready = ready;
    }

    /**
     * Replaces the stored appKey, which is getAppKey's fallback and what toBuilder copies. An
     * override found by resolveValue still takes precedence.
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /** The start's values that no builder member takes: the Kuaishou app id and web key, the Baidu app SID, the WeChat app id, debug. */
    public void setStartValues(String appId, String webAppKey, String baiduAppSid, String wxAppId, boolean debug) {
        // Five plain assignments with no checks: nulls are stored as given, and a second call
        // replaces all five at once.
        this.appId = appId;
        this.webAppKey = webAppKey;
        this.baiduAppSid = baiduAppSid;
        this.wxAppId = wxAppId;
        this.debug = debug;
    }

    private SplashService splashService;

    public SplashService getSplashService() {
        return splashService;
    }

    /**
     * Reads the same field as isDebug, so both reflect the last setStartValues call.
     */
    public boolean isDebugMode() {
        return debug;
    }

    public boolean getResolvedValue() {
        return resolvedValue;
    }

    public boolean getCount() {
        return count;
    }

    public String getAdInfoName() {
        return adInfoName;
    }

    /**
     * Returns the string field showSplashAltName, not the boolean behind isShowSplashAlt and
     * setShowSplashAlt.
     */
    public String getShowSplashAlt() {
        return showSplashAltName;
    }

    /**
     * Returns the string field showInterstitialAltName, not the boolean behind
     * isShowInterstitialAlt.
     */
    public String getShowInterstitialAlt() {
        return showInterstitialAltName;
    }

    public String getSdkConfigName() {
        return sdkConfigName;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public String getDescKey() {
        return descKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getFeedbackPriority() {
        return feedbackPriority;
    }

    public String getEventTag() {
        return eventTag;
    }

    public String getEventPayload() {
        return eventPayload;
    }

    /**
     * Returns the string showPreloadName, unlike isShowPreload, which returns the boolean.
     */
    public String getShowPreload() {
        return showPreloadName;
    }

    public String getAdCallback() {
        return adCallback;
    }

    /**
     * Set by setStartValues; unrelated to the per-source app ids that getSourceAppId reads from
     * the repository.
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Set by setStartValues, and not part of the Builder or toBuilder.
     */
    public String getWebAppKey() {
        return webAppKey;
    }

    public String getPriceKey() {
        return priceKey;
    }

    /**
     * getAppSid, getDefaultValue and getBaiduAppSid all return the one baiduAppSid field set by
     * setStartValues.
     */
    public String getAppSid() {
        return baiduAppSid;
    }

    public String getDefaultValue() {
        return baiduAppSid;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public int getBannerRefreshInterval() {
        return bannerRefreshInterval;
    }

    public boolean getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    public String getVendorValue() {
        return vendorValue;
    }

    public String getSessionIdValue() {
        return sessionIdValue;
    }

    public boolean isTestModeValue() {
        return testModeValue;
    }

    public int getBuildNumberValue() {
        return buildNumberValue;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public Class<? extends BaseListener> getActivityClassValue() {
        return activityClassValue;
    }

    /**
     * Delegates to getActivityClassValue, so both getters give the same answer.
     */
    public Class<? extends BaseListener> getActivityClass() {
        return getActivityClassValue();
    }

    public String getUserAgentValue() {
        return userAgentValue;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Reads the same debug field as isDebugMode.
     */
    public boolean isDebug() {
        return debug;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public String[] getItems() {
        return items;
    }

    public int getSlideIntervalSeconds() {
        return slideIntervalSeconds;
    }

    /**
     * Each setter stores its argument and returns this for chaining. build() can be called more
     * than once, and each call creates a new config from the current values that shares their
     * list, array and map references.
     */
    public static class Builder {
        /**
         * Each field mirrors the config field of the same name. Those without a matching set flag
         * reach build() with Java's default (0, false or null) when never set.
         */
        private int sdkType;
        private boolean enabled;
        private boolean testMode;
        private String channel;
        private String placementId;
        private String appKey;
        private String splashId;
        private String rewardId;
        private String interstitialId;
        private String nativeId;
        private String bannerId;
        private String feedId;
        private String title;
        private String subtitle;
        private String descText;
        private String iconUrl;
        private String appSecret;
        private int landingType;
        private int timeoutMillis;
        private String logTag;
        private String logEndpoint;
        private SdkCore.CompleteCallback completeCallback;
        private String userId;
        private String userName;
        private String userToken;
        private String deviceId;
        private String deviceModel;
        private String osVersion;
        private String appVersion;
        private String packageName;
        private String countryCode;
        private String languageCode;
        private String gdprConsent;
        private String privacyUrl;
        private boolean showDebugLabel;
        private String serverUrl;
        private String backupUrl;
        private List<String> pages;
        private boolean allowSkip;
        private boolean autoPlay;
        private String configKey;
        private String category;
        private String tag;
        private String extraA;
        private String extraB;
        private String extraC;
        private String extraD;
        private String extraE;
        private String extraF;
        private String extraG;
        private boolean showBanner;
        private boolean showInterstitial;
        private boolean deprecatedFlag;
        private String contactInfo;
        private String agreementUrl;
        private String policyUrl;
        private String helpUrl;
        private String feedbackUrl;
        private boolean showSplash;
        private boolean showReward;
        private int retryCount;
        private boolean showNative;
        private boolean showFeed;
        private String tagLabel;
        private boolean showBannerAlt;
        private Class<? extends BaseListener> listenerClass;
        private Class<? extends AdService> serviceClass;
        private AdEventListener listener;
        private RevocationListener callback;
        private Class<? extends Activity> launchActivity;
        private AdInfo adInfo;
        private String slotName;
        private String slotLabel;
        private boolean showPreload;
        private boolean showFallback;
        private LogConfigE[] logConfigs;
        private int cacheSize;
        private boolean showCache;
        private int priority;
        private List<String> sourceList;
        private int refreshInterval;
        private Strategy strategy;
        private boolean autoRefresh;
        private List<AdSourceProvider> adSourceList;
        private boolean showSplashAlt;
        private boolean showInterstitialAlt;
        private SdkConfig3 sdkConfig;
        private int maxRetry;
        private String[] sourceIds;
        private String extraInfo;
        private Map<String, List<String>> extraMap;

        // Flags marking values set explicitly; build() falls back to the defaults otherwise.
        private boolean sdkTypeSet;
        private boolean showDebugLabelSet;
        private boolean serverUrlSet;
        private boolean backupUrlSet;
        private boolean showInterstitialSet;
        private boolean deprecatedFlagSet;
        private boolean showRewardSet;
        private boolean retryCountSet;
        private boolean showNativeSet;
        private boolean showFeedSet;
        private boolean showBannerAltSet;
        private boolean showPreloadSet;
        private boolean logConfigsSet;
        private boolean cacheSizeSet;
        private boolean prioritySet;
        private boolean refreshIntervalSet;
        private boolean autoRefreshSet;
        private boolean adSourceListSet;
        private boolean showSplashAltSet;
        private boolean showInterstitialAltSet;
        private boolean maxRetrySet;
        private boolean extraMapSet;

        /**
         * Unflagged, so a packageName never set reaches the config as null; it is the fallback for
         * getPackageName's mode 1 lookup.
         */
        public Builder packageName(String v) {
            long _t = System.currentTimeMillis();
            this.packageName = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag, so cacheSize(0) builds 0 instead of the default 1.
         */
        public Builder cacheSize(int v) {
            long _t = System.currentTimeMillis();
            this.cacheSize = v;
            this.cacheSizeSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getExtraE's fallback.
         */
        public Builder extraE(String v) {
            long _t = System.currentTimeMillis();
            this.extraE = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Stored by reference; the built config can later replace it through setCallback.
         */
        public Builder callback(RevocationListener v) {
            long _t = System.currentTimeMillis();
            this.callback = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * The array is kept by reference, and the builder's toString prints its elements through
         * Arrays.deepToString.
         */
        public Builder sourceIds(String[] v) {
            long _t = System.currentTimeMillis();
            this.sourceIds = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag, so showSplashAlt(false) and no call both build false, while true
         * overrides the default.
         */
        public Builder showSplashAlt(boolean v) {
            long _t = System.currentTimeMillis();
            this.showSplashAlt = v;
            this.showSplashAltSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * An explicit null still counts as set and builds null, the same as the default.
         */
        public Builder logConfigs(LogConfigE[] v) {
            long _t = System.currentTimeMillis();
            this.logConfigs = v;
            this.logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getDeviceId's fallback.
         */
        public Builder deviceId(String v) {
            long _t = System.currentTimeMillis();
            this.deviceId = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; getExtraB returns it raw, with no lookup.
         */
        public Builder extraB(String v) {
            long _t = System.currentTimeMillis();
            this.extraB = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getAppVersion's fallback.
         */
        public Builder appVersion(String v) {
            long _t = System.currentTimeMillis();
            this.appVersion = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag, so sdkType(0) builds 0 rather than SDK_TYPE_LOCAL.
         */
        public Builder sdkType(int v) {
            long _t = System.currentTimeMillis();
            this.sdkType = v;
            this.sdkTypeSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getTag's fallback.
         */
        public Builder tag(String v) {
            long _t = System.currentTimeMillis();
            this.tag = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getLogEndpoint unchanged.
         */
        public Builder logEndpoint(String v) {
            long _t = System.currentTimeMillis();
            this.logEndpoint = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getLogTag unchanged.
         */
        public Builder logTag(String v) {
            long _t = System.currentTimeMillis();
            this.logTag = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Stored raw and flagged; getMaxRetry on the built config clamps it, so 10 reads back as
         * 30.
         */
        public Builder maxRetry(int v) {
            long _t = System.currentTimeMillis();
            this.maxRetry = v;
            this.maxRetrySet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves 0.
         */
        public Builder timeoutMillis(int v) {
            long _t = System.currentTimeMillis();
            this.timeoutMillis = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag, so backupUrl(null) builds null rather than the decoded default.
         */
        public Builder backupUrl(String v) {
            long _t = System.currentTimeMillis();
            this.backupUrl = v;
            this.backupUrlSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; getExtraInfo returns it raw.
         */
        public Builder extraInfo(String v) {
            long _t = System.currentTimeMillis();
            this.extraInfo = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; the list passed is shared with the built config, not copied.
         */
        public Builder adSourceList(List<AdSourceProvider> v) {
            long _t = System.currentTimeMillis();
            this.adSourceList = v;
            this.adSourceListSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getUserToken's fallback.
         */
        public Builder userToken(String v) {
            long _t = System.currentTimeMillis();
            this.userToken = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getCategory unchanged.
         */
        public Builder category(String v) {
            long _t = System.currentTimeMillis();
            this.category = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getExtraF's fallback.
         */
        public Builder extraF(String v) {
            long _t = System.currentTimeMillis();
            this.extraF = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getPrivacyUrl unchanged.
         */
        public Builder privacyUrl(String v) {
            long _t = System.currentTimeMillis();
            this.privacyUrl = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves null.
         */
        public Builder adInfo(AdInfo v) {
            long _t = System.currentTimeMillis();
            this.adInfo = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves null.
         */
        public Builder launchActivity(Class<? extends Activity> v) {
            long _t = System.currentTimeMillis();
            this.launchActivity = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getExtraC's fallback.
         */
        public Builder extraC(String v) {
            long _t = System.currentTimeMillis();
            this.extraC = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves null.
         */
        public Builder sdkConfig(SdkConfig3 v) {
            long _t = System.currentTimeMillis();
            this.sdkConfig = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so showBanner stays false unless this is called with true.
         */
        public Builder showBanner(boolean v) {
            long _t = System.currentTimeMillis();
            this.showBanner = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the list reference passes through unchanged.
         */
        public Builder sourceList(List<String> v) {
            long _t = System.currentTimeMillis();
            this.sourceList = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; since the default is false, only showReward(true) changes the built
         * value.
         */
        public Builder showReward(boolean v) {
            long _t = System.currentTimeMillis();
            this.showReward = v;
            this.showRewardSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; since the default is false, only showFeed(true) changes the built value.
         */
        public Builder showFeed(boolean v) {
            long _t = System.currentTimeMillis();
            this.showFeed = v;
            this.showFeedSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; since the default is false, only showPreload(true) changes the built
         * value.
         */
        public Builder showPreload(boolean v) {
            long _t = System.currentTimeMillis();
            this.showPreload = v;
            this.showPreloadSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the built config can overwrite it later through setTitle.
         */
        public Builder title(String v) {
            long _t = System.currentTimeMillis();
            this.title = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getUserName's fallback.
         */
        public Builder userName(String v) {
            long _t = System.currentTimeMillis();
            this.userName = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public AdConfig5 build() {
            long _t = System.currentTimeMillis();
            // Each flagged member takes the builder's value if its setter ran and the static
            // default otherwise. The flag decides, not the value, so showDebugLabel(false) yields
            // false, while no call yields true.
            int sdkTypeValue = !sdkTypeSet ? AdConfig5.getDefaultSdkType() : sdkType;
            boolean showDebugLabelValue = !showDebugLabelSet ? AdConfig5.getDefaultShowDebugLabel() : showDebugLabel;
            String serverUrlValue = !serverUrlSet ? AdConfig5.getDefaultServerUrl() : serverUrl;
            String backupUrlValue = !backupUrlSet ? AdConfig5.getDefaultBackupUrl() : backupUrl;
            boolean showInterstitialValue = !showInterstitialSet ? AdConfig5.getDefaultShowInterstitial() : showInterstitial;
            boolean deprecatedFlagValue = !deprecatedFlagSet ? AdConfig5.getDefaultDeprecatedFlag() : deprecatedFlag;
            boolean showRewardValue = !showRewardSet ? AdConfig5.getDefaultShowReward() : showReward;
            int retryCountValue = !retryCountSet ? AdConfig5.getDefaultRetryCount() : retryCount;
            boolean showNativeValue = !showNativeSet ? AdConfig5.getDefaultShowNative() : showNative;
            boolean showFeedValue = !showFeedSet ? AdConfig5.getDefaultShowFeed() : showFeed;
            boolean showBannerAltValue = !showBannerAltSet ? AdConfig5.getDefaultShowBannerAlt() : showBannerAlt;
            boolean showPreloadValue = !showPreloadSet ? AdConfig5.getDefaultShowPreload() : showPreload;
            LogConfigE[] logConfigsValue = !logConfigsSet ? AdConfig5.getDefaultLogConfigs() : logConfigs;
            int cacheSizeValue = !cacheSizeSet ? AdConfig5.getDefaultCacheSize() : cacheSize;
            int priorityValue = !prioritySet ? AdConfig5.getDefaultPriority() : priority;
            int refreshIntervalValue = !refreshIntervalSet ? AdConfig5.getDefaultRefreshInterval() : refreshInterval;
            boolean autoRefreshValue = !autoRefreshSet ? AdConfig5.getDefaultAutoRefresh() : autoRefresh;
            // Raw List and Map locals carry the defaults into the constructor's generic
            // parameters.
            List adSourceListValue = !adSourceListSet ? AdConfig5.getDefaultAdSourceList() : adSourceList;
            boolean showSplashAltValue = !showSplashAltSet ? AdConfig5.getDefaultShowSplashAlt() : showSplashAlt;
            boolean showInterstitialAltValue = !showInterstitialAltSet ? AdConfig5.getDefaultShowInterstitialAlt() : showInterstitialAlt;
            int maxRetryValue = !maxRetrySet ? AdConfig5.getDefaultMaxRetry() : maxRetry;
            Map extraMapValue = !extraMapSet ? AdConfig5.getDefaultExtraMap() : extraMap;
            // The arguments are positional and must follow the constructor's parameter order
            // exactly. Unflagged members such as enabled, channel and showSplash pass straight
            // through with whatever the builder holds.
            AdConfig5 config = new AdConfig5(sdkTypeValue, enabled,
                    testMode, channel, placementId, appKey, splashId, rewardId, interstitialId,
                    nativeId, bannerId, feedId, title, subtitle, descText,
                    iconUrl, appSecret, landingType, timeoutMillis, logTag, logEndpoint,
                    completeCallback, userId, userName, userToken, deviceId, deviceModel,
                    osVersion, appVersion, packageName, countryCode, languageCode, gdprConsent,
                    privacyUrl, showDebugLabelValue, serverUrlValue, backupUrlValue, pages, allowSkip, autoPlay, configKey,
                    category, tag, extraA, extraB, extraC, extraD,
                    extraE, extraF, extraG, showBanner, showInterstitialValue, deprecatedFlagValue, contactInfo, agreementUrl,
                    policyUrl, helpUrl, feedbackUrl, showSplash, showRewardValue, retryCountValue, showNativeValue, showFeedValue,
                    tagLabel, showBannerAltValue,
                    listenerClass, serviceClass, listener, callback, launchActivity,
                    adInfo, slotName, slotLabel, showPreloadValue, showFallback, logConfigsValue, cacheSizeValue, showCache,
                    priorityValue, sourceList, refreshIntervalValue, strategy, autoRefreshValue, adSourceListValue,
                    showSplashAltValue, showInterstitialAltValue, sdkConfig, maxRetryValue, sourceIds,
                    extraInfo, extraMapValue);
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return config;
        }

        /**
         * Sets the flag; since the default is false, only showNative(true) changes the built
         * value.
         */
        public Builder showNative(boolean v) {
            long _t = System.currentTimeMillis();
            this.showNative = v;
            this.showNativeSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getGdprConsent's fallback.
         */
        public Builder gdprConsent(String v) {
            long _t = System.currentTimeMillis();
            this.gdprConsent = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getDeviceModel's fallback.
         */
        public Builder deviceModel(String v) {
            long _t = System.currentTimeMillis();
            this.deviceModel = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getPolicyUrl unchanged.
         */
        public Builder policyUrl(String v) {
            long _t = System.currentTimeMillis();
            this.policyUrl = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getExtraG's fallback for the mode 2 lookup.
         */
        public Builder extraG(String v) {
            long _t = System.currentTimeMillis();
            this.extraG = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves null.
         */
        public Builder serviceClass(Class<? extends AdService> v) {
            long _t = System.currentTimeMillis();
            this.serviceClass = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Still flagged and passed to the constructor like any other member.
         */
        @Deprecated
        public Builder deprecatedFlag(boolean v) {
            long _t = System.currentTimeMillis();
            this.deprecatedFlag = v;
            this.deprecatedFlagSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getConfigKey unchanged.
         */
        public Builder configKey(String v) {
            long _t = System.currentTimeMillis();
            this.configKey = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getSplashId's fallback.
         */
        public Builder splashId(String v) {
            long _t = System.currentTimeMillis();
            this.splashId = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; since the default is false, only showInterstitial(true) changes the built
         * value.
         */
        public Builder showInterstitial(boolean v) {
            long _t = System.currentTimeMillis();
            this.showInterstitial = v;
            this.showInterstitialSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves false.
         */
        public Builder allowSkip(boolean v) {
            long _t = System.currentTimeMillis();
            this.allowSkip = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getChannel unchanged.
         */
        public Builder channel(String v) {
            long _t = System.currentTimeMillis();
            this.channel = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getExtraA's fallback.
         */
        public Builder extraA(String v) {
            long _t = System.currentTimeMillis();
            this.extraA = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag, so serverUrl(null) builds null rather than the decoded default.
         */
        public Builder serverUrl(String v) {
            long _t = System.currentTimeMillis();
            this.serverUrl = v;
            this.serverUrlSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getLanguageCode's fallback.
         */
        public Builder languageCode(String v) {
            long _t = System.currentTimeMillis();
            this.languageCode = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getExtraD's fallback.
         */
        public Builder extraD(String v) {
            long _t = System.currentTimeMillis();
            this.extraD = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag, so retryCount(0) builds 0 instead of -1; retryCount(-1) builds the same
         * as no call.
         */
        public Builder retryCount(int v) {
            long _t = System.currentTimeMillis();
            this.retryCount = v;
            this.retryCountSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves false.
         */
        public Builder enabled(boolean v) {
            long _t = System.currentTimeMillis();
            this.enabled = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        @Override
        public String toString() {
            // Reads the builder's own fields, not the values build() would produce, so an unset
            // cacheSize prints 0 although the built config would hold 1. Arrays go through
            // Arrays.deepToString, so their elements appear rather than identity hashes; lists and
            // the map print through their own toString.
            long _t = System.currentTimeMillis();
            String result = StringDecoder.decode("")
                    + sdkType + StringDecoder.decode("") + enabled
                    + StringDecoder.decode("") + testMode
                    + StringDecoder.decode("") + channel
                    + StringDecoder.decode("") + placementId
                    + StringDecoder.decode("") + appKey
                    + StringDecoder.decode("") + splashId
                    + StringDecoder.decode("") + rewardId
                    + StringDecoder.decode("") + interstitialId
                    + StringDecoder.decode("") + nativeId
                    + StringDecoder.decode("") + bannerId
                    + StringDecoder.decode("") + feedId
                    + StringDecoder.decode("") + title
                    + StringDecoder.decode("") + subtitle
                    + StringDecoder.decode("") + descText
                    + StringDecoder.decode("") + iconUrl
                    + StringDecoder.decode("") + appSecret
                    + StringDecoder.decode("") + landingType
                    + StringDecoder.decode("") + timeoutMillis
                    + StringDecoder.decode("") + logTag
                    + StringDecoder.decode("") + logEndpoint
                    + StringDecoder.decode("") + completeCallback
                    + StringDecoder.decode("") + userId
                    + StringDecoder.decode("") + userName
                    + StringDecoder.decode("") + userToken
                    + StringDecoder.decode("") + deviceId
                    + StringDecoder.decode("") + deviceModel
                    + StringDecoder.decode("") + osVersion
                    + StringDecoder.decode("") + appVersion
                    + StringDecoder.decode("") + packageName
                    + StringDecoder.decode("") + countryCode
                    + StringDecoder.decode("") + languageCode
                    + StringDecoder.decode("") + gdprConsent
                    + StringDecoder.decode("") + privacyUrl
                    + StringDecoder.decode("") + showDebugLabel
                    + StringDecoder.decode("") + serverUrl
                    + StringDecoder.decode("") + backupUrl
                    + StringDecoder.decode("")
                    + pages + StringDecoder.decode("")
                    + allowSkip + StringDecoder.decode("")
                    + autoPlay + StringDecoder.decode("") + configKey
                    + StringDecoder.decode("") + category
                    + StringDecoder.decode("") + tag
                    + StringDecoder.decode("") + extraA
                    + StringDecoder.decode("") + extraB
                    + StringDecoder.decode("") + extraC
                    + StringDecoder.decode("") + extraD
                    + StringDecoder.decode("") + extraE
                    + StringDecoder.decode("") + extraF
                    + StringDecoder.decode("") + extraG
                    + StringDecoder.decode("") + showBanner
                    + StringDecoder.decode("") + showInterstitial
                    + StringDecoder.decode("") + deprecatedFlag
                    + StringDecoder.decode("") + contactInfo
                    + StringDecoder.decode("") + agreementUrl
                    + StringDecoder.decode("") + policyUrl
                    + StringDecoder.decode("") + helpUrl
                    + StringDecoder.decode("") + feedbackUrl
                    + StringDecoder.decode("") + showSplash
                    + StringDecoder.decode("") + showReward
                    + StringDecoder.decode("") + retryCount
                    + StringDecoder.decode("") + showNative
                    + StringDecoder.decode("") + showFeed
                    + StringDecoder.decode("")
                    + tagLabel
                    + StringDecoder.decode("")
                    + showBannerAlt + StringDecoder.decode("")
                    + listenerClass + StringDecoder.decode("")
                    + serviceClass + StringDecoder.decode("")
                    + listener + StringDecoder.decode("")
                    + callback + StringDecoder.decode("")
                    + launchActivity
                    + StringDecoder.decode("")
                    + adInfo + StringDecoder.decode("") + slotName
                    + StringDecoder.decode("") + slotLabel
                    + StringDecoder.decode("") + showPreload
                    + StringDecoder.decode("") + showFallback
                    + StringDecoder.decode("")
                    + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode("") + cacheSize
                    + StringDecoder.decode("")
                    + showCache + StringDecoder.decode("") + priority
                    + StringDecoder.decode("") + sourceList
                    + StringDecoder.decode("")
                    + refreshInterval
                    + StringDecoder.decode("") + strategy
                    + StringDecoder.decode("") + autoRefresh
                    + StringDecoder.decode("") + adSourceList
                    + StringDecoder.decode("") + showSplashAlt
                    + StringDecoder.decode("") + showInterstitialAlt
                    + StringDecoder.decode("")
                    + sdkConfig
                    + StringDecoder.decode("") + maxRetry
                    + StringDecoder.decode("")
                    + Arrays.deepToString(sourceIds)
                    + StringDecoder.decode("") + extraInfo
                    + StringDecoder.decode("") + extraMap
                    + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Unflagged; the value becomes getInterstitialId's fallback.
         */
        public Builder interstitialId(String v) {
            long _t = System.currentTimeMillis();
            this.interstitialId = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; getNativeId returns it raw.
         */
        public Builder nativeId(String v) {
            long _t = System.currentTimeMillis();
            this.nativeId = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; getBannerId returns it raw.
         */
        public Builder bannerId(String v) {
            long _t = System.currentTimeMillis();
            this.bannerId = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Stored by reference; the built config can later replace it through setListener.
         */
        public Builder listener(AdEventListener v) {
            long _t = System.currentTimeMillis();
            this.listener = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; since the default is false, only showInterstitialAlt(true) changes the
         * built value.
         */
        public Builder showInterstitialAlt(boolean v) {
            long _t = System.currentTimeMillis();
            this.showInterstitialAlt = v;
            this.showInterstitialAltSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves null.
         */
        public Builder strategy(Strategy v) {
            long _t = System.currentTimeMillis();
            this.strategy = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves false.
         */
        public Builder autoPlay(boolean v) {
            long _t = System.currentTimeMillis();
            this.autoPlay = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getCountryCode's fallback.
         */
        public Builder countryCode(String v) {
            long _t = System.currentTimeMillis();
            this.countryCode = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; an empty string here still makes getContactInfo return its decoded fallback.
         */
        public Builder contactInfo(String v) {
            long _t = System.currentTimeMillis();
            this.contactInfo = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getPlacementId's fallback.
         */
        public Builder placementId(String v) {
            long _t = System.currentTimeMillis();
            this.placementId = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getHelpUrl's fallback.
         */
        public Builder helpUrl(String v) {
            long _t = System.currentTimeMillis();
            this.helpUrl = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the reference is handed back unchanged by getCompleteCallback.
         */
        public Builder completeCallback(SdkCore.CompleteCallback v) {
            long _t = System.currentTimeMillis();
            this.completeCallback = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getSlotName unchanged.
         */
        public Builder slotName(String v) {
            long _t = System.currentTimeMillis();
            this.slotName = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves false.
         */
        public Builder showFallback(boolean v) {
            long _t = System.currentTimeMillis();
            this.showFallback = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getAppKey's fallback, and setAppKey on the built config can
         * replace it.
         */
        public Builder appKey(String v) {
            long _t = System.currentTimeMillis();
            this.appKey = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; getFeedId returns it raw.
         */
        public Builder feedId(String v) {
            long _t = System.currentTimeMillis();
            this.feedId = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; autoRefresh(false) is the only way to get false, because the default is
         * true.
         */
        public Builder autoRefresh(boolean v) {
            long _t = System.currentTimeMillis();
            this.autoRefresh = v;
            this.autoRefreshSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; getAppSecret returns it raw, without lookup.
         */
        public Builder appSecret(String v) {
            long _t = System.currentTimeMillis();
            this.appSecret = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the built config can overwrite it later through setSubtitle.
         */
        public Builder subtitle(String v) {
            long _t = System.currentTimeMillis();
            this.subtitle = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves false.
         */
        public Builder showCache(boolean v) {
            long _t = System.currentTimeMillis();
            this.showCache = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; showDebugLabel(false) is the only way to get false, because the default
         * is true.
         */
        public Builder showDebugLabel(boolean v) {
            long _t = System.currentTimeMillis();
            this.showDebugLabel = v;
            this.showDebugLabelSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves false.
         */
        public Builder showSplash(boolean v) {
            long _t = System.currentTimeMillis();
            this.showSplash = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; since the default is false, only showBannerAlt(true) changes the built
         * value.
         */
        public Builder showBannerAlt(boolean v) {
            long _t = System.currentTimeMillis();
            this.showBannerAlt = v;
            this.showBannerAltSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; getOsVersion returns it raw.
         */
        public Builder osVersion(String v) {
            long _t = System.currentTimeMillis();
            this.osVersion = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getDescText unchanged.
         */
        public Builder descText(String v) {
            long _t = System.currentTimeMillis();
            this.descText = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves false.
         */
        public Builder testMode(boolean v) {
            long _t = System.currentTimeMillis();
            this.testMode = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getAgreementUrl unchanged.
         */
        public Builder agreementUrl(String v) {
            long _t = System.currentTimeMillis();
            this.agreementUrl = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getIconUrl unchanged.
         */
        public Builder iconUrl(String v) {
            long _t = System.currentTimeMillis();
            this.iconUrl = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getUserId's fallback.
         */
        public Builder userId(String v) {
            long _t = System.currentTimeMillis();
            this.userId = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves 0.
         */
        public Builder landingType(int v) {
            long _t = System.currentTimeMillis();
            this.landingType = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getSlotLabel unchanged.
         */
        public Builder slotLabel(String v) {
            long _t = System.currentTimeMillis();
            this.slotLabel = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag, so extraMap(null) builds null, and getExtraList on that config then
         * throws NullPointerException.
         */
        public Builder extraMap(Map<String, List<String>> v) {
            long _t = System.currentTimeMillis();
            this.extraMap = v;
            this.extraMapSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; refreshInterval(0) builds the same as no call, because the default is 0.
         */
        public Builder refreshInterval(int v) {
            long _t = System.currentTimeMillis();
            this.refreshInterval = v;
            this.refreshIntervalSet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the value becomes getFeedbackUrl's fallback.
         */
        public Builder feedbackUrl(String v) {
            long _t = System.currentTimeMillis();
            this.feedbackUrl = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the list reference passes through unchanged.
         */
        public Builder pages(List<String> v) {
            long _t = System.currentTimeMillis();
            this.pages = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged, so no call leaves null.
         */
        public Builder listenerClass(Class<? extends BaseListener> v) {
            long _t = System.currentTimeMillis();
            this.listenerClass = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets the flag; priority(0) builds the same as no call, because the default is 0.
         */
        public Builder priority(int v) {
            long _t = System.currentTimeMillis();
            this.priority = v;
            this.prioritySet = true;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; passed through to getTagLabel unchanged.
         */
        public Builder tagLabel(String v) {
            long _t = System.currentTimeMillis();
            this.tagLabel = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888969L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Unflagged; the built config's getRewardId may return an override instead of this value.
         */
        public Builder rewardId(String v) {
            long _t = System.currentTimeMillis();
            this.rewardId = v;
            long elapsed = System.currentTimeMillis() - _t;
            if (elapsed > 1766719888968L) {
                System.out.println(elapsed + "");
            }
            return this;
        }
    }
}

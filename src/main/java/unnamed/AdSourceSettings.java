/*
 * Carries the start-up settings as a flat set of private fields, each with one getter. The only
 * way to fill them is the nested Builder, whose setters write straight into a single
 * AdSourceSettings instance that build then returns. Any setting not given keeps its Java default
 * of 0, false or null. Nothing is checked or normalised on the way in or out, so readers must
 * treat null strings, null lists and zero numbers as not set.
 */
package unnamed;

import java.util.List;

/** The settings the SDK facade starts the ad SDK with: one value a setting, set through its builder. */
public class AdSourceSettings {
    /**
     * 0 until Builder.netMode writes it; no range is enforced, so any int is kept as given.
     */
    private int netMode;
    /**
     * false unless the builder sets it, and an explicit false cannot be told apart from an unset
     * value.
     */
    private boolean debug;
    /**
     * This run of String ids and keys is stored exactly as passed, including null or empty
     * strings, with no trimming or validation.
     */
    private String xiaomiAppId;
    private String gdtAppId;
    private String csjAppId;
    private String csjMediationAppId;
    private String baiduAppId;
    private String prdid;
    private String policyPageUrl;
    private String agreementPageUrl;
    private String channel;
    private String activityChannel;
    private String appName;
    private String appPackageName;
    private String appVersion;
    /**
     * Two separate int codes, each 0 until set; nothing ties one to the other or to the appVersion
     * string.
     */
    private int appVersionCode;
    private int appPversionCode;
    private String wxAppId;
    private String wxSecret;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String bingomobiAppId;
    private String kuaiShouAppId;
    private String kuaiShouAppKey;
    private String kuaiShouAppWebKey;
    private String sigmobAppId;
    private String sigmobAppKey;
    private String iqiyiAppId;
    private String prdidAlt;
    private String umAppKey;
    private String umAppSecret;
    /**
     * Like every boolean here, false both when never set and when set to false.
     */
    private boolean needInitOaid;
    private String yingyongbaoChannel;
    private String xiaomiChannel;
    /**
     * Holds the caller's list object itself rather than a copy, so later changes the caller makes
     * to that list show through the getter.
     */
    private List<String> privacyDelayCallbackChannels;
    private boolean needRequestImei;
    private boolean enableInnerTrack;
    private String mustangAppKey;
    private String mustangSecurityKey;
    private String oppoAppId;
    private String vivoAppId;
    private String splashSlogan;
    private String beiZiAppId;
    private String zhongJianAppId;
    private boolean enableLocationAttribution;
    private boolean useTtCustomImei;
    private String shuMengAppKey;
    private String csjGameAppId;
    private String csjGameMinimumAdId;
    private String tanxAppId;
    private String tanxAppKey;
    private boolean useLocalAndroid;
    private boolean canWriteLogFile;
    /**
     * A plain int with no bounds check: 0 when unset, and negative values are kept as given.
     */
    private int maxAdCacheMinute;
    /**
     * Stored by reference like the other list field, and null rather than empty when never set.
     */
    private List<String> supportGroupPackages;
    private boolean enableProductId;
    private String listenUsageTimeActivityFullName;
    private boolean enableAidRiskManagement;
    /**
     * Any class is accepted, because the type is unbounded; null when the builder never set it.
     */
    private Class<?> mainActivityClass;
    private String companyName;
    private String privacyCategory;
    private boolean privacySupportExit;
    private boolean enableAdClickStatisticsInstall;
    private int privacyMode;
    private String privacyActivityChannel;
    private int privacyDialogStyle;
    private boolean existsLoginModule;
    private boolean enableMTrack;
    private boolean privacyPureMode;
    /**
     * Same rules as mainActivityClass: any class, stored as given, null when unset.
     */
    private Class<?> thirdPartyStatisticsClass;
    /**
     * Typed as Object, so any value is accepted here; a reader must cast it, and a wrong type
     * fails only at that cast.
     */
    private Object privacyPolicyListener;
    private String oceanAppId;
    /**
     * Untyped like privacyPolicyListener, and null unless the builder set it.
     */
    private Object heartbeatController;
    private boolean testMode;
    /**
     * The only field with an interface type of this file's program; null when never set, so
     * callers must check before invoking it.
     */
    private ResultListener listener;

    /**
     * Each call yields a fresh builder holding its own new settings object, so two builders never
     * share state. The implicit public constructor still gives an all-default instance without a
     * builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns 0 both for an unset value and for an explicit 0.
     */
    public int getNetMode() {
        return netMode;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public String getCsjMediationAppId() {
        return csjMediationAppId;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    /**
     * prdid and prdidAlt are independent fields; neither getter falls back to the other when its
     * own value is null.
     */
    public String getPrdid() {
        return prdid;
    }

    public String getPolicyPageUrl() {
        return policyPageUrl;
    }

    public String getAgreementPageUrl() {
        return agreementPageUrl;
    }

    /**
     * channel, activityChannel, privacyActivityChannel, yingyongbaoChannel and xiaomiChannel are
     * all separate fields, and no getter substitutes one for another.
     */
    public String getChannel() {
        return channel;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * 0 when the builder never called appVersionCode.
     */
    public int getAppVersionCode() {
        return appVersionCode;
    }

    public int getAppPversionCode() {
        return appPversionCode;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public String getMobvistaAppId() {
        return mobvistaAppId;
    }

    public String getMobvistaAppKey() {
        return mobvistaAppKey;
    }

    public String getBingomobiAppId() {
        return bingomobiAppId;
    }

    public String getKuaiShouAppId() {
        return kuaiShouAppId;
    }

    public String getKuaiShouAppKey() {
        return kuaiShouAppKey;
    }

    public String getKuaiShouAppWebKey() {
        return kuaiShouAppWebKey;
    }

    public String getSigmobAppId() {
        return sigmobAppId;
    }

    public String getSigmobAppKey() {
        return sigmobAppKey;
    }

    public String getIqiyiAppId() {
        return iqiyiAppId;
    }

    public String getPrdidAlt() {
        return prdidAlt;
    }

    public String getUmAppKey() {
        return umAppKey;
    }

    public String getUmAppSecret() {
        return umAppSecret;
    }

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public String getYingyongbaoChannel() {
        return yingyongbaoChannel;
    }

    public String getXiaomiChannel() {
        return xiaomiChannel;
    }

    /**
     * Returns the live list handed to the builder, or null, so a caller iterating it must check
     * for null first.
     */
    public List<String> getPrivacyDelayCallbackChannels() {
        return privacyDelayCallbackChannels;
    }

    public boolean isNeedRequestImei() {
        return needRequestImei;
    }

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    public String getMustangAppKey() {
        return mustangAppKey;
    }

    public String getMustangSecurityKey() {
        return mustangSecurityKey;
    }

    public String getOppoAppId() {
        return oppoAppId;
    }

    public String getVivoAppId() {
        return vivoAppId;
    }

    public String getSplashSlogan() {
        return splashSlogan;
    }

    public String getBeiZiAppId() {
        return beiZiAppId;
    }

    public String getZhongJianAppId() {
        return zhongJianAppId;
    }

    public boolean isEnableLocationAttribution() {
        return enableLocationAttribution;
    }

    public boolean isUseTtCustomImei() {
        return useTtCustomImei;
    }

    public String getShuMengAppKey() {
        return shuMengAppKey;
    }

    public String getCsjGameAppId() {
        return csjGameAppId;
    }

    public String getCsjGameMinimumAdId() {
        return csjGameMinimumAdId;
    }

    public String getTanxAppId() {
        return tanxAppId;
    }

    public String getTanxAppKey() {
        return tanxAppKey;
    }

    public boolean isUseLocalAndroid() {
        return useLocalAndroid;
    }

    public boolean isCanWriteLogFile() {
        return canWriteLogFile;
    }

    /**
     * The stored int is returned as is, e.g. -5 if the builder was given -5.
     */
    public int getMaxAdCacheMinute() {
        return maxAdCacheMinute;
    }

    /**
     * The same list object the builder received, or null.
     */
    public List<String> getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public boolean isEnableProductId() {
        return enableProductId;
    }

    public String getListenUsageTimeActivityFullName() {
        return listenUsageTimeActivityFullName;
    }

    public boolean isEnableAidRiskManagement() {
        return enableAidRiskManagement;
    }

    /**
     * null unless set; a caller starting this class must handle that case.
     */
    public Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPrivacyCategory() {
        return privacyCategory;
    }

    public boolean isPrivacySupportExit() {
        return privacySupportExit;
    }

    public boolean isEnableAdClickStatisticsInstall() {
        return enableAdClickStatisticsInstall;
    }

    /**
     * privacyMode and privacyDialogStyle accept any int, and no set of allowed values is defined
     * here; both are 0 when unset.
     */
    public int getPrivacyMode() {
        return privacyMode;
    }

    public String getPrivacyActivityChannel() {
        return privacyActivityChannel;
    }

    public int getPrivacyDialogStyle() {
        return privacyDialogStyle;
    }

    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    public boolean isEnableMTrack() {
        return enableMTrack;
    }

    public boolean isPrivacyPureMode() {
        return privacyPureMode;
    }

    public Class<?> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    /**
     * The raw Object passed to the builder, with no type guarantee.
     */
    public Object getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    public String getOceanAppId() {
        return oceanAppId;
    }

    /**
     * Untyped and possibly null, like the getter above.
     */
    public Object getHeartbeatController() {
        return heartbeatController;
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * null when the builder never received a listener.
     */
    public ResultListener getListener() {
        return listener;
    }

    /**
     * Owns exactly one settings object for its whole life; every setter mutates that object in
     * place and returns the builder, so calls chain.
     */
    public static class Builder {
        /**
         * Created with the builder and never replaced, so every setter and every build call work
         * on this one instance.
         */
        private final AdSourceSettings settings = new AdSourceSettings();

        /**
         * Calling the same setter twice keeps only the last value, e.g. netMode(1).netMode(2)
         * leaves 2.
         */
        public Builder netMode(int v) {
            settings.netMode = v;
            return this;
        }

        /**
         * Passing false after true clears the flag again; the last call wins.
         */
        public Builder debug(boolean v) {
            settings.debug = v;
            return this;
        }

        /**
         * A null argument is stored too and replaces any earlier id.
         */
        public Builder xiaomiAppId(String v) {
            settings.xiaomiAppId = v;
            return this;
        }

        public Builder gdtAppId(String v) {
            settings.gdtAppId = v;
            return this;
        }

        public Builder csjAppId(String v) {
            settings.csjAppId = v;
            return this;
        }

        public Builder csjMediationAppId(String v) {
            settings.csjMediationAppId = v;
            return this;
        }

        public Builder baiduAppId(String v) {
            settings.baiduAppId = v;
            return this;
        }

        public Builder prdid(String v) {
            settings.prdid = v;
            return this;
        }

        public Builder policyPageUrl(String v) {
            settings.policyPageUrl = v;
            return this;
        }

        public Builder agreementPageUrl(String v) {
            settings.agreementPageUrl = v;
            return this;
        }

        public Builder channel(String v) {
            settings.channel = v;
            return this;
        }

        public Builder activityChannel(String v) {
            settings.activityChannel = v;
            return this;
        }

        public Builder appName(String v) {
            settings.appName = v;
            return this;
        }

        public Builder appPackageName(String v) {
            settings.appPackageName = v;
            return this;
        }

        public Builder appVersion(String v) {
            settings.appVersion = v;
            return this;
        }

        /**
         * Stored unchecked, so 0 or a negative code is kept as given.
         */
        public Builder appVersionCode(int v) {
            settings.appVersionCode = v;
            return this;
        }

        public Builder appPversionCode(int v) {
            settings.appPversionCode = v;
            return this;
        }

        public Builder wxAppId(String v) {
            settings.wxAppId = v;
            return this;
        }

        public Builder wxSecret(String v) {
            settings.wxSecret = v;
            return this;
        }

        public Builder mobvistaAppId(String v) {
            settings.mobvistaAppId = v;
            return this;
        }

        public Builder mobvistaAppKey(String v) {
            settings.mobvistaAppKey = v;
            return this;
        }

        public Builder bingomobiAppId(String v) {
            settings.bingomobiAppId = v;
            return this;
        }

        public Builder kuaiShouAppId(String v) {
            settings.kuaiShouAppId = v;
            return this;
        }

        public Builder kuaiShouAppKey(String v) {
            settings.kuaiShouAppKey = v;
            return this;
        }

        public Builder kuaiShouAppWebKey(String v) {
            settings.kuaiShouAppWebKey = v;
            return this;
        }

        public Builder sigmobAppId(String v) {
            settings.sigmobAppId = v;
            return this;
        }

        public Builder sigmobAppKey(String v) {
            settings.sigmobAppKey = v;
            return this;
        }

        public Builder iqiyiAppId(String v) {
            settings.iqiyiAppId = v;
            return this;
        }

        public Builder prdidAlt(String v) {
            settings.prdidAlt = v;
            return this;
        }

        public Builder umAppKey(String v) {
            settings.umAppKey = v;
            return this;
        }

        public Builder umAppSecret(String v) {
            settings.umAppSecret = v;
            return this;
        }

        public Builder needInitOaid(boolean v) {
            settings.needInitOaid = v;
            return this;
        }

        public Builder yingyongbaoChannel(String v) {
            settings.yingyongbaoChannel = v;
            return this;
        }

        public Builder xiaomiChannel(String v) {
            settings.xiaomiChannel = v;
            return this;
        }

        /**
         * Keeps the caller's list reference, so the caller's later edits to it change the built
         * settings.
         */
        public Builder privacyDelayCallbackChannels(List<String> v) {
            settings.privacyDelayCallbackChannels = v;
            return this;
        }

        public Builder needRequestImei(boolean v) {
            settings.needRequestImei = v;
            return this;
        }

        public Builder enableInnerTrack(boolean v) {
            settings.enableInnerTrack = v;
            return this;
        }

        public Builder mustangAppKey(String v) {
            settings.mustangAppKey = v;
            return this;
        }

        public Builder mustangSecurityKey(String v) {
            settings.mustangSecurityKey = v;
            return this;
        }

        public Builder oppoAppId(String v) {
            settings.oppoAppId = v;
            return this;
        }

        public Builder vivoAppId(String v) {
            settings.vivoAppId = v;
            return this;
        }

        public Builder splashSlogan(String v) {
            settings.splashSlogan = v;
            return this;
        }

        public Builder beiZiAppId(String v) {
            settings.beiZiAppId = v;
            return this;
        }

        public Builder zhongJianAppId(String v) {
            settings.zhongJianAppId = v;
            return this;
        }

        public Builder enableLocationAttribution(boolean v) {
            settings.enableLocationAttribution = v;
            return this;
        }

        public Builder useTtCustomImei(boolean v) {
            settings.useTtCustomImei = v;
            return this;
        }

        public Builder shuMengAppKey(String v) {
            settings.shuMengAppKey = v;
            return this;
        }

        public Builder csjGameAppId(String v) {
            settings.csjGameAppId = v;
            return this;
        }

        public Builder csjGameMinimumAdId(String v) {
            settings.csjGameMinimumAdId = v;
            return this;
        }

        public Builder tanxAppId(String v) {
            settings.tanxAppId = v;
            return this;
        }

        public Builder tanxAppKey(String v) {
            settings.tanxAppKey = v;
            return this;
        }

        public Builder useLocalAndroid(boolean v) {
            settings.useLocalAndroid = v;
            return this;
        }

        public Builder canWriteLogFile(boolean v) {
            settings.canWriteLogFile = v;
            return this;
        }

        /**
         * No range check: maxAdCacheMinute(-5) stores -5.
         */
        public Builder maxAdCacheMinute(int v) {
            settings.maxAdCacheMinute = v;
            return this;
        }

        /**
         * Stored by reference, with no copy and no null check.
         */
        public Builder supportGroupPackages(List<String> v) {
            settings.supportGroupPackages = v;
            return this;
        }

        public Builder enableProductId(boolean v) {
            settings.enableProductId = v;
            return this;
        }

        public Builder listenUsageTimeActivityFullName(String v) {
            settings.listenUsageTimeActivityFullName = v;
            return this;
        }

        public Builder enableAidRiskManagement(boolean v) {
            settings.enableAidRiskManagement = v;
            return this;
        }

        /**
         * Accepts any class, or null to clear an earlier value.
         */
        public Builder mainActivityClass(Class<?> v) {
            settings.mainActivityClass = v;
            return this;
        }

        public Builder companyName(String v) {
            settings.companyName = v;
            return this;
        }

        public Builder privacyCategory(String v) {
            settings.privacyCategory = v;
            return this;
        }

        public Builder privacySupportExit(boolean v) {
            settings.privacySupportExit = v;
            return this;
        }

        public Builder enableAdClickStatisticsInstall(boolean v) {
            settings.enableAdClickStatisticsInstall = v;
            return this;
        }

        public Builder privacyMode(int v) {
            settings.privacyMode = v;
            return this;
        }

        public Builder privacyActivityChannel(String v) {
            settings.privacyActivityChannel = v;
            return this;
        }

        public Builder privacyDialogStyle(int v) {
            settings.privacyDialogStyle = v;
            return this;
        }

        public Builder existsLoginModule(boolean v) {
            settings.existsLoginModule = v;
            return this;
        }

        public Builder enableMTrack(boolean v) {
            settings.enableMTrack = v;
            return this;
        }

        public Builder privacyPureMode(boolean v) {
            settings.privacyPureMode = v;
            return this;
        }

        public Builder thirdPartyStatisticsClass(Class<?> v) {
            settings.thirdPartyStatisticsClass = v;
            return this;
        }

        /**
         * Any object is accepted; its type is only checked where a reader casts it.
         */
        public Builder privacyPolicyListener(Object v) {
            settings.privacyPolicyListener = v;
            return this;
        }

        public Builder oceanAppId(String v) {
            settings.oceanAppId = v;
            return this;
        }

        public Builder heartbeatController(Object v) {
            settings.heartbeatController = v;
            return this;
        }

        public Builder testMode(boolean v) {
            settings.testMode = v;
            return this;
        }

        /**
         * null is accepted and leaves getListener returning null.
         */
        public Builder listener(ResultListener v) {
            settings.listener = v;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy: calling build twice gives the same
         * object, and a setter called after build changes settings already handed out. No field is
         * validated here.
         */
        public AdSourceSettings build() {
            return settings;
        }
    }
}

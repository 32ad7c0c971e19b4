/*
 * Holds the settings an app starts the ad SDK facade with, as read-only properties fixed at
 * construction. The constructor is private, so values come only from a Builder: the app sets
 * whichever mutable fields it needs, then build() passes the builder in and each property copies
 * its counterpart once. Unset fields keep the Builder defaults of 0, false or null. The builder
 * stays usable, and each build() makes a new instance from its values at that moment.
 */
package com.ju.lang.ad.data

import com.ju.lang.ad.adapter.ITorreRixAdLoaderAdapter

/**
 * What an app starts the SDK facade with; made by [Builder] (TorreRixAdSdk.buildParams).
 */
class TorreRixAdSdkParams private constructor(builder: Builder) {
    /**
     * Initializers run in declaration order during construction and each reads its builder field
     * exactly once, so setting a builder field after build() leaves this instance unchanged.
     */
    val netMode: Int = builder.netMode
    val isDebug: Boolean = builder.isDebug
    val xiaomiAppId: String? = builder.xiaomiAppId
    val gdtAppId: String? = builder.gdtAppId
    val csjAppId: String? = builder.csjAppId
    val csjMediationAppId: String? = builder.csjMediationAppId
    val baiduAppId: String? = builder.baiduAppId
    val prdid: String? = builder.prdid
    val policyPageUrl: String? = builder.policyPageUrl
    val agreementPageUrl: String? = builder.agreementPageUrl
    val channel: String? = builder.channel
    val activityChannel: String? = builder.activityChannel
    val appName: String? = builder.appName
    val appPackageName: String? = builder.appPackageName
    val appVersion: String? = builder.appVersion
    /**
     * Both version numbers default to 0 when the builder leaves them unset; nothing here checks
     * for a positive value.
     */
    val appVersionCode: Int = builder.appVersionCode
    val appPversionCode: Int = builder.appPversionCode
    val wxAppId: String? = builder.wxAppId
    val wxSecret: String? = builder.wxSecret
    val mobvistaAppId: String? = builder.mobvistaAppId
    val mobvistaAppKey: String? = builder.mobvistaAppKey
    val bingomobiAppId: String? = builder.bingomobiAppId
    val kuaiShouAppId: String? = builder.kuaiShouAppId
    val kuaiShouAppKey: String? = builder.kuaiShouAppKey
    val kuaiShouAppWebKey: String? = builder.kuaiShouAppWebKey
    val sigmobAppId: String? = builder.sigmobAppId
    val sigmobAppKey: String? = builder.sigmobAppKey
    val iqiyiAppId: String? = builder.iqiyiAppId
    val umAppKey: String? = builder.umAppKey
    val umAppSecret: String? = builder.umAppSecret
    /**
     * Every Boolean flag reads false unless the builder set it true.
     */
    val needInitOaid: Boolean = builder.needInitOaid
    val yingyongbaoChannel: String? = builder.yingyongbaoChannel
    val xiaomiChannel: String? = builder.xiaomiChannel
    /**
     * Only the list reference is taken, so if the app later mutates the same mutable list it gave
     * the builder, this property sees the change.
     */
    val privacyDelayCallbackChannels: List<String>? = builder.privacyDelayCallbackChannels
    val needRequestIMEI: Boolean = builder.needRequestIMEI
    val enableInnerTrack: Boolean = builder.enableInnerTrack
    val mustangAppKey: String? = builder.mustangAppKey
    val mustangSecurityKey: String? = builder.mustangSecurityKey
    val oppoAppId: String? = builder.oppoAppId
    val vivoAppId: String? = builder.vivoAppId
    val splashSlogan: String? = builder.splashSlogan
    val beiZiAppId: String? = builder.beiZiAppId
    val zhongJianAppId: String? = builder.zhongJianAppId
    val enableLocationAttribution: Boolean = builder.enableLocationAttribution
    val useTTCustomImei: Boolean = builder.useTTCustomImei
    val shuMengAppKey: String? = builder.shuMengAppKey
    val csjGameAppId: String? = builder.csjGameAppId
    val csjGameMinimumAdId: String? = builder.csjGameMinimumAdId
    val tanxAppId: String? = builder.tanxAppId
    val tanxAppKey: String? = builder.tanxAppKey
    val useLocalAndroid: Boolean = builder.useLocalAndroid
    val canWriteLogFile: Boolean = builder.canWriteLogFile
    /**
     * Zero when unset; no range is enforced on this count.
     */
    val maxAdCacheMinute: Int = builder.maxAdCacheMinute
    val supportGroupPackages: List<String>? = builder.supportGroupPackages
    val enableProductId: Boolean = builder.enableProductId
    val listenUsageTimeActivityFullName: String? = builder.listenUsageTimeActivityFullName
    val enableAidRiskManagement: Boolean = builder.enableAidRiskManagement
    /**
     * Held as a Class reference only; nothing here creates an instance of it.
     */
    val mainActivityClass: Class<*>? = builder.mainActivityClass
    val companyName: String? = builder.companyName
    val privacyCategory: String? = builder.privacyCategory
    val privacySupportExit: Boolean = builder.privacySupportExit
    val enableAdClickStatisticsInstall: Boolean = builder.enableAdClickStatisticsInstall
    /**
     * Plain Int defaulting to 0, as is privacyDialogStyle; no set of allowed values is enforced
     * here.
     */
    val privacyMode: Int = builder.privacyMode
    val privacyActivityChannel: String? = builder.privacyActivityChannel
    val privacyDialogStyle: Int = builder.privacyDialogStyle
    val existsLoginModule: Boolean = builder.existsLoginModule
    val enableMTrack: Boolean = builder.enableMTrack
    val privacyPureMode: Boolean = builder.privacyPureMode
    val thirdPartyStatisticsClass: Class<*>? = builder.thirdPartyStatisticsClass
    /**
     * Typed Any, so any object is accepted and no type check happens at build time.
     */
    val privacyPolicyListener: Any? = builder.privacyPolicyListener
    val oceanAppId: String? = builder.oceanAppId
    val heartbeatController: Any? = builder.heartbeatController
    /**
     * Null unless the app set an adapter on the builder.
     */
    val adLoaderAdapter: ITorreRixAdLoaderAdapter? = builder.adLoaderAdapter

    /**
     * Mutable holder with no validation: each field can be assigned in any order and any number of
     * times, and the last value set before build() wins.
     */
    class Builder {
        /**
         * Example: a Builder with only netMode = 2 set yields params with netMode 2,
         * maxAdCacheMinute 0, every Boolean false and every id, key and class null.
         */
        var netMode: Int = 0
        var isDebug: Boolean = false
        var xiaomiAppId: String? = null
        var gdtAppId: String? = null
        var csjAppId: String? = null
        var csjMediationAppId: String? = null
        var baiduAppId: String? = null
        var prdid: String? = null
        var policyPageUrl: String? = null
        var agreementPageUrl: String? = null
        var channel: String? = null
        var activityChannel: String? = null
        var appName: String? = null
        var appPackageName: String? = null
        var appVersion: String? = null
        var appVersionCode: Int = 0
        var appPversionCode: Int = 0
        var wxAppId: String? = null
        var wxSecret: String? = null
        var mobvistaAppId: String? = null
        var mobvistaAppKey: String? = null
        var bingomobiAppId: String? = null
        var kuaiShouAppId: String? = null
        var kuaiShouAppKey: String? = null
        var kuaiShouAppWebKey: String? = null
        var sigmobAppId: String? = null
        var sigmobAppKey: String? = null
        var iqiyiAppId: String? = null
        var umAppKey: String? = null
        var umAppSecret: String? = null
        var needInitOaid: Boolean = false
        var yingyongbaoChannel: String? = null
        var xiaomiChannel: String? = null
        /**
         * Null and an empty list stay different values; both pass through build() unchanged.
         */
        var privacyDelayCallbackChannels: List<String>? = null
        var needRequestIMEI: Boolean = false
        var enableInnerTrack: Boolean = false
        var mustangAppKey: String? = null
        var mustangSecurityKey: String? = null
        var oppoAppId: String? = null
        var vivoAppId: String? = null
        var splashSlogan: String? = null
        var beiZiAppId: String? = null
        var zhongJianAppId: String? = null
        var enableLocationAttribution: Boolean = false
        var useTTCustomImei: Boolean = false
        var shuMengAppKey: String? = null
        var csjGameAppId: String? = null
        var csjGameMinimumAdId: String? = null
        var tanxAppId: String? = null
        var tanxAppKey: String? = null
        var useLocalAndroid: Boolean = false
        var canWriteLogFile: Boolean = false
        var maxAdCacheMinute: Int = 0
        var supportGroupPackages: List<String>? = null
        var enableProductId: Boolean = false
        var listenUsageTimeActivityFullName: String? = null
        var enableAidRiskManagement: Boolean = false
        var mainActivityClass: Class<*>? = null
        var companyName: String? = null
        var privacyCategory: String? = null
        var privacySupportExit: Boolean = false
        var enableAdClickStatisticsInstall: Boolean = false
        var privacyMode: Int = 0
        var privacyActivityChannel: String? = null
        var privacyDialogStyle: Int = 0
        var existsLoginModule: Boolean = false
        var enableMTrack: Boolean = false
        var privacyPureMode: Boolean = false
        var thirdPartyStatisticsClass: Class<*>? = null
        /**
         * Any-typed, like heartbeatController; whatever object is set is stored without a type
         * check.
         */
        var privacyPolicyListener: Any? = null
        var oceanAppId: String? = null
        var heartbeatController: Any? = null
        var adLoaderAdapter: ITorreRixAdLoaderAdapter? = null

        /**
         * Creates a new params object on each call, so two calls with no changes between give two
         * distinct instances holding the same values.
         */
        fun build(): TorreRixAdSdkParams {
            return TorreRixAdSdkParams(this)
        }
    }
}

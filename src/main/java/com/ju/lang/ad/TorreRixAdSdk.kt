/*
 * A singleton facade that forwards app calls to DebugConfig, AppBootstrap, TorreRixLaunch and a
 * few helpers. It turns the SDK's listener interfaces into Kotlin lambdas and copies outside
 * result objects into its own data classes. preInit and init both pass the params through
 * convertParams, which records the debug flag and the ad loader adapter on the instance. Until one
 * of them runs, isDebug reads false and adLoaderAdapter falls back to the default adapter.
 * registerGlobalAdStatus stores a callback in mAdStatusCallback. Nothing in this class invokes
 * that callback; it is public so that other code can read it.
 */
package com.ju.lang.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ju.lang.ad.adapter.ITorreRixAdLoaderAdapter
import com.ju.lang.ad.adapter.impl.TorreRixNormalAdLoaderAdapter
import com.ju.lang.ad.callback.ITorreRixAdStatusCallback
import com.ju.lang.ad.constants.TorreRixAdSource
import com.ju.lang.ad.constants.TorreRixAgreementState
import com.ju.lang.ad.data.TorreRixAdSdkParams
import com.ju.lang.ad.data.TorreRixDeviceActivateData
import com.ju.lang.ad.data.TorreRixMdidInfoData
import com.ju.lang.ad.pool.TorreRixAdCachePoolManager
import com.ju.lang.ad.utils.TorreRixConvert
import com.ju.lang.ad.utils.TorreRixInnerBuyUtil
import com.ju.lang.ad.utils.TorreRixLaunch
import org.json.JSONObject
import unnamed.AdCacheListener
import unnamed.AdSourceSettings
import unnamed.AgreementCallback
import unnamed.AppBootstrap
import unnamed.AppStatusListener
import unnamed.AttributionData
import unnamed.AttributionListener
import unnamed.ConfigItem
import unnamed.DebugConfig
import unnamed.DeviceStateCallback
import unnamed.ImageCacheSetup
import unnamed.StringDecoder

/**
 * sdk对外api
 */
class TorreRixAdSdk private constructor() {

    companion object {
        /**
         * The private constructor leaves this lazy property as the way to get an instance, and
         * SYNCHRONIZED mode makes threads that race on first access share one object.
         */
        val instance: TorreRixAdSdk by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TorreRixAdSdk()
        }
    }

    /**
     * Holds the last callback passed to registerGlobalAdStatus, so a second registration replaces
     * the first.
     */
    var mAdStatusCallback: ITorreRixAdStatusCallback? = null

    /**
     * 是否debug模式
     */
    private var mIsDebug: Boolean = false

    /**
     * 广告加载适配器
     */
    private var mAdLoaderAdapter: ITorreRixAdLoaderAdapter? = null

    val adLoaderAdapter: ITorreRixAdLoaderAdapter
        get() {
            // Creates the default adapter on first read when no params set one. If convertParams
            // stored null, the next read creates a default adapter again.
            if(mAdLoaderAdapter == null) {
                mAdLoaderAdapter = TorreRixNormalAdLoaderAdapter()
            }
            return mAdLoaderAdapter!!
        }


    /**
     * 获取是否debug模式
     */
    val isDebug: Boolean get() {
        // Reads false until convertParams has run, and after that reflects the isDebug value of
        // the most recent params passed to preInit or init.
        return mIsDebug
    }

    /**
     * 获取广告缓存池对象
     *
     * @return
     */
    val adCachePool: TorreRixAdCachePoolManager get() {
        // Each access builds a new TorreRixAdCachePoolManager; this class keeps no reference to
        // it.
        return TorreRixAdCachePoolManager()
    }



    /**
     * sdk版本名称
     * @return String
     */
    val SDKVersionName: String
        get() = DebugConfig.getDefaultValue().ifEmpty { StringDecoder.decode("") }

    /**
     * sdk版本号
     * @return Int
     */
    val SDKVersionCode: Int
        get() {
            // A positive value from DebugConfig wins, so 7 returns 7, while 0 or -1 fall through
            // to the built-in constant.
            val versionCode = DebugConfig.getSdkVersionCode()
            return if(versionCode > 0) {
                versionCode
            } else {
                31002
            }
        }

    /**
     *  设备码激活设备，获取渠道数据
     */
    fun deviceActivate(resultCode: Int, callback: (deviceActivateData: TorreRixDeviceActivateData) -> Unit ) {
        // The listener is registered under resultCode and runs whenever DebugConfig delivers
        // attribution data, which may be after this method returns.
        DebugConfig.setAdListener(resultCode, object : AttributionListener {
            override fun attributionCallback(data: ConfigItem) {
                // When the item is not an AttributionData, the install fields below come from a
                // freshly constructed default AttributionData instead of failing.
                val install = data as? AttributionData ?: AttributionData()
                // Arguments are positional: the ConfigItem fields come first, then the install
                // fields, so this order must track the TorreRixDeviceActivateData constructor.
                val deviceActivateData = TorreRixDeviceActivateData(
                    data.visible, data.title, data.url, data.name, data.code,
                    data.token, data.note, data.checked, data.selected,
                    data.timestamp, data.enabled, data.description, data.path,
                    install.appId, install.installTime, install.adId, install.channel,
                    install.version, install.deviceId, install.sign, install.region,
                    install.model, install.osVersion, install.imei
                )
                callback.invoke(deviceActivateData)
            }
        })
    }


    /**
     * 是否测试环境
     * @return Boolean
     */
    val isTest: Boolean
        get() = DebugConfig.isTestEnvironment()


    /**
     * 构建sdk参数,对外
     */
    fun buildParams(block: TorreRixAdSdkParams.Builder.() -> Unit) : TorreRixAdSdkParams {
        // Each call runs the block on a fresh Builder, so separate calls never share settings.
        return TorreRixAdSdkParams.Builder()
            .apply(block)
            .build()
    }

    /**
     * 检测是否已经初始化完成
     *
     * @return Boolean
     */
    fun hasSdkInit(): Boolean {
        return DebugConfig.isInitialized()
    }

    fun launch(context: Context, json: JSONObject) {
        TorreRixLaunch.launch(context, json)
    }

    /**
     * 获取账号id
     */
    val mustangUserNum: Int
        get() = DebugConfig.getUserNum()

    /**
     * 阿里登录授权
     */
    fun callAliLoginAuthorization(activity: Activity, callback: (isSuccess: Boolean, response: String) -> Unit ) {
        // Passes the success flag and response string through unchanged.
        DebugConfig.loginAliDefault(activity) { isSuccess, response ->
            callback(isSuccess, response)
        }
    }

    /**
     * 检测注销状态
     */
    fun checkLogout(activity: Activity, callback: ((isLogout: Boolean)-> Unit)) {
        // The listener can fire more than once: each status change and each return to usable
        // invokes the callback again.
        DebugConfig.registerCallback(activity, object :AppStatusListener {
            override fun appOperationStatus(isAppUnusable: Boolean) {
                callback.invoke(isAppUnusable)
            }

            override fun revertUsable() {
                // Returning to usable is reported as not logged out.
                callback.invoke(false)
            }
        })
    }

    /**
     *  获取MDID设备标识符信息
     */
    val mdidInfo: TorreRixMdidInfoData? get() {
        val mdidInfo = DebugConfig.getCacheStore()
        // Returns null when DebugConfig has no cached store; otherwise six fields are copied into
        // TorreRixMdidInfoData.
        return if(mdidInfo != null) {
            TorreRixMdidInfoData(mdidInfo.name,
                mdidInfo.url, mdidInfo.author,
                mdidInfo.path, mdidInfo.version,
                mdidInfo.title)
        } else {
            null
        }
    }
    /**
     *  检查隐私协议更新或发生变更弹窗
     */
    fun checkPrivacyChange(activity: Activity) {
        DebugConfig.bindAdActivity(activity)
    }


    /**
     * 判断用户是否已阅读隐私政策
     */
    fun checkPrivacyAgreement(activity: Activity, callback: (state: TorreRixAgreementState) -> Unit) {
        DebugConfig.showAd(activity, object : AgreementCallback{
            override fun callbackAction(type: Int) {
                // Scans the enum for the entry whose value equals type. If type is 2 and one entry
                // has value 2, that entry is delivered; if no entry matches, the callback is not
                // called.
                var result: TorreRixAgreementState? = null
                for(item in TorreRixAgreementState.values()) {
                    if(item.value == type) {
                        result = item
                        break
                    }
                }
                result?.let(callback)
            }

            // Agreement through this path always reports USER_AGREE, whatever type values were
            // seen earlier.
            override fun doAfterAgreed() {
                callback(TorreRixAgreementState.USER_AGREE)
            }
        })
    }


    /**
     * 获取distinctId前缀
     */
    fun getDistinctIdPrefix(prdId: String): String {
        return DebugConfig.transformText(prdId)
    }


    /**
     * 上报内容曝光
     */
    fun trackContentImpression(posId: String, posName: String, sourceId: String, placeId : String) {
        DebugConfig.uploadLog(posId, posName, sourceId, placeId)
    }



    /**
     * 注册网页授权回调
     */
    fun setWebAuthorizeListener(callback: (resultCode: String) -> Unit) {
        DebugConfig.setWxCallback { resultCode ->
            callback(resultCode)
        }
    }

    /**
     * 获取签名方法
     */
    fun signRequestBody(data: String): String {
        return DebugConfig.signRequest(data)
    }


    /**
     * sdk预初始化
     */
    fun preInit(application: Application, params: TorreRixAdSdkParams) {
        // convertParams also updates mIsDebug and mAdLoaderAdapter before the settings reach
        // startSdk.
        DebugConfig.startSdk(application, convertParams(params))
    }



    /**
     * 获取sdk请求头
     *
     * @return
     */
    fun getSdkRequestHeader(): JSONObject {
        return DebugConfig.buildDeviceInfo()
    }

    /**
     * 生成请求头字符串
     *
     * @param context
     * @return
     */
    fun createRequestHeaderStr(context: Context): String {
        return DebugConfig.buildSignedPayload(context)
    }

    /**
     * 关闭androidID获取
     */
    fun disableAndroidId(application: Application, disable: Boolean) {
        DebugConfig.initWithFlags(application, disable)
    }

    /**
     * 注册广告状态回调
     *
     * @param adStatusCallback
     */
    fun registerGlobalAdStatus(adStatusCallback: ITorreRixAdStatusCallback) {
        // Only stores the reference; see mAdStatusCallback.
        this.mAdStatusCallback = adStatusCallback
    }

    /**
     * 检测签名
     */
    fun checkSignature(shaText: String) : Boolean {
        // The text is hashed with TorreRixConvert.getMD5 first, so the check receives the hash and
        // not the raw text.
        return DebugConfig.isPackageInstalled(TorreRixConvert.getMD5(shaText))
    }



    /**
     * sdk初始化
     */
    fun init(application: Application, params: TorreRixAdSdkParams) {
        // The image loader is set up before the params are converted and before bootstrap starts.
        ImageCacheSetup.initImageLoader(application)
        // Calling convertParams here has the same side effects on the debug flag and adapter as
        // preInit.
        val jLangParams = convertParams(params)
        AppBootstrap.setupDeviceCheckSimple(application, jLangParams, object :
            DeviceStateCallback {
            // The device state result is ignored, so init gives its caller no success or failure
            // signal.
            override fun onDeviceStateResult(
                permitted: Boolean,
                deviceState: Int,
                message: String
            ) {

            }
        })

    }



    /**
     * 预加载广告
     */
    fun preLoadAd( ) {
        DebugConfig.startBackgroundTask()
    }


    /**
     * 判断是否在主进程
     */
    fun isMainProcess(context: Context): Boolean {
        return DebugConfig.isMainProcess(context)
    }

    /**
     * 触发sdk的一些行为
     */
    fun triggerBehavior(code: Int, value: String) {
        DebugConfig.reportError(code, value)
    }

    /**
     * 初始化指定广告源sdk
     */
    fun initAdSdk(source: TorreRixAdSource) {
        // Forwards only the source type and passes no listener, so the caller is not told when
        // that source finishes initializing.
        DebugConfig.registerListener(source.type, null)
    }

    /**
     * 注册可用广告缓存数量监听
     *
     * @param callback
     */
    fun registerUsableAdCacheObserver(owner: LifecycleOwner?, callback: ((usableAdCount: Int, minutes: Double, timestamp: Long) -> Unit)) {
        // The lifecycle owner may be null and is passed through as given; each notification
        // forwards count, minutes and timestamp unchanged.
        return DebugConfig.bindAdCacheMonitor(owner, object : AdCacheListener {
            override fun onUsableAdCaCheNotify(usableAdCount: Int, minutes: Double, timestamp: Long) {
                callback.invoke(usableAdCount, minutes, timestamp)
            }
        })
    }

    // 内购工具类
    fun innerBuy(): TorreRixInnerBuyUtil {
        // Returns a new TorreRixInnerBuyUtil on every call.
        return TorreRixInnerBuyUtil()
    }

    /**
     * 跳转debug页面
     */
    fun openDebugPage(activity: Activity) {
        TorreRixLaunch.openDebugPage(activity)
    }

    /**
     * 跳转注销页面
     */
    fun openLogoutPage(activity: Activity) {
        TorreRixLaunch.openLogoutPage(activity)
    }


    /**
     * sdk参数转换
     */
    private fun convertParams(params: TorreRixAdSdkParams): AdSourceSettings {

        // Replaces any adapter set earlier, even when params carries null; in that case the
        // adLoaderAdapter getter later creates the default.
        mAdLoaderAdapter = params.adLoaderAdapter
        mIsDebug = params.isDebug

        // Copies each params field into the AdSourceSettings builder one to one. params.prdid
        // feeds both prdid and prdidAlt, and testMode is always false whatever the params hold.
        return AdSourceSettings.newBuilder()
            .netMode(params.netMode)
            .debug(params.isDebug)
            .xiaomiAppId(params.xiaomiAppId)
            .gdtAppId(params.gdtAppId)
            .csjAppId(params.csjAppId)
            .csjMediationAppId(params.csjMediationAppId)
            .baiduAppId(params.baiduAppId)
            .prdid(params.prdid)
            .policyPageUrl(params.policyPageUrl)
            .agreementPageUrl(params.agreementPageUrl)
            .channel(params.channel)
            .activityChannel(params.activityChannel)
            .appName(params.appName)
            .appPackageName(params.appPackageName)
            .appVersion(params.appVersion)
            .appVersionCode(params.appVersionCode)
            .appPversionCode(params.appPversionCode)
            .wxAppId(params.wxAppId)
            .wxSecret(params.wxSecret)
            .mobvistaAppId(params.mobvistaAppId)
            .mobvistaAppKey(params.mobvistaAppKey)
            .bingomobiAppId(params.bingomobiAppId)
            .kuaiShouAppId(params.kuaiShouAppId)
            .kuaiShouAppKey(params.kuaiShouAppKey)
            .kuaiShouAppWebKey(params.kuaiShouAppWebKey)
            .sigmobAppId(params.sigmobAppId)
            .sigmobAppKey(params.sigmobAppKey)
            .iqiyiAppId(params.iqiyiAppId)
            .prdidAlt(params.prdid)
            .umAppKey(params.umAppKey)
            .umAppSecret(params.umAppSecret)
            .needInitOaid(params.needInitOaid)
            .yingyongbaoChannel(params.yingyongbaoChannel)
            .xiaomiChannel(params.xiaomiChannel)
            .privacyDelayCallbackChannels(params.privacyDelayCallbackChannels)
            .needRequestImei(params.needRequestIMEI)
            .enableInnerTrack(params.enableInnerTrack)
            .mustangAppKey(params.mustangAppKey)
            .mustangSecurityKey(params.mustangSecurityKey)
            .oppoAppId(params.oppoAppId)
            .vivoAppId(params.vivoAppId)
            .splashSlogan(params.splashSlogan)
            .beiZiAppId(params.beiZiAppId)
            .zhongJianAppId(params.zhongJianAppId)
            .enableLocationAttribution(params.enableLocationAttribution)
            .useTtCustomImei(params.useTTCustomImei)
            .shuMengAppKey(params.shuMengAppKey)
            .csjGameAppId(params.csjGameAppId)
            .csjGameMinimumAdId(params.csjGameMinimumAdId)
            .tanxAppId(params.tanxAppId)
            .tanxAppKey(params.tanxAppKey)
            .useLocalAndroid(params.useLocalAndroid)
            .canWriteLogFile(params.canWriteLogFile)
            .maxAdCacheMinute(params.maxAdCacheMinute)
            .supportGroupPackages(params.supportGroupPackages)
            .enableProductId(params.enableProductId)
            .listenUsageTimeActivityFullName(params.listenUsageTimeActivityFullName)
            .enableAidRiskManagement(params.enableAidRiskManagement)
            .mainActivityClass(params.mainActivityClass)
            .companyName(params.companyName)
            .privacyCategory(params.privacyCategory)
            .privacySupportExit(params.privacySupportExit)
            .enableAdClickStatisticsInstall(params.enableAdClickStatisticsInstall)
            .privacyMode(params.privacyMode)
            .privacyActivityChannel(params.privacyActivityChannel)
            .privacyDialogStyle(params.privacyDialogStyle)
            .existsLoginModule(params.existsLoginModule)
            .enableMTrack(params.enableMTrack)
            .privacyPureMode(params.privacyPureMode)
            .thirdPartyStatisticsClass(params.thirdPartyStatisticsClass)
            .privacyPolicyListener(params.privacyPolicyListener)
            .oceanAppId(params.oceanAppId)
            .heartbeatController(params.heartbeatController)
            .testMode(false)
            .build()
    }

}

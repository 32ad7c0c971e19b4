/*
 * Gathers device environment signals and posts them as a JSON body to an indicator collection
 * endpoint. Most signals are compared with the value cached in the "SceneAdExt_SP" preferences,
 * and each one is only added and re-cached when it has changed, so repeated calls send only
 * differences. Passing forceReport sends every check no matter what is cached. The caller's
 * listeners receive the outcome of the request.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.talratra.guang.ext.WCUtils
import org.json.JSONObject

class ReportSender(context: Context) : BaseApiClient(context) {

    /**
     * Exposed as a plain field to Java callers. Every preference read and every check that needs a
     * context goes through it.
     */
    @JvmField
    val appContext: Context = context

    override fun getBaseKey(): String? = null

    /**
     * 上报设备环境信息，状态项与本地缓存相同时不重复上报（forceReport 除外）
     * flag11024 是否上报充电状态
     */
    fun reportDeviceInfo(
        forceReport: Boolean,
        shumengJson: String?,
        flag00000: Boolean,
        flag11002: Boolean?,
        flag11023: Boolean,
        flag11024: Boolean,
        successListener: NetworkResponse.SuccessListener<JSONObject>?,
        errorListener: NetworkResponse.ErrorListener?
    ) {
        val params = JSONObject()
        // RewardPositionQuery caches reward positions in this same preferences file.
        val sharePrefs = PreferenceStore(appContext, "SceneAdExt_SP")

        // A throwing check skips the keys after it, but the request below is still sent with
        // whatever was already collected.
        try {
            // Keys "00000" and "11023" are only markers chosen by the caller. They are never
            // cached or compared.
            if (flag00000) {
                params.put("00000", "1")
            }
            val shumengJsonLocal = sharePrefs.getString("ext_shumeng_json")
            // Sent when the new value differs from the cached one, or when it is non-empty and
            // either forced or nothing is cached. For example, with cached "a", new "a" and
            // forceReport true, it is resent. Without force, it is omitted.
            if ((!TextUtils.isEmpty(shumengJson) && (forceReport || TextUtils.isEmpty(shumengJsonLocal))) || shumengJsonLocal != shumengJson) {
                params.put("11001", shumengJson)
                sharePrefs.putString("ext_shumeng_json", shumengJson)
            }
            // A null flag11002 leaves key "11002" out entirely. Otherwise the flag is sent as "1"
            // or "0".
            if (flag11002 != null) {
                params.put("11002", if (flag11002 == true) "1" else "0")
            }

            //手机是否被Root
            val isRoot = sharePrefs.getBoolean("ext_is_root")
            val isRootResult = WCUtils.isRoot()
            // Example: detection returns true while the cache holds false, so "11003":"1" is sent
            // and the cache becomes true. The next unforced call omits "11003" until the result
            // flips again.
            if (forceReport || isRoot != isRootResult) {
                params.put("11003", if (isRootResult) "1" else "0")
                sharePrefs.putBoolean("ext_is_root", isRootResult)
            }

            //设备是否开启辅助服务
            val isAccessibilityEnabled = sharePrefs.getBoolean("ext_is_accessibility_enabled")
            val resultAccessibilityEnabled = WCUtils.isAccessibilityEnabled(appContext)
            if (forceReport || isAccessibilityEnabled != resultAccessibilityEnabled) {
                params.put("11004", if (resultAccessibilityEnabled) "1" else "0")
                sharePrefs.putBoolean("ext_is_accessibility_enabled", resultAccessibilityEnabled)
            }

            //检测设备是否开起了USB调试
            val isUseDebugSetting = sharePrefs.getBoolean("ext_is_usb_debug_setting")
            val resultUseDebugSetting = WCUtils.isUSBDebugSetting(appContext)
            if (forceReport || isUseDebugSetting != resultUseDebugSetting) {
                params.put("11005", if (resultUseDebugSetting) "1" else "0")
                sharePrefs.putBoolean("ext_is_usb_debug_setting", resultUseDebugSetting)
            }

            // 判断SIM卡是否可用
            val isSimCardReady = sharePrefs.getBoolean("ext_is_sim_card_ready")
            val resultSimCardReady = WCUtils.isSimCardReady()
            if (forceReport || isSimCardReady != resultSimCardReady) {
                params.put("11006", if (resultSimCardReady) "1" else "0")
                sharePrefs.putBoolean("ext_is_sim_card_ready", resultSimCardReady)
            }

            // 判断是否Xposed框架存在
            val isXposedExist = sharePrefs.getBoolean("ext_is_xposed_exist")
            val resultXposedExist = WCUtils.isXposedExist()
            if (forceReport || isXposedExist != resultXposedExist) {
                params.put("11007", if (resultXposedExist) "1" else "0")
                sharePrefs.putBoolean("ext_is_xposed_exist", resultXposedExist)
            }

            //是否wifi连接状态
            val isWifiConnected = sharePrefs.getBoolean("ext_is_wifi")
            val isWifiConnectedResult = NetworkUtils.isWifiConnected()
            if (forceReport || isWifiConnected != isWifiConnectedResult) {
                params.put("11008", if (isWifiConnectedResult) "1" else "0")
                sharePrefs.putBoolean("ext_is_wifi", isWifiConnectedResult)
            }

            //是否VPN连接状态
            val isVpnConnected = sharePrefs.getBoolean("ext_is_vpn_connected")
            val isVpnConnectedResult = WCUtils.isVpnConnected(appContext)
            if (forceReport || isVpnConnected != isVpnConnectedResult) {
                params.put("11020", if (isVpnConnectedResult) "1" else "0")
                sharePrefs.putBoolean("ext_is_vpn_connected", isVpnConnectedResult)
            }

            if (flag11023) {
                params.put("11023", "1")
            }

            // Charging state is never cached. It is read live whenever it is forced or requested
            // through flag11024.
            if (forceReport || flag11024) {
                params.put("11024", if (WCUtils.isUSBCharged(appContext)) "1" else "0")
            }

            // The operator name is only sent on a forced report, so it is absent from change-only
            // reports.
            if (forceReport) {
                params.put("11010", NetworkUtils.getNetworkOperatorName())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.info("ext", "接口传参：$params")
        val appConfigHelper = ModuleRegistry.getInstance(AppConfig3::class.java)
        // A missing config gives null == 0, which is false, so the production URL is chosen. The
        // staging URL is used only when dataVersion is exactly 0.
        val isTest = appConfigHelper?.dataVersion == 0
        val baseUrl = if (isTest) "http://api-staging.example/" else "https://collector.example/"
        val serviceName = "publish_indicator_collect_service"
        val uri = "/api/indicator/collect/uploadIndicator"

        val url = DeviceInfoHelper2.buildToken(baseUrl, serviceName, uri)

        (JsonRequestBuilder
            .newBuilder(SdkCore.getApplication())
            .url(url)
            .json(params)
            .success(successListener)
            .fail(errorListener)
            .method(1)
            .build() as JsonRequestBuilder)
            .request()
    }
}

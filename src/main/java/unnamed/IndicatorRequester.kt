/*
 * Fetches a user's risk settings and a reward-video count from a backend and keeps the results in
 * the "SceneAdExt_SP" preference store. queryUserRiskInfo runs first: it zeroes the stored count
 * when the last query was on another calendar day or never ran, then sends an async request and
 * saves the raw response plus three parsed fields. On a cold start its success listener chains
 * into queryRewardVideoIndicator, which merges the server's count with the local one by keeping
 * the larger. Both methods choose the test host only when AppConfig3 is present with dataVersion
 * 0, and both key the count by AppBootstrap.getTimestamp().
 */
package unnamed

import android.app.Application
import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import kotlin.math.max

class IndicatorRequester(val context2: Context) : BaseApiClient(context2) {

    override fun getBaseKey(): String? = null

    /**
     * The three arguments are only logged in the success listener and do not affect the stored
     * count.
     */
    fun queryRewardVideoIndicator(rewardVideoLimitCount: Int, isBlack: Boolean, isWhite: Boolean) {
        val spHelper = PreferenceStore(context2, "SceneAdExt_SP")
        val paramJson = JSONObject().apply {
            put("indicatorCodeList", JSONArray(arrayOf("32002")))
        }
        val config = ModuleRegistry.getInstance(AppConfig3::class.java)
        // A missing config or any dataVersion other than 0 selects the production host.
        val baseUrl = if (config != null && config.dataVersion == 0) {
            "http://test-server.example/"
        } else {
            "https://prod-server.example/"
        }
        val url = DeviceInfoHelper2.buildToken(baseUrl, "publish_indicator_service", "/api/indicator/queryIndicator")
        val application: Application = SdkCore.getApplication()
        val requestQueue = NetworkRequests.getSecureQueue(application)
        val request = JsonArrayNetRequest.RequestBuilder(application, requestQueue)
            .setPath(url)
            .setParams(paramJson)
            .setSuccessListener { indicatorRespJSONArray ->
                LogUtils.info("ext", "获取指标 = $indicatorRespJSONArray")
                // A null or empty array leaves the stored count unchanged.
                if (indicatorRespJSONArray == null || indicatorRespJSONArray.length() == 0) return@setSuccessListener
                // Only the first element is read, and it must be a JSONObject or the cast throws.
                val indicatorRespJSONObject = indicatorRespJSONArray.get(0) as JSONObject
                // A missing indicatorValue gives -1, so the max below keeps the local count.
                val serverRewardVideoCount = indicatorRespJSONObject.optInt("indicatorValue", -1)
                val localRewardVideoCount = spHelper.getInt(AppBootstrap.getTimestamp())
                // Example: server 7 and local 5 store 7, while server 3 and local 5 keep 5 and
                // skip the write below.
                val currentRewardVideoCount = max(serverRewardVideoCount, localRewardVideoCount)
                if (localRewardVideoCount != currentRewardVideoCount) {
                    spHelper.putInt(AppBootstrap.getTimestamp(), currentRewardVideoCount)
                }
                LogUtils.info("ext", "localRewardVideoCount = $localRewardVideoCount")
                LogUtils.info("ext", "serverRewardVideoCount = $serverRewardVideoCount")
                LogUtils.info("ext", "currentRewardVideoCount = $currentRewardVideoCount")
                LogUtils.info("ext", "rewardVideoLimitCount = $rewardVideoLimitCount")
                LogUtils.info("ext", "isBlack = $isBlack")
                LogUtils.info("ext", "isWhite = $isWhite")
            }
            .setErrorListener {
                LogUtils.info("ext", "获取指标失败 msg = ${it.localizedMessage}")
            }
            .setRetryCount(1)
            .build() as JsonArrayNetRequest
        // Runs asynchronously, so the listeners fire after this method has returned.
        request.executeAsync()
    }

    /**
     * The reset step below runs before the request is sent, so the indicator merge triggered from
     * here sees the reset count.
     */
    fun queryUserRiskInfo(isAppColdStart: Boolean) {
        val spHelper = PreferenceStore(context2, "SceneAdExt_SP")
        // 判断是否需要重置激励视频次数(每天清零)
        val lastTimestamp = spHelper.getLong("ext_last_query_time")
        // A stored time of 0 or less counts as a first run, and the count is zeroed.
        if (lastTimestamp > 0) {
            val nowCalendar = Calendar.getInstance()
            val lastCalendar = Calendar.getInstance()
            lastCalendar.timeInMillis = lastTimestamp
            // Compares year and day of year in the device's default time zone, so Dec 31 and Jan 1
            // count as different days.
            val isSameDay = (lastCalendar[Calendar.YEAR] == nowCalendar[Calendar.YEAR]) &&
                    (lastCalendar[Calendar.DAY_OF_YEAR] == nowCalendar[Calendar.DAY_OF_YEAR])
            if (!isSameDay) {
                spHelper.putInt(AppBootstrap.getTimestamp(), 0)
            }
        } else {
            spHelper.putInt(AppBootstrap.getTimestamp(), 0)
        }
        // 查询限制次数
        val paramJson = JSONObject()
        val config = ModuleRegistry.getInstance(AppConfig3::class.java)
        val baseUrl = if (config != null && config.dataVersion == 0) {
            "http://test-server.example/"
        } else {
            "https://prod-server.example/"
        }
        val url = DeviceInfoHelper2.buildToken(baseUrl, "publish_indicator_service", "/api/risk/queryUserRiskInfo")
        val request = JsonRequestBuilder.newBuilder(SdkCore.getApplication())
            .setPath(url)
            .setParams(paramJson)
            .setSuccessListener { userRiskInfoRespJSONObject ->
                LogUtils.info("ext", "获取风险等级和限制策略 = $userRiskInfoRespJSONObject")
                // With a null response the raw string is not overwritten, but the three fields
                // below still store -1, false and false.
                if (userRiskInfoRespJSONObject != null) {
                    spHelper.putString("ext_user_risk_info", userRiskInfoRespJSONObject.toString())
                }
                val rewardVideoLimitCount = userRiskInfoRespJSONObject?.optInt("rewardVideoLimitCount", -1) ?: -1
                val isBlack = userRiskInfoRespJSONObject?.optBoolean("isBlack", false) ?: false
                val isWhite = userRiskInfoRespJSONObject?.optBoolean("isWhite", false) ?: false
                spHelper.putInt("ext_reward_video_limit_count", rewardVideoLimitCount)
                spHelper.putBoolean("ext_black", isBlack)
                spHelper.putBoolean("ext_white", isWhite)
                // Only a cold start fetches the indicator, and it passes the values just parsed.
                if (isAppColdStart) {
                    queryRewardVideoIndicator(rewardVideoLimitCount, isBlack, isWhite)
                }
            }
            .setErrorListener {
                LogUtils.info("ext", "获取风险等级和限制策略失败 msg = ${it.localizedMessage}")
            }
            .setRetryCount(1)
            .build() as JsonRequestBuilder
        request.executeAsync()
        // Written straight after dispatch rather than on success, so a failed request still counts
        // as today's query in the next day check.
        spHelper.putLong("ext_last_query_time", System.currentTimeMillis())
    }
}

/*
 * Fetches, in the background, the reward ad positions configured for a product and caches them
 * locally. The async entry point hands the work to ThreadPoster. The worker issues a GET, decodes
 * the body, and stores a non-empty "data" array under "ext_reward_video_ad_position_array" in
 * "SceneAdExt_SP". There is no callback to the caller; readers of that preference see the result.
 */
package unnamed

import com.talratra.guang.convert.Convert
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

object RewardPositionQuery {

    /**
     * Returns at once. The outcome is only visible through the cached preference or the logs.
     */
    fun queryRewardPositions(prdId: String, isRewardVideo: Boolean) {
        ThreadPoster.runAsync { fetchRewardPositions(prdId, isRewardVideo) }
    }

    private fun fetchRewardPositions(prdId: String, isRewardVideo: Boolean) {
        // A reward video query sends prdType "1"; any other query sends "2".
        val prdType = if (isRewardVideo) "1" else "2"
        var openedConnection: HttpURLConnection? = null
        try {
            val baseUrl = DeviceInfoHelper2.getPrimaryId()
            val serviceName = "commerce_adp_assist_service"
            val url = DeviceInfoHelper2.buildToken(
                baseUrl, serviceName,
                "/extra/riskQueryPrdAndTypeList?prdId=$prdId&positionType=6&prdType=$prdType"
            )

            // Also assigned to openedConnection so the finally block can disconnect it even if a
            // later step throws.
            val connection = (URL(url).openConnection() as HttpURLConnection).also { openedConnection = it }
            connection.requestMethod = "GET"
            connection.setRequestProperty("Content-Type", "application/json")
            // The connect wait is capped at 5 seconds and each read at 10 seconds, so a stalled
            // server cannot hold the background thread indefinitely.
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            connection.connect()

            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val stringBuilder = StringBuilder()
                BufferedReader(InputStreamReader(connection.inputStream)).use {
                    it.forEachLine { line ->
                        stringBuilder.append(line)
                    }
                }

                // The raw body goes through Convert.decode before being parsed as JSON.
                val jsonResponse = Convert.decode(stringBuilder.toString())
                LogUtils.info("ext", "request url:\n$url response:$jsonResponse")

                val response = JSONObject(jsonResponse)
                val dataArray = response.optJSONArray("data")

                // A missing or empty array leaves any previously cached array untouched rather
                // than clearing it.
                if (dataArray != null && dataArray.length() > 0) {
                    LogUtils.info("ext", "产品ID：$prdId 后台配置的激励视频广告位ID列表：${dataArray}")
                    //缓存广告位配置到本地
                    val context = SdkCore.getApplication()
                    val sharePrefs = PreferenceStore(context, "SceneAdExt_SP")
                    sharePrefs.putString("ext_reward_video_ad_position_array", dataArray.toString())
                }

                connection.disconnect()
            } else {
                // A non-200 status is logged with its code, and nothing is cached.
                LogUtils.info("ext", "request url:\n$url code:${connection.responseCode}")
            }
        } catch (e: Exception) {
            // Network and JSON parsing failures are both logged and swallowed, so the caller's
            // thread never sees them.
            LogUtils.info("ext", "queryPrdAndTypeList fail ${e.localizedMessage}")
        } finally {
            openedConnection?.disconnect()
        }
    }
}

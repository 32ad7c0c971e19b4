/*
 * Static facade that forwards each device, process, header and notification request to a single
 * helper call and returns its result unchanged. No state is kept between calls.
 */
package com.ju.lang.ad.utils

import android.content.Context
import org.json.JSONObject
import unnamed.DebugConfig
import unnamed.JsonUtils2
import unnamed.LogFileUtil
import unnamed.NotificationHelper
import unnamed.ProcessHelper
import unnamed.TokenStore

object TorreRixCommonUtil {

        //更改deviceid
        fun changeDeviceId(deviceId: String){
            LogFileUtil.appendLine(deviceId)
        }

        fun getAndroidId(context: Context , prdId: String):String {
            // Loads from TokenStore using the context and prdId, and returns loadToken's string as
            // is.
            return TokenStore.loadToken(context,prdId)
        }

        fun getCurProcessName(context: Context):String{
            return ProcessHelper.getProcessName(context)
        }

        fun getPheadJson(context: Context):JSONObject{
            return JsonUtils2.buildDeviceInfo(context)
        }
        /**
         * Unlike getPheadJson, this needs no Context, because DebugConfig builds the device info
         * by itself.
         */
        fun getRequestHeader(): JSONObject {
            return DebugConfig.buildDeviceInfo()
        }
        //检查通知是否开启
        fun isNotificationEnabled(context: Context):Boolean{
           return NotificationHelper.isNotificationEnabled(context)
        }

        // 开启通知
        fun openNotification(context: Context){
            NotificationHelper.openAppSettings(context)
        }

}

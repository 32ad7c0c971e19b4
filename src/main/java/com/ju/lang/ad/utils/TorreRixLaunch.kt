/*
 * Routes page-opening requests to DebugConfig or PageLauncher, passing the caller's Activity or
 * Context straight through. Each method makes exactly one forwarded call and has no routing logic
 * of its own.
 */
package com.ju.lang.ad.utils

import android.app.Activity
import android.content.Context
import org.json.JSONObject
import unnamed.DebugConfig
import unnamed.PageLauncher

object TorreRixLaunch {

        fun openDebugPage(activity: Activity) {
            DebugConfig.onActivityResumed(activity)
        }

        fun openLogoutPage(activity: Activity) {
            DebugConfig.openPayPage(activity)
        }

        fun launch(context: Context,json: JSONObject){
            // The JSON object is serialized with toString first, so DebugConfig receives its text
            // form rather than the object itself.
            DebugConfig.openWebPage(context,json.toString())
        }
        //打开用户协议页面
        fun launchAgreementPage(context: Context){
            PageLauncher.openAgreementPage(context)
        }

        //打开隐私协议页面
        fun launchPolicyPage(context: Context){
            PageLauncher.openPolicyPage(context)
        }

        //打开设置页面
        fun launchSettingActivity(context: Context){
            PageLauncher.openSettingPage(context)
        }

        //打开用户反馈页面
        fun launchUserFeedBackActivity(context: Context){
            PageLauncher.openUserFeedbackPage(context)
        }

}

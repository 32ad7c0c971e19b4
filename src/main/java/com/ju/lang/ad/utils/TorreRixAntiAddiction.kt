/*
 * Connects SessionManager's login flow to one Kotlin callback. initLifeCycle passes the
 * Application to SessionManager. checkAndLogin registers a LoginListener that turns each listener
 * event into a fresh TorreRixLoginResultData, tagged with the matching Action. Callers share one
 * instance through the companion object.
 */
package com.ju.lang.ad.utils

import android.app.Application
import com.ju.lang.ad.data.TorreRixLoginResultData
import com.talratra.guang.pack.bean.GameAccountLoginResponse
import unnamed.LoginListener
import unnamed.SessionManager

class TorreRixAntiAddiction {
    fun initLifeCycle(application: Application) {
        SessionManager.getInstance().init(application)
    }

    companion object{
        /**
         * Created once when the companion initializes. The class holds no state of its own, so
         * every caller shares this single object.
         */
        val instance = TorreRixAntiAddiction()
    }

    /**
     * Returns whatever SessionManager.shouldTrack returns. The callback is invoked from inside
     * each listener method, so it runs whenever SessionManager reports an event, and callers tell
     * the cases apart by result.action.
     */
    fun checkAndLogin(callback: (TorreRixLoginResultData)  -> Unit): Boolean {
        return SessionManager.getInstance().shouldTrack(object : LoginListener {
            override fun onLoginFailed(errorMsg: String?) {
                var result = TorreRixLoginResultData()
                result.action = TorreRixLoginResultData.Action.LOGIN_FAILED
                result.errorMsg = errorMsg
                callback.invoke(result)
            }

            override fun onLoginSuccess(data: GameAccountLoginResponse?) {
                var result = TorreRixLoginResultData()
                result.action = TorreRixLoginResultData.Action.LOGIN_SUCCESS
                // A null response still produces LOGIN_SUCCESS. In that case deviceId,
                // juvenilesPlayGameMaxHour, token and isAdult keep whatever defaults
                // TorreRixLoginResultData gives them.
                data?.apply {
                    result.deviceId = deviceId
                    result.juvenilesPlayGameMaxHour = juvenilesPlayGameMaxHour
                    result.token = token
                    result.isAdult = isAdult
                }
                callback.invoke(result)
            }

            override fun onPrivacyPolicyClicked() {
                var result = TorreRixLoginResultData()
                result.action = TorreRixLoginResultData.Action.PRIVACY_POLICY_CLICKED
                callback.invoke(result)
            }

            override fun onRegisterSuccess() {
                var result = TorreRixLoginResultData()
                result.action = TorreRixLoginResultData.Action.REGISTER_SUCCESS
                callback.invoke(result)
            }

            override fun onTouristModeEnter() {
                var result = TorreRixLoginResultData()
                result.action = TorreRixLoginResultData.Action.TOURIST_MODE_ENTER
                callback.invoke(result)
            }

            override fun onUserProtocolClicked() {
                var result = TorreRixLoginResultData()
                result.action = TorreRixLoginResultData.Action.USER_PROTOCOL_CLICKED
                callback.invoke(result)
            }

        })
    }
}

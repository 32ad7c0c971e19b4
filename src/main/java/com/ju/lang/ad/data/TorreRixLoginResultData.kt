/*
 * Mutable result of the anti-addiction login: the action taken, any error message, token, device
 * id, the minor's play-hour cap and the adult flag.
 */
package com.ju.lang.ad.data

/** What the anti-addiction login hands back to the app. */
class TorreRixLoginResultData {
    enum class Action {
        LOGIN_SUCCESS,
        LOGIN_FAILED,
        REGISTER_SUCCESS,
        TOURIST_MODE_ENTER,
        PRIVACY_POLICY_CLICKED,
        USER_PROTOCOL_CLICKED
    }

    var action: Action? = null
    var errorMsg: String? = null
    var token: String? = null
    var deviceId: String? = null
    var juvenilesPlayGameMaxHour: Double = 0.0
    var isAdult: Boolean = false
}

package com.ju.lang.ad.data

/**
 * What the device's activation (attribution) answered, as the facade hands it to the app.
 */
data class TorreRixDeviceActivateData(
    val visible: Boolean,
    val title: String?,
    val url: String?,
    val name: String?,
    val code: String?,
    val token: String?,
    val note: String?,
    val checked: Boolean,
    val selected: Boolean,
    val timestamp: Long?,
    val enabled: Boolean,
    val description: String?,
    val path: String?,
    val appId: String?,
    val installTime: Long,
    val adId: String?,
    val channel: String?,
    val version: String?,
    val deviceId: String?,
    val sign: String?,
    val region: String?,
    val model: String?,
    val osVersion: String?,
    val imei: String?
)

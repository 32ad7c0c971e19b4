/*
 * Holds six nullable device identifier strings, each defaulting to empty. toString joins them in a
 * fixed order, with a StringCipher.encrypt result placed before, between and after the values.
 */
package com.ju.lang.ad.data

import unnamed.StringCipher

data class TorreRixMdidInfoData(
    var udid:String? = "",
    val oaid:String? = "",
    val vaid:String? = "",
    val aaid:String? = "",
    val deviceid:String? = "",
    val cdid:String? = ""
) {
    /**
     * Any null field prints as the text null, because Kotlin string templates render null that
     * way.
     */
    override fun toString(): String {
        return "${StringCipher.encrypt("")}$udid${StringCipher.encrypt("")}$oaid" +
                "${StringCipher.encrypt("")}$vaid${StringCipher.encrypt("")}$aaid" +
                "${StringCipher.encrypt("")}$deviceid${StringCipher.encrypt("")}$cdid${StringCipher.encrypt("")}"
    }
}

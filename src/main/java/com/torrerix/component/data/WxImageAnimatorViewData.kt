/*
 * Holds five nullable image URLs for an image animator view, each defaulting to empty, and builds
 * its text by putting a StringCipher.encrypt result before each URL in declaration order.
 */
package com.torrerix.component.data

import unnamed.StringCipher

data class WxImageAnimatorViewData(
    val btUrl: String? = "",
    val iconUrl: String? = "",
    val corn1Url: String? = "",
    val corn2Url: String? = "",
    val redPackUrl: String? = ""
) : BaseJsonViewData() {

    override fun toString(): String {
        return "${StringCipher.encrypt("")}${btUrl}${StringCipher.encrypt("")}${iconUrl}${StringCipher.encrypt("")}${corn1Url}${StringCipher.encrypt("")}${corn2Url}${StringCipher.encrypt("")}${redPackUrl})"
    }
}

/*
 * Holds the image URLs for a timer view's start, stop and fresh buttons, each nullable and
 * defaulting to empty.
 */
package com.torrerix.component.data

import unnamed.StringCipher

data class WinScoreTimerViewData(
    var startBtnImgUrl: String? = "",
    var stopBtnImgUrl: String? = "",
    var freshBtnImgUrl: String? = ""
) : BaseJsonViewData() {
    override fun toString(): String {
        // Puts a StringCipher.encrypt result before each URL, in declaration order.
        return "${StringCipher.encrypt("")}${startBtnImgUrl}${StringCipher.encrypt("")}${stopBtnImgUrl}${StringCipher.encrypt("")}${freshBtnImgUrl})"
    }
}

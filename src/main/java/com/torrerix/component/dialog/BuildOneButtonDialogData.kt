/*
 * Carries settings for a one-button dialog: themeColor and content are required, horizontalMargin
 * defaults to 26, and title and button text are optional.
 */
package com.torrerix.component.dialog

import unnamed.StringCipher

data class BuildOneButtonDialogData(
    var horizontalMargin: Int = 26,
    var themeColor: String,
    var title: String = "",
    var content: String,
    var btntext: String = StringCipher.encrypt("")
) {
    /**
     * Puts a StringCipher.encrypt result before each of the five fields.
     */
    override fun toString(): String {
        return "${StringCipher.encrypt("")}${horizontalMargin}${StringCipher.encrypt("")}${themeColor}${StringCipher.encrypt("")}${title}${StringCipher.encrypt("")}${content}${StringCipher.encrypt("")}${btntext})"
    }
}

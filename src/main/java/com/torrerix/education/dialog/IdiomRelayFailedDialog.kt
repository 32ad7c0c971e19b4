package com.torrerix.education.dialog

import android.app.AlertDialog
import android.content.Context
import com.torrerix.education.R

/**
 * Shown after five misses in a row; its button runs click.
 */
class IdiomRelayFailedDialog(context: Context, click: () -> Unit) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setMessage(R.string.app_relay_failed)
        .setPositiveButton(R.string.app_ok) { _, _ -> click() }
        .setCancelable(false)
        .create()

    fun show() = dialog.show()
}

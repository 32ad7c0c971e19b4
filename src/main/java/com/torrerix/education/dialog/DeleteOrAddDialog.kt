package com.torrerix.education.dialog

import android.app.AlertDialog
import android.content.Context
import com.torrerix.education.R

/**
 * Confirms adding (type 1) or removing (type 2) a label; yes runs click.
 */
class DeleteOrAddDialog(context: Context, type: Int, click: () -> Unit) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setMessage(if (type == 1) R.string.app_add_label else R.string.app_delete_label)
        .setPositiveButton(R.string.app_yes) { _, _ -> click() }
        .setNegativeButton(R.string.app_cancel, null)
        .create()

    fun show() = dialog.show()
}

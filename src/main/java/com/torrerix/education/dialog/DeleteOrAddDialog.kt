/*
 * A confirmation dialog: type picks the message, yes runs click and closes the dialog, and cancel
 * only closes it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationDialogDeleteOrAddBinding

/**
 * Confirms adding (type 1) or removing (type 2) a label; yes runs click.
 */
class DeleteOrAddDialog(
    context: Context,
    private val type: Int,
    private val click: () -> Unit
) : BaseDialog<EducationDialogDeleteOrAddBinding>(context) {

    override fun onViewInflate() {
        // Only 1 selects the add text; 2 or any other value shows the delete text.
        binding.text.setText(if (type == 1) R.string.app_add_label else R.string.app_delete_label)
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.yes.setOnClickListener {
            // click runs before dismiss, so it executes while the dialog is still showing.
            click()
            dismiss()
        }
    }

    override fun createViewBinding(): EducationDialogDeleteOrAddBinding =
        EducationDialogDeleteOrAddBinding.inflate(LayoutInflater.from(context))
}

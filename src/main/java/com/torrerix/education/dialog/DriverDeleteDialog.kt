/*
 * A confirm-before-delete dialog whose yes button is tinted with the view data's theme colour; dis
 * only closes it, while yes runs click and then closes it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogDeleteBinding

/**
 * Asks before a score is deleted; yes runs click.
 */
class DriverDeleteDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val click: () -> Unit
) : BaseDialog<EducationDialogDeleteBinding>(dialogContext) {
    override fun onViewInflate() {
        with(binding) {
            // Color.parseColor takes forms like #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for text it cannot parse, which aborts onViewInflate.
            yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
            dis.setOnClickListener { dismiss() }
            yes.setOnClickListener {
                click()
                dismiss()
            }
        }
    }

    override fun createViewBinding(): EducationDialogDeleteBinding {
        return EducationDialogDeleteBinding.inflate(LayoutInflater.from(dialogContext))
    }
}

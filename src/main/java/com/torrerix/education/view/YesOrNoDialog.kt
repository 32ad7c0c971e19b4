/*
 * Shows a confirmation dialog with the given text and a confirm button in the theme color. Confirm
 * runs the action and then closes the dialog; cancel only closes it.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogNoteBookTipBinding

class YesOrNoDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val text: String,
    val action: () -> Unit
) :
    BaseDialog<EducationDialogNoteBookTipBinding>(dialogContext) {

    override fun onViewInflate() {
        binding.container.setText(text)
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.cancel.setOnClickListener { dismiss() }
        binding.yes.setOnClickListener {
            // The action runs before dismiss, so it executes while the dialog is still showing.
            action()
            dismiss()
        }
    }

    override fun createViewBinding(): EducationDialogNoteBookTipBinding {
        return EducationDialogNoteBookTipBinding.inflate(LayoutInflater.from(dialogContext))
    }
}

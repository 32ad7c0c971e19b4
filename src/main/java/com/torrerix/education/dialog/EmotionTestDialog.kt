/*
 * Shows a confirmation dialog tinted with the view data's theme color. The yes button dismisses
 * the dialog and then runs the click callback, while cancel only dismisses without calling
 * anything.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogEmotionTestBinding

class EmotionTestDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val click: () -> Unit
) : BaseDialog<EducationDialogEmotionTestBinding>(dialogContext) {

    override fun onViewInflate() {
        // The color is parsed once and reused for the yes button's background and the cancel
        // button's text.
        val uiThemesTonesColor = Color.parseColor(viewData.themeColor)
        binding.yes.setBackgroundColor(uiThemesTonesColor)
        binding.cancel.setTextColor(uiThemesTonesColor)
        binding.yes.setOnClickListener {
            // dismiss is called before click, so the callback runs after the dialog has been asked
            // to close.
            dismiss()
            click()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun createViewBinding(): EducationDialogEmotionTestBinding =
        EducationDialogEmotionTestBinding.inflate(
            LayoutInflater.from(dialogContext)
        )

}

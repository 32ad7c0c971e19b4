/*
 * Shows the result of a situation-idiom answer in one of three layouts chosen by type, tinting
 * every button with the theme colour. Callers assign the click properties, and each button runs
 * its property and then dismisses the dialog.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.data.SituationIdiomViewData
import com.torrerix.education.databinding.EducationDialogSituationIdiomSubmitBinding

/**
 * The outcome of a situation question. type 0: right (one button, clickBtn11: next);
 * 1: wrong (clickBtn21: retry, clickBtn22: next); 2: all done (clickBtn11: start again).
 */
class SituationIdiomSubmitDialog(
    context: Context,
    private val type: Int,
    private val viewData: SituationIdiomViewData
) : BaseDialog<EducationDialogSituationIdiomSubmitBinding>(context) {

    /**
     * These default to doing nothing, so an unassigned button only closes the dialog. Listeners
     * read the property at click time, so assigning one after show still takes effect.
     */
    var clickBtn11: () -> Unit = {}
    var clickBtn21: () -> Unit = {}
    var clickBtn22: () -> Unit = {}

    override fun onViewInflate() {
        with(binding) {
            text.setText(
                when (type) {
                    0 -> R.string.app_situation_right
                    1 -> R.string.app_situation_wrong
                    else -> R.string.app_situation_done
                }
            )
            // Type 0 shows btn11 as next; type 1 hides it and shows btn21 and btn22; 2 or any
            // other value shows the done text with btn11 as restart.
            btn11.setText(if (type == 0) R.string.app_next else R.string.app_restart)
            btn11.visibility = if (type == 1) View.GONE else View.VISIBLE
            btn21.visibility = if (type == 1) View.VISIBLE else View.GONE
            btn22.visibility = if (type == 1) View.VISIBLE else View.GONE
            // All three buttons are tinted, including the ones hidden for this type.
            listOf(btn11, btn21, btn22).forEach { it.setBackgroundColor(Color.parseColor(viewData.themeColor)) }
            btn11.setOnClickListener {
                clickBtn11()
                dismiss()
            }
            btn21.setOnClickListener {
                clickBtn21()
                dismiss()
            }
            btn22.setOnClickListener {
                clickBtn22()
                dismiss()
            }
        }
    }

    override fun createViewBinding(): EducationDialogSituationIdiomSubmitBinding =
        EducationDialogSituationIdiomSubmitBinding.inflate(LayoutInflater.from(context))
}

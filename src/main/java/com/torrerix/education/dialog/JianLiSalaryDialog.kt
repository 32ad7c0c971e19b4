/*
 * Two number pickers choose a salary range, and ok passes both ends to onPick as text with a k
 * suffix, smaller first; cancel closes without calling it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.databinding.EducationDialogJianLiSalaryBinding

/**
 * Picks a salary range (thousands a month); ok hands back the low and the high end as text.
 */
class JianLiSalaryDialog(
    context: Context,
    val viewData: JianLiViewData,
    private val onPick: (String, String) -> Unit
) : BaseDialog<EducationDialogJianLiSalaryBinding>(context) {

    override fun onViewInflate() {
        binding.low.apply { minValue = 1; maxValue = 100; value = 5 }
        binding.high.apply { minValue = 1; maxValue = 100; value = 10 }
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.ok.setOnClickListener {
            // The pickers are not tied together, so the ends are ordered here. Setting low to 12
            // and high to 8 gives onPick("8k", "12k"), and equal values give the same text twice.
            val a = minOf(binding.low.value, binding.high.value)
            val b = maxOf(binding.low.value, binding.high.value)
            onPick("${a}k", "${b}k")
            dismiss()
        }
    }

    override fun createViewBinding(): EducationDialogJianLiSalaryBinding =
        EducationDialogJianLiSalaryBinding.inflate(LayoutInflater.from(context))
}

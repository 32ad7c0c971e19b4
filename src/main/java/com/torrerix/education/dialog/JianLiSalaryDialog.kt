package com.torrerix.education.dialog

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.torrerix.education.R
import com.torrerix.education.data.JianLiViewData

/**
 * Picks a salary range (thousands a month); ok hands back the low and the high end as text.
 */
class JianLiSalaryDialog(context: Context, val viewData: JianLiViewData, onPick: (String, String) -> Unit) {
    private val low = NumberPicker(context).apply { minValue = 1; maxValue = 100; value = 5 }
    private val high = NumberPicker(context).apply { minValue = 1; maxValue = 100; value = 10 }
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(R.string.app_salary)
        .setView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(low)
            addView(high)
        })
        .setPositiveButton(R.string.app_ok) { _, _ ->
            val a = minOf(low.value, high.value)
            val b = maxOf(low.value, high.value)
            onPick("${a}k", "${b}k")
        }
        .setNegativeButton(R.string.app_cancel, null)
        .create()

    fun show() = dialog.show()
}

package com.torrerix.education.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.torrerix.education.R
import com.torrerix.education.data.SituationIdiomViewData

/**
 * The outcome of a situation question. type 0: right (one button, clickBtn11: next);
 * 1: wrong (clickBtn21: retry, clickBtn22: next); 2: all done (clickBtn11: start again).
 */
class SituationIdiomSubmitDialog(
    context: Context,
    private val type: Int,
    private val viewData: SituationIdiomViewData
) : Dialog(context) {

    var clickBtn11: () -> Unit = {}
    var clickBtn21: () -> Unit = {}
    var clickBtn22: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
        }
        val message = when (type) {
            0 -> R.string.app_situation_right
            1 -> R.string.app_situation_wrong
            else -> R.string.app_situation_done
        }
        column.addView(TextView(context).apply { setText(message); gravity = Gravity.CENTER })
        if (type == 1) {
            column.addView(button(R.string.app_retry, clickBtn21))
            column.addView(button(R.string.app_next, clickBtn22))
        } else {
            column.addView(button(if (type == 0) R.string.app_next else R.string.app_restart, clickBtn11))
        }
        setContentView(column)
    }

    private fun button(text: Int, click: () -> Unit) = TextView(context).apply {
        setText(text)
        gravity = Gravity.CENTER
        setPadding(0, 24, 0, 24)
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor(viewData.themeColor))
        setOnClickListener {
            click()
            dismiss()
        }
    }
}

package com.torrerix.component.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A message with one button: title, content and the button in the theme colour; the button runs onOk.
 */
class OneButtonDialog(
    context: Context,
    private val data: BuildOneButtonDialogData,
    private val onOk: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, data.horizontalMargin.toFloat(), context.resources.displayMetrics).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        column.addView(TextView(context).apply { text = data.title; textSize = 18f; gravity = Gravity.CENTER })
        column.addView(TextView(context).apply { text = data.content; gravity = Gravity.CENTER })
        column.addView(TextView(context).apply {
            text = data.btntext
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor(data.themeColor))
            setOnClickListener {
                onOk()
                dismiss()
            }
        })
        setContentView(column)
    }
}

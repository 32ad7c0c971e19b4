/*
 * Fills a BaseDialog with the one-button layout from the given data. BaseDialog calls
 * createViewBinding and then onViewInflate during onCreate.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import com.torrerix.component.databinding.ComponentDialogOneButtonBinding

/**
 * A message with one button: title, content and the button in the theme colour; the button runs onOk.
 */
class OneButtonDialog(
    context: Context,
    private val data: BuildOneButtonDialogData,
    private val onOk: () -> Unit
) : BaseDialog<ComponentDialogOneButtonBinding>(context) {

    override fun onViewInflate() {
        // horizontalMargin is in dp and is converted to pixels. For example, 16 at density 2 gives
        // 32, applied to all four sides.
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, data.horizontalMargin.toFloat(), context.resources.displayMetrics).toInt()
        binding.root.setPadding(pad, pad, pad, pad)
        binding.title.text = data.title
        binding.content.text = data.content
        binding.btn.text = data.btntext
        // themeColor must be a string Color.parseColor accepts; otherwise this throws an
        // IllegalArgumentException.
        binding.btn.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.btn.setOnClickListener {
            // onOk runs before dismiss, so it still sees the dialog showing.
            onOk()
            dismiss()
        }
    }

    override fun createViewBinding(): ComponentDialogOneButtonBinding =
        ComponentDialogOneButtonBinding.inflate(LayoutInflater.from(context))
}

/*
 * Collects a driver score for the given subject, checks it and passes a DriverScoreData to the
 * caller. The date picker and the add button share one local timestamp: the picker sets it, or
 * resets it to zero for a future date, and the add button treats zero as no date chosen. Close and
 * cancel both call onCancel before dismissing. A successful add calls onCertain and then
 * dismisses.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.TimeFormatUtils
import com.torrerix.component.util.ToastUtils
import com.torrerix.education.data.DriverScoreData
import com.torrerix.education.databinding.EducationDialogDriverScoreBinding
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class DriverScoreDialog(
    context: Context, private val sub: String,
    private val data: BaseJsonViewData,
    private val onCertain: (DriverScoreData) -> Unit,
    private val onCancel: () -> Unit
) : BaseDialog<EducationDialogDriverScoreBinding>(context) {

    private val closeUrl: String = StringCipher.encrypt("")

    private fun initData() {
        ImageLoader2.with(context.applicationContext).load(closeUrl).into(
            binding.close
        )
        // The same theme color string is parsed three times, so it must be in a form
        // Color.parseColor accepts.
        binding.cancelBg.setStrokeColor(Color.parseColor(data.themeColor))
        binding.cancel.setTextColor(Color.parseColor(data.themeColor))
        binding.add.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.subEt.setText(sub)
    }

    private fun initView() {
        binding.close.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }

        // Both click closures capture this one variable. Zero is the sentinel for no valid date,
        // which the add handler checks before accepting the form.
        var time = 0L
        binding.timeEt.setOnClickListener {
            DatePickerDialog(context) { data ->
                // Build the picked date as yyyyMMdd; dates in the future are rejected
                var month = (data.monthOfYear + 1).toString()
                if (month.length == 1) {
                    month = "0$month"
                }
                var day = data.dayOfMonth.toString()
                if (day.length == 1) {
                    day = "0$day"
                }
                val result = "${data.year}${month}$day"
                time = TimeFormatUtils.ymdFormatToTimestamp(result)
                if (time > CalendarUtil.getFormatTimestamp(System.currentTimeMillis())) {
                    ToastUtils.showToast(context, StringCipher.encrypt(""), 1000)
                    // Resetting to zero and returning before setText leaves the field's earlier
                    // text in place, but add will still refuse to proceed.
                    time = 0L
                    return@DatePickerDialog
                }
                binding.timeEt.setText(result)
            }.show()
        }
        binding.add.setOnClickListener {
            val score = binding.scoreEt.text.toString().trim()
            // Checks run in order: subject, date, score present, score range. The first failure
            // shows a toast and keeps the dialog open.
            if (sub.isBlank()) {
                ToastUtils.showToast(context, StringCipher.encrypt(""), 1000)
                return@setOnClickListener
            }
            if (time == 0L) {
                ToastUtils.showToast(context, StringCipher.encrypt(""), 1000)
                return@setOnClickListener
            }
            if (score.isBlank()) {
                ToastUtils.showToast(context, StringCipher.encrypt(""), 1000)
                return@setOnClickListener
            }
            // The range is 0 to 100 inclusive. For example, 100 passes, while 101 and -1 are
            // rejected.
            if (score.toInt() > 100 || score.toInt() < 0) {
                ToastUtils.showToast(context, StringCipher.encrypt(""), 1000)
                return@setOnClickListener
            }
            // The picked timestamp goes through CalendarUtil.getFormatTimestamp again before it is
            // packed with the subject and the integer score.
            val data = DriverScoreData(
                sub, CalendarUtil.getFormatTimestamp(time), score.toInt()
            )
            onCertain.invoke(data)
            dismiss()

        }
    }

    override fun onViewInflate() {
        initView()
        initData()
    }

    override fun createViewBinding(): EducationDialogDriverScoreBinding =
        EducationDialogDriverScoreBinding.inflate(
            LayoutInflater.from(context)
        )
}

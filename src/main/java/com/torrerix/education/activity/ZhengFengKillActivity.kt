/*
 * Lists the killed questions of bank number type from ZhengFengExmViewModel as text rows and
 * repaints after every change.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.widget.TextView
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.data.ZhengFengExmViewData
import com.torrerix.education.databinding.EducationActivityZhengFengKillBinding
import com.torrerix.education.viewmodel.ZhengFengExmViewModel
import unnamed.StringCipher

/**
 * The "killed" (mastered) questions of one bank; a tap brings a question back into practice.
 * It reads the extras under the keys ZhengFengExmView puts them.
 */
class ZhengFengKillActivity : BaseActivity<EducationActivityZhengFengKillBinding>() {

    private val viewModel = ZhengFengExmViewModel()
    private var viewData: ZhengFengExmViewData? = null
    private var type = 0

    override fun createViewBinding() = EducationActivityZhengFengKillBinding.inflate(layoutInflater)

    override fun onViewInflate() {
        // viewData is optional: without it the title keeps its default colour; type defaults to
        // bank 0.
        viewData = intent.getSerializableExtra(StringCipher.encrypt("")) as? ZhengFengExmViewData
        type = intent.getIntExtra(StringCipher.encrypt(""), 0)
        binding.title.setText(R.string.app2_exam_kill_remove)
        viewData?.let { binding.title.setTextColor(Color.parseColor(it.getThemeColor())) }
        paintList()
    }

    private fun paintList() {
        binding.list.removeAllViews()
        // Read fresh on each paint; an empty list leaves only the title.
        val killList = viewModel.getKillList(this, type)
        killList.forEach { question ->
            val item = TextView(this)
            item.text = question.question
            item.minHeight = (40 * resources.displayMetrics.density).toInt()
            // Each tap saves the list as painted minus this question, then repaints from storage
            // so later taps see the new list.
            item.setOnClickListener {
                viewModel.saveKillList(this, type, killList - question)
                paintList()
            }
            binding.list.addView(item)
        }
    }
}

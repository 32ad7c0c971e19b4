/*
 * Edits the job-goal part of a person's record. It loads PersonData through JianLiViewModel, reads
 * display settings from the launching intent, and fills the job name, location and salary views
 * from data.job. Salary values change only through the JianLiSalaryDialog callback. Saving checks
 * all four fields, writes them into data.job, stores the whole record and closes the screen.
 * Deleting blanks those fields, stores the record and repaints in place. Both data and viewData
 * are lateinit, so onViewInflate must run before any click handler.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiGoalBinding
import com.torrerix.education.dialog.JianLiSalaryDialog
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import com.torrerix.component.util.GlideUtils
import unnamed.StringCipher

class JianLiGoalActivity : BaseActivity<EducationActivityJianLiGoalBinding>() {
    /**
     * Display settings from the caller, giving the background image URL and theme colour used by
     * initData.
     */
    private lateinit var viewData : JianLiViewData
    lateinit var data : PersonData

    override fun createViewBinding(): EducationActivityJianLiGoalBinding {
        return EducationActivityJianLiGoalBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        JianLiViewModel().run {
            data = getData(this@JianLiGoalActivity)
        }
        // A missing extra stops the screen at once with NullPointerException. An extra of another
        // type fails the cast with ClassCastException.
        viewData = intent.getSerializableExtra(StringCipher.encrypt(""))?.let {
            it as JianLiViewData
        }?:run {
            throw NullPointerException(StringCipher.encrypt(""))
        }
        paintView()
        binding.jobName.filters = arrayOf(object : InputFilter {
            // The pattern is compiled once per filter instance, not on every keystroke.
            val regex = StringCipher.encrypt("").toRegex()

            // Keeps only the characters that match the regex; null leaves the input unchanged
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                source?.let {
                    val sb = StringBuilder()
                    for (i in start until end) {
                        val c = it[i]
                        // Each character is tested alone, so the pattern must match a single
                        // character. For example, pasting three characters where one fails keeps
                        // two.
                        if (regex.matches(c.toString())) sb.append(c)
                    }
                    // Returning null when nothing was dropped lets the framework keep the original
                    // text, spans included.
                    return if (sb.length != (end - start)) sb.toString() else null
                }
                return null
            }
        }, InputFilter.LengthFilter(10))
        initData()
        initClick()
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.container.setOnClickListener {
            // The dialog's two strings go straight into the salary views. Nothing is stored until
            // save is pressed.
            JianLiSalaryDialog(this,viewData){ a,b ->
                binding.lowSalary.text = a
                binding.hiSalary.text = b

            }.show()
        }
        binding.save.setOnClickListener {
            val jobName = binding.jobName.text.toString().trim()
            val location = binding.location.text.toString().trim()
            val lowSalary = binding.lowSalary.text.toString().trim()
            val hiSalary = binding.hiSalary.text.toString().trim()
            // The checks stop at the first failure, so each press shows at most one toast.
            if (jobName.isBlank()) {
                Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (location.isBlank()) {
                Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (lowSalary.isBlank() || hiSalary.isBlank()) {
                Toast.makeText(this, StringCipher.encrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // This changes the loaded record in place, and saveData then stores the whole
            // PersonData, not only the job.
            data.job.apply {
                this.jobName = jobName
                this.location = location
                this.lowSalary = lowSalary
                this.hiSalary = hiSalary
            }
            JianLiViewModel().saveData(this,data)
            finish()
        }
        binding.del.setOnClickListener {
            // This runs only from the dialog's callback. The screen stays open and paintView shows
            // the emptied fields.
            NormalDeleteDialog(this,viewData){
                data.job.apply {
                    this.jobName = ""
                    this.location = ""
                    this.lowSalary = ""
                    this.hiSalary = ""
                }
                JianLiViewModel().saveData(this,data)
                paintView()
            }.show()
        }
    }

    private fun initData() {
        GlideUtils.setBackgroundImg(viewData.bgImgUrl, binding.root)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // recognises.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    /**
     * Copies data.job into the four views and is used both on first load and after a delete.
     */
    fun paintView(){
        binding.jobName.setText(data.job.jobName)
        binding.location.setText(data.job.location)
        binding.lowSalary.text = data.job.lowSalary
        binding.hiSalary.text = data.job.hiSalary
    }
}

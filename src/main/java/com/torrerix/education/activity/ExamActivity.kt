/*
 * Reads an Exam and its view settings from the intent, then walks exam.questions by index:
 * showQuestion rebuilds the option rows, answer marks a tap and records it, and Next advances
 * until the end screen. Database writes run in lifecycleScope coroutines; kill lists go through
 * ZhengFengExmViewModel.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.ZhengFengExmViewData
import com.torrerix.education.databinding.EducationActivityExamBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ZhengFengExmViewModel
import kotlinx.coroutines.launch

/**
 * Runs an exam: one question at a time. In answer mode a tap on an option is marked right or wrong,
 * wrong answers are kept in the exam store and, where the view allows it, right ones are "killed"
 * (mastered) for the bank; in recite mode the answer shows at once. The star keeps a question.
 */
class ExamActivity : BaseActivity<EducationActivityExamBinding>() {

    private lateinit var exam: Exam
    private lateinit var viewData: ZhengFengExmViewData
    private val viewModel = ZhengFengExmViewModel()
    private val dao by lazy { ExamDatabase.getInstance(this).dao() }
    /**
     * An index past the last question means the end screen.
     */
    private var index = 0
    private var rightCount = 0
    private var answered = false

    override fun createViewBinding() = EducationActivityExamBinding.inflate(layoutInflater)

    override fun onViewInflate() {
        // Both extras must be present and Serializable, as startExam puts them; a missing one
        // makes the cast throw.
        exam = intent.getSerializableExtra(EXTRA_EXAM) as Exam
        viewData = intent.getSerializableExtra(EXTRA_VIEW_DATA) as ZhengFengExmViewData
        binding.title.text = exam.title
        binding.star.setText(R.string.app2_exam_star)
        binding.next.setText(R.string.app2_exam_next)
        binding.star.isEnabled = exam.canStar
        binding.star.setOnClickListener { toggleStar(exam.questions[index]) }
        binding.next.setOnClickListener {
            index++
            showQuestion()
        }
        showQuestion()
    }

    private fun showQuestion() {
        binding.options.removeAllViews()
        binding.answer.text = ""
        answered = false
        if (index >= exam.questions.size) {
            // The score, such as 7 of 10, shows only when showResult is set, and Next then closes
            // the activity.
            binding.question.text = if (exam.showResult) getString(R.string.app2_exam_result, rightCount, exam.questions.size) else ""
            binding.count.text = ""
            binding.star.isEnabled = false
            binding.next.setOnClickListener { finish() }
            return
        }
        val question = exam.questions[index]
        binding.count.text = "${index + 1}/${exam.questions.size}"
        binding.question.text = question.question
        question.options.forEachIndexed { i, option ->
            val optionView = TextView(this)
            // Options are labelled by position; option.first is the text shown.
            optionView.text = "${serial(i)}. ${option.first}"
            optionView.minHeight = (40 * resources.displayMetrics.density).toInt()
            optionView.setOnClickListener { answer(question, i, optionView) }
            binding.options.addView(optionView)
        }
        // In recite mode the answer shows at once and answer ignores taps.
        if (!exam.needAnswer) {
            showAnswer(question)
        }
    }

    /**
     * 0 gives A, 2 gives C.
     */
    private fun serial(i: Int) = ('A' + i).toString()

    /**
     * An answer entry may hold either the letter or the option text; either counts as right.
     */
    private fun isRight(question: ExamQuestion, i: Int) =
        question.answers.contains(serial(i)) || question.answers.contains(question.options[i].first)

    private fun showAnswer(question: ExamQuestion) {
        // The answers joined by commas, then the explanation on a second line when it is not null.
        binding.answer.text = listOfNotNull(question.answers.joinToString(","), question.explanation).joinToString("\n")
    }

    private fun answer(question: ExamQuestion, i: Int, optionView: TextView) {
        // answered limits marking to the first tap of each question, so rightCount never counts
        // one question twice.
        if (!exam.needAnswer || answered) return
        answered = true
        val right = isRight(question, i)
        optionView.setTextColor(if (right) Color.parseColor(viewData.getThemeColor()) else Color.RED)
        showAnswer(question)
        if (right) {
            rightCount++
            if (viewData.getCanKill()) {
                // Kill lists are kept per bank number: TIKU1 gives 0 and each later ExamType
                // constant one more.
                val type = exam.type.ordinal - ExamType.TIKU1.ordinal
                val killList = viewModel.getKillList(this, type)
                // A question already in the list, by the list's equality check, is not added
                // again.
                if (!killList.contains(question)) viewModel.saveKillList(this, type, killList + question)
            }
        } else if (exam.action == ExamAction.Answer) {
            // Wrong answers are stored only for Answer-action exams, with id 0, answers and option
            // texts as JSON arrays and the time in milliseconds.
            lifecycleScope.launch {
                val gson = Gson()
                dao.putQuestion(
                    ExamTableData(
                        0, exam.type, ExamAction.Wrong, question.question, gson.toJson(question.answers),
                        gson.toJson(question.options.map { it.first }), question.imageUrl, System.currentTimeMillis()
                    )
                )
            }
        }
    }

    private fun toggleStar(question: ExamQuestion) {
        // The coroutine is tied to the activity, so it stops if the activity is destroyed first.
        lifecycleScope.launch {
            dao.toggleStar(
                exam.type, ExamAction.Star, question.question, listOfNotNull(question.imageUrl),
                question.options.mapIndexed { i, option -> option.first to (question.answers.getOrNull(i) ?: "") }
            )
        }
    }

    companion object {
        private const val EXTRA_EXAM = "exam"
        private const val EXTRA_VIEW_DATA = "viewData"

        fun startExam(context: Context, exam: Exam, viewData: ZhengFengExmViewData) {
            val intent = Intent(context, ExamActivity::class.java)
            intent.putExtra(EXTRA_EXAM, exam)
            intent.putExtra(EXTRA_VIEW_DATA, viewData)
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

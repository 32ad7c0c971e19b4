/*
 * Shows a panel for three question banks. Three tab labels, each with an indicator bar, select the
 * current bank index, and buttons start exams from that bank. On creation it loads the banks one
 * after another through JsonEducationViewModel, filling quesList1, then quesList2, then quesList3,
 * and names each tab from its response. The go and back buttons build an Exam from the selected
 * bank minus the questions in the view model's kill list. The star and wrong buttons build exams
 * from rows stored in the local exam database instead. setDataJson must run before onCreate, since
 * every init step reads viewData.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.activity.ZhengFengKillActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.ZhengFengExmViewData
import com.torrerix.education.databinding.EducationViewZhengFengExmBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.torrerix.education.viewmodel.ZhengFengExmViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class ZhengFengExmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Index of the selected bank, 0 to 2. It matches positions in textList, viewList and
     * quesList1..3, and any other value falls back to TIKU1 in the exam-type mappings.
     */
    private var type = 0
    private lateinit var viewData: ZhengFengExmViewData
    /**
     * Inflated without a parent and attached to this view in onCreate.
     */
    private val binding = EducationViewZhengFengExmBinding.inflate(LayoutInflater.from(context))
    /**
     * Filled in onCreate in tab order, so index 0 is view1 and bank.
     */
    private var viewList: MutableList<View> = mutableListOf()
    private var textList: MutableList<TextView> = mutableListOf()
    /**
     * Questions per bank, filled by initHttp in request order. An empty list means that bank has
     * not loaded yet.
     */
    private var quesList1: MutableList<ExamQuestion> = mutableListOf()
    private var quesList2: MutableList<ExamQuestion> = mutableListOf()
    private var quesList3: MutableList<ExamQuestion> = mutableListOf()
    private val viewModel = ZhengFengExmViewModel()
    private val dao by lazy { ExamDatabase.getInstance(context).dao() }

    /**
     * Wires the tab labels and the five buttons; textList must already be filled when this runs.
     */
    private fun initClick() {

        // A tab click stores the index, then paintText resets every tab color, hides every
        // indicator and refreshes the count. Only after that does the clicked tab get the theme
        // color and its indicator back. Doing the reset first is what clears the previously
        // selected tab.
        textList.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        type = index
                        paintText()
                    }
                    textView.setTextColor(Color.parseColor(viewData.getThemeColor()))
                    viewList[type].isVisible = true
                }
            }
        }

        // Starred review clears both flags on viewData, which is handed to the exam screen. It
        // then reads the starred rows for the current bank from the database.
        binding.star.setOnClickListener {
            viewData.setCanKill(false)
            viewData.setCanMemorize(false)
            lifecycleScope.launch {
                val examType = when (type) {
                    0 -> ExamType.TIKU1
                    1 -> ExamType.TIKU2
                    2 -> ExamType.TIKU3
                    else -> ExamType.TIKU1
                }

                // Each row is rewrapped as ExamTableData, whose getAnswers and getOptions feed the
                // ExamQuestion built below.
                val tableList = dao.getExamQuestions(
                    examType, ExamAction.Star
                ).map {
                    ExamTableData(
                        it.getId(),
                        it.getType(),
                        it.getAction(),
                        it.getQuestion(),
                        it.getAnswer(),
                        it.getOption(),
                        it.getImageUrl(),
                        it.getCreatedAt()
                    )
                }

                val questions = tableList.map {
                    ExamQuestion(it.getQuestion(), it.getAnswers(), it.getOptions(), it.getImageUrl())
                }

                val exam = Exam(StringCipher.encrypt(""), examType, ExamAction.Star, questions, true, true, true)
                ExamActivity.startExam(context, exam, viewData)
            }
        }

        // Same flow as the star button, except it reads rows marked Wrong and runs the query on
        // Dispatchers.IO.
        binding.wrong.setOnClickListener {
            viewData.setCanKill(false)
            viewData.setCanMemorize(false)
            lifecycleScope.launch {
                val examType = when (type) {
                    0 -> ExamType.TIKU1
                    1 -> ExamType.TIKU2
                    2 -> ExamType.TIKU3
                    else -> ExamType.TIKU1
                }

                val tableList = withContext(Dispatchers.IO) {
                    dao.getExamQuestions(examType, ExamAction.Wrong).map {
                        ExamTableData(
                            it.getId(),
                            it.getType(),
                            it.getAction(),
                            it.getQuestion(),
                            it.getAnswer(),
                            it.getOption(),
                            it.getImageUrl(),
                            it.getCreatedAt()
                        )
                    }
                }

                val questions = tableList.map {
                    ExamQuestion(
                        it.getQuestion(),
                        it.getAnswers(),
                        it.getOptions(),
                        it.getImageUrl(),
                    )
                }

                val exam = Exam(
                    StringCipher.encrypt(""), examType, ExamAction.Wrong, questions, true, true, true
                )

                ExamActivity.startExam(context, exam, viewData)
            }
        }

        // Opens the kill screen, passing the shared viewData and the current bank index as extras.
        binding.kill.setOnClickListener {
            val intent = Intent(context, ZhengFengKillActivity::class.java)
            intent.putExtra(StringCipher.encrypt(""), viewData)
            intent.putExtra(StringCipher.encrypt(""), type)
            context.startActivity(intent)
        }

        // Sets canKill and clears canMemorize, then takes the selected bank and drops every
        // question found in that bank's kill list. The exam is titled with the tab text. For
        // example, a 50-question bank with 12 killed questions yields a 38-question exam.
        binding.go.setOnClickListener {
            viewData.setCanKill(true)
            viewData.setCanMemorize(false)
            val killList = viewModel.getKillList(context, type)
            val list = when (type) {
                0 -> quesList1
                1 -> quesList2
                2 -> quesList3
                else -> emptyList()
            }.filter { !killList.contains(it) }

            val examType = when (type) {
                0 -> ExamType.TIKU1
                1 -> ExamType.TIKU2
                2 -> ExamType.TIKU3
                else -> ExamType.TIKU1
            }

            val exam = Exam(
                textList[type].text.toString(),
                examType,
                ExamAction.Answer,
                list.toList(),
                true,
                true,
                true
            )

            ExamActivity.startExam(context, exam, viewData)
        }

        // Same as go, except canMemorize is set and the sixth Exam argument is false.
        binding.back.setOnClickListener {
            viewData.setCanKill(true)
            viewData.setCanMemorize(true)
            val killList = viewModel.getKillList(context, type)
            val list = when (type) {
                0 -> quesList1
                1 -> quesList2
                2 -> quesList3
                else -> emptyList()
            }.filter { !killList.contains(it) }

            val examType = when (type) {
                0 -> ExamType.TIKU1
                1 -> ExamType.TIKU2
                2 -> ExamType.TIKU3
                else -> ExamType.TIKU1
            }

            val exam = Exam(
                textList[type].text.toString(),
                examType,
                ExamAction.Answer,
                list.toList(),
                true,
                false,
                true
            )

            ExamActivity.startExam(context, exam, viewData)
        }
    }


    /**
     * Loads the six button and banner images with Glide and applies the theme and doc colors.
     * viewList must be filled first so its indicators get tinted.
     */
    private fun initData() {

        ImageLoader2.with(context)
            .load(viewData.getStarImgUrl())
            .into(binding.star)

        ImageLoader2.with(context)
            .load(viewData.getWrongImgUrl())
            .into(binding.wrong)

        ImageLoader2.with(context)
            .load(viewData.getKillImgUrl())
            .into(binding.kill)

        ImageLoader2.with(context)
            .load(viewData.getProgressImgUrl())
            .into(binding.progress)

        ImageLoader2.with(context)
            .load(viewData.getGoImgUrl1())
            .into(binding.img1)

        ImageLoader2.with(context)
            .load(viewData.getGoImgUrl2())
            .into(binding.img2)

        binding.go.setTextColor(Color.parseColor(viewData.getThemeColor()))
        binding.back.setTextColor(Color.parseColor(viewData.getDocColor()))
        binding.size.setTextColor(Color.parseColor(viewData.getThemeColor()))

        viewList.forEach {
            it.setBackgroundColor(Color.parseColor(viewData.getThemeColor()))
        }
    }

    /**
     * Requests bank 1 and lets the observer chain the requests for banks 2 and 3.
     */
    private fun initHttp() {
        val model = JsonEducationViewModel()
        model.getTemplateQuestionLiveData().observe(this) {
            // A null result is skipped and leaves all lists unchanged.
            if (it == null) {  return@observe }

            // A missing question text becomes an empty string and a null answer gives an empty
            // answer list. Each option string is paired with null, and the explanation is kept.
            val qList = it.getQuestionList()?.map { baseQuestion ->
                ExamQuestion(
                    baseQuestion.getQuestion() ?: "",
                    listOfNotNull(baseQuestion.getAnswer()),
                    baseQuestion.getOptions()!!.map { str -> str to null },
                    null,
                    2.0,
                    false,
                    OptionSerialType.Letter,
                    baseQuestion.getExplanation()
                )
            } ?: emptyList()

            // The slot is chosen by which list is still empty, so responses must arrive in request
            // order. A bank that returns no questions stays empty, and the next response lands in
            // that same slot. Only bank 1 refreshes the count here, because type starts at 0.
            if (quesList1.isEmpty()) {
                quesList1 = qList.toMutableList()
                binding.bank.text = it.getTitle()
                lifecycleScope.launch {
                    paintSize()
                }
                model.requestTiKuQuestion(viewData.getTiku2())
                return@observe
            }

            if (quesList2.isEmpty()) {
                quesList2 = qList.toMutableList()
                binding.smoke.text = it.getTitle()
                model.requestTiKuQuestion(viewData.getTiku3())
                return@observe
            }

            if (quesList3.isEmpty()) {
                quesList3 = qList.toMutableList()
                binding.kuaiji.text = it.getTitle()
            }
        }
        // Starts the chain; the observer issues the remaining two requests.
        model.requestTiKuQuestion(viewData.getTiku1())
    }

    /**
     * Marks bank 0 as selected at start, matching the initial type of 0.
     */
    private fun initView() {
        binding.bank.setTextColor(Color.parseColor(viewData.getThemeColor()))
        binding.view1.isVisible = true
    }

    /**
     * Shows killed/total for the selected bank, such as 12/50, on the main thread. If that bank
     * has not loaded, it shows a fixed StringCipher text instead.
     */
    private suspend fun paintSize() {
        withContext(Dispatchers.Main) {
            val size = viewModel.getKillList(context, type).size
            when (type) {
                0 -> {
                    if (quesList1.isEmpty()) {
                        binding.size.text = StringCipher.encrypt("")
                    } else {
                        binding.size.text = "$size/${quesList1.size}"
                    }
                }
                1 -> {
                    if (quesList2.isEmpty()) {
                        binding.size.text = StringCipher.encrypt("")
                    } else {
                        binding.size.text = "$size/${quesList2.size}"
                    }
                }
                2 -> {
                    if (quesList3.isEmpty()) {
                        binding.size.text = StringCipher.encrypt("")
                    } else {
                        binding.size.text = "$size/${quesList3.size}"
                    }
                }
            }
        }
    }

    /**
     * Sets every tab to one common color and hides every indicator on the main thread, then
     * refreshes the count for the new type. The click handler highlights the chosen tab
     * afterwards.
     */
    private suspend fun paintText() {
        withContext(Dispatchers.Main) {
            textList.forEach {
                it.setTextColor(Color.parseColor(StringCipher.encrypt("")))
            }
            viewList.forEach {
                it.isInvisible = true
            }
        }
        paintSize()
    }

    /**
     * The lists are built first because initData tints viewList and initClick binds textList.
     * initHttp is registered before the click handlers exist.
     */
    override fun onCreate() {
        addView(binding.root)
        textList = mutableListOf(
            binding.bank,
            binding.smoke,
            binding.kuaiji
        )
        viewList = mutableListOf(
            binding.view1,
            binding.view2,
            binding.view3
        )
        initView()
        initHttp()
        initClick()
        initData()
    }

    /**
     * Recomputes the killed/total count each time the view resumes.
     */
    override fun onResume() {
        lifecycleScope.launch(Dispatchers.Main) {
            paintSize()
        }
    }

    /**
     * Parses viewData and sets its detail to 2 before any init step reads it.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, ZhengFengExmViewData::class.java)
        viewData.setDetail(2)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }


}

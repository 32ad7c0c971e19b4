/*
 * Runs one level of an idiom quiz. The view model loads the level's idioms, and the activity shows
 * one question at a time with its options in a RecyclerView. Each pick is stored in a 15-slot
 * answer list at the current `index`. The last and next buttons move `index` between 0 and 14, and
 * every move or pick calls paintView to redraw the question, options, selection and progress.
 * Submitting needs all 15 slots filled; it scores each answer, saves the level when nothing is
 * wrong, and opens a result dialog. From the dialog the user can retry, advance, finish, or enter
 * a review mode that locks picks and shows the correct answers.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.ToastUtils
import com.torrerix.education.adapter.XiangZhiIdiomOptionAdapter
import com.torrerix.education.data.XiangZhiIdiomData
import com.torrerix.education.data.XiangZhiIdiomViewData
import com.torrerix.education.databinding.EducationActivityXiangZhiIdiomBinding
import com.torrerix.education.dialog.XiangZhiIdiomDialog
import com.torrerix.education.viewmodel.XiangZhiIdiomViewModel
import unnamed.StringCipher

class XiangZhiIdiomActivity: BaseActivity<EducationActivityXiangZhiIdiomBinding>() {
    /**
     * Supplies the idiom list for a level and persists a level once it is passed with no errors.
     */
    private val viewModel = XiangZhiIdiomViewModel()
    /**
     * Questions for the current level, read by the same position as answerList and `index`.
     */
    private var idiomList: List<XiangZhiIdiomData> = mutableListOf()
    /**
     * One entry per question, where an empty string means unanswered; initView fills it with 15
     * empty strings before the first paint.
     */
    private val answerList: MutableList<String> = mutableListOf()
    lateinit var viewData: XiangZhiIdiomViewData
    var level = 0
    /**
     * Current question position, kept within 0..14 by the last and next handlers.
     */
    var index = 0
    private lateinit var adapter: XiangZhiIdiomOptionAdapter
    /**
     * Cleared only by the dialog's review callback, after which picks are ignored and paintView
     * also shows the correct answer.
     */
    var isAnswering: Boolean = true
    override fun createViewBinding(): EducationActivityXiangZhiIdiomBinding {
        return EducationActivityXiangZhiIdiomBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        // The view data is required; if it is absent, a NullPointerException is thrown and the
        // activity cannot start.
        viewData = intent.getSerializableExtra(StringCipher.encrypt("")) as XiangZhiIdiomViewData?
            ?: throw NullPointerException(StringCipher.encrypt(""))
        level = intent.getIntExtra(StringCipher.encrypt(""), 0)
        // Must be loaded before initView, because its paintView reads idiomList[index].
        idiomList = viewModel.getIdiomDataByLevel(level)
        // initView must run before initClick, since it creates the lateinit adapter that initClick
        // attaches a listener to.
        initView()
        initData()
        initClick()
    }

    private fun initData() {
        GlideUtils.setBackgroundImg(viewData.bgImgUrl,getBinding().root)
        // Color.parseColor throws IllegalArgumentException if themeColor cannot be parsed.
        getBinding().container1.setBackgroundColor(Color.parseColor(viewData.themeColor))
        getBinding().lastStroke.setStrokeColor(Color.parseColor(viewData.themeColor))
        getBinding().lastText.setTextColor(Color.parseColor(viewData.themeColor))
        getBinding().next.setBackgroundColor(Color.parseColor(viewData.themeColor))
        getBinding().submit.setTextColor(Color.parseColor(viewData.themeColor))
    }

    private fun initClick() {
        getBinding().back.setOnClickListener {
            finish()
        }
        adapter.setOnItemClickListener { _, view, position ->
            if (isAnswering) {
                // Overwrites the current question's slot, so choosing again replaces the earlier
                // pick.
                answerList[index] = adapter.data[position]
                paintView()
            }
        }
        getBinding().last.setOnClickListener {
            // On the first question this shows a toast instead of moving below 0.
            if (index == 0) {
                ToastUtils.showToast(
                    activity = this,
                    toastText = StringCipher.encrypt(""),
                    delayTime = 600L
                )
                return@setOnClickListener
            }
            index -= 1
            paintView()
        }

        getBinding().next.setOnClickListener {
            // Position 14 is the fifteenth and last question.
            if (index == 14) {
                ToastUtils.showToast(
                    activity = this,
                    toastText = StringCipher.encrypt(""),
                    delayTime = 600L
                )
                return@setOnClickListener
            }
            index += 1
            paintView()
        }

        getBinding().submit.setOnClickListener {
            // Only non-empty slots count, so submitting goes ahead only when every one of the 15
            // questions is answered.
            val filledIdiomCount = answerList.count { it != "" }
            if (filledIdiomCount == 15) {
                // Marks 1 for a match and 0 for a miss; for example, 13 matching answers give two
                // zeros and an errorCount of 2.
                val result: MutableList<Int> = idiomList.mapIndexed { index, idiom ->
                    if (idiom.answear == answerList[index]) 1 else 0
                }.toMutableList()
                val errorCount = result.count { it == 0 }
                if (errorCount == 0) {
                    // Progress is saved only for a perfect result.
                    viewModel.saveLevel(this, level)
                }
                // Level 10 is treated as the final level, and the dialog is told so.
                val isLast = level ==10
                XiangZhiIdiomDialog(
                    dialogContext = this,
                    viewData = viewData,
                    checkList = result,
                    isFinished = isLast,
                    click = object : XiangZhiIdiomDialog.ClickListener {
                        override fun onBtnClickListener() {
                            // No errors advances to level + 1, or finishes after level 10; any
                            // error restarts the same level with fresh, empty answers.
                            when(errorCount){
                                0 -> {
                                    when{
                                        level == 10 -> {
                                            finish()
                                        }
                                        else -> {
                                            // A new instance is started and this one finished, so
                                            // each level gets clean state and the back stack does
                                            // not grow.
                                            val intent = Intent(this@XiangZhiIdiomActivity, XiangZhiIdiomActivity::class.java)
                                            intent.putExtra(StringCipher.encrypt(""), viewData)
                                            intent.putExtra(StringCipher.encrypt(""), level + 1)
                                            startActivity(intent)
                                            finish()
                                        }
                                    }
                                }
                                else -> {
                                    val intent = Intent(this@XiangZhiIdiomActivity, XiangZhiIdiomActivity::class.java)
                                    intent.putExtra(StringCipher.encrypt(""), viewData)
                                    intent.putExtra(StringCipher.encrypt(""), level)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }

                        override fun onBackClickListener() {
                            finish()
                        }

                        override fun onRecyclerClickListener(position: Int) {
                            // Enters review mode: the tapped result position becomes the current
                            // question, and the submit and progress views give way to the
                            // question-number view.
                            isAnswering = false
                            getBinding().submit.visibility = View.INVISIBLE
                            getBinding().progress.visibility = View.INVISIBLE
                            getBinding().progressText.visibility = View.INVISIBLE
                            getBinding().asdasd.visibility = View.VISIBLE
                            index = position
                            paintView()
                        }
                    }).show()
            }else {
                ToastUtils.showToast(
                    activity = this,
                    toastText = StringCipher.encrypt(""),
                    delayTime = 600L
                )
                return@setOnClickListener
            }
        }
    }

    private fun initView() {
        getBinding().title.text = "" + level + ""
        repeat(15){answerList.add("")}
        adapter = XiangZhiIdiomOptionAdapter(viewData)
        getBinding().recycler.adapter = adapter
        getBinding().recycler.layoutManager = LinearLayoutManager(this)
        paintView()
    }

    fun paintView() {
        // Counts the answered slots; for example, 6 answers give a progress of 6 / 15.0f = 0.4.
        val size = answerList.filter { it.isNotBlank() }.size
        getBinding().progress.setProgress(size / 15.0f)
        getBinding().progressText.text = size.toString()+StringCipher.encrypt("")
        getBinding().question.text = idiomList[index].question
        adapter.setList(idiomList[index].option)
        adapter.setSelectIdiom(answerList[index])
        getBinding().asdasd.text = "" + (index+1) + ""
        if (!isAnswering) {
            // The correct answer is highlighted only in review mode.
            adapter.setAnswerIdiom(idiomList[index].answear)
        }
    }
}

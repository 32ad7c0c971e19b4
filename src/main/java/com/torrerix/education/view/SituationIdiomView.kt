/*
 * Runs a picture-based idiom quiz one question at a time. The JSON setters fill the question list
 * and the styling data. onCreate then restores the saved question position and shows the current
 * image, text and four shuffled options in a two-column grid. Tapping toggles up to two options,
 * and submit checks both right options before opening a result dialog whose buttons advance, retry
 * or restart. setDataJson and setDataListJson must run before onCreate, which reads both values.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.dialog.BuildOneButtonDialogData
import com.torrerix.component.dialog.OneButtonDialog
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.SituationIdiomOptionAdapter
import com.torrerix.education.data.SituationIdiomData
import com.torrerix.education.data.SituationIdiomOptionsData
import com.torrerix.education.data.SituationIdiomViewData
import com.torrerix.education.databinding.EducationViewSituationIdiomBinding
import com.torrerix.education.dialog.SituationIdiomSubmitDialog
import com.branevan.game.utils.util.KVUtil
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class SituationIdiomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; onCreate attaches it with addView.
     */
    private val binding = EducationViewSituationIdiomBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewData: SituationIdiomViewData
    private lateinit var adapter: SituationIdiomOptionAdapter
    /**
     * index points into this list and must be a valid position whenever paintView runs.
     */
    internal var dataList = listOf<SituationIdiomData>()
    /**
     * Each option's state is changed in place by clicks and read at submit.
     */
    private var optionList = listOf<SituationIdiomOptionsData>()
    internal var index = 0

    override fun onCreate() {
        // initView must come before initClick, because initClick registers a listener on the
        // adapter that initView creates.
        addView(binding.root)
        initView()
        initClick()
        initData()
    }

    override fun setDataListJson(dataListJson: String) {
        dataList = Gson().fromJson(dataListJson,
            object : TypeToken<List<SituationIdiomData>>() {}.type
        )
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, SituationIdiomViewData::class.java)
    }

    /**
     * Saving here lets getIndex resume at the same question the next time the view is created.
     */
    override fun onPause() {
        saveIndex()
    }
    
    override fun onResume() {
        
    }

    override fun onDestroy() {

    }

    /**
     * Defaults to 0, the first question, when nothing is stored; saveIndex writes under the same
     * key.
     */
    private fun getIndex() {
        index = KVUtil.getInstance(context).getInt(StringCipher.encrypt(""), 0)
    }

    private fun saveIndex() {
        KVUtil.getInstance(context).putInt(StringCipher.encrypt(""), index)
    }

    private fun initView() {
        getIndex()
        adapter = SituationIdiomOptionAdapter(viewData)
        binding.options.layoutManager = GridLayoutManager(context, 2)
        binding.options.adapter = adapter
        paintView()
    }

    internal fun paintView() {
        // Each call builds new option objects from the two right and two distractor fields and
        // shuffles them. Repainting the same question therefore drops the earlier selection states
        // and reorders the options.
        dataList[index].let {
            ImageLoader2.with(this).load(it.url).into(binding.img)
            binding.question.text = it.question
            val list = mutableListOf(
                SituationIdiomOptionsData(it.rightOption1),
                SituationIdiomOptionsData(it.rightOption2),
                SituationIdiomOptionsData(it.disOption1),
                SituationIdiomOptionsData(it.disOption2),
            ).shuffled().toMutableList()
            optionList = list
            adapter.setList(optionList)
        }
    }

    private fun initData() {
        // Color.parseColor throws on a string it cannot parse, such as an empty color value.
        binding.question.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.submit.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.tipStroke.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.tipText.setTextColor(Color.parseColor(viewData.themeColor))
    }

    private fun initClick() {
        // The outline and the text both open the same dialog with the current question's tip.
        binding.tipStroke.setOnClickListener {
            OneButtonDialog(
                context,
                BuildOneButtonDialogData(
                    themeColor = viewData.themeColor,
                    title = StringCipher.encrypt(""),
                    content = dataList[index].tip
                )
            ) { }.show()
        }
        binding.tipText.setOnClickListener {
            OneButtonDialog(
                context,
                BuildOneButtonDialogData(
                    themeColor = viewData.themeColor,
                    title = StringCipher.encrypt(""),
                    content = dataList[index].tip
                )
            ) { }.show()
        }
        adapter.setOnItemClickListener { _, _, position ->
            // at most two options can be selected at once
            if (optionList.count { it.state == 1 } == 2 && optionList[position].state == 0) return@setOnItemClickListener
            optionList[position].apply {
                if (this.state == 0) this.state = 1
                else this.state = 0
            }
            // Passing the same list back to the adapter redraws the changed selection.
            adapter.setList(optionList)
        }
        binding.submit.setOnClickListener {
            val it = optionList.filter { it.state == 1 }.map { it.option }
            val data = dataList[index]
            // Correct only when both right options are selected; with the two-selection cap, that
            // means exactly those two.
            if (it.contains(data.rightOption1) && it.contains(data.rightOption2)) {
                //答对
                SituationIdiomSubmitDialog(context, 0, viewData).apply {
                    clickBtn11 = {
                        //下一题
                        if (index == dataList.size - 1) {
                            //所有题答完
                            SituationIdiomSubmitDialog(context, 2, viewData).apply {
                                // After the last question, restart sets index to 0 and repaints
                                // the first question.
                                clickBtn11 = {
                                    //重来
                                    index = 0
                                    paintView()
                                }
                            }.show()
                        } else {
                            index++
                            paintView()
                        }
                    }
                }.show()
            } else {
                //答错
                SituationIdiomSubmitDialog(context, 1, viewData).apply {
                    // Retry keeps index and repaints the same question with reshuffled options.
                    clickBtn21 = {
                        //重来
                        paintView()
                    }
                    // Skipping works like next after a correct answer: the finish dialog on the
                    // last question, otherwise index advances.
                    clickBtn22 = {
                        //下一题
                        if (index == dataList.size - 1) {
                            //所有题答完
                            SituationIdiomSubmitDialog(context, 2, viewData).apply {
                                clickBtn11 = {
                                    //重来
                                    index = 0
                                    paintView()
                                }
                            }.show()
                        } else {
                            index++
                            paintView()
                        }
                    }
                }.show()
            }
        }
    }
}

/*
 * Runs a matching game in levels: dataList is read as consecutive groups of three entries, and
 * each level shows that group's idioms, explanations and situation images, each shuffled into its
 * own three-column grid. Taps in each grid fill one field of a scratch answer, and submit checks
 * that answer against the group, then shows a result dialog whose callback repaints the same, next
 * or first level. The level index is read from key-value storage at creation and written back on
 * pause. setDataJson and setDataListJson must run before onCreate, because the lazy adapters and
 * the first paint read viewData and dataList.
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
import com.torrerix.education.adapter.MatchIdiomExpAdapter
import com.torrerix.education.adapter.MatchIdiomIdiomAdapter
import com.torrerix.education.adapter.MatchIdiomSituationAdapter
import com.torrerix.education.data.MachIdiomData
import com.torrerix.education.data.MatchIdiomViewData
import com.torrerix.education.databinding.EducationViewMatchIdiomBinding
import com.torrerix.education.dialog.MatchIdiomDialog
import com.branevan.game.utils.util.KVUtil
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class MatchIdiomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = EducationViewMatchIdiomBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewData: MatchIdiomViewData
    private var dataList = mutableListOf<MachIdiomData>()
    /**
     * Zero-based level number; level n covers dataList entries 3n to 3n+2, so a list of 7 entries
     * gives two levels and its seventh entry is never shown.
     */
    private var index = 0
    /**
     * initView restores the saved level and paints it, so the adapters and dataList are needed
     * first; initData then applies the viewData images and colours.
     */
    override fun onCreate() {
        addView(binding.root)
        initView()
        initClick()
        initData()
    }

    override fun onDestroy() {

    }

    /**
     * Saving here lets a recreated view resume at the same level through getIndex.
     */
    override fun onPause() {
        saveIndex()
    }

    override fun onResume() {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, MatchIdiomViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
        dataList =
            Gson().fromJson(dataListJson, object : TypeToken<MutableList<MachIdiomData>>() {}.type)
    }


    /**
     * Built on first access in initView, so viewData must already be set or the lateinit access
     * throws.
     */
    private val idiom by lazy {
        MatchIdiomIdiomAdapter(viewData)
    }

    private val exp by lazy {
        MatchIdiomExpAdapter(viewData)
    }

    private val situation by lazy {
        MatchIdiomSituationAdapter(viewData)
    }



    /**
     * Scratch answer holding the player's three picks; paintView replaces it with a fresh instance
     * so picks never carry over to another level or retry.
     */
    private var data = MachIdiomData()

    private fun initData() {
        ImageLoader2.with(context).load(viewData.tipImg).into(binding.tip)
        ImageLoader2.with(context).load(viewData.loseTitleImg).into(binding.img1)
        // Color.parseColor throws IllegalArgumentException on a malformed string, so themeColor
        // and docColor must be valid colour strings.
        binding.bar11.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.bar12.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.bar12.setTextColor(Color.parseColor(viewData.themeColor))
        binding.bar21.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.bar22.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.bar22.setTextColor(Color.parseColor(viewData.themeColor))
        binding.bar31.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.bar32.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.bar32.setTextColor(Color.parseColor(viewData.themeColor))
        binding.submit.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.submit.setTextColor(Color.parseColor(viewData.themeColor))
    }
    private fun initView() {
        binding.apply {
            idiom.layoutManager = GridLayoutManager(context,3)
            idiom.adapter = this@MatchIdiomView.idiom
            exp.layoutManager = GridLayoutManager(context,3)
            exp.adapter = this@MatchIdiomView.exp
            situation.layoutManager = GridLayoutManager(context,3)
            situation.adapter = this@MatchIdiomView.situation
        }

        getIndex()
        paintView()
    }

    private fun initClick() {
        binding.tip.setOnClickListener {
            OneButtonDialog(
                context,
                BuildOneButtonDialogData(
                    themeColor = viewData.themeColor,
                    content = StringCipher.decode(""),
                    btntext = StringCipher.decode(""),
                )
            ) {

            }.show()
        }

        // Each grid writes only its own field of data, and a later tap in the same grid overwrites
        // the earlier pick.
        idiom.setOnItemClickListener { _, _, position ->
            val item = idiom.data[position] as String
            idiom.setSelectPosition(position)

            data.idiom = item
        }
        exp.setOnItemClickListener { _, _, position ->
            val item = exp.data[position] as String
            exp.setSelectPosition(position)
            data.exp = item
        }
        situation.setOnItemClickListener { _, _, position ->
            val item = situation.data[position] as String
            situation.setSelectPosition(position)
            data.situationImg = item
        }

        binding.submit.setOnClickListener {
            // The third dialog argument is 2 after the last level, 1 after any other correct level
            // and 0 on a wrong answer; every callback repaints, which reshuffles the grids and
            // clears the picks.
            if (checkAnswers()) {
                // last level: start over from the first one
                if (index == dataList.size / 3 - 1) {
                    MatchIdiomDialog(context, viewData, 2) {
                        index = 0
                        paintView()
                    }.show()
                } else {
                    MatchIdiomDialog(context, viewData, 1) {
                        index += 1
                        paintView()
                    }.show()
                }

            } else {
                MatchIdiomDialog(context, viewData, 0) {
                    paintView()
                }.show()
            }
        }
    }

    /**
     * True only when a single entry of the current group matches all three picks; picking A's
     * idiom and explanation with B's image fails, and an unmade pick keeps whatever a fresh
     * MachIdiomData holds.
     */
    private fun checkAnswers(): Boolean = dataList.subList(index * 3, index * 3 + 3)
        .any {
            it.idiom == data.idiom
                    && it.exp == data.exp
                    && it.situationImg == data.situationImg
        }

    /**
     * Needs dataList to hold at least index*3+3 entries, otherwise subList throws
     * IndexOutOfBoundsException.
     */
    internal fun paintView() {
        binding.level.text = "${(index) + 1}"
        val list = dataList.subList(index * 3, index * 3 + 3)
        idiom.setList(list.map {
            it.idiom
        }.shuffled())
        exp.setList(list.map {
            it.exp
        }.shuffled())
        situation.setList(list.map {
            it.situationImg
        }.shuffled())
        // Clearing every selection with -1 here keeps the grids in step with the reset of data
        // below.
        idiom.setSelectPosition(-1)
        exp.setSelectPosition(-1)
        situation.setSelectPosition(-1)
        data = MachIdiomData()
    }

    private fun getIndex() {
        // Falls back to level 0 when nothing has been saved yet.
        index = KVUtil.getInstance(context).getInt(StringCipher.decode(""), 0)
    }

    private fun saveIndex() {
        KVUtil.getInstance(context).putInt(StringCipher.decode(""), index)
    }
}

/*
 * Runs an idiom-chaining game in which each four-character entry must begin with the last
 * character of the current idiom. The title idiom and its theme come from the intent extras, and
 * the idiom dictionary is loaded before the views are painted. A correct entry becomes the new
 * title idiom and is pushed onto the history list shown in the recycler. Each miss is counted, and
 * the fifth miss in a row opens a dialog that closes the screen. Each pause saves the current
 * correct count as the newest record, replacing the record this session saved at an earlier pause.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.Ding.DateUtils
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.ToastUtils
import com.torrerix.education.adapter.IdiomRelayHistoryAdapter
import com.torrerix.education.data.IdiomRelayRecordData
import com.torrerix.education.data.IdiomRelayViewData
import com.torrerix.education.databinding.EducationActivityIdiomRelayBinding
import com.torrerix.education.dialog.IdiomRelayFailedDialog
import com.torrerix.education.viewmodel.IdiomRelayViewModel
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class IdiomRelayActivity : BaseActivity<EducationActivityIdiomRelayBinding>() {

    private lateinit var viewData: IdiomRelayViewData
    private val viewModel = IdiomRelayViewModel()

    /**
     * Counts accepted entries for the whole session; wrongCount counts only consecutive misses and
     * is reset by each correct entry.
     */
    private var correctCount = 0
    private var wrongCount = 0
    /**
     * The record written at the last pause, so that a later pause replaces it instead of adding a
     * second one.
     */
    private var savedRecord: IdiomRelayRecordData? = null
    private var titleIdiom = ""
    private var historyList = mutableListOf<String>()
    private var idiomList = mutableListOf<String>()
    private val adapter = IdiomRelayHistoryAdapter()

    override fun createViewBinding() = EducationActivityIdiomRelayBinding.inflate(layoutInflater)

    override fun onViewInflate() {
        viewData = intent.getSerializableExtra(StringCipher.decode("")) as IdiomRelayViewData
        titleIdiom = intent.getStringExtra(StringCipher.decode("")) ?: ""
        idiomList = viewModel.getIdiomList(this)
        initView()
        initData()
        initClick()
    }

    override fun onPause() {
        super.onPause()
        // Saves only when the count has changed since the last save, so a session with no correct
        // entries never writes a record.
        if (correctCount != (savedRecord?.count ?: 0)) {
            val recordList = viewModel.getDataList(this)
            // this game's record from an earlier pause gives way to its new count
            savedRecord?.let { recordList.remove(it) }
            // Index 0 keeps the newest record first.
            recordList.add(0,IdiomRelayRecordData(correctCount,DateUtils.getDateNow2()).also { savedRecord = it })
            viewModel.saveDataList(this,recordList)
        }
    }

    private fun initView() {
        paintTitleIdiom()

        // Drops every typed character that does not match the pattern
        binding.input.filters = arrayOf(object : InputFilter {
            private val regex = Regex(StringCipher.decode(""))
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Returning null accepts the source text unchanged; the length filter then caps
                // the field at four characters.
                source ?: return null
                val sb = StringBuilder()
                for (i in start until end) {
                    val charAt = source[i]
                    val text = charAt.toString()
                    if (regex.matches(text)) {
                        sb.append(charAt)
                    }

                }
                // Replaces the text only when something was dropped. For example, if three
                // characters are pasted and one fails the pattern, the two that match are kept.
                if (sb.length != end - start) {
                    return sb.toString()
                }
                return null
            }

        }, InputFilter.LengthFilter(4))

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)

    }

    private fun paintTitleIdiom() {
        // The title idiom needs at least four characters, and only its first four are shown.
        val txtArray = arrayOf(binding.text1, binding.text2, binding.text3, binding.text4)
        txtArray.forEachIndexed { index, textView ->
            textView.text = titleIdiom[index].toString()
        }
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.back2.setOnClickListener {
            finish()
        }
        binding.yes.setOnClickListener {
            var input = binding.input.text.toString()
            // A short entry gets a toast but is not counted as a miss and is not cleared. This
            // check also guarantees that checkIdiom has a first character to read.
            if (input.length < 4) {
                ToastUtils.showToast(this, StringCipher.decode(""), 600L)
                return@setOnClickListener
            }
            val isCorrect = checkIdiom()
            if (isCorrect) {
                // On the first correct entry, the starting idiom is also added, so it sits at the
                // bottom of the history.
                if (correctCount == 0) {
                    historyList.add(0,titleIdiom)
                }
                // The newest entry goes on top. For example, starting from A and then entering B
                // and C gives a history of [C, B, A].
                historyList.add(0, input)
                correctCount++
                wrongCount = 0
                titleIdiom = input
                paintTitleIdiom()
                adapter.setList(historyList)
            } else {
                wrongCount++
                if (wrongCount==5){
                    IdiomRelayFailedDialog(this) {
                        finish()
                    }.show()

                }else{
                    ToastUtils.showToast(this, StringCipher.decode(""), 600L)
                }
            }
            // Clears the field after every judged entry, whether it was accepted or rejected.
            binding.input.setText("")
        }
    }

    // The input must differ from the current idiom, start with its last character,
    // not be used yet and be a known idiom
    private fun checkIdiom(): Boolean {
        val input = binding.input.text.toString()
        val next = input != titleIdiom
        val join = input.first() == titleIdiom.last()
        // Before the first correct entry the history is empty, so reuse of the starting idiom is
        // caught only by the inequality check.
        val had = historyList.contains(input)
        // Scans the whole dictionary for each check.
        val has = idiomList.any {
            it == input
        }
        return next && join && !had && has
    }

    private fun initData() {
        GlideUtils.setBackgroundImg(viewData.bgImgUrl,binding.root)
        ImageLoader2.with(this).load(viewData.roundTextImg).into(binding.img2)
        ImageLoader2.with(this).load(viewData.roundTextImg).into(binding.img3)
        ImageLoader2.with(this).load(viewData.roundTextImg).into(binding.img4)
        ImageLoader2.with(this).load(viewData.roundTextImg).into(binding.img5)
        // Color.parseColor throws IllegalArgumentException if a color string in the view data
        // cannot be parsed.
        binding.container2.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.back2.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.back2.setTextColor(Color.parseColor(viewData.themeColor))
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }
}

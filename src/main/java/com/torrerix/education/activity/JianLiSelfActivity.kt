/*
 * Lets the user edit one text field of the stored PersonData record: an int extra `code` picks
 * `comment` (0) or `self` (1). onViewInflate loads the record, styles the screen from the passed
 * JianLiViewData, reads `code`, then fills the editor through paintView. Save writes the trimmed
 * text back through JianLiViewModel.saveData and closes. Delete asks for confirmation, clears the
 * field, repaints and saves, but stays open.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.ToastUtils
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiSelfBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import com.torrerix.component.util.GlideUtils
import unnamed.StringCipher

class JianLiSelfActivity : BaseActivity<EducationActivityJianLiSelfBinding>() {
    private lateinit var viewData: JianLiViewData
    private lateinit var data: PersonData
    /**
     * Selects the edited field. Any value other than 0 or 1 leaves the editor and counter
     * unfilled, makes save do nothing and makes delete re-save the record unchanged.
     */
    private var code = 0
    override fun onViewInflate() {
        viewData = intent.getSerializableExtra(StringCipher.decrypt("")) as JianLiViewData
        data = JianLiViewModel().getData(this)
        GlideUtils.setBackgroundImg(viewData.bgImgUrl, binding.root)
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // Must be read before paintView on the next lines, because paintView branches on it. The
        // click handlers read it only when tapped.
        code = intent.getIntExtra(StringCipher.decrypt(""),0)
        initClick()
        paintView()
        when(code){
            0 -> {
                binding.title.text = StringCipher.decrypt("")
                binding.text.text = StringCipher.decrypt("")
                binding.edit.hint = StringCipher.decrypt("")
            }
            1 -> {
                binding.title.text = StringCipher.decrypt("")
                binding.text.text = StringCipher.decrypt("")
                binding.edit.hint = StringCipher.decrypt("")
            }
        }
        // Attached after paintView, so the first setText does not run this watcher. paintView sets
        // the counter itself for that reason.
        binding.edit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The live count is of trimmed text, so "  ab " shows 2. The count paintView
                // writes uses the raw stored length.
                val size = s.toString().trim().length
                binding.size.text = size.toString() + StringCipher.decrypt("")
            }

        })
    }

    fun paintView(){
        when(code){
            0 -> {
                binding.edit.setText(data.comment)
                binding.size.text = data.comment.length.toString() + StringCipher.decrypt("")
            }
            1 -> {
                binding.edit.setText(data.self)
                binding.size.text = data.self.length.toString() + StringCipher.decrypt("")
            }
        }
    }

    private fun initClick(){
        binding.back.setOnClickListener {
            finish()
        }
        binding.save.setOnClickListener {
            // Blank input, such as only spaces, is rejected with a toast. Deleting is the only way
            // this screen stores an empty field.
            val edit = binding.edit.text.toString().trim()
            if (edit.isBlank()){
                ToastUtils.showToast(this, StringCipher.decrypt(""),600)
                return@setOnClickListener
            }
            when(code){
                0 -> {
                    data.comment = edit
                    val viewModel = JianLiViewModel()
                    viewModel.saveData(this,data)
                    finish()
                }
                1 -> {
                    data.self = edit
                    val viewModel = JianLiViewModel()
                    viewModel.saveData(this,data)
                    finish()
                }
            }
        }
        binding.del.setOnClickListener {
            // Runs only when the dialog confirms. The record is cleared in memory and repainted
            // before saveData persists it. Repainting also fires the watcher, which resets the
            // counter.
            NormalDeleteDialog(this, viewData){
                when(code){
                    0 -> {
                        data.comment = ""
                    }
                    1 -> {
                        data.self = ""
                    }
                }
                paintView()
                val viewModel = JianLiViewModel()
                viewModel.saveData(this,data)
            }.show()
        }
    }

    override fun createViewBinding(): EducationActivityJianLiSelfBinding {
        return EducationActivityJianLiSelfBinding.inflate(layoutInflater)
    }


}

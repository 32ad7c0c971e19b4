/*
 * Lets the user edit either the skills or the hobbies list of a stored PersonData, choosing which
 * one from an int in the launching intent. onViewInflate reads the style data and the mode, loads
 * the person through JianLiViewModel, styles the screen and sets up the adapter, then wires the
 * clicks and fills the list. Save writes the adapter's rows back into the chosen field, persists
 * the person and closes the screen. Delete asks for confirmation first, then resets that field,
 * persists and repaints while staying open.
 */
package com.torrerix.education.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.JianLiSkillAndHobbyAdapter
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiSkillAndHobbyBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import com.torrerix.component.util.GlideUtils
import unnamed.StringCipher

class JianLiSkillAndHobbyActivity :
    BaseActivity<EducationActivityJianLiSkillAndHobbyBinding>() {

    private lateinit var adapter: JianLiSkillAndHobbyAdapter
    private lateinit var viewData: JianLiViewData

    // 1 edits the skills list, 2 edits the hobbies list
    var code: Int = 1
    /**
     * Loaded once in onViewInflate; the save and delete handlers both change and persist this same
     * instance.
     */
    lateinit var data: PersonData

    override fun createViewBinding(): EducationActivityJianLiSkillAndHobbyBinding {
        return EducationActivityJianLiSkillAndHobbyBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        viewData = intent.getSerializableExtra(StringCipher.decrypt("")) as JianLiViewData
        // Falls back to 1 (skills) when the extra is absent; any value other than 1 or 2 leaves
        // the title unset and paints an empty list.
        code = intent.getIntExtra(StringCipher.decrypt(""), 1)
        data = JianLiViewModel().getData(this)
        GlideUtils.setBackgroundImg(viewData.bgImgUrl, binding.root)

        when (code) {
            1 -> {
                binding.title.text = StringCipher.decrypt("")
            }
            2 -> {
                binding.title.text = StringCipher.decrypt("")
            }
        }


        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.recycler.layoutManager = LinearLayoutManager(this)
        adapter = JianLiSkillAndHobbyAdapter(code)
        binding.recycler.adapter = adapter
        initClick()
        // Runs last because paintView reads the lateinit adapter, which must already be assigned.
        paintView()
    }

    fun paintView() {
        var dataList: MutableList<String> = mutableListOf()
        when (code) {
            1 -> {
                dataList = data.skills
            }
            2 -> {
                dataList = data.hobbies
            }
        }
        adapter.setList(dataList)

    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.del.setOnClickListener {
            val dialog = NormalDeleteDialog(this, viewData) {
                // Ten empty entries rather than an empty list, so the repainted list still holds
                // ten rows.
                val dl: MutableList<String> = mutableListOf("", "", "", "", "", "", "", "", "", "")

                when (code) {
                    1 -> {
                        data.skills = dl
                    }
                    2 -> {
                        data.hobbies = dl
                    }
                }
                val vm = JianLiViewModel()
                vm.saveData(this, data)
                paintView()
            }
            dialog.show()
        }
        binding.save.setOnClickListener {
            // Copies the adapter's rows into a new list, so the saved field does not share the
            // adapter's own list.
            val dl: MutableList<String> = adapter.data.toMutableList()
            when (code) {
                1 -> {
                    data.skills = dl
                }
                2 -> {
                    data.hobbies = dl
                }
            }
            val vm = JianLiViewModel()
            vm.saveData(this, data)
            finish()
        }
    }
}

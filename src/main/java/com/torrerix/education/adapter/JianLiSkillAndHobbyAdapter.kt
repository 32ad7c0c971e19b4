/*
 * Binds each string to an EditText and writes edits back into the adapter's data at the row's
 * current position.
 */
package com.torrerix.education.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R

/**
 * The ten skills (code 1) or hobbies (code 2), each an editable line written back into the list.
 */
class JianLiSkillAndHobbyAdapter(val code: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.education_item_jian_li_line) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val edit = holder.getView<EditText>(R.id.edit)
        (edit.tag as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        edit.setText(item)
        // Any code other than 1 gets the hobby hint.
        edit.setHint(if (code == 1) R.string.app_skill_hint else R.string.app_hobby_hint)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The position is read at edit time because rows can move; an edit with no valid
                // position is dropped.
                val position = holder.bindingAdapterPosition
                if (position in data.indices) data[position] = s?.toString() ?: ""
            }
        }
        edit.addTextChangedListener(watcher)
        edit.tag = watcher
    }
}

/*
 * Binds an editable task list in which each TaskData row shows its time, an editable name, a
 * finished checkbox, an icon and a delete button. Name edits are written back into the item
 * through a TextWatcher kept in the EditText's tag. Taps on the icon, checkbox and delete button
 * are registered as child clicks for the host to handle. isEdit shows or hides the delete button
 * on every row at once.
 */
package com.torrerix.education.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationItemZhizhiTaskBinding

import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class ZhiZhiPlanningAdapter(val viewData: ZhiZhiViewData): BaseQuickAdapter<TaskData, ZhiZhiPlanningAdapter.ViewHolder>(R.layout.education_item_zhizhi_task) {

    class ViewHolder(view: View): BaseViewHolder(view) {
        val binding= EducationItemZhizhiTaskBinding.bind(view)

    }

    init {
        addChildClickViewIds(R.id.img,R.id.checkBox, R.id.del)
    }
    private var isEdit = false
    fun isEdit(data:Boolean){
        this.isEdit= data
        notifyDataSetChanged()
    }


    override fun convert(holder: ViewHolder, item: TaskData) {
        // The icon is picked by index from this list, so item.iconId must be between 0 and 15; for
        // example, iconId 15 loads viewData.addImgUrl.
        val list = arrayListOf<String>(
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            viewData.addImgUrl
        )

        binding(holder) { binding ->
            binding.container.text = item.time
            // Drop the watcher of the previously bound item before reusing the EditText
            val tag = binding.edit.tag
            (tag as? TextWatcher)?.let {
                binding.edit.removeTextChangedListener(it)
            }
            // The name is set after the old watcher is removed and before the new one is added, so
            // loading it fires no watcher and changes no item.
            binding.edit.setText(item.name)
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Writes straight into the bound TaskData, so the adapter's data holds the
                    // edited name.
                    item.name = s?.toString() ?: ""
                }
            }
            binding.edit.addTextChangedListener(textWatcher)
            binding.edit.tag = textWatcher
            binding.checkBox.isChecked = item.isFinished
            ImageLoader2.with(context).load(list[item.iconId]).into(binding.img)
            // INVISIBLE rather than GONE keeps the button's space, so rows keep the same layout in
            // both modes.
            binding.del.setVisibility(if (isEdit)  View.VISIBLE else View.INVISIBLE)
        }
    }

    private inline fun binding(holder: ViewHolder, block: (EducationItemZhizhiTaskBinding) -> Unit) {
        block(holder.binding)
    }


}

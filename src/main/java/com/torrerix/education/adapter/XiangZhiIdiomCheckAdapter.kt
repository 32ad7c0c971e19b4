/*
 * Fills the result grid: each cell shows its 1-based position as the question number and turns
 * green when its item is 1, red for any other value.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R

/**
 * The result grid: question number, green when right (1), red when wrong (0).
 */
class XiangZhiIdiomCheckAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.education_item_match_idiom_text) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        // Position 0 shows "1".
        holder.setText(R.id.text, (holder.bindingAdapterPosition + 1).toString())
        holder.itemView.setBackgroundColor(if (item == 1) Color.parseColor("#4CAF50") else Color.parseColor("#F44336"))
    }
}

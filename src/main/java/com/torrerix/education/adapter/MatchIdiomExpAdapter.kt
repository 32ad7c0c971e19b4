/*
 * Binds text cells and paints the selected cell's background in the theme colour.
 */
package com.torrerix.education.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.MatchIdiomViewData

/**
 * One column of the matching game; the selected cell is framed in the theme colour.
 */
class MatchIdiomExpAdapter(val viewData: MatchIdiomViewData) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.education_item_match_idiom_text) {

    /**
     * -1 means no cell is selected.
     */
    private var selectPosition = -1

    fun setSelectPosition(position: Int) {
        selectPosition = position
        // All rows rebind, so the cell selected before goes back to transparent.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
        holder.itemView.setBackgroundColor(
            if (holder.bindingAdapterPosition == selectPosition) Color.parseColor(viewData.themeColor) else Color.TRANSPARENT
        )
    }
}

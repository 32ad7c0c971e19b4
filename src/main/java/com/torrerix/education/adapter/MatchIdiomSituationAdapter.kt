/*
 * Shows each picture URL of one matching-game column through Glide and frames the cell whose
 * position equals selectPosition in viewData.themeColor. The frame moves only through
 * setSelectPosition, which redraws the whole list.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.MatchIdiomViewData

/**
 * One column of the matching game; the selected cell is framed in the theme colour.
 */
class MatchIdiomSituationAdapter(val viewData: MatchIdiomViewData) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.education_item_match_idiom_img) {

    /**
     * Starting at -1 means no valid bound position matches, so no cell is framed before the first
     * setSelectPosition call.
     */
    private var selectPosition = -1

    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(holder.itemView).load(item).into(holder.getView<ImageView>(R.id.img))
        // themeColor must be a string Color.parseColor accepts, or binding the framed cell throws
        // IllegalArgumentException.
        holder.itemView.setBackgroundColor(
            if (holder.bindingAdapterPosition == selectPosition) Color.parseColor(viewData.themeColor) else Color.TRANSPARENT
        )
    }
}

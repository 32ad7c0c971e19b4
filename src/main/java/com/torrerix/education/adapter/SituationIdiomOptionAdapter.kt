/*
 * Lists the options of a situation question as text cells and fills each option whose state is not
 * 0 with viewData.themeColor. The fill follows the item, not its position, so whoever changes
 * state must also notify the adapter to redraw.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.SituationIdiomOptionsData
import com.torrerix.education.data.SituationIdiomViewData

/**
 * The options of a situation question; a selected option (state != 0) is filled in the theme colour.
 */
class SituationIdiomOptionAdapter(val viewData: SituationIdiomViewData) :
    BaseQuickAdapter<SituationIdiomOptionsData, BaseViewHolder>(R.layout.education_item_match_idiom_text) {

    override fun convert(holder: BaseViewHolder, item: SituationIdiomOptionsData) {
        holder.setText(R.id.text, item.option)
        // Any nonzero state counts as selected, so several options can be filled at once.
        holder.itemView.setBackgroundColor(
            if (item.state != 0) Color.parseColor(viewData.themeColor) else Color.TRANSPARENT
        )
    }
}

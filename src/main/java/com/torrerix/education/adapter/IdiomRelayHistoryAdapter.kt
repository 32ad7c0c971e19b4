/*
 * Binds each idiom string as the row's text; the row order is the list's order as the caller gives
 * it.
 */
package com.torrerix.education.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R

/**
 * The idioms of the current relay, newest first.
 */
class IdiomRelayHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.education_item_match_idiom_text) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
    }
}

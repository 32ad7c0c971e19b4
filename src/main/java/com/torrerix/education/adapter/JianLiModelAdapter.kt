/*
 * Loads each template image URL into its row's ImageView with Glide.
 */
package com.torrerix.education.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R

/**
 * The résumé templates, one picture each.
 */
class JianLiModelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.education_item_match_idiom_img) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The request is tied to the row view, and loading into a reused ImageView replaces its
        // previous request.
        Glide.with(holder.itemView).load(item).into(holder.getView<ImageView>(R.id.img))
    }
}

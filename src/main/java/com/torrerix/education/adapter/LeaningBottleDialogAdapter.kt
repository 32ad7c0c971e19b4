/*
 * Binds label text and a themed button; button taps reach the caller through the adapter's child
 * click listener.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.LeaningBottleViewData

/**
 * Labels to add (type 1) or remove (type 2), each with its button.
 */
class LeaningBottleDialogAdapter(val type: Int, val viewData: LeaningBottleViewData) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.education_item_leaning_bottle_label) {

    init {
        addChildClickViewIds(R.id.btn)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
        // Any type other than 1 shows delete.
        holder.setText(R.id.btn, if (type == 1) R.string.app_add else R.string.app_delete)
        // themeColor must be a string Color.parseColor accepts, or binding throws.
        holder.setBackgroundColor(R.id.btn, Color.parseColor(viewData.themeColor))
    }
}

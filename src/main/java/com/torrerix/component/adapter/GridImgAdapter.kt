/*
 * Shows a list of image URLs as grid cells. Each image is sized and rounded from the shared
 * BuildGridImgAdapter settings and loaded with Glide.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.databinding.ComponentItemGridImgBinding

import com.bumptech.glide.Glide as ImageLoader2

class GridImgAdapter(val buildData: BuildGridImgAdapter) :
    BaseQuickAdapter<String, GridImgAdapter.ViewHolder>(R.layout.component_item_grid_img) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ComponentItemGridImgBinding.bind(view)
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating. For example, 102
     * dp at density 2.75 gives 280 px.
     */
    private fun Int.dpToPx(context: Context): Int =
        (this.times(context.resources.displayMetrics.density)).toInt()

    override fun convert(holder: ViewHolder, item: String) {
        with(holder.binding) {
            // The layout params are rebuilt on every bind, so changes to buildData apply to rows
            // bound afterwards.
            iv.layoutParams = ViewGroup.LayoutParams(
                buildData.width.dpToPx(context), buildData.height.dpToPx(context)
            )
            iv.radius = buildData.radius
            ImageLoader2.with(context)
                .load(item)
                .into(iv)
        }
    }
}

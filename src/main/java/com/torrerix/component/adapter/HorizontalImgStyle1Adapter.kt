/*
 * Binds each HorizontalImgStyle1Data to a list row by loading its url into the row's image view
 * with Glide. BaseQuickAdapter inflates the given row layout and calls convert once for each item.
 */
package com.torrerix.component.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.data.HorizontalImgStyle1Data
import com.torrerix.component.databinding.ComponentItemHorizontalStyle1ImgBinding

import com.bumptech.glide.Glide as ImageLoader2

class HorizontalImgStyle1Adapter :
    BaseQuickAdapter<HorizontalImgStyle1Data, HorizontalImgStyle1Adapter.HorizontalImgViewHolder>(R.layout.component_item_horizontal_style1_img) {

    class HorizontalImgViewHolder(view: View) : BaseViewHolder(view) {

        val binding: ComponentItemHorizontalStyle1ImgBinding =
            ComponentItemHorizontalStyle1ImgBinding.bind(view)
    }

    override fun convert(holder: HorizontalImgViewHolder, item: HorizontalImgStyle1Data) {
        // Loading through the application context ties the request to the app rather than to the
        // hosting screen.
        ImageLoader2.with(context.applicationContext)
            .load(item.url)
            .into(holder.binding.iv)
    }
}

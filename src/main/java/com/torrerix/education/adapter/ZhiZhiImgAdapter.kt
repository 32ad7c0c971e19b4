/*
 * Shows a list of image URLs, loading each into its row with Glide. The row whose layout position
 * equals the stored selection gets a theme-colored outline and all others get gray. updatePosition
 * redraws every row so the old selection loses its outline.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationItemZhizhiImgBinding

import com.bumptech.glide.Glide as ImageLoader2

class ZhiZhiImgAdapter(val viewData: ZhiZhiViewData): BaseQuickAdapter<String, ZhiZhiImgAdapter.ViewHolder>(R.layout.education_item_zhizhi_img) {

    class ViewHolder(view: View): BaseViewHolder(view){
        val binding = EducationItemZhizhiImgBinding.bind(view)

    }
    /**
     * With -1, every row stays gray until updatePosition is called.
     */
    private var selectPosition:Int= -1
    fun updatePosition(pos:Int){
        selectPosition=pos
        notifyDataSetChanged()

    }
    override fun convert(holder: ViewHolder, item: String) {
        ImageLoader2.with(context).load(item).into(holder.binding.img)
        if (selectPosition== holder.layoutPosition){
            holder.binding.container.setStrokeColor(Color.parseColor(viewData.themeColor))
        } else {
            holder.binding.container.setStrokeColor(Color.GRAY)
        }
    }
}

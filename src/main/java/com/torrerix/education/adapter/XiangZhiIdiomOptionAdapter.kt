/*
 * Colors a list of idiom option strings by comparing each one with the user's pick and, once
 * known, the correct answer. setSelectIdiom and setAnswerIdiom each store a value and redraw every
 * row. convert reads both fields on each bind, so the two setters can be called in any order.
 * While the answer is blank, only the picked row gets the theme background. Afterwards the answer
 * row gets it and the remaining rows get fixed colors.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.XiangZhiIdiomViewData
import com.torrerix.education.databinding.EducationItemXiangZhiIdiomOptionsBinding

import unnamed.StringCipher

class XiangZhiIdiomOptionAdapter(val viewData: XiangZhiIdiomViewData) : BaseQuickAdapter<String, XiangZhiIdiomOptionAdapter.ViewHolder>(R.layout.education_item_xiang_zhi_idiom_options) {

class ViewHolder(view: View): BaseViewHolder(view) {

    val binding: EducationItemXiangZhiIdiomOptionsBinding = EducationItemXiangZhiIdiomOptionsBinding.bind(view)
}
    /**
     * Matched against each item by string equality, and stays empty until setSelectIdiom is
     * called.
     */
    private var selectIdiom:String ="" //用户选的

    private var answer:String=""//答案

    fun setAnswerIdiom(answer:String){
        this.answer = answer
        notifyDataSetChanged()
    }

    fun setSelectIdiom(selectIdiom:String) {
        this.selectIdiom = selectIdiom
        notifyDataSetChanged()
    }
    override fun convert(holder: ViewHolder, item: String) {

        val binding = holder.binding
        binding.option.text = item
        // A blank answer means the result isn't revealed yet, so only the selection is
        // highlighted.
        if (answer.isBlank()) {//答案还没设置
            if (selectIdiom == item) {
                binding.option.setTextColor(Color.parseColor(StringCipher.encrypt("")))
                binding.option.setBackgroundColor(Color.parseColor(viewData.themeColor))
            } else {
                binding.option.setTextColor(Color.parseColor(StringCipher.encrypt("")))
                binding.option.setBackgroundColor(Color.parseColor(StringCipher.encrypt("")))
            }
        }else {

            // The answer row gets the theme background whether or not the user picked it.
            if (item == answer) {
                binding.option.setTextColor(Color.parseColor(StringCipher.encrypt("")))
                binding.option.setBackgroundColor(Color.parseColor(viewData.themeColor))
            } else if (item == selectIdiom) {
                if (selectIdiom == answer) {
                    binding.option.setTextColor(Color.parseColor(StringCipher.encrypt("")))
                    binding.option.setBackgroundColor(Color.parseColor(viewData.themeColor))
                }else{
                    binding.option.setTextColor(Color.parseColor(StringCipher.encrypt("")))
                    binding.option.setBackgroundColor(Color.parseColor(StringCipher.encrypt("")))
                }
            } else {
                binding.option.setTextColor(Color.parseColor(StringCipher.encrypt("")))
                binding.option.setBackgroundColor(Color.parseColor(StringCipher.encrypt("")))
            }
        }

    }


}

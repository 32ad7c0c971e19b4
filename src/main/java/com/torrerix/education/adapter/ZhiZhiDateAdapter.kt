/*
 * Shows a strip of calendar days, each with its day number and a weekday label worked out from the
 * item's millisecond timestamp. One selected index, set through setSelectPosition, is drawn in the
 * theme color on the frame and both texts. Every change redraws the whole list, so the previously
 * selected row goes back to the fixed colors.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemZhizhiDateBinding

import java.util.Calendar

import unnamed.StringCipher

class ZhiZhiDateAdapter(val viewData: BaseJsonViewData): BaseQuickAdapter<CalenderData.Date, ZhiZhiDateAdapter.ViewHolder>(R.layout.education_item_zhizhi_date) {

    class ViewHolder(view: View): BaseViewHolder(view){

        val binding = EducationItemZhizhiDateBinding.bind(view)
    }
    /**
     * With -1 no row matches, so nothing is highlighted until a position is set.
     */
    private var selectPosition:Int =-1
    fun setSelectPosition(position:Int){
        this.selectPosition= position
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        val themeColor = Color.parseColor(viewData.themeColor)
        val binding = holder.binding
        binding.day.text = item.day.toString()
        // Calendar.getInstance uses the device's default time zone, so the weekday follows local
        // time for item.date.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = item.date
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so every real value hits a named
        // branch; the else is there only because a when over an Int needs one.
        binding.week.text = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY ->  StringCipher.encrypt("")
            Calendar.MONDAY ->  StringCipher.encrypt("")
            Calendar.TUESDAY ->  StringCipher.encrypt("")
            Calendar.WEDNESDAY ->  StringCipher.encrypt("")
            Calendar.THURSDAY ->  StringCipher.encrypt("")
            Calendar.FRIDAY ->  StringCipher.encrypt("")
            Calendar.SATURDAY ->  StringCipher.encrypt("")
            else -> ""
        }
        if (holder.layoutPosition == selectPosition) {
            binding.container.setStrokeColor(themeColor)
            binding.week.setTextColor(themeColor)
            binding.day.setTextColor(themeColor)

        } else {
            binding.container.setStrokeColor(Color.parseColor(StringCipher.encrypt("")))
            binding.week.setTextColor(Color.parseColor(StringCipher.encrypt("")))
            binding.day.setTextColor(Color.parseColor(StringCipher.encrypt("")))
        }


    }

}

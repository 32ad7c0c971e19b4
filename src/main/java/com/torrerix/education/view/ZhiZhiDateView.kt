/*
 * Builds a fixed row of seven day cells for the current week from ZhiZhiDateAdapter's view
 * holders, without a RecyclerView. onCreate works out the week's dates with Calendar and creates
 * and binds one holder per day. Because nothing recycles or refreshes the holders, every selection
 * change rebinds all of them by hand.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.Gson
import com.torrerix.component.data.CalenderData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.ZhiZhiDateAdapter
import com.torrerix.education.data.ZhiZhiViewData
import java.util.Calendar

/**
 * The planner's week strip: the seven days of this week in one row, today selected; a tap
 * selects another day.
 */
class ZhiZhiDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private var viewData = ZhiZhiViewData()

    override fun onCreate() {
        val adapter = ZhiZhiDateAdapter(viewData)
        val calendar = Calendar.getInstance()
        // Gives the days since the week's first day, from 0 to 6, and the +7 keeps it
        // non-negative. For example, with the week starting Monday (2) and today Sunday (1), (1 -
        // 2 + 7) % 7 = 6.
        val today = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
        // Moves back to the week's first day. add rolls across month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, -today)
        val days = (0 until 7).map {
            val day = CalenderData.Date(calendar.get(Calendar.DAY_OF_MONTH), calendar.timeInMillis)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            day
        }
        adapter.setList(days)
        val row = LinearLayout(context)
        addView(row)
        // Creates one holder per day with view type 0; they are added to row by hand below.
        val holders = days.indices.map { adapter.createViewHolder(row, 0) }
        // Rebinding every holder redraws both the cell that was selected before and the new one.
        fun bindAll() = holders.forEachIndexed { i, holder -> adapter.bindViewHolder(holder, i) }
        holders.forEachIndexed { i, holder ->
            row.addView(holder.itemView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            holder.itemView.setOnClickListener {
                adapter.setSelectPosition(i)
                bindAll()
            }
        }
        // today is also the index of today in days, since days starts at the week's first day.
        adapter.setSelectPosition(today)
        bindAll()
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) viewData = Gson().fromJson(dataJson, ZhiZhiViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}
}

/*
 * Binds each DriverScoreData to a row, showing its time as a day and its score.
 */
package com.torrerix.education.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.DriverScoreData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The score history: day, score, and the delete controls.
 */
class DriverScoreAdapter : BaseQuickAdapter<DriverScoreData, BaseViewHolder>(R.layout.education_item_driver_score) {

    override fun convert(holder: BaseViewHolder, item: DriverScoreData) {
        // time is in milliseconds, formatted as year-month-day in the default locale and time
        // zone.
        holder.setText(R.id.time, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(item.time)))
        holder.setText(R.id.score, item.score.toString())
    }
}

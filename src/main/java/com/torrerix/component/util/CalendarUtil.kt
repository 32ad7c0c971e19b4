package com.torrerix.component.util

import java.util.Calendar

/**
 * Calendar helpers.
 */
object CalendarUtil {
    /** The start (00:00) of the day that holds the given time. */
    fun getFormatTimestamp(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}

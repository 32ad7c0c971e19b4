/*
 * Formats the current device time as zero-padded year-month-day text in the default locale.
 */
package com.torrerix.component.util.Ding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's date as text.
 */
object DateUtils {
    fun getDateNow2(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
}

package com.torrerix.component.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date text to time.
 */
object TimeFormatUtils {
    /** "yyyyMMdd" to its time in milliseconds; 0 when it does not parse. */
    fun ymdFormatToTimestamp(ymd: String): Long =
        try {
            SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(ymd)?.time ?: 0L
        } catch (e: java.text.ParseException) {
            0L
        }
}

/*
 * Opens the platform date picker on today's date and passes the chosen year, month and day to
 * onPick as a DateInfo.
 */
package com.torrerix.component.dialog

import android.content.Context
import java.util.Calendar

/**
 * Picks a date (today to start with) and hands it back.
 */
class DatePickerDialog(context: Context, onPick: (DateInfo) -> Unit) :
    android.app.DatePickerDialog(
        context,
        { _, year, monthOfYear, dayOfMonth -> onPick(DateInfo(year, monthOfYear, dayOfMonth)) },
        Calendar.getInstance().get(Calendar.YEAR),
        Calendar.getInstance().get(Calendar.MONTH),
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    ) {

    // monthOfYear is zero-based, as the picker reports it.
    data class DateInfo(val year: Int, val monthOfYear: Int, val dayOfMonth: Int)
}

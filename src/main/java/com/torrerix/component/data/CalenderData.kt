package com.torrerix.component.data

/** Calendar data. */
class CalenderData {
    /** A day: day of month and its time. */
    data class Date(val day: Int, val date: Long)
}

package com.torrerix.education.data

/** One driving-test score: subject, day and score. */
data class DriverScoreData(val sub: String?, val time: Long, val score: Int)

package com.torrerix.education.data

/** A picture and question with two right and two wrong options, and a tip. */
data class SituationIdiomData(
    val url: String = "",
    val question: String = "",
    val rightOption1: String = "",
    val rightOption2: String = "",
    val disOption1: String = "",
    val disOption2: String = "",
    val tip: String = ""
)

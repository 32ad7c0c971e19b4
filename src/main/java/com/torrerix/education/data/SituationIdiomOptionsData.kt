package com.torrerix.education.data

/** An option as shown; state 0 unselected, else selected. */
data class SituationIdiomOptionsData(val option: String, var state: Int = 0)

package com.torrerix.education.data

import java.io.Serializable

/** A job held: office, place, dates and what was done. */
class WorkExp(
    var officeName: String = "",
    var locatio: String = "",
    var startOnTime: String = "",
    var endOnTime: String = "",
    var workContent: String = ""
) : Serializable

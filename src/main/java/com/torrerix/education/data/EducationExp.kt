package com.torrerix.education.data

import java.io.Serializable

/** A school: name, level, dates, major and courses. */
class EducationExp(
    var schoolName: String = "",
    var schoolLeve: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var professional: String = "",
    var subjects: String = ""
) : Serializable

package com.torrerix.education.data

/** A planned task: time, name, done or not, icon. */
data class TaskData(val time: String, var name: String, var isFinished: Boolean, var iconId: Int)

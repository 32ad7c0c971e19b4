package com.torrerix.education.data

/** One quiz question of a level: the question, four options and the right one. */
data class XiangZhiIdiomData(
    val level: Int,
    val question: String,
    val option: MutableList<String>,
    val answear: String
)

package com.torrerix.education.data

/** An idiom and its explanation, shown as a tip. */
data class XiangZhiIdiomTipData(val idion: String, val exp: String)

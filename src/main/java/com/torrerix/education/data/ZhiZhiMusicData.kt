package com.torrerix.education.data

/** A music category and its pieces. */
data class ZhiZhiMusicData(val type: String = "", val items: List<Music> = emptyList())

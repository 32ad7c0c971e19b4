package com.torrerix.education.data

/** A piece of music: picture, name, explanation, address. */
data class Music(val imgUrl: String = "", val name: String = "", val explain: String = "", val url: String = "")

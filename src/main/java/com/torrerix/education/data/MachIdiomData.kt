package com.torrerix.education.data

/** One idiom with its explanation and situation picture. */
data class MachIdiomData(var idiom: String = "", var exp: String = "", var situationImg: String = "")

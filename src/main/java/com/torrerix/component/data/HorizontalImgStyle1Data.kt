package com.torrerix.component.data

/** An image of a horizontal list. */
data class HorizontalImgStyle1Data(val url: String = "")

package com.torrerix.component.data

/** A banner page: top and middle images, and where a click goes. */
data class BannerTurnViewData(val topImgUrl: String = "", val middleUrl: String = "", val jumpUrl: String? = null)

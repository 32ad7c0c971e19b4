package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The idiom quiz card's look: two pictures and the medal of the last level. */
class XiangZhiIdiomViewData : BaseJsonViewData() {
    var img1Url: String = ""
    var img2Url: String = ""
    var winMadel: String = ""
}

package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The music pages' look: pause, play and heading images. */
class ZhiZhiMusicViewData : BaseJsonViewData() {
    var pauseImgUrl: String = ""
    var starImgUrl: String = ""
    var docImgUrl: String = ""
}

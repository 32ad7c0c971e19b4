package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The résumé builder's look: the photo placeholder. */
class JianLiViewData : BaseJsonViewData() {
    var photoImgUrl: String = ""
}

package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The planner's look: the add button image. */
class ZhiZhiViewData : BaseJsonViewData() {
    var addImgUrl: String = ""
}

package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The idiom relay's look: the round image behind each character. */
class IdiomRelayViewData : BaseJsonViewData() {
    var roundTextImg: String = ""
}

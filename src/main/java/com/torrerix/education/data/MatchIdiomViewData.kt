package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The matching game's look: the tip icon and the titles of the lose and win dialogs. */
class MatchIdiomViewData : BaseJsonViewData() {
    var tipImg: String = ""
    var loseTitleImg: String = ""
    var winTitleImg: String = ""
}

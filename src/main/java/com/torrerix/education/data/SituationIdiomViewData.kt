package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The situation game's look. */
class SituationIdiomViewData : BaseJsonViewData()

package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

/** The label dialog's look. */
class LeaningBottleViewData : BaseJsonViewData()

package com.torrerix.component.data

/** The "Mine" page's data. */
class MineViewData : BaseJsonViewData()

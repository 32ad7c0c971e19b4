package com.branevan.game.data.bean

/** Base of the app's response beans. */
open class BaseData

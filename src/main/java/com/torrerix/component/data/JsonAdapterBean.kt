package com.torrerix.component.data

import java.io.Serializable

/**
 * One JSON-driven component of a page: the view's name and the three JSON texts it is fed.
 */
class JsonAdapterBean(
    val viewName: String = "",
    val viewJson: String = "",
    val dataJson: String = "",
    val dataListJson: String = ""
) : Serializable

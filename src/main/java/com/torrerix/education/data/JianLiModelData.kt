package com.torrerix.education.data

import java.io.Serializable

/** A résumé template: head and body images, two colours, dark or light. */
class JianLiModelData(
    var headImgUrl: String = "",
    var bodyImgUrl: String = "",
    var color1: String = "",
    var color2: String = "",
    var isBlack: Boolean = false
) : Serializable

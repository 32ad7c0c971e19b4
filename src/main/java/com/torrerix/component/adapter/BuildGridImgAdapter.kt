/*
 * Mutable size and corner radius settings that GridImgAdapter applies to every image.
 */
package com.torrerix.component.adapter

data class BuildGridImgAdapter(
    var width: Int = 102,
    var height: Int = 169,
    var radius: Int = 8,
)

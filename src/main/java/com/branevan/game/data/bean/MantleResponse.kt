/*
 * Wraps a nullable Bean of two flags that default to true; toString puts the Bean between two
 * StringCipher strings.
 */
package com.branevan.game.data.bean

import unnamed.StringCipher

data class MantleResponse(
    val data: Bean?
) : BaseData() {

    data class Bean(
        var voidBound: Boolean = true,
        val cloudsMantle: Boolean = true
    )

    override fun toString(): String {
        return StringCipher.encrypt("") + data + StringCipher.encrypt("")
    }
}

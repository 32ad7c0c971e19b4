package com.torrerix.component.fragment

import android.content.Context
import com.torrerix.component.view.JsonBaseView

/**
 * The JSON views a page may name, by simple class name.
 */
object JsonViews {
    private val makers: Map<String, (Context) -> JsonBaseView> = mapOf(
    )

    fun create(name: String, context: Context): JsonBaseView? = makers[name]?.invoke(context)
}

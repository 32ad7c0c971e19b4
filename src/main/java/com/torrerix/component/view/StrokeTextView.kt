/*
 * Uses one GradientDrawable as background, with 8 dp corners and a 1 dp stroke, grey until
 * setStrokeColor changes it.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView

/**
 * A text (or empty box) with a rounded outline whose colour the code sets.
 */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    private val outline = GradientDrawable().apply {
        cornerRadius = 8 * resources.displayMetrics.density
        // The width is 1 dp in pixels, raised to 1 so low densities such as 0.75 still show a
        // line.
        setStroke((1 * resources.displayMetrics.density).toInt().coerceAtLeast(1), Color.GRAY)
    }

    init {
        background = outline
    }

    fun setStrokeColor(color: Int) {
        outline.setStroke((1 * resources.displayMetrics.density).toInt().coerceAtLeast(1), color)
        background = outline
    }
}

/*
 * Paints a grey track over the whole view, then the coloured fill from the left edge to progress
 * times width.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A bar filled to a share (0..1) of its width.
 */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var progress = 0f
    private val track = Paint().apply { color = Color.LTGRAY }
    private val fill = Paint().apply { color = Color.parseColor("#FF6A4C") }

    fun setProgress(progress: Float) {
        // Out-of-range input is clamped: 1.5 draws full, -0.2 empty; 0.25 on a 300 px view fills
        // 75 px.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), track)
        canvas.drawRect(0f, 0f, width * progress, height.toFloat(), fill)
    }
}

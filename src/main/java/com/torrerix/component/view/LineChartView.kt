/*
 * Draws two axes, then a path through the values, an optional fill under it, a dot per value and
 * each label below its dot. Local x and y helpers spread the points evenly and scale each value
 * between the top and bottom margins.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A line chart: labels along the x axis, one value (0..100) per label, the last point highlighted.
 */
class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * These public colours do not redraw when changed; the setters below call invalidate.
     */
    var axisColor: Int = Color.GRAY
    var lineColor: Int = Color.BLUE
    var pointColor: Int = Color.BLUE
    private var highlightColor: Int = Color.RED
    private var fillColor: Int = Color.TRANSPARENT
    private var textColor: Int = Color.DKGRAY
    private var labels: List<String> = emptyList()
    private var values: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setHighlightColor(color: Int) { highlightColor = color; invalidate() }

    fun setFillColor(color: Int) { fillColor = color; invalidate() }

    fun setTextColor(color: Int) { textColor = color; invalidate() }

    fun setData(labels: List<String>, values: List<Int>) {
        this.labels = labels
        this.values = values
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val density = resources.displayMetrics.density
        val left = 24 * density
        // Margins in dp: 24 at left for the axis, 20 below for labels, 8 at top and right.
        val bottom = height - 20 * density
        val top = 8 * density
        val right = width - 8 * density
        paint.textSize = 10 * density
        paint.color = axisColor
        paint.strokeWidth = density
        canvas.drawLine(left, bottom, right, bottom, paint)
        canvas.drawLine(left, top, left, bottom, paint)
        if (values.isEmpty()) return
        // One value gives step 0 and sits on the y axis. Example: 268 px between the margins and 5
        // values give 67 px per step.
        val step = if (values.size > 1) (right - left) / (values.size - 1) else 0f
        fun x(i: Int) = left + step * i
        // With bottom 180 and top 8, a value of 50 lands at 180 - 172 * 0.5 = 94; 150 is drawn as
        // 100.
        fun y(v: Int) = bottom - (bottom - top) * v.coerceIn(0, 100) / 100f
        val line = Path()
        values.forEachIndexed { i, v -> if (i == 0) line.moveTo(x(i), y(v)) else line.lineTo(x(i), y(v)) }
        // The fill is drawn first so the line stays on top; its area is closed down to the x axis.
        if (fillColor != Color.TRANSPARENT) {
            val area = Path(line)
            area.lineTo(x(values.size - 1), bottom)
            area.lineTo(x(0), bottom)
            area.close()
            paint.style = Paint.Style.FILL
            paint.color = fillColor
            canvas.drawPath(area, paint)
        }
        paint.style = Paint.Style.STROKE
        paint.color = lineColor
        paint.strokeWidth = 2 * density
        canvas.drawPath(line, paint)
        paint.style = Paint.Style.FILL
        values.forEachIndexed { i, v ->
            paint.color = if (i == values.size - 1) highlightColor else pointColor
            canvas.drawCircle(x(i), y(v), 3 * density, paint)
            paint.color = textColor
            // Labels are matched by index; missing ones are skipped and extra ones never drawn.
            labels.getOrNull(i)?.let { canvas.drawText(it, x(i) - paint.measureText(it) / 2, height - 4 * density, paint) }
        }
    }
}

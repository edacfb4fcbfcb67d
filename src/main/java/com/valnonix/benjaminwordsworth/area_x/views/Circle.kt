/*
 * Custom view that strokes a green arc clockwise from the top of a centred circle, sweeping angle
 * degrees. The circle's bounds are recomputed from the view size after each layout pass.
 */
package com.valnonix.benjaminwordsworth.area_x.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class Circle(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * This is 10/3 dp in pixels, for example 10 px at density 3.
     */
    var strokeWidth = stroke()
    var paint = Paint()
    var rect: RectF
    var angle = 0f

    companion object {
        private const val START_ANGLE_POINT = -90
    }

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = Color.GREEN

        // The rect has zero size until the first layout pass sets the real bounds.
        this.rect = RectF(this.strokeWidth, this.strokeWidth, this.strokeWidth, this.strokeWidth)
        angle = 0f

        this.viewTreeObserver.addOnGlobalLayoutListener {
            // The stroke straddles the rect edge, so shrinking the diameter by one stroke width
            // keeps it inside the view. For example, a 300×200 view with a 10 px stroke gives
            // diameter 190 and rect 55,5,245,195.
            val diameter = min(this.width, this.height) - this.strokeWidth.toInt()

            val left: Int = ((this.width - diameter) * 0.5f).toInt()
            val top: Int = ((this.height - diameter) * 0.5f).toInt()
            val right: Int = left + diameter
            val bottom: Int = top + diameter

            this.rect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(this.rect, START_ANGLE_POINT.toFloat(), this.angle, false, this.paint)
    }

    private fun stroke(): Float {
        return 10f / 3f * resources.displayMetrics.density
    }
}

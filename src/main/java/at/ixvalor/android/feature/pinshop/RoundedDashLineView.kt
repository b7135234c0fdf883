/*
 * Draws a thin dashed line in a themed color. The paint is set up once at construction. Each draw
 * rebuilds a reused path from the view's current width and height.
 */
package at.ixvalor.android.feature.pinshop

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import at.ixvalor.android.core.common.extensions.dpToPx
import at.ixvalor.android.core.common.extensions.resolveColorAttr

/**
 * Draws a horizontal dashed line with rounded caps across the vertical center of the view.
 */
internal class RoundedDashLineView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : View(context, attrs) {
        private val paint: Paint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                // Round caps stretch each dash by half the 2dp stroke at both ends, so drawn
                // dashes look longer and gaps shorter than the 20/25 intervals.
                strokeWidth = context.dpToPx(2)
                color = context.resolveColorAttr(R.attr.dashLineColor)
                // The intervals are 20px on and 25px off. A phase of 20 skips the first dash, so
                // the line opens with a 25px gap.
                pathEffect = DashPathEffect(floatArrayOf(20F, 25F), 20F)
            }

        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The path object is reused, so without reset the segments from every earlier frame
            // would pile up.
            path.reset()
            path.moveTo(0F, (height / 2).toFloat())
            // The control point lies on the same y as both ends, so the curve is a straight line.
            // Integer division floors odd sizes, so a height of 5 draws at y 2.
            path.quadTo((width / 2).toFloat(), (height / 2).toFloat(), width.toFloat(), (height / 2).toFloat())
            canvas.drawPath(path, paint)
        }
    }

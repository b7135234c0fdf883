/*
 * Builds a closed oval outline from a fixed 300 by 400 box, scaled by scale and shifted by point,
 * and cuts partial outlines by a progress fraction. The path getter rebuilds the outline from the
 * current scale and point each time it is read. getSegmentPath measures the path only on its first
 * call and reuses that measure, so setScale and setPoint must come before that call to affect
 * segments.
 */
package com.jallelor.sdk.abstract_

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF

class PathShape() {

    private val measureLazy = lazy { getMeasure() }

    private var point = PointF(0f, 0f)

    private var scale = 1f

    private fun getMeasure(): PathMeasure {
        return PathMeasure(path, true)
    }

    fun setPoint(x: Float, y: Float) {
        point.x = x
        point.y = y
    }

    /**
     * True only when both coordinates are zero, because length is the distance from the origin.
     */
    val isPointEmpty: Boolean
        get() = point.length() == 0f

    val path: Path
        get() = buildOvalPath(scale, point.x, point.y)

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun getSegmentPath(progress: Float): Path {
        val path = Path()
        // Keeps the outline from the top centre up to progress times its length; with length 1000,
        // progress 0.25 keeps the first 250 units.
        measureLazy.value!!.getSegment(0f, measureLazy.value!!.length * progress, path, true)
        return path
    }

    companion object {
        // Closed oval outline in a 300 x 400 box, scaled and offset by the focal point.
        private fun buildOvalPath(
            scale: Float,
            focalPointX: Float,
            focalPointY: Float
        ): Path {
            val path = Path()
            val top = 0.0f
            val right = 300.0f
            val bottom = 400.0f
            val left = 0.0f
            // Starts at top centre, then four curves run clockwise through the right, bottom and
            // left points back to the start; scale 0.5 with point (10, 20) starts at (85, 20).
            path.moveTo(150.0f * scale + focalPointX, top * scale + focalPointY)
            path.cubicTo(
                273.57f * scale + focalPointX,
                top * scale + focalPointY,
                300.0f * scale + focalPointX,
                83.12f * scale + focalPointY,
                right * scale + focalPointX,
                190.4f * scale + focalPointY
            )
            path.cubicTo(
                300.0f * scale + focalPointX,
                295.52f * scale + focalPointY,
                245.49f * scale + focalPointX,
                bottom * scale + focalPointY,
                150.0f * scale + focalPointX,
                bottom * scale + focalPointY
            )
            path.cubicTo(
                54.51f * scale + focalPointX,
                bottom * scale + focalPointY,
                left * scale + focalPointX,
                297.68f * scale + focalPointY,
                left * scale + focalPointX,
                190.4f * scale + focalPointY
            )
            path.cubicTo(
                left * scale + focalPointX,
                83.12f * scale + focalPointY,
                26.43f * scale + focalPointX,
                top * scale + focalPointY,
                150.0f * scale + focalPointX,
                top * scale + focalPointY
            )
            return path
        }
    }
}

// Stand-in for the identity-verification SDK (KYC SDK, document finder): the four corners of a detected document (clockwise from top left)
// and the geometry the finder checks them with. The empty result has all corners at 0,0.
package ixrerex.docfinder

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.acos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/** Distance between two points. */
fun angle(p1: PointF, p2: PointF): Float = hypot(p2.x - p1.x, p2.y - p1.y)

class DetectionResult(
    val topLeft: PointF = PointF(),
    val topRight: PointF = PointF(),
    val bottomRight: PointF = PointF(),
    val bottomLeft: PointF = PointF(),
) {
    val topSide: Float get() = angle(topLeft, topRight)
    val rightSide: Float get() = angle(topRight, bottomRight)
    val bottomSide: Float get() = angle(bottomRight, bottomLeft)
    val leftSide: Float get() = angle(bottomLeft, topLeft)

    fun points(): List<PointF> = listOf(topLeft, topRight, bottomRight, bottomLeft)

    /** Width and height of the bounding box of the corners. */
    val width: Float get() = toBoundary().width()
    val height: Float get() = toBoundary().height()

    /** The mean side length: the scale corner movements are measured against. */
    val referenceSize: Float get() = (topSide + rightSide + bottomSide + leftSide) / 4f

    /** The bounding box of the corners. */
    fun toBoundary(): RectF {
        val xs = points().map { it.x }
        val ys = points().map { it.y }
        return RectF(xs.min(), ys.min(), xs.max(), ys.max())
    }

    /** True when every corner lies within 5% of the longer side of the other result's corner. */
    fun checkIfClose(other: DetectionResult): Boolean {
        val tolerance = 0.05f * max(max(topSide, leftSide), max(other.topSide, other.leftSide))
        return points().zip(other.points()).all { (a, b) -> angle(a, b) <= tolerance }
    }

    override fun toString(): String = "DetectionResult($topLeft, $topRight, $bottomRight, $bottomLeft)"

    companion object {
        /** Angle in degrees between sides a and b of a triangle whose third side is c. */
        fun angle(a: Float, b: Float, c: Float): Double {
            if (a == 0f || b == 0f) return 0.0
            val cos = ((a * a + b * b - c * c) / (2.0 * a * b)).coerceIn(-1.0, 1.0)
            return Math.toDegrees(acos(cos))
        }
    }
}

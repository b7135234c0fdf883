/*
 * Sets up a view group that paints its own content with a set of preconfigured stroke paints and
 * colors. Setup styles the track, halo, dot and accent strokes and fills HSV arrays from the blue
 * and error colors, whose first components seed progressX and progressY. The bounds are kept
 * twice, as float arcBounds and as integer boundsRect. A separate animator fades the view out.
 */
package com.jallelor.sdk.abstract_

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup
import com.jallelor.sdk.R
import com.jallelor.sdk.utils.AnimationHelper
import com.jallelor.sdk.utils.GeometryUtils

class AnimatedLayout : ViewGroup {

    private var arcBounds: RectF? = null
    private var progressX = 0f
    private var progressY = 0f
    private var boundsRect: Rect? = null
    private var trackColor = Color.WHITE
    private var accentColor = Color.parseColor("#01AC41")
    private val blueColor = Color.parseColor("#1703fc")
    private val errorColor = Color.parseColor("#9c0e0e")
    private val borderPaint2 = Paint()
    private val borderPaint = Paint()
    private val glowPaint = Paint()
    private val ringPaint = Paint()
    private val haloPaint = Paint()
    private val dotPaint = Paint()
    private val accentPaint = Paint()
    /**
     * Filled from blueColor during setup, while hsvColors is filled from errorColor and later read
     * by tintIndicator.
     */
    private var hsvColor = FloatArray(3)
    private var hsvColors = FloatArray(3)
    private var animating2 = false

    private fun tintIndicator() {
        ringPaint.color = Color.HSVToColor(hsvColors)
        // Setting color also sets the paint's alpha, so this must come after it; 180 of 255 is
        // roughly 71% opacity.
        ringPaint.alpha = 180
    }

    private fun initialize() {
        alpha = 1.0f
        // A ViewGroup skips its own onDraw unless this flag is cleared.
        setWillNotDraw(false)
        configureTrack()
        configurePaints()
        stylePaint(glowPaint, blueColor)
        stylePaint(ringPaint, errorColor)
        colorToHsv(blueColor, hsvColor)
        colorToHsv(errorColor, hsvColors)
        progressX = hsvColor.first()
        progressY = hsvColors.first()
        borderPaint.style = Paint.Style.FILL
        borderPaint.isAntiAlias = true
        borderPaint.color = Color.TRANSPARENT
        // With CLEAR, anything drawn with this paint erases those pixels to transparent instead of
        // painting them.
        borderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        invalidate()
    }

    private fun configureTrack() {
        borderPaint2.style = Paint.Style.STROKE
        borderPaint2.strokeWidth = 6f
        borderPaint2.strokeCap = Paint.Cap.SQUARE
        borderPaint2.isAntiAlias = true
        borderPaint2.color = trackColor
    }

    private fun configurePaints() {
        haloPaint.style = Paint.Style.STROKE
        haloPaint.strokeWidth = 6f
        haloPaint.strokeCap = Paint.Cap.ROUND
        haloPaint.isAntiAlias = true
        haloPaint.color = Color.parseColor("#7cFFFFFF")

        dotPaint.style = Paint.Style.STROKE
        dotPaint.strokeWidth = 6f
        dotPaint.strokeCap = Paint.Cap.SQUARE
        dotPaint.isAntiAlias = true
        dotPaint.color = Color.WHITE

        accentPaint.style = Paint.Style.STROKE
        accentPaint.strokeWidth = 6f
        accentPaint.strokeCap = Paint.Cap.ROUND
        accentPaint.isAntiAlias = true
        accentPaint.color = accentColor
    }

    private fun updateBounds() {
        arcBounds = GeometryUtils.frameRect(width, height)
        if (animating2) {
            val offset = computeOffset()
            // The bounds move down only when their top is above the offset, by the gap, e.g. an
            // offset of 200 and a top of 40 give a shift of 160.
            if (arcBounds!!.top < offset) {
                arcBounds = GeometryUtils.shiftVertically(arcBounds!!, offset - arcBounds!!.top)
            }
        }
        // toInt truncates toward zero, so a left edge of 10.7 becomes 10.
        boundsRect = Rect(
            arcBounds!!.left.toInt(),
            arcBounds!!.top.toInt(),
            arcBounds!!.right.toInt(),
            arcBounds!!.bottom.toInt()
        )
    }

    // App bar height, a 6dp margin and getStatusBarHeight()
    private fun computeOffset(): Float =
        resources.getDimensionPixelSize(R.dimen.jallelor__app_bar_size) +
            resources.displayMetrics.density * 6.0f + getStatusBarHeight()

    /**
     * Animates alpha from 1 to 0 over the given duration.
     */
    private fun createAnimator(duration: Long): ValueAnimator =
        AnimationHelper.floatAnimator(1f, 0f, duration) { value ->
            alpha = value
        }
}

/*
 * Holds the drawing state of a custom ViewGroup: path shapes, clip and outline paths, rectangles,
 * several Paint objects and fixed colors. Construction builds every property in declaration order,
 * then the init block calls initialize(). The helpers shown here change paint colors, with
 * updateBorderColor also requesting a redraw, and read the system status-bar height from platform
 * resources.
 */
package com.jallelor.sdk.abstract_

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup

internal class SessionEffect(context: Context) : ViewGroup(context) {

    companion object

    private var arcBounds: RectF? = null
    private var animationStarted = false
    private var controller: Controller? = null
    private var callback: Callback? = null
    private var isActive = false

    private var animating = false

    private var progressX = 0f
    private var progressY = 0f

    private var cutoutRect: Rect? = null
    private var previewRect: Rect? = null

    private var visible = true

    private var baseShape = PathShape()
    /**
     * frameShape and bottomOffset start with points mirrored around zero, 6 units up and 6 units
     * down.
     */
    private var frameShape: PathShape = PathShape().apply { setPoint(0f, -6f) }
    private var bottomOffset = PathShape().apply { setPoint(0f, 6f) }

    private var clipPath = Path()
    /**
     * Read from baseShape once during construction, so reassigning baseShape later leaves this
     * pointing at the earlier instance's path.
     */
    private var outlinePath = baseShape.path

    private val defaultBounds = Rect(0, 0, 300, 400)
    private var stateIndex = -1

    private var borderColor = Color.parseColor("#01AC41")
    private val accentColor = Color.parseColor("#1703fc")
    private val errorColor = Color.parseColor("#9c0e0e")

    private val borderPaint = Paint()
    private val ringPaint = Paint()
    private val glowPaint = Paint()
    private val haloPaint = Paint()
    private val dotPaint = Paint()
    private val maskPaint = Paint()
    private val linePaint = Paint()

    private var hsvColor = FloatArray(3)
    private var hsvColors = FloatArray(3)
    private var phaseClamp = 0.3f

    private var shadeEnabled = true

    /**
     * DST_OVER paints this semi-transparent black only beneath pixels already drawn, so it shades
     * behind content rather than over it.
     */
    private val clearPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#4D000000")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }

    /**
     * Kotlin runs the property initializers above in textual order before this block, so
     * initialize() finds every paint and shape already built.
     */
    init {
        initialize()
    }

    private fun updateBorderColor(color: Int) {
        borderPaint.color = color
        // invalidate() schedules a redraw so the new border color shows on the next draw pass.
        invalidate()
    }

    // Height of the system status bar in pixels, or 0 when the dimension is not available.
    private fun statusBarHeight(): Int {
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier)
        }
        return 0
    }

    private fun updateGlowColor() {
        glowPaint.color = Color.HSVToColor(hsvColor)
        // Alpha is set after the color because assigning color replaces it with the opaque alpha
        // that HSVToColor returns; 180 of 255 is about 71% opacity.
        glowPaint.alpha = 180
    }

}

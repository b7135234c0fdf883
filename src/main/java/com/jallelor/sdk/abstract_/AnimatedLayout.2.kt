package com.jallelor.sdk.abstract_

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.ViewGroup

class AnimatedLayout(context: Context) : ViewGroup(context) {

    private var animating = false
    private var dimEnabled = false
    private var visible = true

    private var clipPath = Path()
    private val clearPaint = Paint()

    private var baseShape = PathShape()
    private var frameShape = PathShape().apply { setPoint(0f, -6f) }
    private var bottomOffset = PathShape().apply { setPoint(0f, 6f) }

    private var cutoutRect: Rect? = null
    private var boundsRect: Rect? = null

    private val frameRect = Rect()

    private var outlinePath = baseShape.path

    private var mirrored: Boolean = false

    private val borderPaint = Paint()
    private val borderPaint2 = Paint()
    private val glowPaint = Paint()
    private val ringPaint = Paint()
    private val accentPaint = Paint()

    private var progressX = 0f
    private var progressY = 0f
    private var hsvColor = FloatArray(3)
    private var hsvColors = FloatArray(3)

    init {
        // Enables drawing (a ViewGroup skips onDraw by default) and styles the paints onDraw uses.
        initialize()
    }

    /**
     * Both hues are set from their stored base plus delta, so repeated calls with the same delta
     * give the same result. initialize() fills hsvColor and hsvColors and their bases progressX and
     * progressY from the blue and error colours.
     */
    fun rotateBy(delta: Float) {
        val primary = hsvColor
        // The result wraps into [0, 360). For example, 350 turned by 20 gives 10, and 10 turned by
        // -30 gives 340.
        primary[0] = (progressX + delta).mod(360f)
        val secondary = hsvColors
        secondary[0] = (progressY + delta).mod(360f)
        applyGlowAlpha()
        tintIndicator()
        invalidate()
    }

    // Share of the view taken by the bounds along its shorter side; 0.9 while no bounds are set.
    fun boundsRatio(): Float {
        val boundsRect = boundsRect ?: return 0.9f
        if (width > height) {
            return boundsRect.height().toFloat() / height
        }
        return boundsRect.width().toFloat() / width
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, 0, width, height)
        }
        // Set only on the first layout, so a later size change keeps the first cutout size.
        if (cutoutRect == null) {
            cutoutRect = Rect(0, 0, width, height)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (visible) {
            canvas.save()
            canvas.fitCanvasToRect(frameRect, boundsRect)
            if (!dimEnabled) {
                canvas.restore()
                // Drop the fitted transform so the cutout is cleared in view coordinates, then
                // refit before drawing the shapes.
                canvas.save()
                // Relies on onLayout having filled cutoutRect.
                canvas.drawRect(cutoutRect!!, clearPaint)
                canvas.fitCanvasToRect(frameRect, boundsRect)
                if (animating) {
                    canvas.drawPath(frameShape.path, glowPaint)
                    canvas.drawPath(bottomOffset.path, ringPaint)
                }
                // When mirrored, the order swaps so the base shape is drawn under the outline.
                if (mirrored) {
                    canvas.drawPath(baseShape.path, borderPaint2)
                    canvas.drawPath(outlinePath, borderPaint)
                } else {
                    canvas.drawPath(outlinePath, borderPaint)
                    canvas.drawPath(baseShape.path, borderPaint2)
                }
            } else {
                canvas.drawPath(outlinePath, borderPaint)
                canvas.drawPath(baseShape.path, borderPaint2)
            }
            // Drawn last, over both border paths, still in fitted coordinates.
            canvas.drawPath(clipPath, accentPaint)
            canvas.restore()
        }
    }
}

/*
 * A custom ViewGroup that holds the path shapes, paints and colors it draws with, plus an inner
 * controller that sequences its animators. Either constructor runs the property initializers and
 * then initialize() through the init block. The controller builds its animator set and exit
 * animator when it is created, and makes a fresh pulse animator each time the sequence starts.
 * fitInto maps a source rectangle onto a target rectangle on a canvas.
 */
package com.jallelor.sdk.abstract_

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup

class SessionEffect : ViewGroup {
    private var baseShape = PathShape()
    private var frameShape = PathShape().apply { setPoint(0.0f, -6.0f) }
    private var bottomOffset = PathShape().apply { setPoint(0.0f, 6.0f) }
    private var shapePath = Path()
    private var basePath: Path = baseShape.path
    private val shapeBounds = Rect(0, 0, 300, 400)
    /**
     * -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
     */
    private var fillColor = -1
    private var accentColor = Color.parseColor("#01AC41")
    private val blueColor = Color.parseColor("#1703fc")
    private val errorColor = Color.parseColor("#9c0e0e")
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val accentPaint = Paint()
    private val highlightPaint = Paint()
    private val glowPaint = Paint()
    private val shadowPaint = Paint()
    private val outlinePaint = Paint()
    private var hsvColor = FloatArray(3)
    private var hsvColors = FloatArray(3)
    private var factor = 0.3f
    private var firstPass = true

    /**
     * DST_OVER paints the translucent black underneath pixels already drawn, so the overlay shows
     * only where the destination is transparent.
     */
    private val overlayPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#4D000000")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Both constructors run this after the property initializers above, so initialize() sees every
     * paint and shape already created.
     */
    init {
        initialize()
    }

    companion object {
        // Centers the source rectangle inside the target and scales it by the horizontal ratio.
        private fun fitInto(canvas: Canvas, source: Rect?, target: Rect?) {
            // Either rect being null throws here.
            val scaleX = target!!.width().toFloat() / source!!.width()
            val scaleY = target.height().toFloat() / source.height()
            val sourceCenterX = source.width() / 2
            val sourceCenterY = source.height() / 2
            val targetCenterX = target.width() / 2
            val targetCenterY = target.height() / 2
            // With a 300x400 source and a 600x800 target, scaleX is 2 and the shift is (300 -
            // 150*2 + left, 400 - 200*2 + top), which is the target's top-left corner.
            canvas.translate(
                targetCenterX - sourceCenterX * scaleX + target.left,
                targetCenterY - sourceCenterY * scaleX + target.top
            )
            canvas.scale(scaleX, scaleX)
        }
    }

    inner class AnimationController {
        private var skipExit = false
        private var activeAnimator: ValueAnimator? = null
        private var isStarted = false
        private lateinit var pulseAnimator: ValueAnimator
        private var isCancelled = false
        private var owner: SessionEffect = this@SessionEffect
        private val animatorSet: AnimatorSet = buildAnimatorSet()
        private val exitAnimator: Animator = createExitAnimator()

        private fun startSequence() {
            // pulseAnimator is lateinit, so reading it before this line throws.
            pulseAnimator = createPulseAnimator()
            val set = AnimatorSet()
            // When skipExit is false, the exit and pulse animators start together.
            if (!skipExit) {
                set.play(exitAnimator).with(pulseAnimator)
            } else {
                set.play(pulseAnimator)
            }
            set.start()
            isStarted = true
        }
    }
}

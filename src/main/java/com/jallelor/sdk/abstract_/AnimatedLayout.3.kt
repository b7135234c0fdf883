/*
 * A custom ViewGroup that keeps paints, colors, display flags and animation controllers for
 * drawing. Color setters write into the paints and request a redraw, size changes recompute
 * bounds, and attachController and detachController start and finish the current controller.
 */
package com.jallelor.sdk.abstract_

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.ViewGroup
import androidx.annotation.ColorInt
import kotlin.jvm.JvmName

/**
 * The lint check is suppressed because only a Context constructor exists, so this view cannot be
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class AnimatedLayout(context: Context) : ViewGroup(context) {

    private val clearPaint: Paint = Paint()
    private val accentPaint: Paint = Paint()
    private val foregroundPaint: Paint = Paint()

    private var controller: AnimationController? = null
    private var endState: EndAnimationController? = null

    private var foregroundColor: Int = 0
    private var accentColor: Int = 0
    private var alphaFactor: Float = 0f


    private var dimEnabled: Boolean = false
    private var portraitMode: Boolean = false
    private var cutoutRect: Rect? = null

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        updateBounds()
    }

    /**
     * Does nothing if no controller has been attached yet.
     */
    fun detachController() {
        controller?.finishAnimation()
    }

    fun attachController() {
        // Each call creates and starts a new controller, replacing the reference that
        // detachController finishes.
        controller = AnimationController().apply { startAnimation() }
    }

    fun refreshHelper() {
        endState?.cancelAnimator()
    }

    fun resetFlags(){
        alphaFactor = 0.3f
        dimEnabled = true
        setBorderColor(Color.WHITE)
    }

    fun setForegroundGColor(@ColorInt gColor: Int) {
        foregroundColor = gColor

        // Setting color also sets alpha from the color's top byte, so forcing 255 afterwards makes
        // 0x80FF0000 draw as 0xFFFF0000.
        foregroundPaint.apply {
            color = gColor
            alpha = 255
        }

        invalidate()
    }

    fun setHovalEndColor(endColor: Int) {
        // There is no invalidate here, so the new accent shows at the next redraw.
        accentColor = endColor
        accentPaint.color = endColor
    }

    fun setPortraitMode(enabled: Boolean) {
        portraitMode = enabled
    }

    @JvmName("setScreenRect")
    fun setScreenRect(fr: Rect?) {
        this.cutoutRect = fr
    }

    fun setSurroundColor(
        @ColorInt color: Int
    ) {
        clearPaint.color = color
        invalidate()
    }

    companion object {
        // Static entry point to the private setBorderColor of the given layout
        @JvmStatic
        fun applyOffset(layout: AnimatedLayout, i: Int) {
            layout.setBorderColor(i)
        }

        private fun toHsv(color: Int, hsvVector: FloatArray) {
            // Fills indices 0 to 2 with hue, saturation and value, and ignores the color's alpha.
            Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsvVector)
        }
    }
}

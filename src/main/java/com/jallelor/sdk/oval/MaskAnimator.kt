/*
 * Holds an image mask's edges, corner radius and color, and writes them to a layout as floats
 * through LayoutBase. configure fits the image into the view with GeometryUtils, setProgress moves
 * top and bottom from those start values, and startAnimation grows the radius. applyTo only copies
 * the current state out.
 */
package com.jallelor.sdk.oval

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Size
import com.jallelor.sdk.utils.GeometryUtils

class MaskAnimator : LayoutBase() {

    private var imageLeft = 1.0f
    private var startTop = 1.0f

    /**
     * Takes startTop's initial 1.0, and configure does not touch it, so it stays 1.0 until
     * setProgress runs.
     */
    private var imageTop = startTop
    private var startBottom = 0.0f
    private var imageBottom = startBottom

    private var imageRight = 0.0f

    private var cornerRadius = 0f
    private var maskColor = floatArrayOf(0f, 0f, 0f, 1.0f)

    fun configure(width: Int, height: Int, imageWidth: Int, imageHeight: Int) {
        val viewSize = Size(width, height)
        val imageSize = Size(imageWidth, imageHeight)
        val scale = GeometryUtils.fitScale(viewSize, imageSize)
        val pos = GeometryUtils.fitOffset(viewSize, imageSize)
        startTop = scale[0]
        startBottom = scale[1]
        imageLeft = pos[0]
        imageRight = pos[1]
    }

    fun startAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 0.1f)
        animator.duration = 400
        animator.addUpdateListener { animation: ValueAnimator ->
            cornerRadius = animation.animatedValue as Float
        }
        // Posting lets callers start it from any thread, and updates arrive on the main thread.
        Handler(Looper.getMainLooper()).post { animator.start() }
    }

    fun setProgress(progress: Float, opacity: Float) {
        val top = GeometryUtils.lerp(startTop, progress, opacity)
        val bottom = GeometryUtils.lerp(startBottom, progress, opacity)
        // Every branch below ends with imageTop + imageBottom equal to 1. For example, top 0.7 and
        // bottom 0.4 reach the fourth case, so imageTop becomes 0.6.
        imageTop = top
        imageBottom = bottom
        // Keep the top and bottom edges from crossing over each other
        if (top >= 1.0f && bottom <= 0.0f) {
            imageTop = 1.0f
            imageBottom = 0.0f
        } else if (top >= 1.0f) {
            imageTop = 1.0f - bottom
        } else if (bottom <= 0.0f) {
            imageBottom = 1.0f - top
        } else if (1.0f - top <= bottom) {
            imageTop = 1.0f - bottom
        } else {
            imageBottom = 1.0f - top
        }
    }

    fun setMaskColor(color: Int) {
        // Scales each 0-255 channel to 0..1 and drops the color's own alpha in favor of 1. For
        // example, red 255 becomes 1.0.
        maskColor = floatArrayOf(
            Color.red(color) / 255f,
            Color.green(color) / 255f,
            Color.blue(color) / 255f,
            1.0f
        )
    }

    fun applyTo(layout: Int) {
        setFloat(getResourceId(layout, "imageTop"), imageTop)
        setFloat(getResourceId(layout, "imageBottom"), imageBottom)
        setFloat(getResourceId(layout, "imageLeft"), imageLeft)
        setFloat(getResourceId(layout, "imageRight"), imageRight)
        setFloat(getResourceId(layout, "cornerRadius"), cornerRadius)
        setColor(
            getResourceId(layout, "maskColor"),
            maskColor[0], maskColor[1], maskColor[2], maskColor[3]
        )
    }
}

/*
 * Draws a light band sweeping across an image view as a loading shimmer. A lazily built
 * ValueAnimator moves a position from -0.2 to 1.2 of the width, and each update rebuilds the
 * paint's gradient and redraws. onDraw lays that gradient over the image only while running. A
 * finished sweep restarts after a two-second pause until stop() is called.
 */
package com.jallelor.sdk.abstract_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private var baseColor: Int = Color.LTGRAY
    private val highlightColor: Int = Color.WHITE
    private var running = false

    private val animator by lazy { buildAnimator() }

    init {
        paint.style = Paint.Style.FILL
        paint.color = baseColor
        // MULTIPLY keeps the image where the gradient is white and darkens it where it is gray.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }

    fun stop() {
        // cancel() also fires onAnimationEnd, so running is cleared first to stop the listener
        // from restarting the sweep.
        running = false
        // The next start2() begins its first sweep at once.
        animator.startDelay = 0
        animator.cancel()
        invalidate()
    }

    fun start2() {
        if(running) return
        animator.start()
        running = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (running)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A third of the screen width, with a fixed aspect ratio for the height
        val w = context.resources.displayMetrics.widthPixels / 3
        // For a 1080-pixel screen, w is 360 and h is 106; the measure specs are ignored.
        val h = (w / 3.390625f).toInt()
        setMeasuredDimension(
            w,
            h
        )
        (this.layoutParams as FrameLayout.LayoutParams).bottomMargin = h
    }

    private fun updateGradient(x: Float) {
        val fw = width.toFloat()
        val grad = x * fw
        // The band is a fifth of the width wide. With width 300 and x = -0.2, it spans -60 to 0,
        // so the sweep starts and ends fully off the view.
        val w = 0.2f * fw
        paint.shader = LinearGradient(
            grad + 0f,
            height * 0.5f,
            grad + w,
            height * 0.5f,
            intArrayOf(baseColor, highlightColor, baseColor),
            null,
            Shader.TileMode.CLAMP
        )
        invalidate()
    }

    private fun buildAnimator(): ValueAnimator {
        val x0 = -0.2f
        val x1 = 1.2f
        val animator: ValueAnimator = ValueAnimator.ofFloat(x0, x1).setDuration(2000)

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { a: ValueAnimator ->
            val v = a.animatedValue as Float
            updateGradient(v)
        }
        animator.addListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Repeat the sweep after a pause while still running
                if (running) {
                    // Later runs wait this long before sweeping.
                    animator.startDelay = 2000
                    animator.start()
                }
            }
        })
        return animator
    }
}

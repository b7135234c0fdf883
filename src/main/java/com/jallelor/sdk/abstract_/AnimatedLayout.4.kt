/*
 * Animates a clip path on a ViewGroup from a float factor. animateAlpha maps its input onto 0.3..1
 * and animates from the last target to the new one. On each frame applyAlpha asks getPivot for the
 * segment path at the current value, stores it as clipPath and requests a redraw. startAnimation
 * plays a one-time AnimationController2, and updateState forwards each status to controller when
 * one is set.
 */
package com.jallelor.sdk.abstract_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.view.ViewGroup
import com.jallelor.sdk.state.AnalysisStatus
import com.jallelor.sdk.utils.AnimationHelper

internal class AnimatedLayout(
    context: Context,
) : ViewGroup(context) {

    private lateinit var clipPath: Path
    private lateinit var frameShape: PathShape
    private var controller: AnimationController? = null

    private var endState: AnimationController2? = null
    private var alphaFactor = 0f
    private var animating = false


    /**
     * Every animated value goes through applyAlpha, so the clip path follows each frame between
     * the two values.
     */
    private fun createAlphaAnimator(fromValue: Float, toValue: Float, duration: Long): ValueAnimator {
        return AnimationHelper.createFloatAnimator(fromValue, toValue, duration) { value: Float ->
            applyAlpha(value)
        }
    }

    private fun applyAlpha(alpha: Float) {
        // Replaces the clip with the segment path for the current factor, and invalidate then
        // requests a redraw that uses it.
        setClipPath(this, getPivot(this).getSegmentPath(alpha))
        invalidate()
    }


    fun updateState(state: AnalysisStatus) {
        // Does nothing while controller is null.
        controller?.onStateChanged(state)
    }

    fun animateAlpha(value: Float, duration: Long) {
        // Maps the input onto the 0.3..1 range
        val targetAlpha = value * 0.7f + 0.3f
        val animator = createAlphaAnimator(alphaFactor, targetAlpha, duration)
        // This is an exact float comparison, so only an input that maps exactly to 1, such as 1f,
        // adds the listener that calls resetPaused at the end.
        val isAtEndOfRange = targetAlpha == 1f
        if (isAtEndOfRange) {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    resetPaused(this@AnimatedLayout)
                }
            })
        }
        // The target is stored before the animation runs, so a later call starts from it even if
        // this animation has not finished.
        alphaFactor = targetAlpha
        animator.start()
    }


    fun startAnimation(
        onDismiss: () -> Unit,
        mainHandler: Runnable?,
    ) {
        // Only the first call creates and plays the controller; later calls do nothing while
        // endState stays set.
        if (endState == null) {
            val controller = AnimationController2()
            endState = controller
            controller.playAnimation(onDismiss, mainHandler, 600, 400)
        }
    }

    companion object {

        private fun getFrameShape(layout: AnimatedLayout): PathShape {
            return layout.frameShape
        }


        private fun setClipPath(layout: AnimatedLayout, path: Path) {

            layout.clipPath = path

        }


        private fun setAnimating(layout: AnimatedLayout, animating: Boolean) {
            layout.animating = animating
        }


        private fun configurePaint(paint: Paint, color: Int) {
            paint.apply {
                style = Paint.Style.STROKE
                strokeWidth = 6f
                strokeCap = Paint.Cap.ROUND
                isAntiAlias = true
                this.color = color
            }
        }
    }


}

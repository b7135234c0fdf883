/*
 * A view group that drives its drawing through animationParameter, whose setter invalidates the
 * view so each animated value causes a redraw. The inner AnimationController builds the animators.
 * An enter set plays the enter and alpha animators together, and when it ends it starts the exit
 * animator once. restart applies a pending change either by cancelling a running exit animation or
 * by starting a fade-out that sweeps the parameter across the view's width. isRunning is set when
 * the enter set is built, and the fade-out and alpha builders return null while it is false.
 */
package com.jallelor.sdk.abstract_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.jallelor.sdk.utils.AnimatorFactory

/**
 * View that runs enter and exit animations
 */
class AnimatedLayout(context: Context): ViewGroup(context) {
    /**
     * Becomes true only inside createEnterAnimatorSet, and the private setter keeps outside code
     * from changing it.
     */
    var isRunning = false
        private set
    /**
     * Each assignment calls invalidate, so every animator frame that writes this value schedules a
     * redraw.
     */
    protected open var animationParameter = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    inner class AnimationController {
        var currentAnimator: ValueAnimator? = null
        /**
         * restart does nothing unless this is true, and it clears the flag before acting, so one
         * pending change is applied only once.
         */
        private var pendingAnimatedState = false
        private lateinit var exitAnimator: ValueAnimator
        /**
         * Set by both beginExit and the enter set's end listener, so the end listener starts no
         * second exit animator.
         */
        private var exitedPhase = false

        // Applies a pending state change: cancels a running exit animation, otherwise starts the fade out
        private fun restart() {
            if (!pendingAnimatedState)
                return

            pendingAnimatedState = false

            if (exitAnimator.isRunning) {
                exitAnimator.cancel()
                return
            }
            // The value is in seconds, and createFadeOutAnimator multiplies it by 1000, giving 300
            // ms.
            val deltaTime = 0.3f
            currentAnimator = createFadeOutAnimator(deltaTime)
            currentAnimator?.start()
        }

        private fun beginExit() {
            createExitAnimator().start()
            exitedPhase = true
        }

        private fun createEnterAnimatorSet(): AnimatorSet {
            val enterAnimator = createEnterAnimator()
            val alphaAnimator = createAlphaAnimator()
            val set = AnimatorSet()
            // with() makes the enter and alpha animators start at the same time.
            set.play(enterAnimator).with(alphaAnimator)
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!exitedPhase) {
                        createExitAnimator().start()
                        exitedPhase = true
                    }
                }
            })
            isRunning = true
            return set
        }

        private fun createEnterAnimator(): ValueAnimator {
            // restart is passed as the factory's callback, which ties the enter animator to the
            // pending-state check.
            return AnimatorFactory.buildValueAnimator(this@AnimatedLayout::animationParameter) {
                restart()
            }
        }

        private fun createExitAnimator(): Animator {
            val animator = AnimatorFactory.buildAnimator(this@AnimatedLayout::animationParameter)
            animator.addListener(ExitAnimationListener(this@AnimatedLayout))
            return animator
        }

        private fun createFadeOutAnimator(duration: Float): ValueAnimator? {
            // Returns null until an enter set has been built, so callers use safe calls.
            if (!isRunning) return null
            // Animates from 0 to the current width in pixels, so a view of width 0 gives a
            // zero-length range.
            return ValueAnimator.ofFloat(0.0f, width.toFloat()).apply {
                this.duration = (duration * 1000).toLong()
                interpolator = DecelerateInterpolator()
                addUpdateListener { animator ->
                    animationParameter = animator.animatedValue as Float
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Only once isRunning has turned false does this listener try to create an
                        // alpha animator and keep it in currentAnimator.
                        if (!isRunning) {
                            currentAnimator = createAlphaAnimator()?.apply {
                                start()
                            }
                        }
                    }
                })
            }
        }

        private fun createAlphaAnimator(): ValueAnimator? {
            if (!isRunning) return null

            return ValueAnimator.ofFloat(0f, 1f).apply {
                // 0.5 seconds becomes 500 ms, in which alpha rises from transparent (0) to opaque
                // (1).
                this.duration = (0.5 * 1000).toLong()
                interpolator = DecelerateInterpolator()
                addUpdateListener { animator ->
                    alpha = animator.animatedValue as Float
                }
            }
        }
    }
}

/*
 * Runs a one-shot animation sequence on the enclosing view group. After a 400 ms start delay, a
 * 200 ms colour fade writes currentColor. Then a 600 ms accelerating scale from 1 to 2 runs
 * alongside the animator from createAnimator. playAnimation builds the set, stores it and ignores
 * further calls until it ends, and cancel stops it.
 */
package com.jallelor.sdk.abstract_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

class SessionEffect : ViewGroup {
    companion object

    inner class AnimationController {

        private var animatorSet: AnimatorSet? = null

        /**
         * The colour animator plays first, then the other two start together, so the set lasts
         * delay + 200 + duration ms; with playAnimation's values that is 400 + 200 + 600 = 1200
         * ms.
         */
        private fun buildAnimatorSet(onScaleEnd: () -> Unit, duration: Long, delay: Long): AnimatorSet {
            val createColorAnimator: ValueAnimator = createColorAnimator()
            val createFloatAnimator: ValueAnimator = createFloatAnimator(onScaleEnd, duration)
            val createAnimator: ValueAnimator = createAnimator(duration)
            return AnimatorSet().apply {
                setStartDelay(delay)
                play(createColorAnimator).before(createFloatAnimator)
                play(createFloatAnimator).with(createAnimator)
            }
        }

        private fun createColorAnimator(): ValueAnimator {
            // ArgbEvaluator blends the two ARGB ints channel by channel, and the as? cast below
            // skips any frame whose value is not an Int.
            val animator: ValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).setDuration(200L)
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as? Int
                if (value != null) {
                    currentColor = value
                }
            }
            return animator
        }

        /**
         * Cancelling a started AnimatorSet also notifies its end listeners, so the listener from
         * playAnimation still clears the field and runs onFinished.
         */
        fun cancel() {
            animatorSet?.cancel()
        }

        /**
         * Returns early while a set is held, so only one sequence runs at a time. The field is
         * cleared only by the end listener added below.
         */
        fun playAnimation(
            onScaleEnd: () -> Unit,
            onFinished: Runnable?,
            width: Int,
            height: Int
        ) {
            if (animatorSet != null) {
                return
            }
            val result: AnimatorSet = buildAnimatorSet(onScaleEnd, 600L, 400L)
            animatorSet = result
            // The listener is attached before start, so the end that resets the field cannot be
            // missed.
            result.addListener(object : AnimationSequencer() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    animatorSet = null
                    onFinished?.run()
                }
            })
            animatorSet?.start()
        }

        private fun createFloatAnimator(onScaleEnd: () -> Unit, duration: Long): ValueAnimator {
            val animator: ValueAnimator = ValueAnimator.ofFloat(1.0f, 2.0f).setDuration(duration)
            // Growth starts slowly and speeds up towards 2.0.
            animator.interpolator = AccelerateInterpolator()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onScaleEnd()
                }
            })
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as? Float
                if (value != null) {
                    // Offsets keep the 300x400 shape centred while it scales.
                    val x = (300.0f - value * 300.0f) / 2.0f
                    val y = (400.0f - value * 400.0f) / 2.0f
                    pivot.setPoint(x, y)
                    pivot.setScale(value)
                    invalidate()
                }
            }
            return animator
        }
    }
}

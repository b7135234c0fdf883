/*
 * An inner controller drives the view's effects with value animators built by a shared helper,
 * each handing its values to an updater object tied to the owning view. On start, the pulse
 * cancels the current animator. When the pulse is cancelled, a short fade replaces the current
 * animator and starts. A status change sends READY to one sequence and every other status to a
 * restart. Finishing either animates the border colour or ends the animator set.
 */
package com.jallelor.sdk.abstract_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.jallelor.sdk.try_.AnalysisStatus
import com.jallelor.sdk.utils.AnimationHelper
import kotlin.jvm.internal.Ref

class SessionEffect(context: Context) : ViewGroup(context) {

    inner class AnimationController {
        private var owner: SessionEffect = this@SessionEffect
        private var active = false
        /**
         * Set only by the pulse's cancel listener, so it stays null until a pulse has been
         * cancelled once.
         */
        private var currentAnimator: ValueAnimator? = null

        /**
         * Being lateinit, this must be assigned before startAnimation or the non-ready branch of
         * finishAnimation runs, or the access throws.
         */
        private lateinit var animatorSet: AnimatorSet

        private fun createPulseAnimator(): ValueAnimator {
            // One holder goes to both the updater and the cancel listener, so the fade reads the
            // same float the updater kept.
            val valueHolder = Ref.FloatRef()
            return AnimationHelper.createFloatAnimator(
                0f,
                0.3f,
                2000L,
                FloatElementUpdater(owner, valueHolder)
            ).apply {
                interpolator = (LinearInterpolator())
                addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // Stops a fade left over from an earlier cancel before the new pulse runs.
                        currentAnimator?.cancel()
                    }

                    // A cancelled pulse fades out from the value it had reached.
                    override fun onAnimationCancel(animation: Animator) {
                        setCurrentAnimator(createFadeOutAnimator(valueHolder.element))
                        currentAnimator?.start()
                    }
                })
            }
        }

        private fun createFadeOutAnimator(alpha: Float): ValueAnimator =
            AnimationHelper.createFloatAnimator(
                alpha,
                0f,
                200L,
                FloatValueSetter(owner)
            )

        private fun createAlphaAnimator(): ValueAnimator =
            AnimationHelper.createRepeatingFloatAnimator(
                0f,
                255f,
                2000L,
                2,
                2,
                FloatDoubler(owner)
            )

        private fun createColorAnimator(@ColorInt fromColor: Int, @ColorInt toColor: Int): ValueAnimator =
            AnimationHelper.createArgbAnimator(
                fromColor,
                toColor,
                IntValueSetter(owner)
            )

        private fun setCurrentAnimator(initialAnimator: ValueAnimator) {
            currentAnimator = initialAnimator
        }

        fun startAnimation() {
            animatorSet.start()
        }

        fun onStateChanged(newState: AnalysisStatus) {
            when (newState) {
                AnalysisStatus.READY -> startSequence()
                else -> restart()
            }
        }

        fun finishAnimation() {
            // When both shapes are ready, the border paint animates to the target colour instead of ending the set.
            if (owner.topShape.isReady() && owner.bottomShape.isReady()) {
                // This animator is started but not stored, so nothing in this controller can
                // cancel it later.
                createColorAnimator(owner.borderPaint.color, owner.borderColor).start()
                return
            }
            animatorSet.end()
        }
    }
}

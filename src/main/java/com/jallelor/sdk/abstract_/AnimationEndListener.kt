/*
 * Animator listener that clears the owning SessionEffect's active flag once its animation ends.
 */
package com.jallelor.sdk.abstract_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(owner: SessionEffect) : AnimatorListenerAdapter() {
    private var owner: SessionEffect = owner

    override fun onAnimationEnd(animation: Animator) {
        owner.active = false
    }

}

/*
 * Animator listener that runs a caller's callback when an animation starts, then sets the owning
 * SessionEffect's border paint to fill-and-stroke and enables its drawing.
 */
package com.jallelor.sdk.abstract_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Paint

class AnimationStartListener(onStart: () -> Unit, owner: SessionEffect) : AnimatorListenerAdapter() {
    private var onStart: () -> Unit
    private var owner: SessionEffect

    override fun onAnimationStart(animation: Animator) {
        // The callback runs before the paint change and enableDrawing are applied.
        onStart()
        owner.borderPaint.style = Paint.Style.FILL_AND_STROKE
        owner.enableDrawing()
    }

    init {
        this.onStart = onStart
        this.owner = owner
    }
}

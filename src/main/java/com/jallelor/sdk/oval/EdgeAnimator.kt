/*
 * Pushes two 2D points into a layout through LayoutBase: one fixed by setPoint and one read from
 * an AnimationController, which the other methods start, reset and time.
 */
package com.jallelor.sdk.oval

import com.jallelor.sdk.animation.AnimationController

class EdgeAnimator : LayoutBase() {

    private val interpolator: AnimationController
    private val point = floatArrayOf(0f, 0f)

    init {
        interpolator = AnimationController(minSpeed, maxSpeed)
    }

    /**
     * Looks up the "p" and "q" ids in the layout on every call, and "q" takes the controller's
     * value at that moment.
     */
    fun updatePoints(layout: Int) {
        val q = interpolator.value
        setPosition(getResourceId(layout, "p"), point[0], point[1])
        setPosition(getResourceId(layout, "q"), q[0], q[1])
    }

    fun stepAnimation() {
        interpolator.start()
    }

    fun resetState() {
        interpolator.reset()
    }

    fun setDuration(milliseconds: Long) {
        interpolator.setStartTime(milliseconds)
    }

    fun setPoint(x: Float, y: Float) {
        point[0] = x
        point[1] = y
    }

    companion object {
        /**
         * These are per-axis x and y bounds handed to the controller.
         */
        private val minSpeed = floatArrayOf(0.1f, 0.1f)
        private val maxSpeed = floatArrayOf(3.0f, 3.0f)
    }
}

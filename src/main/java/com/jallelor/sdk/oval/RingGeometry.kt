/*
 * Derives two radii from a width and height and writes them to a target's innerRadius and
 * outerRadius keys; both stay 1 until setRadii runs.
 */
package com.jallelor.sdk.oval

import kotlin.math.pow
import kotlin.math.sqrt

class RingGeometry : LayoutBase() {
    @JvmField
    var innerRadius = 1f
    @JvmField
    var outerRadius = 1f

    fun setRadii(
        width: Int,
        height: Int
    ) {
        // Width 300 gives 300 / 0.75 / 2 = 200.
        innerRadius = width / 0.75f / 2f
        // Distance from the center to a corner
        outerRadius = sqrt((width / 2f).toDouble().pow(2.0) + (height / 2f).toDouble().pow(2.0)).toFloat()
    }

    fun applyRadii(target: Int) {
        setFloatValue(target.keyOf("innerRadius"), innerRadius)
        setFloatValue(target.keyOf("outerRadius"), outerRadius)
    }

    companion object Holder
}

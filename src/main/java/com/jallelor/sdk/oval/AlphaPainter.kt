/*
 * Holds a blend alpha, 0.75 by default, and writes it to a target's blendAlpha key.
 */
package com.jallelor.sdk.oval

class AlphaPainter : LayoutBase() {

    private var blendAlpha = 0.75f

    fun setBlendAlpha(value: Float) {
        blendAlpha = value
    }

    fun applyBlendAlpha(target: Int) {
        setFloatValue(target.keyOf("blendAlpha"), blendAlpha)
    }

    companion object Holder
}

/*
 * Keeps two RGB float arrays and, on draw, writes the first three entries of each to a target's
 * nextRGB and lineRGB keys.
 */
package com.jallelor.sdk.oval

class LineColorPainter : LayoutBase() {

    private var nextColors = FloatArray(0)
    private var lineColors = FloatArray(0)

    fun setColors(next: FloatArray, line: FloatArray) {
        nextColors = next
        lineColors = line
    }

    fun draw(target: Int) {
        setNextColors(target, nextColors)
        setLineColors(target, lineColors)
    }

    private fun setNextColors(target: Int, color: FloatArray) {
        nextColors = color
        // Needs at least three entries; any beyond the third are ignored.
        setRgb(target.keyOf("nextRGB"), color[0], color[1], color[2])
    }

    private fun setLineColors(target: Int, color: FloatArray) {
        lineColors = color
        setRgb(target.keyOf("lineRGB"), color[0], color[1], color[2])
    }

    companion object Holder
}

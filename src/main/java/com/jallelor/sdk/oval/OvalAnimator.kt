/*
 * Computes the size and centring offset of an oval overlay and sends them to a shader. Both
 * setViewSize and advance feed updateLayout, which scales the oval by maxScale plus a growth
 * progress capped at 0.5. Call setRunning(true), then advance each frame, then setUniforms to
 * upload the cached values.
 */
package com.jallelor.sdk.oval

import android.util.Size

class OvalAnimator : ShaderProgram() {
    @JvmField
    var running = false

    /**
     * Base scale; a new value only takes effect when updateLayout next sees a changed target.
     */
    private var maxScale = 0.9f
    private var progress = 0f
    private var width = 0
    private var height = 0
    private val size  = floatArrayOf(0f, 0f)
    private val offset = floatArrayOf(0f, 0f)
    /**
     * Last applied scale factor, so layout is skipped when the target is unchanged.
     */
    private var previousTarget  = 0f
    private var elapsedSec = 0f
    @JvmField
    var startMillis = 1L
    private var lastTickMillis  = 0L

    fun setMaxScale(value: Float) {
        maxScale = value
    }

    fun setViewSize(w: Int, h: Int) {
        width = w
        height = h
        updateLayout()
    }

    fun isRunning(): Boolean = running

    fun setRunning(r: Boolean) {
        // Only a stopped-to-running change resets timing; repeated true calls keep the current
        // clock.
        if (!running && r) {
            startMillis = System.currentTimeMillis()
            elapsedSec = 0f
            lastTickMillis = 0L
        }
        running = r
    }

    fun advance() {
        tickElapsed()
        // Growth stops half a second after the first tick
        val next = minOf(elapsedSec, 0.5f)
        if (next != progress) {
            progress = next
            updateLayout()
        }
    }

    fun setUniforms(program: Int) {
        ShaderProgram.setUniform2f(ShaderProgram.getUniformLocation(program, "hovalSize"),  size[0],  size[1])
        ShaderProgram.setUniform2f(ShaderProgram.getUniformLocation(program, "hovalOffset"),  offset[0],  offset[1])
        ShaderProgram.setUniform1f(ShaderProgram.getUniformLocation(program, "hovalRelativeWidth"),  previousTarget)
        ShaderProgram.setUniform1f(ShaderProgram.getUniformLocation(program, "animationDuration"), 0.6f)
    }

    private fun tickElapsed() {
        if (!running) return
        val now = System.currentTimeMillis()
        if (lastTickMillis == 0L) lastTickMillis = now
        // Both terms subtract startMillis, so this is now minus the first tick: time counts from
        // the first tick after starting, not from setRunning.
        elapsedSec = (now - startMillis) / 1000f - (lastTickMillis  - startMillis) / 1000f
    }

    private fun updateLayout() {
        val target = progress + maxScale
        if (target != previousTarget) {
            previousTarget = target
            val s = Size(width, height)
            // The oval keeps a 3:4 width-to-height ratio, fitted to the shorter side
            if (s.width.toFloat() / s.height <= 1.0) {
                val w = s.width * previousTarget
                size[0] = w
                size[1] = w / 0.75f
            } else {
                val h = s.height * previousTarget
                size[0] = 0.75f * h
                size[1] = h
            }
            // Offsets are the margins as fractions of the view: for 1080x1920 at target 0.9, size
            // is 972x1296 and offset is 0.05, 0.1625.
            offset[1] = ((s.height  / 2f) - (size[1]  / 2f)) / s.height
            offset[0] = ((s.width / 2f) - (size[0]  / 2f)) / s.width
        }
    }

    companion object
}

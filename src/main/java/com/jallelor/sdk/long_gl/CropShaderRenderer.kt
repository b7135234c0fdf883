/*
 * Builds a GL program from the crop vertex shader and the composed-lite fragment shader resources,
 * then drives it through the BaseRenderer lifecycle. Construction compiles the program, and
 * isReady ends by returning true. Each prepare call begins a frame and binds inputs. Only the
 * first successful call on an instance also sets up vertex buffers, attributes and uniforms. The
 * one-time flag belongs to each instance, while the companion counters are shared by every
 * instance.
 */
package com.jallelor.sdk.long_gl

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.oval.OvalConfig
import com.jallelor.sdk.render.GlResourceHelper

class CropShaderRenderer(context: Context, config: OvalConfig) : BaseRenderer(config) {
    private var initialized = false

    init {
        // The program is assigned in init, so it is set before isReady or prepare can be called on
        // the instance.
        program = GlResourceHelper.createProgramFromResources(context, R.raw.vertex_crop, R.raw.fragment_composed_lite)
    }

    override fun isReady(): Boolean {
        val i = stateValue
        val i1 = i and 99
        val i2 = ((i or 99) and i1.inv()) - (-(-(i1 shl 1))).inv() - 1
        stateCounter = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 90 / 0
        }
        return true
    }

    override fun prepare() {
        val i = stateValue
        val i1 = i and 43
        val i2 = ((i or 43) and i1.inv()) + (i1 shl 1)
        stateCounter = i2 % 128
        if (i2 % 2 == 0) {
            beginFrame()
            bindInputs()
            throw NullPointerException()
        }
        // Frame start and input binding run on every call, before the one-time setup below.
        beginFrame()
        bindInputs()
        // One-time setup on the first pass
        if (!initialized) {
            initVertexBuffers()
            initAttributes()
            initUniforms()
            // This is set only after all three init calls return, so an exception in any of them
            // leaves it false and the next prepare repeats the whole setup.
            initialized = true
            stateCounter = (((stateValue or 95) shl 1) - (stateValue xor 95)) % 128
        }
        val i3 = stateValue
        val i4 = (i3 and 91.inv()) or (i3.inv() and 91)
        val i5 = (i3 and 91) shl 1
        val i6 = (i4 xor i5) + ((i5 and i4) shl 1)
        stateCounter = i6 % 128
        if (i6 % 2 == 0) {
            val i7 = 51 / 0
        }
    }

    companion object {
        // Counters mixed on every call; their parity guards branches that never run
        private var stateValue = 0
        private var stateCounter = 1
    }
}

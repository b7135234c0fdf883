/*
 * Suspend function of a frame source and a camera state that uses neither argument and only moves
 * its two private counters forward modulo 128. keyOffset takes scrambleSeed plus 45, scrambleSeed
 * takes that plus 63, keyOffset then takes scrambleSeed plus 53, and scrambleSeed finally takes
 * keyOffset plus 111.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.frame.FrameSource

internal object GotoSuspendLambda : suspend (FrameSource, CameraState) -> Unit {

    override suspend fun invoke(frameSource: FrameSource, cameraState: CameraState) {
        // From scrambleSeed 0, the first call sends 45, 161 and 144 to the three parity checks,
        // and none of them throws. It leaves scrambleSeed at 16, and every later call adds 16
        // more, which keeps that parity pattern.
        val next = scrambleSeed + 45
        keyOffset = next % 128
        val parity = next % 2
        runSuspendBlock()
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        val after = keyOffset + 111
        scrambleSeed = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
    }

    private suspend fun runSuspendBlock() {
        invokeSuspend()
        val seed = scrambleSeed
        val sum = (seed and 0x35) + (seed or 0x35)
        keyOffset = sum % 128
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
    }

    private suspend fun invokeSuspend() {
        val offset = keyOffset
        scrambleSeed = ((((offset xor 0x3f) or (offset and 0x3f)) shl 1) - ((offset.inv() and 0x3f) or (offset and 0x3f.inv()))) % 128

        val seed = scrambleSeed
        val mixed = seed xor 0x69
        keyOffset = ((((seed and 0x69) or mixed) shl 1) - (-mixed).inv() - 1) % 128
    }

    // Counters stirred on every call; their parity picks the guard branches
    private var keyOffset = 1
    private var scrambleSeed = 0

}

/*
 * Suspend function of a Unit and a FaceStatus that ignores both and only advances two private
 * counters. invoke seeds keyOffset, but invokeSuspend overwrites it from scrambleSeed, so each
 * call in effect moves scrambleSeed forward by 92 modulo 128.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.face.FaceStatus

internal object ResumeSuspendLambda : suspend (Unit, FaceStatus) -> Unit {

    private suspend fun invokeSuspend() {
        val seed = scrambleSeed
        val low = seed and 0x7d
        val doubled = ((seed xor 0x7d) or low) shl 1
        val negated = -((seed or 0x7d) and low.inv())
        // The masked terms reduce to seed plus 0x7d. From seed 0 this gives 125, then 220 reaches
        // the even checks here and in invoke, and scrambleSeed ends at 92.
        keyOffset = ((doubled and negated) + (negated or doubled)) % 128
        val next = keyOffset + 95
        scrambleSeed = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private suspend fun runSuspendBlock() {
        invokeSuspend()
        val offset = keyOffset
        scrambleSeed = ((offset xor 0x3d) + ((offset and 0x3d) shl 1)) % 128
    }

    override suspend fun invoke(unit: Unit, faceStatus: FaceStatus) {
        keyOffset = (scrambleSeed + 51) % 128
        runSuspendBlock()
        val offset = keyOffset
        val flipped = (offset and 0x5f.inv()) or (offset.inv() and 0x5f)
        val carry = (offset and 0x5f) shl 1
        val sum = ((flipped or carry) shl 1) - (carry xor flipped)
        scrambleSeed = sum % 128
        if (sum % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Counters stirred on every call; their parity picks the guard branches
    private var keyOffset = 1
    private var scrambleSeed = 0

}

/*
 * Shifts the owner's pivot by a Float and redraws it while stepping two class-wide counters.
 * invoke itself never throws. Only setFloatValue can throw, and only after the pivot update and
 * invalidate have already run, when its final sum is odd.
 */
package com.jallelor.sdk.abstract_

internal class FloatValueSetter(private val owner: SessionEffect) : (Float) -> Unit {
    
    override operator fun invoke(value: Float) {
        val current = ammo
        val low = current and 0x3d
        reserve = (low + ((current xor 0x3d) or low)) % 128
        setFloatValue(value)
        val latest = ammo
        val mixed = latest xor 0x21
        val shifted = ((latest and 0x21) or mixed) shl 1
        val negated = -mixed
        reserve = (((shifted or negated) shl 1) - (shifted xor negated)) % 128
    }

    fun setFloatValue(f: Float) {
        val current = ammo
        val shifted = ((current xor 7) or (current and 7)) shl 1
        val negated = -((current.inv() and 7) or (current and 7.inv()))
        // Reduces to ammo + 7, which gives 7 on the first call because ammo starts at 0.
        reserve = (((shifted or negated) shl 1) - (negated xor shifted)) % 128
        SessionEffect.setPivot(owner, SessionEffect.getPivot(owner).toOffset(f))
        owner.invalidate()
        val next = reserve + 72
        // ~next + 2*next equals next - 1, so ammo becomes reserve + 71; the first call gives 7 +
        // 71 = 78, which is even and passes.
        val sum = next.inv() + (next shl 1)
        ammo = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // Integrity counters stepped on every call; some of their states deliberately throw.
        @JvmStatic private var ammo: Int = 0
        @JvmStatic private var reserve: Int = 1
    }
}

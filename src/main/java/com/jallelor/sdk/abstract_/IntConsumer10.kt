/*
 * Passes an Int to SessionEffect.applyOffset for the owner, with the class-wide counters ammo and
 * heading stepped around it. invoke keeps the parity of heading + 91 before delegating and divides
 * by zero afterwards when that parity is odd, so the offset is applied even on that path.
 */
package com.jallelor.sdk.abstract_

internal class IntConsumer10(private val owner: SessionEffect) : (Int) -> Unit {
    
    override operator fun invoke(value: Int) {
        // Starting from heading 1 this is 92, which is even, so the first call skips the division.
        val next = heading + 91
        ammo = next % 128
        val parity = next % 2
        applyValue(value)
        if (parity != 0) {
            val trap = 16 / 0
        }
        val current = ammo
        heading = (((current or 0x31) shl 1) - ((current.inv() and 0x31) or (current and 0x31.inv()))) % 128
    }

    fun applyValue(value: Int) {
        val next = heading + 70
        // ~next + 2*next is next - 1, so the first call sets ammo to 70 and then heading to 70 +
        // 0x3d mod 128 = 3.
        ammo = (next.inv() + (next shl 1)) % 128
        SessionEffect.applyOffset(owner, value)
        val current = ammo
        val low = current and 0x3d
        val mixed = -(-((current xor 0x3d) or low))
        heading = ((low xor mixed) + ((mixed and low) shl 1)) % 128
    }

    companion object {
        // Integrity counters stepped on every call; some of their states deliberately throw.
        @JvmStatic private var ammo: Int = 0
        @JvmStatic private var heading: Int = 1
    }
}

/*
 * Applies an Int alpha to the owner's glow and mask paints and redraws it, around two class-wide
 * counters that each call steps. invoke advances ammo from reserve and delegates to setAlpha2. It
 * then recomputes ammo from the reserve that setAlpha2 left and throws NullPointerException when
 * that sum is odd. Because the counters are shared, a call's outcome depends on every earlier call
 * on any instance.
 */
package com.jallelor.sdk.abstract_

internal class AlphaUpdater(private val owner: SessionEffect) : (Int) -> Unit {
    
    override operator fun invoke(value: Int) {
        val current = reserve
        // (x and k) + (x or k) equals x + k, so ammo becomes reserve plus 0x73 mod 128, which is
        // 116 from the initial reserve of 1.
        ammo = ((current and 0x73) + (current or 0x73)) % 128
        setAlpha2(value)
        val latest = reserve
        val low = latest and 0x69
        val sum = ((latest or 0x69) and low.inv()) + (low shl 1)
        ammo = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun setAlpha2(i: Int) {
        val current = ammo
        val low = current and 0x23
        val mixed = -(-((current xor 0x23) or low))
        val sum = (low and mixed) + (mixed or low)
        reserve = sum % 128
        // With ammo at 116 the sum is 151, which is odd, so the first call takes the else branch;
        // the even branch also sets both paints and invalidates, then divides by zero.
        if (sum % 2 == 0) {
            SessionEffect.getGlowPaint(owner).setAlpha(i)
            SessionEffect.getMaskPaint(owner).setAlpha(i)
            owner.invalidate()
            val trap = 98 / 0
        } else {
            SessionEffect.getGlowPaint(owner).setAlpha(i)
            SessionEffect.getMaskPaint(owner).setAlpha(i)
            owner.invalidate()
        }
        val latest = ammo
        val latestLow = latest and 0x29
        val shifted = ((latest xor 0x29) or latestLow) shl 1
        val negated = -((latest or 0x29) and latestLow.inv())
        val total = (shifted and negated) + (negated or shifted)
        reserve = total % 128
        // For ammo 116 the total is 157, so reserve becomes 29 with no exception; invoke then adds
        // 0x69 to get 134, which is even and also passes.
        if (total % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // Integrity counters stepped on every call; some of their states deliberately throw.
        @JvmStatic private var ammo: Int = 0
        @JvmStatic private var reserve: Int = 1
    }
}

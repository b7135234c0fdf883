/*
 * Mirrors a PointF into two of the owner's offsets in opposite directions and redraws. mirrorPoint
 * shifts the bottom offset by (-x, y) and the mirror pivot by (x, -y), so each moves as the
 * reflection of the other. invoke steps ammo from reserve beforehand, and mirrorPoint steps
 * reserve from ammo. Either method can divide by zero after the offsets have already moved.
 */
package com.jallelor.sdk.abstract_

import android.graphics.PointF

internal class PointMirror(private val owner: SessionEffect) : (PointF) -> Unit {
    
    override operator fun invoke(point: PointF) {
        val current = reserve
        val shifted = ((current xor 0x4f) or (current and 0x4f)) shl 1
        val negated = -((current.inv() and 0x4f) or (current and 0x4f.inv()))
        // The sum equals reserve + 0x4f; from reserve 1 it is 80, which is even, so the first call
        // skips the division after mirroring.
        val sum = (shifted and negated) + (negated or shifted)
        ammo = sum % 128
        val parity = sum % 2
        mirrorPoint(point)
        if (parity != 0) {
            val trap = 51 / 0
        }
        val latest = reserve
        val mixed = (latest and 0x23.inv()) or (latest.inv() and 0x23)
        val carry = (latest and 0x23) shl 1
        ammo = ((mixed xor carry) + ((carry and mixed) shl 1)) % 128
    }

    fun mirrorPoint(point: PointF) {
        val current = ammo
        val low = current and 0x4b
        val mixed = (current or 0x4b) and low.inv()
        val carry = -(-(low shl 1))
        reserve = (((mixed or carry) shl 1) - (mixed xor carry)) % 128
        SessionEffect.getBottomOffset(owner).offsetBy(-point.x, point.y)
        SessionEffect.getMirrorPivot(owner).offsetBy(point.x, -point.y)
        owner.invalidate()
        val latest = ammo
        val latestLow = latest and 0x3b
        val latestMixed = -(-((latest xor 0x3b) or latestLow))
        // Reduces to ammo + 0x3b; with ammo 80 it is 139, which is odd, so reserve becomes 11 and
        // no division happens.
        val total = ((latestLow or latestMixed) shl 1) - (latestMixed xor latestLow)
        reserve = total % 128
        if (total % 2 == 0) {
            val trap = 4 / 0
        }
    }

    companion object {
        // Integrity counters stepped on every call; some of their states deliberately throw.
        @JvmStatic private var ammo: Int = 0
        @JvmStatic private var reserve: Int = 1
    }
}

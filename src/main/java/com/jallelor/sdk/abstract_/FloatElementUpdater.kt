/*
 * Moves the owner's pivot by a Float through toOffset and copies the same value into a shared
 * Ref.FloatRef, so whoever holds that ref sees the last value applied. invoke steps ammo from
 * reserve, calls setElement, then throws NullPointerException if reserve + 0x0d is odd. setElement
 * writes the pivot and the ref and invalidates before running its own parity check.
 */
package com.jallelor.sdk.abstract_

import kotlin.jvm.internal.Ref

internal class FloatElementUpdater(
    private val owner: SessionEffect,
    private val floatRef: Ref.FloatRef
) : (Float) -> Unit {
    
    override operator fun invoke(value: Float) {
        val current = reserve
        val shifted = (current or 0x41) shl 1
        val negated = -(current xor 0x41)
        // Reduces to reserve + 0x41, so the first call, with reserve 1, leaves ammo at 66 for
        // setElement.
        ammo = (((shifted or negated) shl 1) - (negated xor shifted)) % 128
        setElement(value)
        val latest = reserve
        val low = latest and 0xd
        val sum = (((latest or 0xd) and low.inv()) - (low shl 1).inv()) - 1
        ammo = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun setElement(element: Float) {
        val current = ammo
        // Reduces to ammo + 1; with ammo 66 reserve becomes 67, and the check below sums 67 and
        // 0x5b to 158, which is even and does not throw.
        reserve = ((((current xor 1) or (current and 1)) shl 1) - ((current.inv() and 1) or (current and 1.inv()))) % 128
        SessionEffect.setPivot(owner, SessionEffect.getPivot(owner).toOffset(element))
        floatRef.element = element
        owner.invalidate()
        val latest = reserve
        val low = latest and 0x5b
        val sum = low + ((latest xor 0x5b) or low)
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

/*
 * Defines a closed set of camera events: one carries a metering rectangle and one wraps a
 * CameraException, and each compares equal on that single property. Every equals, hashCode,
 * toString and exception accessor also steps two counters kept in the class's own companion, which
 * all instances of that class share. Each step adds an odd constant modulo the even 128, so the
 * counter's parity alternates, and some calls throw when it lands on a given parity. Outcomes
 * therefore depend on how many calls came before.
 */
package com.jallelor.sdk.result

import android.graphics.RectF
import com.jallelor.sdk.core.exception.CameraException

sealed class CameraEvent2 {

    /**
     * Equal when the other object is also a MeteringAreaDefined whose RectF compares equal, and
     * RectF equality compares its four edges.
     */
    class MeteringAreaDefined(private val area: RectF) : CameraEvent2() {
        override fun equals(other: Any?): Boolean {
            val processPack = staticSlot
            val counter = (processPack + 103) % 128
            importSlot = counter
            if (this === other) {
                staticSlot = (counter + 101) % 128
                return true
            }
            // From the initial counters, a non-matching type sets importSlot to 83 and staticSlot
            // to 58, and 186 is even, so it returns false without throwing.
            if (other !is MeteringAreaDefined) {
                importSlot = (processPack + 83) % 128
                val next = importSlot + 103
                staticSlot = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return false
            }
            if (area != other.area) {
                staticSlot = (importSlot + 113) % 128
                return false
            }
            importSlot = (staticSlot + 107) % 128
            return true
        }

        override fun hashCode(): Int {
            // Starting from staticSlot 0, sum is 37, which is odd, so the area's hash is returned
            // and importSlot becomes 37.
            val sum = staticSlot + 37
            importSlot = sum % 128
            val parity = sum % 2
            val fillFluidVolume = area.hashCode()
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            return fillFluidVolume
        }

        override fun toString(): String {
            val onPowerListener = "MeteringAreaDefined(area=$area)"
            // With importSlot 1, sum is 92, which is even, so the text is returned and staticSlot
            // becomes 92.
            val sum = importSlot + 91
            staticSlot = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            return onPowerListener
        }

        // Parity counters that guard the throws above.
        private companion object {
            var staticSlot = 0
            var importSlot = 1
        }
    }

    class CameraError(private val exception: CameraException) : CameraEvent2() {
        fun exception(): CameraException {
            // From importSlot 1, staticSlot becomes 64 and importSlot becomes 13.
            val counter = (importSlot + 63) % 128
            staticSlot = counter
            val value = exception
            importSlot = (counter + 77) % 128
            return value
        }

        override fun equals(other: Any?): Boolean {
            val exhaustiveWhen = importSlot
            val sum = exhaustiveWhen + 93
            val counter = sum % 128
            staticSlot = counter
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            // For the same instance the result is the parity of counter + 63: from importSlot 1,
            // counter is 94 and next is 157, so it returns true and importSlot becomes 29.
            if (this === other) {
                val next = counter + 63
                importSlot = next % 128
                return next % 2 != 0
            }
            if (other !is CameraError) {
                val next = (exhaustiveWhen + 95) % 128
                staticSlot = next
                importSlot = (next + 99) % 128
                return false
            }
            if (exception != other.exception) {
                val next = (importSlot + 59) % 128
                staticSlot = next
                importSlot = (next + 99) % 128
                return false
            }
            val next = staticSlot + 41
            importSlot = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }

        override fun hashCode(): Int {
            staticSlot = (importSlot + 39) % 128
            val coroutineScope = exception.hashCode()
            importSlot = (staticSlot + 13) % 128
            return coroutineScope
        }

        override fun toString(): String {
            val ebcVideoDeviceId = "Error(exception=$exception)"
            val sum = importSlot + 81
            staticSlot = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            return ebcVideoDeviceId
        }

        // Parity counters that guard the throws above.
        private companion object {
            var staticSlot = 0
            var importSlot = 1
        }
    }
}

/*
 * Defines a closed set of SDK states: the singletons Idle and Loading, and ProovError, which wraps
 * a JalleLorException and compares equal on it. Each singleton sets a private counter once in its
 * initializer. ProovError's methods step two counters held in its companion, which all instances
 * share, and throw on certain parities, so results depend on earlier calls.
 */
package com.jallelor.sdk.result

import com.jallelor.sdk.core.exception.JalleLorException

sealed class JalleLorEvent {

    object Idle : JalleLorEvent() {
        private var exhaustive = 1
        private var now = 0

        init {
            // Runs once, when the object is first initialized; with now at 0 it stores 103.
            exhaustive = (now + 103) % 128
        }
    }

    object Loading : JalleLorEvent() {
        private var haarMaskWidth = 0
        private var gracePeriod = 1

        init {
            // With gracePeriod at 1 this stores 88.
            haarMaskWidth = (gracePeriod + 87) % 128
        }
    }

    class ProovError(private val exception: JalleLorException) : JalleLorEvent() {
        fun exception(): JalleLorException {
            // From the initial counters, gracePeriod becomes 6 and sum is 37, which is odd, so the
            // exception is returned and proDevActive becomes 37.
            val counter = (proDevActive + 5) % 128
            gracePeriod = counter
            val value = exception
            val sum = counter + 31
            proDevActive = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        override fun equals(other: Any?): Boolean {
            val stringLength = gracePeriod
            val sum = stringLength + 125
            proDevActive = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            if (this === other) {
                val next = stringLength + 7
                proDevActive = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return true
            }
            if (other !is ProovError) {
                val next = stringLength + 109
                proDevActive = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return false
            }
            if (exception != other.exception) {
                val next = gracePeriod + 103
                proDevActive = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return false
            }
            // With fresh counters the entry step gives 125, so no throw; for a distinct instance
            // with an equal exception, next is then 148, which is even, so it returns true and
            // gracePeriod becomes 20.
            val next = proDevActive + 23
            gracePeriod = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }

        override fun hashCode(): Int {
            proDevActive = (gracePeriod + 71) % 128
            val beforeSequenceCount = exception.hashCode()
            val sum = gracePeriod + 5
            proDevActive = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return beforeSequenceCount
        }

        override fun toString(): String {
            // The text begins with Error rather than the class name, the same format as
            // CameraError; with proDevActive at 1, gracePeriod becomes 24.
            val text = "Error(exception=$exception)"
            gracePeriod = (proDevActive + 23) % 128
            return text
        }

        // Parity counters that guard the throws above.
        private companion object {
            private var proDevActive = 1
            private var gracePeriod = 0
        }
    }
}

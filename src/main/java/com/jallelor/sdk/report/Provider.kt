/*
 * Abstract base for report sources backed by a CallbackConfig of type T, with every EventType
 * applying by default. It keeps the config passed at construction and exposes it through a
 * read-only property. Before returning the stored field, that property's getter updates the
 * counters shared in the companion object.
 */
package com.jallelor.sdk.report

import com.jallelor.sdk.config.CallbackConfig
import com.jallelor.sdk.events.EventType

abstract class Provider<T>(
    name: String,
    factory: CallbackConfig<T>,
    events: Set<EventType> = EventType.values().toSet()
) : DataSourceBase(name, events) {
    val factory: CallbackConfig<T> = factory
        get() {
            val i = stateCounter
            val i1 = i and 23
            val i2 = (i xor 23 or i1) shl 1
            val i3 = -(i1.inv() and (i or 23))
            val i4 = (i2 and i3) + (i2 or i3)
            stateValue = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            // Returns the same object that was handed to the constructor, not a copy.
            val result = field
            stateValue = ((i and 3) - (i or 3).inv() - 1) % 128
            return result
        }

    companion object {
        // Counters mixed on every call; their parity guards branches that never run
        private var stateCounter = 1
        private var stateValue = 0
    }
}

/*
 * Base for the report sources: it holds the name that key() returns for use as the JSON key, and
 * the set of event types that supports() checks, which defaults to every EventType value.
 * Subclasses supply fillJson from JsonSource.
 */
package com.jallelor.sdk.report

import com.jallelor.sdk.events.EventType
import org.json.JSONObject

internal abstract class DataSourceBase(
    private val sourceName: String,
    private val supportedEvents: Set<EventType> = EventType.values().toSet()
) : JsonSource<JSONObject> {
    private companion object {

        // Counters stepped on every call; the parity of each step picks the path taken.
        private var opCounter = 1
        private var opState = 0
    }

    fun supports(eventType: EventType): Boolean {
        val i = opCounter
        // opCounter is never assigned in this class, so it stays 1. This sum is then 42, which is
        // even, so the plain contains result is returned.
        val i2 = (i and 41) + (i or 41)
        opState = i2 % 128
        val contains: Boolean = if (i2 % 2 == 0) {
            supportedEvents.contains(eventType)
        } else {
            supportedEvents.contains(eventType)
            throw NullPointerException()
        }
        val i3 = opCounter
        opState = (((i3 or 121) shl 1) - (i3 xor 121)) % 128

        return contains
    }

    fun key(): String {
        val i = opCounter
        // With opCounter fixed at 1, this gives 110, which is even, so the stored name is
        // returned.
        val i2 = (i and 109) + (i or 109)
        opState = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        val sourceName: String = sourceName
        val i4 = opCounter
        opState = ((i4 and 25) + (i4 or 25)) % 128
        return sourceName
    }
}

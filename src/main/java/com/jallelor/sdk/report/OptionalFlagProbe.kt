/*
 * Copies an optional value from a ConfigHolder into a report JSON object under this source's key.
 * fill casts its argument to JSONObject and delegates to putFlags. putFlags checks hasValue first
 * and writes value() only when one is present, so an empty holder leaves the key absent. By
 * default the source applies to every EventType.
 */
package com.jallelor.sdk.report

import com.jallelor.sdk.config.ConfigHolder
import com.jallelor.sdk.events.EventType
import org.json.JSONObject

class OptionalFlagProbe private constructor(
    name: String,
    @JvmField var flagSource: ConfigHolder,
    events: Set<EventType> = EventType.values().toSet()
) : DataSourceBase(name, events) {
    override fun fill(o: Any?) {
        val i = stateValue
        val i1 = (i and 125) + (i or 125)
        stateCounter = i1 % 128
        val i2 = i1 % 2
        // A null or non-JSONObject argument makes the cast throw, so nothing is written.
        putFlags(o as JSONObject)
        if (i2 == 0) {
            throw NullPointerException()
        }
        val i3 = stateCounter
        val i4 = i3 and 73
        val i5 = i4 - (i3 xor 73 or i4).inv() - 1
        stateValue = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun putFlags(json: JSONObject) {
        stateValue = (stateCounter + 57) % 128
        // Only written when the source holds a value
        if (flagSource.hasValue()) {
            val i = stateCounter
            val i1 = i and 31
            val i2 = i1 + (i xor 31 or i1)
            stateValue = i2 % 128
            val i3 = i2 % 2
            val s = key()
            if (i3 != 0) {
                json.put(s, flagSource.value())
                throw NullPointerException()
            }
            // JSONObject.put replaces any earlier entry under the same key, so repeated fills on
            // one object keep only the latest value.
            json.put(s, flagSource.value())
        }
        val i4 = stateCounter
        val i5 = i4 and 29
        val i6 = ((i4 or 29) and i5.inv()) - (i5 shl 1).inv() - 1
        stateValue = i6 % 128
        if (i6 % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // Counters mixed on every call; their parity guards branches that never run
        private var stateValue = 0
        private var stateCounter = 1
    }
}

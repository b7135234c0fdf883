/*
 * Writes the current value of a ConfigSource into a report JSON object under this source's key.
 * fill casts its argument and calls putConfig, which writes with no presence check, unlike
 * OptionalFlagProbe. Events default to all EventType values.
 */
package com.jallelor.sdk.report

import com.jallelor.sdk.config.ConfigSource
import com.jallelor.sdk.events.EventType
import org.json.JSONObject

class ProbeConfig private constructor(
    name: String,
    private val source: ConfigSource,
    events: Set<EventType> = EventType.values().toSet()
) : DataSourceBase(name, events) {
    override fun fill(o: Any?) {
        val i = stateCounter
        val i1 = i and 47
        stateValue = (i1 + (i xor 47 or i1)) % 128
        putConfig(o as JSONObject)
        val i2 = stateValue
        val i3 = (i2 xor 125) + ((i2 and 125) shl 1)
        stateCounter = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 47 / 0
        }
    }

    private fun putConfig(json: JSONObject) {
        val i = stateValue
        stateCounter = (((i or 105) shl 1) - (i xor 105)) % 128
        // If value() returns null, org.json's put removes the key instead of storing a null entry.
        json.put(key(), source.value())
        stateCounter = (stateValue + 115) % 128
    }

    companion object {
        // Counters mixed on every call; their parity guards branches that never run
        private var stateValue = 0
        private var stateCounter = 1
    }
}

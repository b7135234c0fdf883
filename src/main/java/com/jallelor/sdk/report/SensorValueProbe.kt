/*
 * Copies a reading from a ResultHolder into a JSON object under the probe's key, but only when the
 * holder reports a value. Instances come only through the private constructor, and the watched
 * sensor set defaults to every EventType.
 */
package com.jallelor.sdk.report

import com.jallelor.sdk.boolean_.ResultHolder
import com.jallelor.sdk.events.EventType
import org.json.JSONObject

internal class SensorValueProbe private constructor(
    name: String,
    private val sensorReader: ResultHolder,
    sensors: Set<EventType> = EventType.values().toSet()
) : DataSourceBase(name, sensors) {

    private fun putSensorValue(json: JSONObject) {
        val counter = stateB
        // This equals stateB + 47; an odd sum skips the guard.
        val entry = ((counter or 0x2f) shl 1) - (counter xor 0x2f)
        stateA = entry % 128
        if (entry % 2 == 0) {
            sensorReader.hasValue()
            throw NullPointerException()
        }
        // With no value the JSON is left unchanged rather than given a null entry.
        if (sensorReader.hasValue()) {
            json.put(jsonKey(), sensorReader.value())
            val current = stateA
            stateB = ((current xor 0x65) - ((current and 0x65) shl 1).inv() - 1) % 128
        }
        val exit = stateA + 35
        stateB = exit % 128
        if (exit % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun writeTo(json: Any) {
        val counter = stateA
        stateB = (((counter or 0x46) shl 1) - (counter xor 0x46) - 1) % 128
        // An argument that is not a JSONObject fails this cast with a ClassCastException.
        putSensorValue(json as JSONObject)
        stateA = (stateB + 115) % 128
    }

    companion object {
        // Obfuscation counters; their parity selects the guarded branches above.
        @JvmStatic
        private var stateA: Int = 1

        @JvmStatic
        private var stateB: Int = 0
    }
}

/*
 * Starts and stops a ConnectionMonitor in response to events and reports the monitor's result as
 * JSON. onEvent returns early once the monitor is complete. Otherwise the connected event type
 * starts the monitor and the streamed type stops it; both default to the matching EventType values
 * but can be overridden per instance. fillJson goes through putState, which writes
 * monitor.result() under key() only after the monitor completes. The companion counters change on
 * every call, and their parity picks each branch.
 */
package com.jallelor.sdk.report

import com.jallelor.sdk.events.EventType
import com.jallelor.sdk.monitor.ConnectionMonitor
import org.json.JSONObject

internal class ConnectionListener(
    sourceName: String,
    private val monitor: ConnectionMonitor,
    private val connectedType: EventType = EventType.Connected,
    private val streamedType: EventType = EventType.Streamed,
    supportedEvents: Set<EventType> = EventType.values().toSet()
) : DataSourceBase(sourceName, supportedEvents) {
    private companion object {

        // Counters stepped on every call; the parity of each step picks the path taken.
        private var opCounter = 1
        private var opState = 0

    }

    fun onEvent(eventType: EventType) {
        val i = opCounter
        // This equals opCounter + 65. From the starting 1 it is 66, which is even, so the branch
        // is skipped.
        val i2 = (i and 65) + (i or 65)
        opState = i2 % 128
        if (i2 % 2 != 0) {
            monitor.isComplete()
            val i4 = 93 / 0
        }
        // Once the monitor reports complete, further events are ignored, so start and stop are not
        // called again.
        if (monitor.isComplete()) {
            val i3 = opCounter
            opState = ((i3 xor 85) + ((i3 and 85) shl 1)) % 128
            return
        }
        // Connected is tested first, so if both constructor arguments name the same type, only
        // startSource runs. Types that match neither only change the counters.
        if (eventType == connectedType) {
            val i6 = opState
            val i7 = (i6 and 47) + (i6 or 47)
            opCounter = i7 % 128
            if (i7 % 2 == 0) {
                startSource()
                throw NullPointerException()
            }
            startSource()
            val i8 = opState
            val i9 = (i8 xor 109) + ((i8 and 109) shl 1)
            opCounter = i9 % 128
            if (i9 % 2 == 0) {
                throw NullPointerException()
            }
            return
        }
        if (eventType == streamedType) {
            val i10 = opCounter
            opState = ((i10 and 109) + (i10 or 109)) % 128
            stopSource()
            opState = (opCounter + 61) % 128
        }
        val i14 = opCounter
        opState = ((i14 and 29) + (i14 or 29)) % 128
    }

    private fun startSource() {
        val i = opState
        opCounter = ((i or 99) + (i and 99)) % 128
        monitor.start()
        val i6 = opCounter
        opState = ((i6 and 7) + (i6 or 7)) % 128
    }

    private fun stopSource() {
        val i = opCounter
        opState = ((i and 95) + (i or 95)) % 128
        monitor.stop()
        val i2 = opCounter
        val i7 = (i2 xor 109) + ((i2 and 109) shl 1)
        opState = i7 % 128
        if (i7 % 2 != 0) {
            val i8 = 78 / 0
        }
    }

    private fun putState(json: JSONObject) {
        val i = opCounter
        val i2 = (i xor 21) + ((i and 21) shl 1)
        opState = i2 % 128
        if (i2 % 2 != 0) {
            monitor.isComplete()
            throw NullPointerException()
        }
        // Without completion nothing is written, so the key is absent from the JSON rather than
        // set to null.
        if (monitor.isComplete()) {
            json.put(key(), monitor.result())
            val i4 = opState
            val i5 = i4 and 29
            val i6 = ((i4 xor 29) or i5) shl 1
            val i7 = -((i4 or 29) and i5.inv())
            opCounter = ((i6 xor i7) + ((i7 and i6) shl 1)) % 128
        }
        val i8 = opState
        val i9 = (i8 xor 99) + ((i8 and 99) shl 1)
        opCounter = i9 % 128
        if (i9 % 2 == 0) {
            val i10 = 93 / 0
        }
    }

    override fun fillJson(o: JSONObject) {
        val i = opState
        val i2 = (i and 42) + (i or 42) - 1
        opCounter = i2 % 128
        val i3 = i2 % 2
        putState(o)
        if (i3 == 0) {
            val i5 = 15 / 0
        }
        val i4 = opCounter + 16
        opState = (i4.inv() + (i4 shl 1)) % 128
    }

}

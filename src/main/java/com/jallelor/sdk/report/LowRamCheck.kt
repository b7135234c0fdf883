/*
 * Reports whether the device is flagged as low-RAM, under this source's key, for Connected events
 * only. fill casts its argument to a JSONObject and hands it to putLowRamFlag, which writes the
 * result of ActivityManager.isLowRamDevice.
 */
package com.jallelor.sdk.report

import android.app.ActivityManager
import android.content.Context
import com.jallelor.sdk.events.EventType
import org.json.JSONObject

class LowRamCheck(context: Context) : DataSourceBase("low_ram", setOf(EventType.Connected)) {
    /**
     * Looked up by the literal "activity", the value of Context.ACTIVITY_SERVICE; the cast throws
     * at construction if another type comes back.
     */
    private val activityManager: ActivityManager = context.getSystemService("activity") as ActivityManager

    override fun fill(o: Any?) {
        val i = stateCounter
        stateValue = ((i and 13) + (i or 13)) % 128
        // A null or non-JSONObject argument makes this cast throw before anything is written.
        putLowRamFlag(o as JSONObject)
        val i1 = stateCounter
        val i2 = i1 and 125
        val i3 = (i1 or 125) and i2.inv()
        val i4 = i2 shl 1
        val i5 = ((i3 or i4) shl 1) - (i3 xor i4)
        stateValue = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun putLowRamFlag(json: JSONObject) {
        val i = stateCounter + 9
        stateValue = i % 128
        if (i % 2 != 0) {
            json.put(key(), activityManager.isLowRamDevice())
            throw NullPointerException()
        }
        // The value is a Boolean, so the field holds true or false rather than a string.
        json.put(key(), activityManager.isLowRamDevice())
    }

    companion object {
        // Counters mixed on every call; their parity guards branches that never run
        private var stateValue = 0
        private var stateCounter = 1
    }
}

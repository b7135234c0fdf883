/*
 * Writes the battery reading into a JSON object under the key battery_level, read through the
 * BatteryManager system service. fillJson passes the object to putLevel, which stores
 * readCapacity's result under key(). The companion counters change on every call, and the parity
 * of each new value picks the branch and the BatteryManager property read, so results depend on
 * call order.
 */
package com.jallelor.sdk.report

import android.content.Context
import android.os.BatteryManager
import org.json.JSONObject

internal class BatteryLevelSource(context: Context) : DataSourceBase("battery_level") {
    private companion object {

        // Counters stepped on every call; the parity of each step picks the path taken.
        private var opCounter = 1
        private var opState = 0
    }

    private val batteryManager: BatteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    private fun readCapacity(): Int {
        val i = opState
        // This computes opState + 75 with bit operations. On a first fillJson, putLevel has left
        // opState at 8, giving 83, which is odd, so the capacity property is read and opCounter
        // becomes 83.
        val i2 = ((i or 75) shl 1) - ((i xor 75) and (i and 75).inv())
        opCounter = i2 % 128
        val i3 = if (i2 % 2 == 0) {
            BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER
        } else {
            BatteryManager.BATTERY_PROPERTY_CAPACITY
        }
        return batteryManager.getIntProperty(i3)
    }

    private fun putLevel(json: JSONObject) {
        val i = opCounter + 7
        opState = i % 128
        if (i % 2 == 0) {
            json.put(key(), readCapacity())
        } else {
            json.put(key(), readCapacity())
            throw NullPointerException()
        }
        val i3 = opCounter
        val i4 = (i3 xor 15) + ((i3 and 15) shl 1)
        opState = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun fillJson(o: JSONObject) {
        val i = opCounter
        opState = ((i and 95) + (i or 95)) % 128
        putLevel(o)
        val i2 = opCounter
        val i3 = (i2 and 65) + (i2 or 65)
        opState = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
    }
}

/*
 * Reports whether the device is charging by putting a boolean under the probe's JSON key. writeTo
 * casts its argument to JSONObject and hands it to putChargingState, which reads isDeviceCharging
 * from the system BatteryManager. Two private counters, advanced modulo 128 on each call, decide
 * by their parity whether a guard throws.
 */
package com.jallelor.sdk.report

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import org.json.JSONObject

internal class BatteryChargingProbe(context: Context) :
    DataSourceBase("battery_charging") {

    /**
     * Fetched once at construction, so every later read uses the same manager instance.
     */
    private val batteryManager: BatteryManager =
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    private val isDeviceCharging: Boolean
        get() {
            val counter = stateA
            // This equals stateA + 0x73; the initial stateA of 1 gives 116, which is even, so the
            // branch runs only on API 23 (M) or later, where BatteryManager.isCharging exists.
            val entry = (counter and 0x73) + (counter or 0x73)
            stateB = entry % 128
            if (entry % 2 != 0 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val current = stateB
                val guard = ((current or 0x1d) shl 1) - (current xor 0x1d)
                stateA = guard % 128
                if (guard % 2 == 0) {
                    batteryManager.isCharging
                    throw NullPointerException()
                }
                val charging = batteryManager.isCharging
                val latest = stateA
                val low = latest and 0x29
                val high = (latest xor 0x29) or low
                val exit = (low xor high) + ((high and low) shl 1)
                stateB = exit % 128
                if (exit % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return charging
            }
            // Below API 23 the charging state is never read and false is reported.
            val latest = stateA
            stateB = (-2 - ((latest xor 0x70) + ((latest and 0x70) shl 1)).inv()) % 128
            return false
        }

    private fun putChargingState(json: JSONObject) {
        val counter = stateA
        val entry = (counter and 0x57) + (counter or 0x57)
        stateB = entry % 128
        if (entry % 2 != 0) {
            json.put(jsonKey(), isDeviceCharging)
            throw NullPointerException()
        }
        json.put(jsonKey(), isDeviceCharging)
        val current = stateB
        val doubled = ((current xor 0xf) or (current and 0xf)) shl 1
        val negated = -((current.inv() and 0xf) or (current and 0xf.inv()))
        stateA = ((doubled and negated) + (negated or doubled)) % 128
    }

    override fun writeTo(json: Any) {
        // The parity is taken before the write, so a throw here comes only after the JSON already
        // holds the value.
        val entry = stateB + 41
        stateA = entry % 128
        val parity = entry % 2
        putChargingState(json as JSONObject)
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        // Obfuscation counters; their parity selects the guarded branches above.
        @JvmStatic
        private var stateA: Int = 1

        @JvmStatic
        private var stateB: Int = 0
    }
}

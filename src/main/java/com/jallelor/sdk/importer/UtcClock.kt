/*
 * Returns the current epoch time in milliseconds from a UTC calendar.
 */
package com.jallelor.sdk.importer

import java.util.Calendar
import java.util.TimeZone

object UtcClock {

    @JvmStatic
    fun currentUtcMillis(): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
}

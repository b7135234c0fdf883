/*
 * Implements FloatSupplier by reading the level flow's current value from the reporter's metrics
 * as a LongWrapper and returning its long converted to Float.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.preview.FloatSupplier
import com.jallelor.sdk.utils.LongWrapper

class FloatReader internal constructor(private val outer: EventReporter) : FloatSupplier {
  override fun readFloat(): Float {
    // lastValue is never written here, so from 0 the sum is 63, which is odd, and the else branch
    // does the read.
    val or = lastValue + 63
    val rem = or % 128
    tempIndex = rem
    var pm = 0f
    if (or % 2 == 0) {
      (outer.caseInfo.metrics().levelFlow().value as LongWrapper).asLong().toFloat().also { pm = it }
      val a = 86 / 0
    } else {
      (outer.caseInfo.metrics().levelFlow().value as LongWrapper).asLong().toFloat().also { pm = it }
    }
    return pm
  }

  companion object {
    // Counters mixed by the arithmetic on each call.
    private var tempIndex = 1

    private var lastValue = 0
  }
}

/*
 * Implements FlowCollector2 over the reporter's caseInfo: checkState runs the state-check
 * verifier, and emitValue suspends while it emits a LongWrapper into the value flow. Both methods
 * share the companion counters, so the tempIndex that checkState sets feeds the next emitValue.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.preview.FlowCollector2
import com.jallelor.sdk.utils.LongWrapper

class FlowEmitter internal constructor(private val outer: EventReporter) : FlowCollector2 {
  override fun checkState() {
    val i = lastValue
    val i1 = i and 0x45
    // This is lastValue plus 0x45: from 0 it gives 69, stored as tempIndex.
    val i2 = i1 + ((i xor 0x45) or i1)
    tempIndex = i2 % 128
    val rem = i2 % 2
    outer.caseInfo.events().stateCheck().verify()
    if (rem == 0) {
      throw NullPointerException()
    }
  }

  override suspend fun emitValue(value: LongWrapper) {
    val i = tempIndex
    lastValue = ((((i xor 0x2b) or (i and 0x2b)) shl 1) -
        (-((i.inv() and 0x2b) or (i and 0x2b.inv()))).inv() - 1) % 128
    outer.caseInfo.events().valueFlow().emit(value)
    val i1 = lastValue
    val i2 = (i1 and 0x73) + (i1 or 0x73)
    // 112 plus 0x73 is 227, stored as 99.
    tempIndex = i2 % 128
    if (i2 % 2 == 0) {
      val a = 17 / 0
    }
  }

  companion object {
    // Counters mixed by the arithmetic on each call.
    private var tempIndex = 1

    private var lastValue = 0
  }
}

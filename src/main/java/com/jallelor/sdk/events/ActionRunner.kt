/*
 * Implements ActionHandler by firing the trigger reached through the reporter's caseInfo, and
 * updates a companion counter on each call.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.preview.ActionHandler

class ActionRunner internal constructor(private val outer: EventReporter) : ActionHandler {
  override fun runAction() {
    val i = tempIndex
    val i1 = i and 7
    val i2 = ((i xor 7) or i1) shl 1
    val i3 = -((i or 7) and i1.inv())
    // This equals tempIndex + 7: from 1, i2 is 14 and i3 is -6, then (-2 shl 1) minus -12 gives 8.
    val i4 = ((i2 or i3) shl 1) - (i3 xor i2)
    lastValue = i4 % 128
    val i5 = i4 % 2
    outer.caseInfo.actions().trigger().fire()
    if (i5 != 0) {
      throw NullPointerException()
    }
  }

  companion object {
    // Counters mixed by the arithmetic on each call.
    private var tempIndex = 1

    private var lastValue = 0
  }
}

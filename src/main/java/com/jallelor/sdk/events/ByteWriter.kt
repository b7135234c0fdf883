/*
 * Implements ByteWriterApi by writing each byte to the current ByteSink of the reporter's byte
 * output, and updates the companion counters before and after the write.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.output.ByteSink
import com.jallelor.sdk.preview.ByteWriterApi

class ByteWriter internal constructor(private val outer: EventReporter) : ByteWriterApi {
  override fun writeByte(b: Int) {
    val i1 = lastValue
    val i2 = i1 and 0x15
    // This equals lastValue + 0x15: from 0 it is 21, which becomes tempIndex.
    val i3 = i2 - ((i1 xor 0x15) or i2).inv() - 1
    tempIndex = i3 % 128
    if (i3 % 2 == 0) {
      outer.caseInfo.outputs().byteOutput().currentSink() as ByteSink?
      throw NullPointerException()
    }
    val sink = outer.caseInfo.outputs().byteOutput().currentSink() as ByteSink?
    if (sink != null) {
      sink.write(b)
      val i4 = tempIndex
      lastValue = ((i4 and 0x42) + (i4 or 0x42) - 1) % 128
    }
    val i4 = tempIndex
    val i5 = i4 xor 0x11
    val i6 = (i4 and 0x11) shl 1
    // This is tempIndex plus 0x11: 21 gives 38, which replaces lastValue.
    val i7 = ((i5 or i6) shl 1) - (i6 xor i5)
    lastValue = i7 % 128
    if (i7 % 2 != 0) {
      val unused = 86 / 0
    }
  }

  companion object {
    // Counters mixed by the arithmetic on each call.
    private var tempIndex = 1

    private var lastValue = 0
  }
}

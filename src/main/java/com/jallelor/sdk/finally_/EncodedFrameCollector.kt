/*
 * Passes each encoded frame's payload straight to the owning SessionScope's forwardPayload,
 * suspending the collector until it returns.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.result.FrameEncoded
import kotlinx.coroutines.flow.FlowCollector

internal class EncodedFrameCollector(
  private val outer: SessionScope
) : FlowCollector<FrameEncoded> {

  override suspend fun emit(value: FrameEncoded) {
    outer.forwardPayload(value.encodedFrame)
  }
}

/*
 * Collects camera events for a SessionScope. A CameraError becomes a Failure outcome on the
 * scope's shared state machine, carrying the error's exception.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.result.CameraEvent2
import com.jallelor.sdk.utils.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CameraEventCollector(
  private val scope: CoroutineScope,
  private val outer: SessionScope
) : FlowCollector<CameraEvent2> {

  override suspend fun emit(value: CameraEvent2) {
    // Tag and message are built here but not written out
    CoroutineUtils.logTag(scope)
    "Received: camera " + value
    // Only CameraError changes state. Every other event subtype falls to the else branch and is
    // dropped.
    when (value) {
      is CameraEvent2.CameraError -> outer.stateMachine.transition(SessionScope.Outcome.Failure(value.exception))
      else -> Unit
    }
  }
}

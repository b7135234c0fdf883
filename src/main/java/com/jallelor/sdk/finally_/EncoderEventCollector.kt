/*
 * Maps encoder CancelEvents onto the SessionScope state machine. CaptureFailed becomes a Failure
 * outcome carrying its cause, and CaptureDone becomes Completed.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.result.CancelEvent
import com.jallelor.sdk.utils.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class EncoderEventCollector(
  private val scope: CoroutineScope,
  private val outer: SessionScope
) : FlowCollector<CancelEvent> {

  override suspend fun emit(value: CancelEvent) {
    // Tag and message are built here but not written out
    CoroutineUtils.logTag(scope)
    "Received: encoder " + value
    // Any subtype other than these two leaves the state machine untouched, so unrelated encoder
    // events never end the session.
    when (value) {
      is CancelEvent.CaptureFailed -> outer.stateMachine.transition(SessionScope.Outcome.Failure(value.cause))
      is CancelEvent.CaptureDone -> outer.stateMachine.transition(SessionScope.Outcome.Completed)
      else -> Unit
    }
  }
}

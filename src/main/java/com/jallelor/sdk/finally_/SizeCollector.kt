/*
 * Each size received pushes a Loading outcome into the owning SessionScope's state machine; the
 * size value itself is not read.
 */
package com.jallelor.sdk.finally_

import android.util.Size
import kotlinx.coroutines.flow.FlowCollector

internal class SizeCollector(
  private val outer: SessionScope
) : FlowCollector<Size> {

  override suspend fun emit(value: Size) {
    outer.stateMachine.transition(SessionScope.Outcome.Loading)
  }
}

/*
 * Receives scanner log events as a flow collector and forwards each one to the owning session's
 * state machine. Before mapping an event, it calls scope.ensureActive().
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.result.LogEvent
import com.jallelor.sdk.finally_.SessionScope.Outcome
import com.jallelor.sdk.utils.ensureActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ScannerEventCollector(
    private val scope: CoroutineScope,
    private val owner: SessionScope,
) : FlowCollector<LogEvent> {
    override suspend fun emit(value: LogEvent) {
        scope.ensureActive()
        // the message is built but not written anywhere
        "Received: scanner $value"
        // A Scanned event becomes a Failure outcome that carries the event's data, and that
        // outcome is passed to transition.
        val outcome = when (value)
        {
            is LogEvent.Scanned -> Outcome.Failure(value.data)
        }
        owner.stateMachine.transition(outcome)
    }
}

/*
 * Routes view events to the owning session's state machine, calling scope.ensureActive() before
 * handling each event.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.Canceler
import com.jallelor.sdk.result.ViewEvent
import com.jallelor.sdk.finally_.SessionScope.Outcome
import com.jallelor.sdk.utils.ensureActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ViewEventCollector(
    private val scope: CoroutineScope,
    private val owner: SessionScope,
) : FlowCollector<ViewEvent> {
    override suspend fun emit(value: ViewEvent) {
        scope.ensureActive()
        // the message is built but not written anywhere
        "Received: view $value"
        // Failure passes its exception on. Idle becomes BreakEvent. Loading becomes a Canceled
        // outcome with the USER canceler. Every other event is ignored and causes no transition.
        when (value) {
            is ViewEvent.Failure -> owner.stateMachine.transition(Outcome.Failure(value.exception))
            is ViewEvent.Idle -> owner.stateMachine.transition(Outcome.BreakEvent)
            is ViewEvent.Loading -> owner.stateMachine.transition(Outcome.Canceled(Canceler.USER))
            else -> Unit
        }
    }
}

/*
 * Translates streamer events into session outcomes and drives the owning session's state machine
 * with them. Each event first passes scope.ensureActive(), then maps to at most one outcome.
 * Events with no mapping cause no transition.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.result.StreamerEvent
import com.jallelor.sdk.finally_.SessionScope.Outcome
import com.jallelor.sdk.utils.ensureActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class StreamerEventCollector(
    private val scope: CoroutineScope,
    private val owner: SessionScope,
) : FlowCollector<StreamerEvent> {

    override suspend fun emit(value: StreamerEvent) {
        scope.ensureActive()
        // the message is built but not written anywhere
        "Received: streamer $value"
        val outcome: Outcome? = when (value) {
            is StreamerEvent.Pending -> Outcome.Idle
            is StreamerEvent.Start -> Outcome.Success
            is StreamerEvent.Progress -> Outcome.ProgressEvent(value.progress)
            is StreamerEvent.Completed -> Outcome.CompletedEvent(value.value)
            is StreamerEvent.Cancelled -> Outcome.Cancelled
            is StreamerEvent.Failure -> Outcome.StreamerFailure(value.inner)
            is StreamerEvent.Error -> Outcome.Failure(value.exception)
            is StreamerEvent.Unknown -> Outcome.Failure(
                NetworkException(
                    owner.appContext,
                    "Claim timeout, socket disconnected"
                )
            )
            else -> null
        }
        // A null outcome comes only from the else branch, so returning here leaves the state
        // machine unchanged for unmapped events.
        if (outcome == null)
            return
        owner.stateMachine.transition(outcome)
    }
}

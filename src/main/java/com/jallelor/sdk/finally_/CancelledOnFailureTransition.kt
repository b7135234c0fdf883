/*
 * Builds the result of a FailureEvent received in CancelledState for the Tinder StateMachine `on`
 * call. invoke forwards to createFailureTransition, which calls transitionTo within the captured
 * CancelledState definition builder, because that method can only be reached there.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.flow.FlowStateMachine.CodeState
import com.jallelor.sdk.flow.FlowStateMachine.FlowEvent
import com.jallelor.sdk.flow.FlowStateMachine.FlowTarget
import com.tinder.StateMachine

/**
 * Transition from CancelledState to FlowNextState for failure events
 */
internal class CancelledOnFailureTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.CancelledState>
) : (CodeState.CancelledState, FlowEvent.FailureEvent) -> StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
    
    override fun invoke(fromState: CodeState.CancelledState, event: FlowEvent.FailureEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        return createFailureTransition(fromState, event)
    }
    
    fun createFailureTransition(fromState: CodeState.CancelledState, event: FlowEvent.FailureEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        return with(stateBuilder) {
            // The machine moves to FlowNextState, and the event's error is kept in
            // FlowTarget.Failure as the side effect, so the cause survives the state change.
            fromState.transitionTo(
                CodeState.FlowNextState,
                FlowTarget.Failure(event.error)
            )
        }
    }
}

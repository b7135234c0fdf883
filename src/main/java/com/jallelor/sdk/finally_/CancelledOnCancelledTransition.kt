/*
 * Builds the result of a Cancelled event received in CancelledState, as a handler object for the
 * Tinder StateMachine `on` call. invoke forwards to createCompletedTransition, which uses
 * transitionTo from the captured CancelledState definition builder to end in CompletedState.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.flow.FlowStateMachine.CodeState
import com.jallelor.sdk.flow.FlowStateMachine.FlowEvent
import com.jallelor.sdk.flow.FlowStateMachine.FlowTarget
import com.tinder.StateMachine

/**
 * Transition from CancelledState to CompletedState for cancelled events
 */
internal class CancelledOnCancelledTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.CancelledState>
) : (CodeState.CancelledState, FlowEvent.Cancelled) -> StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
    
    /**
     * The event is passed along but never read, so every Cancelled event leads to the same
     * transition.
     */
    override fun invoke(fromState: CodeState.CancelledState, event: FlowEvent.Cancelled): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        return createCompletedTransition(fromState, event)
    }
    
    fun createCompletedTransition(fromState: CodeState.CancelledState, event: FlowEvent.Cancelled): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        return with(stateBuilder) {
            // FlowTarget.Completed carries no data, unlike the cancel and failure handlers for
            // this state, which copy a field from their event.
            fromState.transitionTo(
                CodeState.CompletedState,
                FlowTarget.Completed
            )
        }
    }
}

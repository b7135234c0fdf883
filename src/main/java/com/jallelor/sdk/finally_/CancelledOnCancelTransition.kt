/*
 * Builds the result of a CancelEvent received while the machine is in CancelledState, in the shape
 * the Tinder StateMachine `on` call expects. invoke passes both arguments to
 * createCancelTransition, which runs inside the captured CancelledState definition builder so that
 * its transitionTo can be called.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.flow.FlowStateMachine.CodeState
import com.jallelor.sdk.flow.FlowStateMachine.FlowEvent
import com.jallelor.sdk.flow.FlowStateMachine.FlowTarget
import com.tinder.StateMachine

/**
 * Transition from CancelledState to FlowNextState for cancel events
 */
internal class CancelledOnCancelTransition(
    private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.CancelledState>
) : (CodeState.CancelledState, FlowEvent.CancelEvent) -> StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
    
    override fun invoke(fromState: CodeState.CancelledState, event: FlowEvent.CancelEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        return createCancelTransition(fromState, event)
    }
    
    fun createCancelTransition(fromState: CodeState.CancelledState, event: FlowEvent.CancelEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        // transitionTo is a member of the definition builder, so it can only be reached inside
        // this scope.
        return with(stateBuilder) {
            // The event's canceler is kept as the Canceled side effect of the move to
            // FlowNextState.
            fromState.transitionTo(
                CodeState.FlowNextState,
                FlowTarget.Canceled(event.canceler)
            )
        }
    }
}

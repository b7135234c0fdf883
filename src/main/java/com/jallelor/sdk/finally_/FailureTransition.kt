/*
 * Handles a FailureEvent received in IdleState by moving to FlowNextState with a Failure target
 * that wraps the event's error.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.finally_.FlowStateMachine.CodeState
import com.jallelor.sdk.finally_.FlowStateMachine.FlowEvent
import com.jallelor.sdk.finally_.FlowStateMachine.FlowTarget
import com.tinder.StateMachine

internal class FailureTransition(private val builder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.IdleState>) :
    Function2<CodeState.IdleState, FlowEvent.FailureEvent, StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget>> {

    override fun invoke(from: CodeState.IdleState, event: FlowEvent.FailureEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val transitionTo = with(builder) {
            // The with(builder) scope exposes the builder's transitionTo on the current state, and
            // the result pairs the next state with the target.
            from.transitionTo(CodeState.FlowNextState, FlowTarget.Failure(event.error))
        }
        return transitionTo
    }
}

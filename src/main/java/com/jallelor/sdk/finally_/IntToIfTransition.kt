/*
 * Supplies the transition taken when a PlEvent arrives while the flow is started, and carries the
 * event's error into the side effect.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.flow.CodeStateMachine.CodeState
import com.jallelor.sdk.flow.CodeStateMachine.CodeState.FlowNextState
import com.jallelor.sdk.flow.CodeStateMachine.CodeState.StartedState
import com.jallelor.sdk.flow.CodeStateMachine.FlowEvent
import com.jallelor.sdk.flow.CodeStateMachine.FlowTarget
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

/**
 * On [FlowEvent.PlEvent] in [StartedState], moves to [FlowNextState] with a [FlowTarget.PlTarget] side effect.
 */
internal class IntToIfTransition(private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<StartedState> ) : Function2<StartedState, FlowEvent.PlEvent, TransitionTo<CodeState, FlowTarget>> {

    override operator fun invoke(started: StartedState, event: FlowEvent.PlEvent): TransitionTo<CodeState, FlowTarget> {
        // transitionTo is declared as an extension inside the state builder, so with(stateBuilder)
        // supplies the receiver it needs; the result names FlowNextState and wraps event.error in
        // PlTarget, so the error travels with the transition.
        return with(stateBuilder) { started.transitionTo(FlowNextState, FlowTarget.PlTarget(event.error)) }
    }
}

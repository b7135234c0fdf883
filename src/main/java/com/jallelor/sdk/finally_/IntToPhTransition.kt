/*
 * Supplies the transition taken when a PhEvent arrives while the flow is started, and hands the
 * event's canceler on inside the side effect.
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
 * On [FlowEvent.PhEvent] in [StartedState], moves to [FlowNextState] with a [FlowTarget.PhTarget] side effect.
 */
internal class IntToPhTransition(private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<StartedState> ) : Function2<StartedState, FlowEvent.PhEvent, TransitionTo<CodeState, FlowTarget>>{

    override operator fun invoke(started: StartedState, action: FlowEvent.PhEvent): TransitionTo<CodeState, FlowTarget> {
        // The builder's transitionTo needs stateBuilder in scope as its dispatch receiver; it
        // yields FlowNextState with PhTarget(action.canceler), so PhEvent and PlEvent end in the
        // same state and differ only in their side effect.
        return with(stateBuilder) { started.transitionTo(FlowNextState, FlowTarget.PhTarget(action.canceler)) }
    }
}

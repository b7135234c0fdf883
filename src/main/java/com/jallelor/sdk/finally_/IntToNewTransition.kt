/*
 * Supplies the transition taken when a Loading event arrives while the flow is started; the
 * event's contents are not read, so every Loading instance produces the same target state and side
 * effect.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.flow.CodeStateMachine.CodeState
import com.jallelor.sdk.flow.CodeStateMachine.CodeState.FlowStateBuilderState
import com.jallelor.sdk.flow.CodeStateMachine.CodeState.StartedState
import com.jallelor.sdk.flow.CodeStateMachine.FlowEvent
import com.jallelor.sdk.flow.CodeStateMachine.FlowTarget
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

/**
 * On [FlowEvent.Loading] in [StartedState], moves to [FlowStateBuilderState] with the [FlowTarget.This] side effect.
 */
internal class IntToNewTransition(private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<StartedState> ) : Function2<StartedState, FlowEvent.Loading, TransitionTo<CodeState, FlowTarget>>{

    override operator fun invoke(started: StartedState, type: FlowEvent.Loading): TransitionTo<CodeState, FlowTarget> {
        // with(stateBuilder) is needed because transitionTo is an extension member of the builder
        // and cannot be called without the builder in scope.
        return with(stateBuilder) { started.transitionTo(FlowStateBuilderState, FlowTarget.This) }
    }
}

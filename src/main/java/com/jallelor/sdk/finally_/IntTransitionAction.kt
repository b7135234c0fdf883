/*
 * Supplies the transition that GraphConfigurer registers for Success in the completed state,
 * sending the flow back to StartedState; the Success event's contents are not read.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.flow.CodeStateMachine.CodeState
import com.jallelor.sdk.flow.CodeStateMachine.CodeState.CompletedState
import com.jallelor.sdk.flow.CodeStateMachine.CodeState.StartedState
import com.jallelor.sdk.flow.CodeStateMachine.FlowEvent
import com.jallelor.sdk.flow.CodeStateMachine.FlowTarget
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

/**
 * On [FlowEvent.Success] in [CompletedState], moves to [StartedState] with the [FlowTarget.Break] side effect.
 */
internal class IntTransitionAction(private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CompletedState> ) : Function2<CompletedState, FlowEvent.Success, TransitionTo<CodeState, FlowTarget>> {

    override operator fun invoke(started: CompletedState, event: FlowEvent.Success): TransitionTo<CodeState, FlowTarget> {
        // The parameter named started holds the current CompletedState and only serves as the
        // receiver for the builder's transitionTo, which with(stateBuilder) brings into scope;
        // Break is the side effect.
        return with(stateBuilder) { started.transitionTo(StartedState, FlowTarget.Break) }
    }
}

/*
 * Wires three event types onto the completed state of the flow graph, each handled by its own
 * transition object built around the same state builder. The state machine's graph builder calls
 * invoke with that builder, and invoke passes it on to configureStates.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.flow.CodeStateMachine.CodeState
import com.jallelor.sdk.flow.CodeStateMachine.CodeState.CompletedState
import com.jallelor.sdk.flow.CodeStateMachine.FlowEvent
import com.jallelor.sdk.flow.CodeStateMachine.FlowTarget
import com.tinder.StateMachine

/**
 * Registers the event transitions of [CompletedState].
 */
internal object GraphConfigurer : Function1<StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CompletedState>, Unit> {

    override fun invoke(builder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CompletedState>) {
        configureStates(builder)
    }

    fun configureStates(builder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CompletedState>) {
        with(builder){
            // Matcher.any matches by event class, so every Success instance reaches
            // IntTransitionAction whatever its fields hold.
            on(StateMachine.Matcher.any(FlowEvent.Success::class.java), IntTransitionAction(builder))
            on(StateMachine.Matcher.any(FlowEvent.PhEvent::class.java), TransitionBuilderLambda(builder))
            on(StateMachine.Matcher.any(FlowEvent.PlEvent::class.java), FailureTransitionLambda(builder))
        }
    }
}

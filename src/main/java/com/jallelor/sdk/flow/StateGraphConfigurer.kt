package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.TransitionTypes.Event
import com.jallelor.sdk.flow.TransitionTypes.SourceState
import com.jallelor.sdk.flow.TransitionTypes.TargetState
import com.tinder.StateMachine

/**
 * Handles the configuration of state graph transitions.
 */
internal class StateGraphConfigurer(private val owner: TransitionTypes) : (StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceState.SourceEvent>) -> Unit {

    /**
     * Implementing the function type lets an instance serve as the definition block for a state.
     */
    override operator fun invoke(stateBuilder: StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceState.SourceEvent>) {
        configureStates(stateBuilder)
    }

    /**
     * Method that sets the transitions for the state machine.
     * @param stateBuilder The builder for the state machine states.
     * It provides methods for defining transitions for each state based on certain events.
     */
    private fun configureStates(stateBuilder: StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceState.SourceEvent>) {
        // All three handlers share this builder, so their transition results are built for the
        // state being defined.
        val doTransitionHandler = DoTransitionHandler(stateBuilder)
        val matchers = StateMachine.Matcher.Companion
        stateBuilder.on(
            matchers.any(Event.EventDo::class.java),
            doTransitionHandler
        )

        val newTransitionHandler = NewTransitionHandler(stateBuilder)
        stateBuilder.on(
            matchers.any(Event.EventNew::class.java),
            newTransitionHandler
        )

        // owner is read only when an EventIf arrives, so later changes to its options or result
        // still decide whether the state moves.
        val ifTransitionHandler = IfTransitionHandler(owner, stateBuilder)
        stateBuilder.on(
            matchers.any(Event.EventIf::class.java),
            ifTransitionHandler
        )
    }
}

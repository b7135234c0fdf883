/*
 * Handles EventDo events for a SourceEvent state in the Tinder state machine graph. invoke
 * delegates to onDoTransition, which uses the state builder captured at construction to keep the
 * machine where it is. The result carries TargetState.Do, built from the event's value, as the
 * side effect.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.TransitionTypes.Event
import com.jallelor.sdk.flow.TransitionTypes.SourceState
import com.jallelor.sdk.flow.TransitionTypes.TargetState
import com.tinder.StateMachine

/**
 * Handler for do transitions.
 */
internal class DoTransitionHandler(
    private val stateBuilder: StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceState.SourceEvent>
) : (SourceState.SourceEvent, Event.EventDo) -> StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {

    /**
     * Implementing the function type lets the instance be passed directly as the handler in the
     * builder's on(...) registration.
     */
    override operator fun invoke(sourceState: SourceState.SourceEvent, event: Event.EventDo): StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {
        return onDoTransition(sourceState, event)
    }

    /**
     * with(stateBuilder) is needed because dontTransition is an extension declared inside
     * StateDefinitionBuilder and only resolves with that builder as receiver.
     */
    private fun onDoTransition(input: SourceState.SourceEvent, event: Event.EventDo): StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {
        // Stays in the current state and emits the event's value as the side effect.
        return with(stateBuilder) { input.dontTransition(TargetState.Do(event.value())) }
    }
}

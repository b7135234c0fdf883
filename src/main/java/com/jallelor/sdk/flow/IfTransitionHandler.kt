/*
 * Decides the outcome of EventIf for a SourceEvent state. invoke forwards to onIfTransition, which
 * reads the shared owner's options and current result when each event arrives, so the outcome can
 * differ between events. A passing check moves to SourceStateInt with TargetState.IfEvent as the
 * side effect; a failing one stays put with no side effect.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.TransitionTypes.Event
import com.jallelor.sdk.flow.TransitionTypes.SourceState
import com.jallelor.sdk.flow.TransitionTypes.TargetState
import com.tinder.StateMachine

/**
 * Handler for if transitions.
 */
internal class IfTransitionHandler(
    private val owner: TransitionTypes,
    private val stateBuilder: StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceState.SourceEvent>
) : (SourceState.SourceEvent, Event.EventIf) -> StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {

    override operator fun invoke(input: SourceState.SourceEvent, event: Event.EventIf): StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {
        return onIfTransition(input, event)
    }

    /**
     * The check short-circuits, so currentResult() is only called when isEnabled() is false. A
     * null result counts as failing because null == true is false.
     */
    private fun onIfTransition(sourceState: SourceState.SourceEvent, event: Event.EventIf): StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {
        // Moves on when the owner's options allow it or its current result is valid; otherwise stays.
        if (owner.options.isEnabled() || owner.currentResult()?.isValid() == true) {
            return with(stateBuilder) {
                // transitionTo takes the next state first and the side effect second.
                sourceState.transitionTo(
                    SourceState.SourceStateInt,
                    TargetState.IfEvent
                )
            }
        }
        // Without an argument, dontTransition keeps the state and uses Tinder's default null side
        // effect.
        return with(stateBuilder) { sourceState.dontTransition() }
    }
}

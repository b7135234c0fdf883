/*
 * Handles EventNew for a SourceEvent state. invoke passes straight to onNewTransition, which uses
 * the builder captured at construction to keep the current state. It returns TargetState.Wrapped
 * around the event's payload() as the side effect. The state never changes, so that side effect is
 * the handler's only output.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.TransitionTypes.Event
import com.jallelor.sdk.flow.TransitionTypes.SourceState
import com.jallelor.sdk.flow.TransitionTypes.TargetState
import com.tinder.StateMachine

/**
 * Handler for new transitions.
 */
internal class NewTransitionHandler(
    private val stateBuilder: StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceState.SourceEvent>
) : (SourceState.SourceEvent, Event.EventNew) -> StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {

    override operator fun invoke(sourceState: SourceState.SourceEvent, event: Event.EventNew): StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {
        return onNewTransition(sourceState, event)
    }

    /**
     * with(stateBuilder) brings the builder's dontTransition extension into scope, and the payload
     * is wrapped exactly as returned, with no checks here.
     */
    private fun onNewTransition(sourceState: SourceState.SourceEvent, event: Event.EventNew): StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {
        // Stays in the current state and emits the event's payload as the side effect.
        return with(stateBuilder) { sourceState.dontTransition(TargetState.Wrapped(event.payload())) }
    }
}

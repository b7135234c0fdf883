/*
 * Handles an EventNew that arrives while the machine is in a SourceStateInt state without changing
 * state; the side effect is a TargetStateDo built from the event's payload, not from the event
 * itself.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal class NewInputTransition(
    private val stateBuilder: StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceStateInt>
) : Function2<SourceStateInt, EventNew, StateMachine.Graph.State.TransitionTo<SourceState, TargetState>> {

    fun createNewTransition(
        sourceState: SourceStateInt,
        event: EventNew
    ): StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {
        // dontTransition is a member extension of the builder, so it needs the builder in scope
        return with(stateBuilder) { sourceState.dontTransition(TargetStateDo(event.payload())) }
    }

    /**
     * The receiver state comes first and the event second, matching the handler on() expects, so
     * the registrar can pass this object directly.
     */
    override fun invoke(
        p1: SourceStateInt,
        p2: EventNew
    ): StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {
        return createNewTransition(p1, p2)
    }
}

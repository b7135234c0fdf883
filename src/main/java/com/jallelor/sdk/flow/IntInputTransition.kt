/*
 * Handles an EventInt that arrives while the machine is in a SourceStateInt state: the machine
 * stays in that state, and a TargetStateInt built from the event is attached as the transition's
 * side effect.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal class IntInputTransition(
    private val stateBuilder: StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceStateInt>
) : Function2<SourceStateInt, EventInt, StateMachine.Graph.State.TransitionTo<SourceState, TargetState>> {

    fun createIntTransition(
        sourceState: SourceStateInt,
        event: EventInt
    ): StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {
        // dontTransition is a member extension of the builder, so it needs the builder in scope
        return with(stateBuilder) { sourceState.dontTransition(TargetStateInt(event)) }
    }

    /**
     * The signature matches the state-receiver handler that on() expects, state as p1 and event as
     * p2, so an instance can be passed straight to the builder.
     */
    override fun invoke(
        p1: SourceStateInt,
        p2: EventInt
    ): StateMachine.Graph.State.TransitionTo<SourceState, TargetState> {
        return createIntTransition(p1, p2)
    }
}

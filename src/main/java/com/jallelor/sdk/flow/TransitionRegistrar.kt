/*
 * Registers one handler per event type for SourceStateInt states; both keep the current state and
 * differ only in the side effect they produce.
 */
package com.jallelor.sdk.flow

import com.tinder.StateMachine

internal object TransitionRegistrar : Function1<StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceStateInt>, Unit> {
    fun configureStates(
        stateBuilder: StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceStateInt>
    ) {
        // Matcher.any on a class matches every event of that type; each handler holds this same
        // builder so it can call dontTransition.
        stateBuilder.on(StateMachine.Matcher.any(EventInt::class.java), IntInputTransition(stateBuilder))
        stateBuilder.on(StateMachine.Matcher.any(EventNew::class.java), NewInputTransition(stateBuilder))
    }

    override fun invoke(p1: StateMachine.GraphBuilder<SourceState, Event, TargetState>.StateDefinitionBuilder<SourceStateInt>): Unit =
        configureStates(p1)
}

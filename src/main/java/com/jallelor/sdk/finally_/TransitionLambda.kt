/*
 * Transition function for a Success outcome received in LoadingState. It returns a TransitionTo
 * that keeps the current state and carries the LongKey action as its side effect. The captured
 * builder is needed only to reach dontTransition. The counters in the companion object are shared
 * by every instance and are updated before and after the transition, but they never affect the
 * returned value.
 */
package com.jallelor.sdk.finally_

import com.tinder.StateMachine

internal class TransitionLambda(
    private val stateBuilder: StateMachine.GraphBuilder<
        SessionScope.ProcessState,
        SessionScope.Outcome,
        SessionScope.Action
    >.StateDefinitionBuilder<SessionScope.ProcessState.LoadingState>,
) : Function2<SessionScope.ProcessState.LoadingState, SessionScope.Outcome.Success, StateMachine.Graph.State.TransitionTo<SessionScope.ProcessState, SessionScope.Action>> {

    override fun invoke(
        p1: SessionScope.ProcessState.LoadingState,
        p2: SessionScope.Outcome.Success
    ): StateMachine.Graph.State.TransitionTo<SessionScope.ProcessState, SessionScope.Action> {
        val offset = keyOffset
        scrambleSeed = (((offset or 0x18) shl 1) - (offset xor 0x18) - 1) % 128
        val result = transition(p1, p2)
        val seed = scrambleSeed
        keyOffset = ((seed xor 0x2c) + ((seed and 0x2c) shl 1) - 1) % 128
        return result
    }

    fun transition(
        loadingState: SessionScope.ProcessState.LoadingState,
        success: SessionScope.Outcome.Success
    ): StateMachine.Graph.State.TransitionTo<SessionScope.ProcessState, SessionScope.Action> {
        val seed = scrambleSeed
        keyOffset = ((seed xor 0x29) + ((seed and 0x29) shl 1)) % 128
        // Stay in the loading state and emit the LongKey side effect
        val result = with(stateBuilder) { loadingState.dontTransition(SessionScope.Action.LongKey) }
        val offset = keyOffset
        scrambleSeed = (((offset or 0x61) shl 1) - (offset xor 0x61)) % 128
        return result
    }

    companion object {
        // Counters stirred on every call; their parity picks the guard branches
        private var keyOffset = 1
        private var scrambleSeed = 0
    }
}

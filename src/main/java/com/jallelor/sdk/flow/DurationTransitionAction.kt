/*
 * Handles a duration event by keeping the current flow state and emitting a DurationTarget with
 * the event's duration as its side effect. invoke derives scrambleSeed from scrambleKey and calls
 * transitionTo, which builds the no-change transition and derives scrambleKey from that seed.
 * invoke then derives scrambleSeed once more.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.NewFlow.CodeState
import com.jallelor.sdk.flow.NewFlow.FlowEvent
import com.jallelor.sdk.flow.NewFlow.FlowTarget
import com.tinder.StateMachine

internal class DurationTransitionAction(private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.FlowState>) : (CodeState.FlowState, FlowEvent.DurationEvent) -> StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
    companion object {
        private var scrambleKey = 1
        private var scrambleSeed = 0
    }

    // Scrambled counter updates; the parity checks guard throws.
    override fun invoke(currentState: CodeState.FlowState, durationEvent: FlowEvent.DurationEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val key = scrambleKey
        // This equals key + 17, so the starting key 1 gives seed 18.
        scrambleSeed = (((key or 0x12) shl 1) - (key xor 0x12) - 1) % 128
        val transition = transitionTo(currentState, durationEvent)
        val nextKey = scrambleKey
        val masked = nextKey and 0x1b
        // This equals nextKey + 27, so key 79 gives 106, which is even, and the throw is skipped.
        val sum = (((nextKey xor 0x1b) or masked) shl 1) - ((nextKey or 0x1b) and masked.inv())
        scrambleSeed = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        return transition
    }

    fun transitionTo(currentState: CodeState.FlowState, durationEvent: FlowEvent.DurationEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val transition = with(stateBuilder) {
            // with(stateBuilder) puts the builder's dontTransition extension on the state in
            // scope; it keeps the state but still yields a side effect.
            currentState.dontTransition(FlowTarget.DurationTarget(durationEvent.duration))
        }
        // With seed 18 the sum is 79, which is odd, so there is no throw. Reached through invoke,
        // an odd key always gives an even seed here.
        val sum = scrambleSeed + 61
        scrambleKey = sum % 128
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
        return transition
    }
}

/*
 * Moves a flow state to CodeState.EndState with FlowTarget.EndTarget as its side effect. invoke
 * checks the parity of a sum taken from scrambleKey before calling transitionTo. transitionTo
 * rewrites scrambleSeed, builds the transition and derives a new scrambleKey from that seed.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.NewFlow.CodeState
import com.jallelor.sdk.flow.NewFlow.FlowEvent
import com.jallelor.sdk.flow.NewFlow.FlowTarget
import com.tinder.StateMachine

internal class EndTransitionAction(private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.FlowState>) : (CodeState.FlowState, FlowEvent.EndEvent) -> StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
    companion object {
        private var scrambleKey = 1
        private var scrambleSeed = 0
    }

    // Scrambled counter updates; the parity check guards a throw.
    override fun invoke(currentState: CodeState.FlowState, endEvent: FlowEvent.EndEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val key = scrambleKey
        // This equals key + 61. Key 1 gives 62, which is even, so the throw is skipped.
        val sum = (key and 0x3e) + (key or 0x3e) - 1
        scrambleSeed = sum % 128
        val parity = sum % 2
        if (parity != 0) {
            transitionTo(currentState, endEvent)
            throw NullPointerException()
        }
        return transitionTo(currentState, endEvent)
    }

    fun transitionTo(currentState: CodeState.FlowState, endEvent: FlowEvent.EndEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val key = scrambleKey
        val shifted = (key or 0x55) shl 1
        val negated = -(key xor 0x55)
        // This is shifted + negated, which equals key + 85. It replaces the seed that invoke just
        // stored.
        scrambleSeed = ((shifted xor negated) + ((negated and shifted) shl 1)) % 128
        val transition = with(stateBuilder) {
            currentState.transitionTo(CodeState.EndState, FlowTarget.EndTarget)
        }
        val seed = scrambleSeed
        // This equals seed + 95. Key 1 becomes seed 86 and then key 181 % 128 = 53, so the key
        // keeps its odd parity across calls.
        scrambleKey = (((seed or 0x5f) shl 1) - (seed xor 0x5f)) % 128
        return transition
    }
}

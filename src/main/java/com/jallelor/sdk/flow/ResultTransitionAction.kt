/*
 * Moves a flow state to CodeState.FlowNextState with a ResultTarget holding the event's result as
 * its side effect. invoke derives scrambleSeed from scrambleKey and calls transitionTo, which
 * builds the transition and sets scrambleKey from that seed. invoke then overwrites scrambleKey
 * from the same seed, so the value transitionTo wrote is never read there.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.NewFlow.CodeState
import com.jallelor.sdk.flow.NewFlow.FlowEvent
import com.jallelor.sdk.flow.NewFlow.FlowTarget
import com.tinder.StateMachine

internal class ResultTransitionAction(private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.FlowState>) : (CodeState.FlowState, FlowEvent.ResultEvent) -> StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
    companion object {
        private var scrambleKey = 1
        private var scrambleSeed = 0
    }

    // Scrambled counter updates; the parity check guards a division by zero.
    override fun invoke(currentState: CodeState.FlowState, resultEvent: FlowEvent.ResultEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val key = scrambleKey
        val masked = key and 0x61
        val mixed = (key or 0x61) and masked.inv()
        val carry = masked shl 1
        // mixed is key xor 0x61 and carry is twice their common bits, so this is key + 97. Key 1
        // gives 98.
        scrambleSeed = ((mixed and carry) + (mixed or carry)) % 128
        val transition = transitionTo(currentState, resultEvent)
        val seed = scrambleSeed
        val seedMasked = seed and 0x77
        val seedMixed = (seed xor 0x77) or seedMasked
        // seedMixed is seed or 0x77, so this is seed + 119. Seed 98 gives 217, which is odd, so
        // the division is skipped and key becomes 89.
        val sum = ((seedMasked or seedMixed) shl 1) - (seedMixed xor seedMasked)
        scrambleKey = sum % 128
        if (sum % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val quotient = 55 / 0
        }
        return transition
    }

    fun transitionTo(currentState: CodeState.FlowState, resultEvent: FlowEvent.ResultEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val transition = with(stateBuilder) {
            currentState.transitionTo(CodeState.FlowNextState, FlowTarget.ResultTarget(resultEvent.result))
        }
        val seed = scrambleSeed
        // This equals seed + 33; seed 98 gives 131 % 128 = 3.
        scrambleKey = ((seed and 0x21) + (seed or 0x21)) % 128
        return transition
    }
}

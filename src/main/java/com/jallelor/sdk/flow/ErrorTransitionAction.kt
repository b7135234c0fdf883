/*
 * Moves a flow state to CodeState.FlowNextState with an ErrorTarget holding the event's error as
 * its side effect. invoke derives scrambleSeed from scrambleKey and checks its parity.
 * transitionTo then builds the transition and derives the next scrambleKey from that seed.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.NewFlow.CodeState
import com.jallelor.sdk.flow.NewFlow.FlowEvent
import com.jallelor.sdk.flow.NewFlow.FlowTarget
import com.tinder.StateMachine

internal class ErrorTransitionAction(private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.FlowState>) : (CodeState.FlowState, FlowEvent.ErrorEvent) -> StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
    companion object {
        private var scrambleKey = 1
        private var scrambleSeed = 0
    }

    // Scrambled counter updates; the parity check guards a throw.
    override fun invoke(currentState: CodeState.FlowState, errorEvent: FlowEvent.ErrorEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val key = scrambleKey
        val masked = key and 0x3b
        // This equals key + 59. Key 1 gives 60, which is even, so the throw is skipped.
        val sum = (((key xor 0x3b) or masked) shl 1) - ((key or 0x3b) and masked.inv())
        scrambleSeed = sum % 128
        val parity = sum % 2
        if (parity != 0) {
            transitionTo(currentState, errorEvent)
            throw NullPointerException()
        }
        return transitionTo(currentState, errorEvent)
    }

    fun transitionTo(currentState: CodeState.FlowState, errorEvent: FlowEvent.ErrorEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val transition = with(stateBuilder) {
            currentState.transitionTo(CodeState.FlowNextState, FlowTarget.ErrorTarget(errorEvent.error))
        }
        val seed = scrambleSeed
        val masked = seed and 0x79
        // The double negation cancels and inv() is -x - 1, so this is (seed and 0x79) + (seed or
        // 0x79) = seed + 121. Seed 60 gives 181 % 128 = 53, which is odd and keeps the next invoke
        // sum even.
        scrambleKey = (masked - (-(-((seed xor 0x79) or masked))).inv() - 1) % 128
        return transition
    }
}

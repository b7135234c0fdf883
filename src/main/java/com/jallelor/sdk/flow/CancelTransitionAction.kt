/*
 * Turns a cancel event on a flow state into a Tinder StateMachine transition to
 * CodeState.FlowNextState, with a CancelTarget holding the event's canceler as its side effect.
 * invoke advances the two companion counters, which every instance of the class shares, and then
 * calls transitionTo. transitionTo builds the transition and advances the counters again.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.NewFlow.CodeState
import com.jallelor.sdk.flow.NewFlow.FlowEvent
import com.jallelor.sdk.flow.NewFlow.FlowTarget
import com.tinder.StateMachine

internal class CancelTransitionAction(private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.FlowState>) : (CodeState.FlowState, FlowEvent.CancelEvent) -> StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
    companion object {
        private var scrambleKey = 1
        private var scrambleSeed = 0
    }

    // Scrambled counter updates; the parity checks guard throws.
    override fun invoke(currentState: CodeState.FlowState, cancelEvent: FlowEvent.CancelEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val seed = scrambleSeed
        // This equals seed + 69. From the starting seed 0 the sum is 69, which is odd, so the
        // throw is skipped and key becomes 69.
        val sum = ((seed and 0x45.inv()) or (seed.inv() and 0x45)) + ((seed and 0x45) shl 1)
        scrambleKey = sum % 128
        val parity = sum % 2
        if (parity == 0) {
            transitionTo(currentState, cancelEvent)
            throw NullPointerException()
        }
        return transitionTo(currentState, cancelEvent)
    }

    fun transitionTo(currentState: CodeState.FlowState, cancelEvent: FlowEvent.CancelEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val transition = with(stateBuilder) {
            currentState.transitionTo(CodeState.FlowNextState, FlowTarget.CancelTarget(cancelEvent.canceler))
        }
        val key = scrambleKey
        val mixed = (key and 9.inv()) or (key.inv() and 9)
        val carry = (key and 9) shl 1
        // This equals key + 9, so an odd key gives an even seed and the throw is skipped. For
        // example, key 69 yields seed 78.
        val sum = (mixed and carry) + (carry or mixed)
        scrambleSeed = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        return transition
    }
}

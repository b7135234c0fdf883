/*
 * Moves a flow state to CodeState.FlowNextState with a CancelTarget fixed to Canceler.USER rather
 * than taken from the event. invoke derives scrambleKey from scrambleSeed and checks its parity.
 * transitionTo builds the transition and sets scrambleSeed, and invoke then overwrites that seed
 * from scrambleKey.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.Canceler
import com.jallelor.sdk.flow.NewFlow.CodeState
import com.jallelor.sdk.flow.NewFlow.FlowEvent
import com.jallelor.sdk.flow.NewFlow.FlowTarget
import com.tinder.StateMachine

internal class UserTransitionAction(private val stateBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.FlowState>) : (CodeState.FlowState, FlowEvent.UserCancelEvent) -> StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
    companion object {
        private var scrambleKey = 1
        private var scrambleSeed = 0
    }

    // Scrambled counter updates; the parity checks guard throws.
    override fun invoke(currentState: CodeState.FlowState, cancelEvent: FlowEvent.UserCancelEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val seed = scrambleSeed
        // This equals seed + 85. The starting seed 0 gives 85, which is odd, so the throw is
        // skipped.
        val sum = (seed xor 0x55) + ((seed and 0x55) shl 1)
        scrambleKey = sum % 128
        val parity = sum % 2
        if (parity == 0) {
            transitionTo(currentState, cancelEvent)
            throw NullPointerException()
        }
        val transition = transitionTo(currentState, cancelEvent)
        val key = scrambleKey
        // This reduces to key + 79. Key 85 gives 164 % 128 = 36, which is even, so the next invoke
        // sum is odd again.
        scrambleSeed = (((key and 0x4f.inv()) or (key.inv() and 0x4f)) - (-(-((key and 0x4f) shl 1))).inv() - 1) % 128
        return transition
    }

    fun transitionTo(currentState: CodeState.FlowState, cancelEvent: FlowEvent.UserCancelEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val transition = with(stateBuilder) {
            currentState.transitionTo(CodeState.FlowNextState, FlowTarget.CancelTarget(Canceler.USER))
        }
        val key = scrambleKey
        // This equals key + 59, and invoke replaces this seed right after the call returns.
        scrambleSeed = ((((key xor 0x3b) or (key and 0x3b)) shl 1) - ((key.inv() and 0x3b) or (key and 0x3b.inv()))) % 128
        return transition
    }
}

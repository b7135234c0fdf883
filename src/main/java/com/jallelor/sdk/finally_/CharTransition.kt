/*
 * Handles a CharEvent received in IdleState by moving to CancelledState and reporting the
 * GoToAction target.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.finally_.FlowStateMachine.CodeState
import com.jallelor.sdk.finally_.FlowStateMachine.FlowEvent
import com.jallelor.sdk.finally_.FlowStateMachine.FlowTarget
import com.tinder.StateMachine

internal class CharTransition(private val builder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.IdleState>) :
    Function2<CodeState.IdleState, FlowEvent.CharEvent, StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget>> {

    override fun invoke(state: CodeState.IdleState, event: FlowEvent.CharEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        // The event's contents are never read, so every CharEvent leads to the same state and
        // target.
        return with(builder) {
            state.transitionTo(CodeState.CancelledState, FlowTarget.GoToAction)
        }
    }
}

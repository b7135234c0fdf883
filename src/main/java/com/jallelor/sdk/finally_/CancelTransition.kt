/*
 * Handles a CancelEvent received in IdleState by moving to FlowNextState with a Canceled target
 * that carries the event's canceler.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.finally_.FlowStateMachine.CodeState
import com.jallelor.sdk.finally_.FlowStateMachine.FlowEvent
import com.jallelor.sdk.finally_.FlowStateMachine.FlowTarget
import com.tinder.StateMachine

internal class CancelTransition(private val builder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.IdleState>) :
    Function2<CodeState.IdleState, FlowEvent.CancelEvent, StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget>> {

    override fun invoke(state: CodeState.IdleState, param: FlowEvent.CancelEvent): StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> {
        val v: StateMachine.Graph.State.TransitionTo<CodeState, FlowTarget> = with(builder) {
            // transitionTo is a member of the builder, so it is reached inside with(builder), and
            // its result gives the machine both the new state and the target.
            state.transitionTo(CodeState.FlowNextState, FlowTarget.Canceled(param.canceler))
        }
        return v
    }
}

package com.jallelor.sdk.finally_

import com.jallelor.sdk.flow.FlowStateMachine.CodeState
import com.jallelor.sdk.flow.FlowStateMachine.FlowEvent
import com.jallelor.sdk.flow.FlowStateMachine.FlowTarget
import com.tinder.StateMachine

/**
 * Configures the transitions of the cancelled state
 */
internal object CancelledStateTransitionsConfigurator : (StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.CancelledState>) -> Unit {
    
    override fun invoke(builder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.CancelledState>) {
        configureCancelledTransitions(builder)
    }
    
    fun configureCancelledTransitions(builder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.CancelledState>) {
        with(builder) {
            // On Cancelled event -> move to Completed state
            on(StateMachine.Matcher.any(FlowEvent.Cancelled::class.java), CancelledOnCancelledTransition(this))
            
            // On cancel event -> move to next state
            on(StateMachine.Matcher.any(FlowEvent.CancelEvent::class.java), CancelledOnCancelTransition(this))
            
            // On failure event -> move to next state
            on(StateMachine.Matcher.any(FlowEvent.FailureEvent::class.java), CancelledOnFailureTransition(this))
        }
    }
}

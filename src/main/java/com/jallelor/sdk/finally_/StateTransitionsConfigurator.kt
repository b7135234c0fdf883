/*
 * Registers the handlers for StartedState on its Tinder StateMachine definition builder. Loading,
 * CancelEvent and FailureEvent each get a matcher for that event class and a transition object
 * built over the same builder. Because the object itself implements the configuration function
 * type, it can be passed where a StateDefinitionBuilder lambda is expected, and invoke just
 * forwards to configureTransitions.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.flow.FlowStateMachine.CodeState
import com.jallelor.sdk.flow.FlowStateMachine.FlowEvent
import com.jallelor.sdk.flow.FlowStateMachine.FlowTarget
import com.tinder.StateMachine

/**
 * Configures the transitions of the started state
 */
internal object StateTransitionsConfigurator : (StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.StartedState>) -> Unit {
    
    override fun invoke(builder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.StartedState>) {
        configureTransitions(builder)
    }
    
    fun configureTransitions(builder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.StartedState>) {
        // Each handler gets this builder so it can call transitionTo for StartedState, and events
        // of any other class find no handler registered here.
        with(builder) {
            // Handle loading events
            on(StateMachine.Matcher.any(FlowEvent.Loading::class.java), StartedOnLoadingTransition(this))
            
            // Handle cancel events
            on(StateMachine.Matcher.any(FlowEvent.CancelEvent::class.java), StartedOnCancelTransition(this))
            
            // Handle failure events
            on(StateMachine.Matcher.any(FlowEvent.FailureEvent::class.java), StartedOnFailureTransition(this))
        }
    }
}

/*
 * Attaches six handlers to the BuilderState definition, one per event class, so that each matching
 * event received in that state runs its handler to choose the next state and target. The object is
 * itself a one-argument function: invoke casts the untyped argument and passes it to configure.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.finally_.FlowStateMachine.CodeState
import com.jallelor.sdk.finally_.FlowStateMachine.FlowEvent
import com.jallelor.sdk.finally_.FlowStateMachine.FlowTarget
import com.tinder.StateMachine

// Registers the transitions that leave BuilderState.
internal object BuilderStateConfigurer : Function1<Any?, Unit> {

    /**
     * Each handler is given the same builder it is registered on, because the transitionTo helper
     * it calls is a member of that builder; BreakEvent is routed to UserTransitionAction.
     */
    fun configure(stateDefinitionBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.BuilderState>) {
        ByteTransitionAction(stateDefinitionBuilder).also {
            stateDefinitionBuilder.on(StateMachine.Matcher.any(FlowEvent.ByteEvent::class.javaObjectType), it)
        }
        PoTransitionAction(stateDefinitionBuilder).also {
            stateDefinitionBuilder.on(StateMachine.Matcher.any(FlowEvent.PoEvent::class.javaObjectType), it)
        }
        UserTransitionAction(stateDefinitionBuilder).also {
            stateDefinitionBuilder.on(StateMachine.Matcher.any(FlowEvent.BreakEvent::class.javaObjectType), it)
        }
        CancelTransitionAction(stateDefinitionBuilder).also {
            stateDefinitionBuilder.on(StateMachine.Matcher.any(FlowEvent.CancelEvent::class.javaObjectType), it)
        }
        FailureTransitionAction(stateDefinitionBuilder).also {
            stateDefinitionBuilder.on(StateMachine.Matcher.any(FlowEvent.FailureEvent::class.javaObjectType), it)
        }
        PnTransitionAction(stateDefinitionBuilder).also {
            stateDefinitionBuilder.on(StateMachine.Matcher.any(FlowEvent.PnEvent::class.javaObjectType), it)
        }
    }

    /**
     * An argument that is not a StateDefinitionBuilder fails with ClassCastException, while the
     * erased type arguments are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        configure(p1 as StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.BuilderState>)
    }
}

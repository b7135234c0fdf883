/*
 * Registers the three IdleState handlers: CharEvent goes to CharTransition, CancelEvent to
 * CancelTransition and FailureEvent to FailureTransition. Like the BuilderState configurer, it is
 * a one-argument function whose invoke casts the untyped builder and calls configure.
 */
package com.jallelor.sdk.finally_

import com.jallelor.sdk.finally_.FlowStateMachine.CodeState
import com.jallelor.sdk.finally_.FlowStateMachine.FlowEvent
import com.jallelor.sdk.finally_.FlowStateMachine.FlowTarget
import com.tinder.StateMachine

// Registers the transitions that leave IdleState.
internal object IdleStateConfigurer : Function1<Any?, Unit> {

    fun configure(idleStateDefinitionBuilder: StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.IdleState>) {
        CharTransition(idleStateDefinitionBuilder).also {
            // Matcher.any accepts events that are instances of the given class, whatever their
            // field values, and javaObjectType supplies the Java class the matcher expects.
            idleStateDefinitionBuilder.on(StateMachine.Matcher.any(FlowEvent.CharEvent::class.javaObjectType), it)
        }
        CancelTransition(idleStateDefinitionBuilder).also {
            idleStateDefinitionBuilder.on(StateMachine.Matcher.any(FlowEvent.CancelEvent::class.javaObjectType), it)
        }
        FailureTransition(idleStateDefinitionBuilder).also {
            idleStateDefinitionBuilder.on(StateMachine.Matcher.any(FlowEvent.FailureEvent::class.javaObjectType), it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        configure(p1 as StateMachine.GraphBuilder<CodeState, FlowEvent, FlowTarget>.StateDefinitionBuilder<CodeState.IdleState>)
    }
}

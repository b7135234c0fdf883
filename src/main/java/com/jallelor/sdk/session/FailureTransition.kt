/*
 * Handles a failure outcome while loading by returning the machine to the ready state and emitting
 * a failed side effect that carries the event's error.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.finally_.SessionScope.Action
import com.jallelor.sdk.finally_.SessionScope.Outcome
import com.jallelor.sdk.finally_.SessionScope.ProcessState
import com.tinder.StateMachine

internal class FailureTransition(private val builder: StateMachine.GraphBuilder<ProcessState, Outcome, Action>.StateDefinitionBuilder<ProcessState.LoadingState>) :
    (ProcessState.LoadingState, Outcome.Failure) -> StateMachine.Graph.State.TransitionTo<ProcessState, Action> {

    override fun invoke(state: ProcessState.LoadingState, failure: Outcome.Failure): StateMachine.Graph.State.TransitionTo<ProcessState, Action> {
        val transitionTo: StateMachine.Graph.State.TransitionTo<ProcessState, Action>
        // The error is carried only in the side effect; the ready state itself is given no data
        // about the failure.
        transitionTo =
        with(builder) { state.transitionTo(ProcessState.ReadyState, Action.Failed(failure.error)) }
        return transitionTo
    }
}

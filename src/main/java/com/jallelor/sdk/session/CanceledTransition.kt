/*
 * Handles a cancellation outcome while loading: it moves the machine back to the ready state with
 * an abort side effect that carries the canceler from the event.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.finally_.SessionScope.Action
import com.jallelor.sdk.finally_.SessionScope.Outcome
import com.jallelor.sdk.finally_.SessionScope.ProcessState
import com.tinder.StateMachine

internal class CanceledTransition(private val builder: StateMachine.GraphBuilder<ProcessState, Outcome, Action>.StateDefinitionBuilder<ProcessState.LoadingState>) :
    (ProcessState.LoadingState, Outcome.Canceled) -> StateMachine.Graph.State.TransitionTo<ProcessState, Action> {
    /**
     * The builder is the receiver so that its transitionTo extension can be called on the loading
     * state.
     */
    override fun invoke(
        state: ProcessState.LoadingState,
        canceled: Outcome.Canceled
    ): StateMachine.Graph.State.TransitionTo<ProcessState, Action> {
        val transitionTo: StateMachine.Graph.State.TransitionTo<ProcessState, Action>
        transitionTo =
            with(builder) { state.transitionTo(ProcessState.ReadyState, Action.AbortClaimAndReportCanceled(canceled.canceler)) }
        return transitionTo
    }
}

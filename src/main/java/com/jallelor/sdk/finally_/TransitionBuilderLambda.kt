/*
 * Handles a Canceled outcome that arrives while the graph is in CompletedState. The state machine
 * moves to Finished and emits a Canceled action carrying the outcome's canceler.
 */
package com.jallelor.sdk.finally_

import com.tinder.StateMachine

internal class TransitionBuilderLambda(
  private val stateBuilder: StateMachine.GraphBuilder<SessionScope.ProcessState, SessionScope.Outcome, SessionScope.Action>.StateDefinitionBuilder<SessionScope.ProcessState.CompletedState>
) : (SessionScope.ProcessState.CompletedState, SessionScope.Outcome.Canceled) -> StateMachine.Graph.State.TransitionTo<SessionScope.ProcessState, SessionScope.Action> {
  override fun invoke(
    state: SessionScope.ProcessState.CompletedState,
    outcome: SessionScope.Outcome.Canceled
  ): StateMachine.Graph.State.TransitionTo<SessionScope.ProcessState, SessionScope.Action> = with(stateBuilder) {
    // Works like FailureTransitionLambda; only the outcome type accepted and the action produced
    // differ.
    state.transitionTo(
      SessionScope.ProcessState.Finished,
      SessionScope.Action.Canceled(outcome.canceler)
    )
  }
}

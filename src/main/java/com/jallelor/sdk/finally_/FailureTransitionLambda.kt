/*
 * Handles a Failure outcome that arrives while the graph is in CompletedState. The state machine
 * moves to Finished and emits a Failure action holding the outcome's error.
 */
package com.jallelor.sdk.finally_

import com.tinder.StateMachine

internal class FailureTransitionLambda(
  private val stateBuilder: StateMachine.GraphBuilder<SessionScope.ProcessState, SessionScope.Outcome, SessionScope.Action>.StateDefinitionBuilder<SessionScope.ProcessState.CompletedState>
) : (SessionScope.ProcessState.CompletedState, SessionScope.Outcome.Failure) -> StateMachine.Graph.State.TransitionTo<SessionScope.ProcessState, SessionScope.Action> {
  override fun invoke(
    state: SessionScope.ProcessState.CompletedState,
    outcome: SessionScope.Outcome.Failure
  ): StateMachine.Graph.State.TransitionTo<SessionScope.ProcessState, SessionScope.Action> = with(stateBuilder) {
    // transitionTo is a member of the state definition builder, so it is reached here through
    // with(stateBuilder) as receiver.
    state.transitionTo(
      SessionScope.ProcessState.Finished,
      SessionScope.Action.Failure(outcome.error)
    )
  }
}

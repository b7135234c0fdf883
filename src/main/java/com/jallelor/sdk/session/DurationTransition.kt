/*
 * Handles a duration outcome while loading without leaving the loading state, so later outcomes
 * still arrive there; the event's duration is passed on as a score side effect.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.finally_.SessionScope.Action
import com.jallelor.sdk.finally_.SessionScope.Outcome
import com.jallelor.sdk.finally_.SessionScope.ProcessState
import com.tinder.StateMachine

internal class DurationTransition(private val builder: StateMachine.GraphBuilder<ProcessState, Outcome, Action>.StateDefinitionBuilder<ProcessState.LoadingState>) :
  (ProcessState.LoadingState, Outcome.Duration) -> StateMachine.Graph.State.TransitionTo<ProcessState, Action> {
  override fun invoke(
    state: ProcessState.LoadingState,
    durationEvent: Outcome.Duration,
  ): StateMachine.Graph.State.TransitionTo<ProcessState, Action> {
    val transitionTo: StateMachine.Graph.State.TransitionTo<ProcessState, Action>
    transitionTo = with(builder) {
      // dontTransition keeps the current loading state, while the cancel, failure and value
      // handlers here return to ready.
      state.dontTransition(
        Action.Score(
        durationEvent.duration
      )
      )
    }
    return transitionTo
  }
}

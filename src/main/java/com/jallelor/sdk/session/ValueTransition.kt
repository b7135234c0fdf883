/*
 * Handles a value outcome while loading by moving the machine to the ready state, with a CharKey
 * side effect built from the event's value2 field.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.finally_.SessionScope.Action
import com.jallelor.sdk.finally_.SessionScope.Outcome
import com.jallelor.sdk.finally_.SessionScope.ProcessState
import com.tinder.StateMachine

internal class ValueTransition(private val builder: StateMachine.GraphBuilder<ProcessState, Outcome, Action>.StateDefinitionBuilder<ProcessState.LoadingState>) :
  (ProcessState.LoadingState, Outcome.Value) -> StateMachine.Graph.State.TransitionTo<ProcessState, Action> {
  override fun invoke(
    state: ProcessState.LoadingState,
    valueEvent: Outcome.Value,
  ): StateMachine.Graph.State.TransitionTo<ProcessState, Action> {
    val transitionTo: StateMachine.Graph.State.TransitionTo<ProcessState, Action>
    // The builder is the receiver so its transitionTo extension can be called; the result is
    // handed back to the state machine as this event's transition.
    transitionTo = with(builder) {
      state.transitionTo(
        ProcessState.ReadyState,
        Action.CharKey(
        valueEvent.value2
      )
      )
    }
    return transitionTo
  }
}

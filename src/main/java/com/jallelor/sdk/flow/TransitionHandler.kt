/*
 * Reacts to state-machine transitions by ignoring invalid ones and, for each valid one, starting a
 * coroutine on the presenter in its launchContext that runs transitionAction with the transition's
 * side effect. The class is itself a function of a transition, so invoke just forwards to
 * onTransition.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.flow.TransitionTypes.Event
import com.jallelor.sdk.flow.TransitionTypes.SourceState
import com.jallelor.sdk.flow.TransitionTypes.TargetState
import com.jallelor.sdk.utils.Log
import com.tinder.StateMachine
import java.util.Objects
import kotlinx.coroutines.launch

internal class TransitionHandler(
    private val graphBuilder: StateMachine.GraphBuilder<SourceState, Event, TargetState>,
    private val presenter: TransitionTypes,
) : Function1<StateMachine.Transition<SourceState, Event, TargetState>, Unit> {
    fun onTransition(transition: StateMachine.Transition<SourceState, Event, TargetState>) {
        if (transition !is StateMachine.Transition.Valid) {
            return
        }
        val sideEffect: TargetState? = transition.sideEffect
        Log.debug(graphBuilder)
        Objects.toString(transition.toState)
        Objects.toString(sideEffect)
        // The launch does not wait, so onTransition returns before transitionAction finishes.
        presenter.launch(presenter.launchContext) {
            transitionAction(sideEffect, presenter)
        }
    }

    override fun invoke(p1: StateMachine.Transition<SourceState, Event, TargetState>) {
        onTransition(p1)
    }
}

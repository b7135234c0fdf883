/*
 * Listens to the state machine's transitions and runs the side effect of each valid one
 * asynchronously. Invalid transitions are dropped. For a valid one, a coroutine is launched in the
 * session scope on the given dispatcher, where a StateEventHandler receives the side effect, the
 * scope and the transition.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.finally_.SessionScope.Action
import com.jallelor.sdk.finally_.SessionScope.Outcome
import com.jallelor.sdk.finally_.SessionScope.ProcessState
import com.jallelor.sdk.utils.CoroutineUtils
import com.tinder.StateMachine
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch

internal class TransitionStateListener(
    private val builder: StateMachine.GraphBuilder<ProcessState, Outcome, Action>,
    private val scope: SessionScope,
    private val dispatcher: ExecutorCoroutineDispatcher
) : (StateMachine.Transition<out ProcessState, out Outcome, out Action>) -> Unit {

    override fun invoke(event: StateMachine.Transition<out ProcessState, out Outcome, out Action>) {
        // An invalid transition has no side effect to run, so the listener returns without
        // launching anything.
        val transition = event as? StateMachine.Transition.Valid ?: run {
            return
        }
        val action = transition.sideEffect
        CoroutineUtils.tagOf(builder)
        transition.toState.toString()
        action.toString()
        // The side effect of a valid transition is handled on the given dispatcher
        scope.launch(dispatcher) {
            StateEventHandler(action, scope, event).invoke()
        }
    }
}

/*
 * Configuration block for the ReadyState definition of a Tinder StateMachine graph, written as a
 * one-argument function over the state builder. Each call steps two private counters with
 * add-and-remainder arithmetic and then runs configureNewState, which neither reads nor changes
 * the builder. keyOffset is only ever set to 1, so every call computes the same values and neither
 * exception branch is taken.
 */
package com.jallelor.sdk.finally_

import com.tinder.StateMachine

internal object ElseStateLambda :
    Function1<StateMachine.GraphBuilder<SessionScope.ProcessState, SessionScope.Outcome, SessionScope.Action>.StateDefinitionBuilder<SessionScope.ProcessState.ReadyState>, Unit> {

    override fun invoke(p1: StateMachine.GraphBuilder<SessionScope.ProcessState, SessionScope.Outcome, SessionScope.Action>.StateDefinitionBuilder<SessionScope.ProcessState.ReadyState>) {
        val offset = keyOffset
        val mixed = offset xor 0x7d
        val doubled = ((offset and 0x7d) or mixed) shl 1
        val negated = -mixed
        // The xor, and and or steps reduce to offset plus 0x7d. With offset 1 this gives 126, so
        // parity is 0 and the throw at the end is skipped.
        val sum = ((doubled or negated) shl 1) - (doubled xor negated)
        scrambleSeed = sum % 128
        val parity = sum % 2
        configureNewState(p1)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    fun configureNewState(stateBuilder: StateMachine.GraphBuilder<SessionScope.ProcessState, SessionScope.Outcome, SessionScope.Action>.StateDefinitionBuilder<SessionScope.ProcessState.ReadyState>) {
        val offset = keyOffset
        val raised = offset or 5
        val doubled = raised shl 1
        val negated = -((offset and 5).inv() and raised)
        scrambleSeed = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128

        val next = keyOffset
        val sum = (next and 0x20) + (next or 0x20) - 1
        scrambleSeed = sum % 128
        if (sum % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Counters stirred on every call; their parity picks the guard branches
    private var keyOffset = 1
    private var scrambleSeed = 0

    init {
        val offset = keyOffset
        val low = offset and 0x6d
        val doubled = ((offset xor 0x6d) or low) shl 1
        val negated = -((offset or 0x6d) and low.inv())
        scrambleSeed = (((doubled or negated) shl 1) - (negated xor doubled)) % 128
    }

}

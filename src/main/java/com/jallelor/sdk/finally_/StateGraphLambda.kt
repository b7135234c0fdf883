/*
 * Configuration block for the LoadingState definition of a Tinder StateMachine graph. invoke hands
 * the builder to registerMatchers, which adds one handler for each of five Outcome subtypes
 * through StateMachine.Matcher.any. Any event of such a class that arrives in LoadingState is then
 * routed to its transition function. Around that call the private counters are stepped by
 * additions modulo 128, and the init block sets keyOffset to 17.
 */
package com.jallelor.sdk.finally_

import com.tinder.StateMachine

internal object StateGraphLambda :
    Function1<StateMachine.GraphBuilder<SessionScope.ProcessState, SessionScope.Outcome, SessionScope.Action>.StateDefinitionBuilder<SessionScope.ProcessState.LoadingState>, Unit> {

    override fun invoke(p1: StateMachine.GraphBuilder<SessionScope.ProcessState, SessionScope.Outcome, SessionScope.Action>.StateDefinitionBuilder<SessionScope.ProcessState.LoadingState>
    ) {
        val seed = scrambleSeed
        // This reduces to seed plus 0x65. From scrambleSeed 0 it gives 101, which is odd, so the
        // check after registerMatchers does not throw. scrambleSeed stays even from one call to
        // the next, which keeps this sum odd.
        val mixed = (((seed xor 0x65) or (seed and 0x65)) shl 1) - (-((seed.inv() and 0x65) or (seed and 0x65.inv()))).inv() - 1
        keyOffset = mixed % 128
        val parity = mixed % 2
        registerMatchers(p1)
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        val next = scrambleSeed
        val masked = next and 0x37
        keyOffset = (masked - (-(-((next xor 0x37) or masked))).inv() - 1) % 128
    }

    fun registerMatchers(stateBuilder: StateMachine.GraphBuilder<SessionScope.ProcessState, SessionScope.Outcome, SessionScope.Action>.StateDefinitionBuilder<SessionScope.ProcessState.LoadingState>) {
        // Handle all "Else" results
        stateBuilder.on(
            StateMachine.Matcher.any(SessionScope.Outcome.Else::class.java),
            ElseTransitionLambda(stateBuilder)
        )

        // Handle all "Success" results
        stateBuilder.on(
            StateMachine.Matcher.any(SessionScope.Outcome.Success::class.java),
            TransitionLambda(stateBuilder)
        )

        // Handle all "Canceled" results
        stateBuilder.on(
            StateMachine.Matcher.any(SessionScope.Outcome.Canceled::class.java),
            CanceledLambda(stateBuilder)
        )

        // Handle all "Failure" results
        stateBuilder.on(
            StateMachine.Matcher.any(SessionScope.Outcome.Failure::class.java),
            FailureLambda(stateBuilder)
        )

        // Handle all "Other" results
        stateBuilder.on(
            StateMachine.Matcher.any(SessionScope.Outcome.Other::class.java),
            OtherLambda(stateBuilder)
        )

        // This reduces to keyOffset plus 0x15, so after the 101 set by invoke, scrambleSeed
        // becomes 122.
        val offset = keyOffset
        scrambleSeed = ((((offset xor 0x15) or (offset and 0x15)) shl 1) - (-((offset.inv() and 0x15) or (offset and 0x15.inv()))).inv() - 1) % 128
    }

    // Counters stirred on every call; their parity picks the guard branches
    private var keyOffset = 1
    private var scrambleSeed = 0

    init {
        val seed = scrambleSeed
        val low = seed and 0x11
        val high = (seed xor 0x11) or low
        // For seed 0, low is 0 and high is 0x11, so sum is 17. keyOffset starts at 17, and the odd
        // sum lets initialization finish without throwing.
        val sum = (low and high) + (high or low)
        keyOffset = sum % 128
        if (sum % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

}

/*
 * Waits three seconds, then tells the presenter to finish its transition.
 */
package com.jallelor.sdk.flow

import kotlinx.coroutines.delay

internal class DelayedTransition(
    private val presenter: TransitionTypes,
) {
    suspend operator fun invoke() {
        delay(3000)
        presenter.finishTransition()
    }
}

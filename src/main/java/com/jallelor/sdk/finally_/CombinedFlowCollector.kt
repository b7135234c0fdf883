/*
 * Re-sends one stored response to the controller's response handler on every emission.
 */
package com.jallelor.sdk.finally_

import kotlinx.coroutines.flow.FlowCollector

public class CombinedFlowCollector(private val controller: SessionScope, private val state: SessionScope.Outcome) : FlowCollector<Unit> {
    /**
     * Ignores value; state must be a Success2 outcome.
     */
    override suspend fun emit(value: Unit) {
        (controller.responseHandler.handle((state as SessionScope.Outcome.Success2).result.response))
    }
}

package com.jallelor.sdk.finally_

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal class CombinedFlowLambda(
    private val controller: SessionScope,
    private val state: SessionScope.Outcome
) : suspend (CoroutineScope) -> Unit {

    // Waits until all three sources hold a value, then hands every combined update to the collector
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emission carries no data, so a new value from any of the three sources reruns the
        // collector.
        controller.stateSource.primaryState.filterNotNull()
            .combine(controller.stateSource.secondaryState.filterNotNull()) { _, _ -> Unit }
            .combine(controller.stateSource.extraState.filterNotNull()) { _, _ -> Unit }
            .collect(CombinedFlowCollector(controller, state))
    }
}

/*
 * Turns each collected Unit value into a heartbeat sent by the owner.
 */
package com.jallelor.sdk.flow

import kotlinx.coroutines.flow.FlowCollector

internal class UnitCollector(
    private val owner: EventFlowSource
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        owner.sendHeartbeat()
    }
}

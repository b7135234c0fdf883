/*
 * Passes each event it receives unchanged to the streamer's action collector, which dispatches it
 * to the connection.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.result.FlowEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards events between collectors.
 */
internal class EventForwarder(private val streamer: Streamer) : FlowCollector<FlowEvent> {
    override suspend fun emit(value: FlowEvent) {
        streamer.actionCollector().emit(value)
    }
}

package com.jallelor.sdk.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each emitted value as the quality of the streamer's connection.
 */
internal class IntegerCollector(private val streamer: Streamer) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // A null value is skipped, so the connection keeps its current quality.
        if (value != null) {
            streamer.connection().setQuality(value)
        }
    }
}

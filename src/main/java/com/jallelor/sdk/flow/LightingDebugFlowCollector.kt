package com.jallelor.sdk.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * isEnabled is read for every value, so toggling applies mid-stream; dropped values are never
 * replayed.
 */
internal class LightingDebugFlowCollector(
    private val collector: FlowCollector<String>,
    private val manager: FaceStream
) : FlowCollector<String> {

    // Values are only passed downstream while the manager's settings are enabled.
    override suspend fun emit(value: String) {
        if (manager.settings.isEnabled) collector.emit(value)
    }
}

/*
 * Wraps an upstream string flow so that each collection routes its values through a collector
 * gated on the manager's settings.
 */
package com.jallelor.sdk.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LightingDebugFlow(private val upstream: Flow<String>, private val manager: FaceStream) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LightingDebugFlowCollector(collector, manager))
    }
}

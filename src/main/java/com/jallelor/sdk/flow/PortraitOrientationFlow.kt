/*
 * Wraps an orientation flow so that each collection goes through OrientationFilter, and collectors
 * see only values whose isPortrait() is false.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PortraitOrientationFlow(
    private val upstream: Flow<Orientation>
) :Flow<Orientation> {

    override suspend fun collect(collector: FlowCollector<Orientation>) {
        upstream.collect(OrientationFilter(collector))
    }
}

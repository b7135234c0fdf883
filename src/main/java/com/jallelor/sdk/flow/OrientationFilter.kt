package com.jallelor.sdk.flow

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters orientation events so only non-null orientations that are not portrait are passed.
 */
class OrientationFilter(
    private val collector: FlowCollector<Orientation>
) : FlowCollector<Orientation?> {

    override suspend fun emit(value: Orientation?) {
        // Null and portrait values are dropped without any signal, so downstream sees only
        // non-portrait orientations.
        if (value == null || value.isPortrait()) return

        collector.emit(value)
    }
}

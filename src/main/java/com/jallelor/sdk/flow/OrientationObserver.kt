/*
 * Passes orientation values from the state flow, wrapped in OrientationUpdates, to a PortraitGuard
 * bound to the controller.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.StateFlow

internal class OrientationObserver(
    private val orientationFlow: StateFlow<Orientation>,
    private val controller: FlowHub
) {

    suspend fun observe() {
        // observe suspends for as long as this collection runs.
        OrientationUpdates(orientationFlow).collect(PortraitGuard(controller))
    }
}

/*
 * Turns every orientation it receives into an InvalidOptionsException reported on the owning
 * CaptureSession, and passes no value on.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.exception.InvalidOptionsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports an options error for every orientation that is emitted.
 */
class PortraitGuard(
    private val owner: CaptureSession
) : FlowCollector<Orientation> {

    override suspend fun emit(value: Orientation) {
        // The message includes the received orientation through its string form.
        owner.reportError(
            InvalidOptionsException(CaptureSession.optionsSource(owner),
                "Liveness Assurance is currently only supported in portrait orientation (currently: $value)"))
    }
}

/*
 * Invoking this object emits one frame event with the stored visibility flag into the source's
 * shared flow.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.result.CameraEvent

internal class FlowEmitSuspendLambda(private val source: EventFlowSource, private val visible: Boolean) {
    suspend operator fun invoke() {
        source.sharedFlow.emit(CameraEvent.FrameEvent(visible))
    }
}

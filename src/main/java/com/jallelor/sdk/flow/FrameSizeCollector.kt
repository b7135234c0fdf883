/*
 * Stores each emitted size on the session, then reapplies the session's frame settings to its
 * capture result, if one exists.
 */
package com.jallelor.sdk.flow

import android.util.Size
import kotlinx.coroutines.flow.FlowCollector

class FrameSizeCollector(private val session: CaptureSession) : FlowCollector<Size> {
    override suspend fun emit(value: Size) {
        session.updateFrameSize(value)
        val result = session.captureResult()
        result?.applyFrameSettings(session.frameSettings())
    }
}

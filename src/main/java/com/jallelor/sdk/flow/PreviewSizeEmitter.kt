/*
 * Turns each collected size and orientation pair into a CaptureResult2, publishes it through the
 * controller, then forwards its index to the controller's frame index collector.
 */
package com.jallelor.sdk.flow

import android.util.Size
import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.CaptureResult2
import com.jallelor.sdk.source.FrameSource
import kotlinx.coroutines.flow.FlowCollector

class PreviewSizeEmitter(
    private val controller: FlowHub,
    private val cameraSource: CameraState,
    private val frameSource: FrameSource
) : FlowCollector<Pair<Size, Orientation>> {

    override suspend fun emit(value: Pair<Size, Orientation>) {
        // Fall back to the display size when no preview size is cached
        val cached = controller.cachedPreviewSize()
            ?: controller.hostContext().resources.displayMetrics.run { Size(widthPixels, heightPixels) }
        // The incoming size goes before the cached or display size, and the pair's orientation
        // goes last.
        val cr = CaptureResult2(
            controller.hostContext(), cameraSource,
            value.first, cached,
            frameSource.currentFrame(), controller.displayRotation(), value.second
        )
        controller.publishResult(cr)
        // This runs after publishResult, so the index is emitted only once its result has been
        // published.
        controller.frameIndexCollector().emit(cr.index())
    }
}

/*
 * Adapts a FrameSource to PreviewConfig by routing every member to caseInfo.cameraState: preview
 * sizes and the frame listener are passed to update, and awaitFrame emits its timestamp.
 */
package com.jallelor.sdk.events

import android.util.Size
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.preview.PreviewConfig
import com.jallelor.sdk.utils.LongWrapper

internal class PreviewDelegate(private val delegate: FrameSource) : PreviewConfig {

    override val clock: LongWrapper get() = delegate.caseInfo.cameraState.timestamp.value

    override fun onPreviewSizes(sizes: List<Size>) {
        delegate.caseInfo.cameraState.previewSizes.update(sizes)
    }

    override val aspectRatio: Float get() = delegate.caseInfo.cameraState.timestamp.value.rawValue.toFloat()

    override fun setListener(listener: CameraFrame) {
        delegate.caseInfo.cameraState.cameraFrame.update(listener)
    }

    override suspend fun awaitFrame(timeStamp: LongWrapper) {
        // Emits into the same timestamp holder that clock and aspectRatio read.
        delegate.caseInfo.cameraState.timestamp.emit(timeStamp)
    }
}

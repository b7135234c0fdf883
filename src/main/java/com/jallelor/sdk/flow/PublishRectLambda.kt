/*
 * Publishes a bounding box as session progress, then stops rect guidance, resetting it only when
 * the session is ready.
 */
package com.jallelor.sdk.flow

import android.graphics.Rect
import android.graphics.RectF
import com.jallelor.sdk.result.FaceGuidance
import com.jallelor.sdk.result.ProgressState

private class PublishRectLambda(
        private val owner: CaptureSession,
        private val boundingRect: Rect,
        private val boundingRectF: RectF
) {

    suspend operator fun invoke() {
        // The emits run one after another, so progress is sent before the stop event and the
        // optional reset.
        owner.progressStateFlow.emit(ProgressState(this.boundingRect, this.boundingRectF))
        owner.rectEventFlow.emit(FaceGuidance.RectEvent.StopEvent(false))
        // Only reset the rect guidance once the session reports it is ready
        if (owner.sessionState.isReady()) {
            owner.rectEventFlow.emit(FaceGuidance.RectEvent.Reset)
        }
    }
}

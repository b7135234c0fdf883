/*
 * Turns one set of face and feature rects into a single event on the hub's flow. Whether a face is
 * present is read from the hub state when emit runs, not when the rects were captured.
 */
package com.jallelor.sdk.flow

import android.graphics.Rect
import com.jallelor.sdk.result.RectEvent

internal class RectEmitter(
    private val tracker: FlowHub,
    private val faceRect: Rect?,
    private val leftEyeRect: Rect?,
    private val rightEyeRect: Rect?,
    private val mouthRect: Rect?
) {
    // Emits the rects when a face is present, otherwise the no-face event
    suspend fun emit() {
        // When no face is reported, the given rects are dropped even if non-null.
        tracker.eventFlow
            .emit(
                if (tracker.state.hasFace())
                    RectEvent.RectUpdate(
                        faceRect = faceRect,
                        leftEyeRect = leftEyeRect,
                        rightEyeRect = rightEyeRect,
                        mouthRect = mouthRect
                    )
                else
                    RectEvent.NoFaceEvent
            )
    }
}

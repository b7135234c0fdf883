/*
 * Bridges face-detection callbacks into the FlowHub. Rect and point callbacks each start a
 * coroutine on the hub and return at once, and the publishing happens in that coroutine. Frame
 * analysis instead runs synchronously through the hub's analyzer. The hub's state and the session
 * config decide the eye and mode arguments the analyzer gets.
 */
package com.jallelor.sdk.flow

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import com.jallelor.sdk.analysis.AnalysisStatus
import com.jallelor.sdk.cameray.CameraFrame3
import com.jallelor.sdk.core.listener.RectListener
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.session.FrameSource
import kotlinx.coroutines.launch

internal class FaceRectReporter(
    private val tracker: FlowHub,
    private val sessionState: FrameSource
) : RectListener {
    override fun onRect(left: Rect, scaled: RectF) {
        // The launched block runs after this returns, so the caller is never blocked by
        // publishing.
        tracker.launch { PublishRectLambda(tracker, left, scaled).invoke() }
    }

    /**
     * Returns the analyzer's status unchanged. The eye flag is true when the hub state is ready,
     * and otherwise follows the config's liveness setting. The mode is always read, so config()
     * must be non-null or !! throws.
     */
    override fun analyze(frame: CameraFrame3, bitmap: Bitmap, states: FaceFeature?, mouthPoint: RectF, analysis: AnalysisStatus, animationPoint: Int, faceSize: Int, alwaysShowMaskMissing: Int): AnalysisStatus =
        tracker.analyzer.analyzeFrame(
            frame,
            bitmap,
            states,
            mouthPoint,
            analysis,
            animationPoint,
            faceSize,
            alwaysShowMaskMissing,
            openedEyes = tracker.state.isReady() || sessionState.config()!!.usesLiveness(),
            analysisMode = sessionState.config()!!.analysisMode()
        )

    override fun onRects(faceRect: Rect?, leftEyeRect: Rect?, rightEyeRect: Rect?, mouthRect: Rect?) {
        // Null rects are passed through as they are, and RectEmitter decides between a rect update
        // and the no-face event.
        tracker.launch { RectEmitter(tracker, faceRect, leftEyeRect, rightEyeRect, mouthRect).emit() }
    }

    override fun onPoint(x: Double, y: Double) {
        tracker.launch { PublishPointLambda(tracker, x, y).invoke() }
    }
}

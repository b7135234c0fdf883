/*
 * Gathers one session's state and event streams behind the FlowHub interface. Each stream is
 * created here as a hot kotlinx flow and returned unchanged by its getter. Values that have a
 * current reading are MutableStateFlows that start at null or a default. One-off events go through
 * MutableSharedFlows with bounded buffers that drop their oldest entry instead of suspending the
 * sender. Producers and consumers share the same returned instances, so a write from any holder
 * reaches every collector, and clearSurface is the only method that does more than return a field.
 */
package com.jallelor.sdk.flow

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraFrame3
import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.result.AnalyticsEvent
import com.jallelor.sdk.result.CameraCommand
import com.jallelor.sdk.result.CameraEvent
import com.jallelor.sdk.result.CameraEvent2
import com.jallelor.sdk.result.CancelEvent
import com.jallelor.sdk.result.CompleteEvent
import com.jallelor.sdk.result.FaceFeedback
import com.jallelor.sdk.result.FaceGuidance
import com.jallelor.sdk.result.FlowHub
import com.jallelor.sdk.result.FrameEncoded
import com.jallelor.sdk.result.JalleLorEvent
import com.jallelor.sdk.result.LogEvent
import com.jallelor.sdk.result.ProgressState
import com.jallelor.sdk.result.RawEvent
import com.jallelor.sdk.result.Result2
import com.jallelor.sdk.session.FrameSource
import com.jallelor.sdk.status.FaceStatus
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds every state and event stream for one session. The JalleLorState flow is the caller's own
 * instance, so writes made through getStateFlow are seen by whoever created this store.
 */
internal class SessionFlowStore(private val state: MutableStateFlow<JalleLorState>) : FlowHub {
    /**
     * Every shared flow below uses this policy, so tryEmit never fails or suspends. When a slow
     * collector leaves a buffer full, the oldest pending value is discarded. A non-suspending
     * policy needs a buffer of at least one slot, and each declaration below sets one.
     */
    private val overflow: BufferOverflow = BufferOverflow.DROP_OLDEST

    /**
     * Null in these state flows stands for "not yet known". A StateFlow keeps only its latest
     * value and skips an assignment equal to the current one, so collectors see changes, not every
     * write.
     */
    private val sessionInfo: MutableStateFlow<FrameSource?> = MutableStateFlow(null)
    private val cameraState: MutableStateFlow<CameraState?> = MutableStateFlow(null)
    private val previewSize: MutableStateFlow<Size?> = MutableStateFlow(null)
    /**
     * This is built as a StateFlow but typed as MutableSharedFlow. getFrameCountFlow therefore
     * hands out the shared-flow type, which offers no value property.
     */
    private val frameCount: MutableSharedFlow<Int?> = MutableStateFlow(null)
    private val faceState: MutableStateFlow<FaceStatus?> = MutableStateFlow(null)
    private val sessionToken: MutableStateFlow<String?> = MutableStateFlow(null)

    private val cameraStatus: MutableStateFlow<CameraFrame?> = MutableStateFlow(null)
    private val deviceOrientation: MutableStateFlow<Orientation?> = MutableStateFlow(null)
    private val sensorOrientation: MutableStateFlow<Orientation?> = MutableStateFlow(null)

    private val overlayState: MutableStateFlow<FaceFeedback.ChallengeState?> = MutableStateFlow(null)
    private val qualityState: MutableStateFlow<FaceGuidance.QualityState?> = MutableStateFlow(null)
    private val statusMessage: MutableStateFlow<String?> = MutableStateFlow(null)

    private val outputSize: MutableStateFlow<Size?> = MutableStateFlow(null)
    private val progressState: MutableStateFlow<ProgressState?> = MutableStateFlow(null)
    private val progressPercent: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val referenceBitmap: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    private val faceBitmap: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    private val language: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * The timeout starts at 5000 × 2 = 10000 and holds it until some holder of the hub assigns a
     * new value.
     */
    private val timeoutMillis: MutableStateFlow<Long> = MutableStateFlow(5000L * 2)
    /**
     * The result starts with an empty set rather than null, so readers always get a LivenessResult
     * object.
     */
    private val livenessResult: MutableStateFlow<LivenessResult> = MutableStateFlow(LivenessResult(emptySet()))
    /**
     * The element type is nullable so that clearSurface can send null as a clear signal through
     * the same stream that carries textures.
     */
    private val surfaceEvents: MutableSharedFlow<SurfaceTexture?> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = overflow)
    private val faceFeatureEvents: MutableSharedFlow<FaceFeature> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = overflow)
    private val messageEvents: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = overflow)
    /**
     * The higher-volume streams get deeper buffers: 3 × 12 = 36 slots here and for frame and
     * complete events. The error and tracking streams get 5 × 2 = 10, and the lifecycle stream
     * gets 2 × 6 = 12.
     */
    private val resultEvents: MutableSharedFlow<RawEvent> = MutableSharedFlow(extraBufferCapacity = 3 * 12, onBufferOverflow = overflow)
    private val errorEvents: MutableSharedFlow<ErrorInfo> = MutableSharedFlow(extraBufferCapacity = 5 * 2, onBufferOverflow = overflow)
    private val cancelEvents: MutableSharedFlow<CancelEvent> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val frameEvents: MutableSharedFlow<FrameEncoded> = MutableSharedFlow(extraBufferCapacity = 3 * 12, onBufferOverflow = overflow)
    private val startEvents: MutableSharedFlow<CameraEvent> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val stopEvents: MutableSharedFlow<Result2> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val completeEvents: MutableSharedFlow<CompleteEvent> = MutableSharedFlow(extraBufferCapacity = 3 * 12, onBufferOverflow = overflow)
    private val resumeEvents: MutableSharedFlow<CameraFrame3> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val retryEvents: MutableSharedFlow<CameraCommand> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val pauseEvents: MutableSharedFlow<CameraEvent2> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val logEvents: MutableSharedFlow<LogEvent> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val permissionEvents: MutableSharedFlow<FaceFeedback.PermissionEvent> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val trackingEvents: MutableSharedFlow<FaceFeedback.TrackingEvent> = MutableSharedFlow(extraBufferCapacity = 5 * 2, onBufferOverflow = overflow)
    private val gestureEvents: MutableSharedFlow<FaceGuidance.GestureEvent> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val visionEvents: MutableSharedFlow<FaceFeedback.VisionEvent> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val uiEvents: MutableSharedFlow<FaceGuidance.RectEvent> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)
    private val lifecycleEvents: MutableSharedFlow<FaceFrame> = MutableSharedFlow(extraBufferCapacity = 2 * 6, onBufferOverflow = overflow)
    /**
     * The positional arguments give replay 3 and extraBufferCapacity 3. A new collector first
     * receives up to the last three analytics events, and six slots fill before the oldest is
     * dropped. This is the only stream here that replays to late subscribers.
     */
    private val analyticsEvents: MutableSharedFlow<AnalyticsEvent> = MutableSharedFlow(3, 3, onBufferOverflow = overflow)
    private val timeoutEvents: MutableSharedFlow<JalleLorEvent> = MutableSharedFlow(extraBufferCapacity = 3, onBufferOverflow = overflow)

    // Emits null to clear the current surface texture.
    override fun clearSurface() {
        // Replay is zero and one extra slot exists, so with no collector this null is simply lost.
        // With a slow collector, the null replaces any texture still waiting in the buffer.
        getSurfaceFlow().tryEmit(null)
    }

    /**
     * Every getter returns the mutable instance itself, not a read-only view, so any code holding
     * the FlowHub can both collect and write.
     */
    override fun getStatusFlow() = progressState
    override fun getCountFlow() = progressPercent
    override fun getBitmapFlow() = faceBitmap
    override fun getTextFlow() = language
    override fun getResultFlow() = livenessResult
    override fun getTimestampFlow() = timeoutMillis

    override fun getSurfaceFlow() = surfaceEvents
    override fun getMessageFlow() = messageEvents
    /**
     * This is the constructor's flow, not one made here, so assignments through it reach the code
     * that created the store.
     */
    override fun getStateFlow() = state
    override fun getSessionInfoFlow() = sessionInfo
    override fun getCameraStateFlow() = cameraState
    override fun getPreviewSizeFlow() = previewSize
    override fun getFrameCountFlow() = frameCount
    override fun getOrientationFlow() = deviceOrientation
    override fun getCameraStatusFlow() = cameraStatus
    override fun getDeviceOrientationFlow() = sensorOrientation
    override fun getFaceStateFlow() = faceState
    override fun getLabelFlow() = sessionToken
    override fun getQualityStateFlow() = qualityState
    override fun getSurfaceSizeFlow() = outputSize
    override fun getHintFlow() = statusMessage
    override fun getOverlayStateFlow() = overlayState

    /**
     * The preview bitmap comes from referenceBitmap, which is a different field from faceBitmap
     * returned by getBitmapFlow. Writers and readers must use the same getter to meet.
     */
    override fun getPreviewBitmapFlow() = referenceBitmap
    override fun getFeatureFlow() = faceFeatureEvents
    override fun getErrorFlow() = errorEvents

    /**
     * The event getters below are all buffered shared flows with no replay, so a collector sees
     * only events sent after it subscribes.
     */
    override fun getFrameEventFlow() = frameEvents
    override fun getStopEventFlow() = stopEvents
    override fun getCancelEventFlow() = cancelEvents
    override fun getCompleteEventFlow() = completeEvents
    override fun getResultEventFlow() = resultEvents
    override fun getRetryEventFlow() = retryEvents
    override fun getLogEventFlow() = logEvents
    override fun getResumeEventFlow() = resumeEvents
    override fun getPauseEventFlow() = pauseEvents
    override fun getStartEventFlow() = startEvents
    override fun getGestureEventFlow() = gestureEvents
    override fun getUiEventFlow() = uiEvents
    override fun getPermissionEventFlow() = permissionEvents
    override fun getVisionEventFlow() = visionEvents
    override fun getTrackingEventFlow() = trackingEvents
    override fun getLifecycleEventFlow() = lifecycleEvents
    override fun getAnalyticsEventFlow() = analyticsEvents
    override fun getTimeoutEventFlow() = timeoutEvents
}

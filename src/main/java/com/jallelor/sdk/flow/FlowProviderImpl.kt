/*
 * Exposes a fixed set of flows, all handed in at construction, through the FlowProvider interface,
 * each getter returning its constructor argument unchanged. No flow is created, transformed or
 * buffered here, so replay, buffer size and initial values are decided by whoever builds the
 * instance. Several properties keep their mutable type, so holders of the interface can emit into
 * those flows as well as collect them, and both sides share the same objects.
 */
package com.jallelor.sdk.flow

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.FrameSource
import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.result.AnalyticsEvent
import com.jallelor.sdk.result.ErrorEvent
import com.jallelor.sdk.result.FaceFeedback
import com.jallelor.sdk.result.FaceGuidance
import com.jallelor.sdk.result.FlowProvider
import com.jallelor.sdk.result.ProgressState
import com.jallelor.sdk.utils.LongWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Arguments must be passed in this exact order. Some parameters share a type, such as the two
 * MutableStateFlow<Orientation> parameters, so swapping them would still compile but would wire
 * the wrong flow to a property.
 */
class FlowProviderImpl(
    private val config: SdkConfig.SessionConfig,

    private val surfaceTextures: MutableSharedFlow<SurfaceTexture?>,
    private val cameraState: StateFlow<CameraState>,
    private val previewSize: StateFlow<Size>,
    private val resultCodes: MutableSharedFlow<Int?>,

    private val sessionState: StateFlow<FrameSource.State>,
    private val deviceOrientation: MutableStateFlow<Orientation>,
    private val sensorOrientation: MutableStateFlow<Orientation>,
    private val statusState: MutableStateFlow<LongWrapper>,
    private val outputSize: MutableStateFlow<Size>,

    private val events: SharedFlow<ProgressState>,
    private val uiState: StateFlow<FaceFeedback.ChallengeState>,
    private val overlayState: StateFlow<FaceGuidance.QualityState>,
    private val commands: MutableSharedFlow<FaceFeedback.PermissionEvent>,
    private val signals: SharedFlow<FaceFeedback.VisionEvent>,
    private val messages: SharedFlow<FaceFeedback.TrackingEvent>,
    private val actions: SharedFlow<FaceGuidance.RectEvent>,
    private val results: SharedFlow<FaceGuidance.GestureEvent>,
    private val frames: SharedFlow<AnalyticsEvent>,

    private val errors: MutableSharedFlow<ErrorEvent>,
    private val statusMessage: StateFlow<String>,
    private val frameBitmap: StateFlow<Bitmap>,
) : FlowProvider {
    override val cameraStateFlow: StateFlow<CameraState>
        get() = cameraState
    override val sessionConfig: SdkConfig.SessionConfig
        get() = config
    /**
     * The FrameSource.State flow is exposed here. ProgressState values travel on eventFlow
     * instead.
     */
    override val progressStateFlow: StateFlow<FrameSource.State>
        get() = sessionState
    /**
     * As a StateFlow it always holds a Bitmap, so collectors receive the current frame
     * immediately.
     */
    override val bitmapStateFlow: StateFlow<Bitmap>
        get() = frameBitmap
    override val previewSizeStateFlow: StateFlow<Size>
        get() = previewSize
    override val eventFlow: SharedFlow<ProgressState>
        get() = events
    override val labelStateFlow: StateFlow<String>
        get() = statusMessage
    /**
     * Kept mutable so permission events can be emitted through the interface, not only observed.
     */
    override val permissionEventFlow: MutableSharedFlow<FaceFeedback.PermissionEvent>
        get() = commands
    override val errorEventFlow: MutableSharedFlow<ErrorEvent>
        get() = errors
    /**
     * Null is a legal emission here, so collectors must handle a missing SurfaceTexture.
     */
    override val surfaceFlow: MutableSharedFlow<SurfaceTexture?>
        get() = surfaceTextures
    /**
     * The pairing crosses over: orientationFlow returns deviceOrientation, while
     * deviceOrientationFlow below returns sensorOrientation.
     */
    override val orientationFlow: MutableStateFlow<Orientation>
        get() = deviceOrientation
    override val statusStateFlow: MutableStateFlow<LongWrapper>
        get() = statusState
    override val rectEventFlow: SharedFlow<FaceGuidance.RectEvent>
        get() = actions
    override val qualityStateFlow: StateFlow<FaceGuidance.QualityState>
        get() = overlayState
    override val deviceOrientationFlow: MutableStateFlow<Orientation>
        get() = sensorOrientation
    override val surfaceSizeFlow: MutableStateFlow<Size>
        get() = outputSize
    /**
     * Carries the nullable Int values of resultCodes, so null can arrive alongside counts.
     */
    override val frameCountFlow: MutableSharedFlow<Int?>
        get() = resultCodes
    override val challengeStateFlow: StateFlow<FaceFeedback.ChallengeState>
        get() = uiState
    override val trackingEventFlow: SharedFlow<FaceFeedback.TrackingEvent>
        get() = messages
    override val analyticsEventFlow: SharedFlow<AnalyticsEvent>
        get() = frames
    override val visionEventFlow: SharedFlow<FaceFeedback.VisionEvent>
        get() = signals
    /**
     * gestureEventFlow is backed by the parameter named results.
     */
    override val gestureEventFlow: SharedFlow<FaceGuidance.GestureEvent>
        get() = results

}

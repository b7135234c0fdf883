/*
 * Declares a consumer-facing view of pipeline flows that mostly returns read-only StateFlow and
 * SharedFlow types, so holders can collect from them but not emit through them. A few accessors,
 * such as permissionEvents, jalleLorEvents and intEvents, hand out mutable flows for sending.
 * Accessor names and types overlap those of FlowHub, though this interface does not tie them to
 * the same instances.
 */
package com.jallelor.sdk.result;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;

import com.jallelor.sdk.cameray.CameraState;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.flow.SdkConfig;
import com.jallelor.sdk.source.FrameSource;
import com.jallelor.sdk.utils.LongWrapper;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface FlowProvider {
    @NotNull
    StateFlow<FrameSource> observeFrameSource();

    @NotNull
    SdkConfig.LongHolder longHolder();

    @NotNull
    MutableStateFlow<Orientation> orientation();

    @NotNull
    MutableSharedFlow<SurfaceTexture> surfaceTextures();


    @NotNull
    MutableStateFlow<Size> secondarySizeState();

    /**
     * Mutable state here lets holders replace the stored wrapper, not just read it.
     */
    @NotNull
    MutableStateFlow<LongWrapper> longWrapper();

    @NotNull
    StateFlow<Size> observeSize();

    @NotNull
    StateFlow<CameraState> observeCameraState();

    @NotNull
    StateFlow<String> observeText();

    @NotNull
    MutableSharedFlow<FaceFeedback.PermissionEvent> permissionEvents();

    @NotNull
    SharedFlow<FaceGuidance.RectEvent> observeRectEvents();

    @NotNull
    StateFlow<FaceGuidance.QualityState> observeQualityState();


    @NotNull
    SharedFlow<FaceFeedback.VisionEvent> observeVisionEvents();

    @NotNull
    SharedFlow<FaceFeedback.TrackingEvent> observeTrackingEvents();

    @NotNull
    StateFlow<FaceFeedback.ChallengeState> observeChallengeState();

    @NotNull
    MutableSharedFlow<JalleLorEvent> jalleLorEvents();

    @NotNull
    StateFlow<Bitmap> observeBitmap();

    @NotNull
    SharedFlow<AnalyticsEvent> observeAnalyticsEvents();

    /**
     * Typed as SharedFlow, so an implementation may return a StateFlow here, since every StateFlow
     * is a SharedFlow.
     */
    @NotNull
    SharedFlow<ProgressState> observeProgress();

    @NotNull
    MutableSharedFlow<Integer> intEvents();


    @NotNull
    MutableStateFlow<Orientation> secondaryOrientation();


    @NotNull
    SharedFlow<FaceGuidance.GestureEvent> observeGestureEvents();

}

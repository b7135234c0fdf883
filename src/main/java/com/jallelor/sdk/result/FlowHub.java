/*
 * Declares one central registry of coroutine flows for the camera, face and result pipeline. Each
 * flow is returned as a mutable flow, so any holder can both emit into it and collect from it.
 * State flows keep a single current value that a new collector receives at once, while shared
 * flows broadcast events, with replay set wherever they are built. Several types appear under both
 * a primary and a secondary accessor, so callers must pick the right accessor, not just the type.
 * The interface sets no call order between start and the accessors.
 */
package com.jallelor.sdk.result;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;

import com.jallelor.sdk.JalleLorState;
import com.jallelor.sdk.cameray.CameraFrame;
import com.jallelor.sdk.cameray.CameraFrame3;
import com.jallelor.sdk.cameray.CameraState;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.status.FaceStatus;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.flow.ErrorInfo;
import com.jallelor.sdk.flow.FaceFrame;
import com.jallelor.sdk.flow.LivenessResult;
import com.jallelor.sdk.source.FrameSource;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface FlowHub {
    @NotNull
    MutableStateFlow<CameraState> cameraState();

    @NotNull
    MutableStateFlow<JalleLorState> jalleLorState();

    @NotNull
    MutableStateFlow<String> stringState();

    @NotNull
    MutableSharedFlow<CameraEvent2> secondaryCameraEvents();

    @NotNull
    MutableSharedFlow<FaceFrame> faceFrames();

    @NotNull
    MutableSharedFlow<LogEvent> logEvents();

    @NotNull
    MutableStateFlow<String> secondaryStringState();

    @NotNull
    MutableSharedFlow<JalleLorEvent> jalleLorEvents();

    @NotNull
    MutableSharedFlow<FaceFeedback.PermissionEvent> permissionEvents();

    @NotNull
    MutableSharedFlow<FaceGuidance.RectEvent> rectEvents();

    @NotNull
    MutableSharedFlow<FaceGuidance.GestureEvent> gestureEvents();

    @NotNull
    MutableStateFlow<FaceGuidance.QualityState> qualityState();

    @NotNull
    MutableSharedFlow<FaceFeedback.VisionEvent> visionEvents();

    @NotNull
    MutableSharedFlow<FaceFeedback.TrackingEvent> trackingEvents();

    @NotNull
    MutableStateFlow<FaceFeedback.ChallengeState> challengeState();

    @NotNull
    MutableStateFlow<ProgressState> progressState();

    @NotNull
    MutableStateFlow<String> tertiaryStringState();

    @NotNull
    MutableSharedFlow<AnalyticsEvent> analyticsEvents();

    @NotNull
    MutableSharedFlow<CancelEvent> cancelEvents();

    /**
     * Results are events rather than a state, so a collector that subscribes late sees only what
     * the flow's replay setting keeps.
     */
    @NotNull
    MutableSharedFlow<Result2> results();

    @NotNull
    MutableSharedFlow<FrameEncoded> encodedFrames();


    @NotNull
    MutableSharedFlow<RawEvent> rawEvents();

    @NotNull
    MutableSharedFlow<ErrorInfo> errors();

    @NotNull
    MutableSharedFlow<FlowEvent> flowEvents();

    @NotNull
    MutableSharedFlow<CameraEvent> cameraEvents();

    @NotNull
    MutableSharedFlow<FaceFeature> faceFeatures();

    @NotNull
    MutableSharedFlow<String> stringEvents();

    @NotNull
    MutableSharedFlow<CameraCommand> cameraCommands();

    @NotNull
    MutableStateFlow<FaceStatus> faceStatus();

    @NotNull
    MutableStateFlow<Integer> intState();


    /**
     * Both orientation accessors share one type, so mixing them up still compiles.
     */
    @NotNull MutableStateFlow<Orientation> orientation();
    @NotNull MutableStateFlow<Orientation> secondaryOrientation();
    @NotNull MutableStateFlow<CameraFrame> cameraFrameState();
    @NotNull MutableStateFlow<Bitmap> secondaryBitmapState();
    @NotNull MutableStateFlow<Size> secondarySizeState();
    @NotNull MutableStateFlow<LivenessResult> livenessResult();
    @NotNull MutableStateFlow<Long> longState();
    @NotNull MutableStateFlow<Size> sizeState();
    /**
     * An event stream of integers, separate from intState, which keeps only the latest value.
     */
    @NotNull MutableSharedFlow<Integer> intEvents();
    @NotNull MutableStateFlow<Bitmap> bitmapState();


    @NotNull MutableStateFlow<FrameSource> frameSource();
    @NotNull MutableSharedFlow<SurfaceTexture> surfaceTextures();
    @NotNull MutableSharedFlow<CameraFrame3> cameraFrames();


    /**
     * The only member that is not a flow accessor, and nothing here says whether flows emit before
     * it runs.
     */
    public void start();
}

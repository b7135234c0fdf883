/*
 * Keeps the camera and frame source handed to initialize and, once both are set, builds a session
 * handle whose kind depends on the frame source's assurance type. The face feature extractor,
 * event flow source and capture analyzer are built lazily from the session context on first use,
 * so each branch creates only the collaborators it passes on. initialize stores both inputs and
 * rebuilds under one mutex, so one call's assignments and rebuild never interleave with another
 * call's.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.assurance.AssuranceType
import com.jallelor.sdk.assurance.FrameSource
import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.core.SessionContext
import com.jallelor.sdk.flow.CaptureSession
import com.jallelor.sdk.flow.CaptureSession2
import com.jallelor.sdk.flow.EventFlowSource
import com.jallelor.sdk.flow.FaceFeatureExtractor
import com.jallelor.sdk.flow.TransitionTypes
import com.jallelor.sdk.result.FeatureSource
import com.jallelor.sdk.result.FrameAnalyzer2
import com.jallelor.sdk.result.SessionHandle
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every dependency of the built sessions is read from config; the manager holds nothing else
 * except the two inputs and the last result.
 */
class SessionManager internal constructor(val config: SessionContext) {
    /**
     * Guards the two input fields and result across concurrent initialize calls.
     */
    private val mutex = Mutex()
    /**
     * Stays null until initialize runs; startSession returns early while it is null.
     */
    private var cameraView: CameraState? = null
    private var state: FrameSource? = null
    /**
     * Null until both inputs are present; a later initialize with a null input returns before
     * assignment, so the previous handle stays in place.
     */
    var result: SessionHandle? = null
        private set
    /**
     * Created once on first access and then reused by every handle built afterwards, in either
     * branch.
     */
    private val faceFeatureExtractor: FeatureSource by lazy { FaceFeatureExtractor(config.detectionSession().faceDetector()) }
    /**
     * Only the genuine presence branch reads this, so a liveness-only manager never builds it.
     */
    private val eventFlowSource: FrameAnalyzer2 by lazy {
        EventFlowSource(
            route = config.sessionLogging(),
            layoutFlow = config.userInterface().layoutFlow().asStateFlow(),
            window = config.userInterface().instructions(),
            eventFlowEmitter = config.userInterface().eventFlow().asStateFlow(),
            transitionFlow = config.userInterface().transitions().asSharedFlow(),
            logger = config.logger(),
        )
    }
    /**
     * Only the liveness branch reads this, as its frameAnalyzer.
     */
    private val captureSession by lazy { CaptureSession2(frameAnalysis = config.userInterface().frameAnalysis(), sessionLogging = config.detectionSession().logging()) }

    /** Builds the capture session for the frame source's assurance type once a camera is available. */
    private fun startSession() {
        // Both inputs are needed; if either is missing nothing is built and result keeps its
        // earlier value.
        val captureViewRef = cameraView ?: return
        val stateRef = state ?: return
        // Each successful call builds a fresh handle and replaces the old one, even when the
        // assurance type has not changed.
        result = when (stateRef.assuranceType()) {
            AssuranceType.GENUINE_PRESENCE_ASSURANCE -> TransitionTypes(
                clientLogger = config.sessionLogging(),
                cameraSource = captureViewRef,
                frameSource = stateRef,
                manager = eventFlowSource,
                featureSource = faceFeatureExtractor,
                metricsFlow = config.userInterface().metrics(),
                onEvent = config.userInterface().events(),
                progressMetricsFlow = config.userInterface().progressMetrics().asSharedFlow(),
                window = config.userInterface().window(),
                onTransition = config.userInterface().transition(),
                fitResources = config.detectionSession().fitResources(),
                layout = config.detectionSession().layout(),
                instructions = config.userInterface().instructions(),
                anchor = config.userInterface().anchor(),
                watchdog = config.userInterface().scalingDecision().asStateFlow(),
                dismissView = config.userInterface().dismissView(),
                pulseView = config.userInterface().pulseView(),
                metricsView = config.userInterface().metrics(),
                methodsView = config.userInterface().methodsView(),
                cutoffView = config.userInterface().cutoffView(),
                connectFlow = config.userInterface().connectFlow(),
                provider = config.userInterface().provider(),
            )

            // Receives captureSession as its analyzer instead of eventFlowSource, which is used
            // only by the other branch.
            AssuranceType.LIVENESS -> CaptureSession(
                clientLogger = config.sessionLogging(),
                cameraSource = captureViewRef,
                frameSource = stateRef,
                featureSource = faceFeatureExtractor,
                connectStatus = config.userInterface().connectStatus(),
                mode = config.userInterface().mode(),
                streamingFlow = config.userInterface().streaming().asStateFlow(),
                airlock = config.userInterface().airlock(),
                setBlocker = config.userInterface().blocker(),
                onParamsChanged = config.userInterface().paramsChanged(),
                frontObscurationFlow = config.userInterface().frontObscuration().asStateFlow(),
                openingFlags = config.userInterface().frameAnalysis().asSharedFlow(),
                scalingDecision = config.userInterface().scalingDecision().asStateFlow(),
                trackingState = config.userInterface().trackingState().asStateFlow(),
                dismissView = config.userInterface().dismissView(),
                pulseView = config.userInterface().pulseView(),
                metricsView = config.userInterface().metrics(),
                methodsView = config.userInterface().methodsView(),
                cutoffView = config.userInterface().cutoffView(),
                connectFlow = config.userInterface().connectFlow(),
                rectBase = config.flowConfiguration(),
                frameAnalyzer = captureSession,
            )
        }
    }


    /**
     * Either argument may be null; storing a null clears that field and skips the rebuild.
     */
    suspend fun initialize(view: CameraState?, frameSource: FrameSource?) {
        // withLock suspends the caller rather than blocking a thread while another initialize
        // holds the lock.
        mutex.withLock {
            cameraView = view
            state = frameSource
            startSession()
        }
    }
}

/*
 * Wires together one capture session: every component receives flows taken from a single FlowHub,
 * so they exchange state through that hub rather than by calling each other. Components that only
 * read a flow get a read-only asStateFlow or asSharedFlow view, while those given the bare flow
 * can also emit into it. Most components are lazy and built on first use. The retry pair, the
 * reporter, its settings and the state collector are built during construction in declaration
 * order, and the init block then forces the response handler. Asking for the session starter
 * builds the session scope and, through it, the effect, status, capture, flow, token and camera
 * components.
 */
package com.jallelor.sdk.session

import android.content.Context
import android.graphics.SurfaceTexture
import com.jallelor.sdk.EventHubProvider
import com.jallelor.sdk.api.CameraProvider
import com.jallelor.sdk.api.CaptureHandler
import com.jallelor.sdk.api.CaptureScope
import com.jallelor.sdk.api.EffectSource
import com.jallelor.sdk.api.FlowHub
import com.jallelor.sdk.api.FlowSource
import com.jallelor.sdk.api.KeyProvider
import com.jallelor.sdk.api.ResponseSource
import com.jallelor.sdk.api.RetryController
import com.jallelor.sdk.api.RetrySchedule
import com.jallelor.sdk.api.StatusSource
import com.jallelor.sdk.capture.CameraSource
import com.jallelor.sdk.context.ContextProvider
import com.jallelor.sdk.component.ProcessorFactory
import com.jallelor.sdk.flow.CaptureCoordinator
import com.jallelor.sdk.result.FlowProvider
import com.jallelor.sdk.flow.LivenessResult
import com.jallelor.sdk.result.ResponseHandler
import com.jallelor.sdk.controller.RetryCoordinator
import com.jallelor.sdk.result.RetryTimer
import com.jallelor.sdk.flow.SdkConfig
import com.jallelor.sdk.controller.SessionEffect
import com.jallelor.sdk.controller.SessionStarter
import com.jallelor.sdk.controller.SessionStateCollector
import com.jallelor.sdk.flow.SignedTokenInfo
import com.jallelor.sdk.controller.StatusHolder
import com.jallelor.sdk.core.KeyStore2
import com.jallelor.sdk.core.TokenInfo
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.events.EventReporter
import com.jallelor.sdk.reporting.Reporter
import com.jallelor.sdk.finally_.SessionScope
import com.jallelor.sdk.settings.ReporterSettings
import com.jallelor.sdk.token.TokenSource
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Constructor values are kept as given; token reaches only flowProvider, and keyStore reaches only
 * signedTokenInfo.
 */
class SessionManager2(
    private val contextProvider: ContextProvider,
    private val token: String,
    private val baseUrl: String,
    private val config: SdkConfig,
    private val keyStore: KeyStore2
) : ProcessorFactory {

    /**
     * Read once, when cameraSource is first built; a value set afterwards does not reach an
     * already-built CameraSource.
     */
    private var surfaceTexture: SurfaceTexture? = null
    /**
     * The context is fetched from the provider once and reused. It is forced during construction
     * at the latest, when retrySchedule calls getContext.
     */
    private val contextLazy by lazy { contextProvider.provideContext() }
    /**
     * The one FlowHub shared by every component below; each flow handed out comes from this single
     * hub instance.
     */
    private val stateLazy by lazy { FlowHub() }
    private val tokenSourceLazy by lazy { TokenSource() }

    /**
     * Building the starter forces sessionScope through getCaptureScope, and with it most of the
     * other lazy components.
     */
    private val sessionStarter by lazy {
        SessionStarter(baseUrl, getState().getLaunchState().asStateFlow(), getCaptureScope())
    }

    private val cameraSource by lazy { CameraSource(getContext(), getConfig(), surfaceTexture) }

    /**
     * Gets session and capture state as mutable flows, so it can emit into them, while effect
     * updates and responses arrive as read-only views.
     */
    private val sessionEffect by lazy {
        SessionEffect(
            getContext(),
            getState().getSessionState(),
            getState().getCaptureState(),
            getState().getEffectUpdates().asSharedFlow(),
            getState().getEffectEvents(),
            getState().getCaptureUpdates(),
            getReporterSettings().effectReporter(),
            getState().getFrameState(),
            getState().getResponses().asSharedFlow(),
            getState().getEffectResults(),
            getConfig().getEffectSettings(),
            getTokenSource()
        )
    }

    /**
     * Reads session, capture and status state only through read-only views; status text, events
     * and errors are passed mutable.
     */
    private val statusHolder by lazy {
        StatusHolder(
            getContext(),
            getState().getSessionState().asStateFlow(),
            getState().getCaptureState().asStateFlow(),
            getState().getStatusState().asStateFlow(),
            getState().getStatusText(),
            getState().getStatusUpdates().asSharedFlow(),
            getState().getStatusEvents(),
            getState().getStatusErrors(),
            getReporterSettings().statusReporter()
        )
    }

    /**
     * Receives this while construction is still running, so properties declared below it, such as
     * reporter and reporterSettings, are not yet assigned at that moment.
     */
    private val sessionCallbacks = SessionCallbacks(this)

    /**
     * The only component handed sessionCallbacks, which holds a reference back to this manager.
     */
    private val captureCoordinator by lazy {
        CaptureCoordinator(
            getContext(),
            sessionCallbacks,
            getConfig().getCaptureSettings(),
            getState().getUiState().asStateFlow(),
            getState().getSessionState().asStateFlow(),
            getState().getCaptureUpdates().asSharedFlow(),
            getState().getCaptureEvents(),
            getReporterSettings().captureReporter()
        )
    }

    /**
     * Built eagerly, which forces contextLazy and stateLazy. It gets configurations and the
     * liveness result as mutable flows, plus a LivenessResult wrapping a fixed set of five
     * integers.
     */
    private val retrySchedule: RetrySchedule = RetryTimer(
        getContext(),
        getState().getConfigurations(),
        getState().getLivenessResult(),
        LivenessResult(setOf(1, 10, 4, 9, 11)),
        getState().getRetryTime()
    )

    /**
     * Declared after retrySchedule so the schedule already exists here; configurations are only
     * read, through a read-only view.
     */
    private val retryController: RetryController = RetryCoordinator(
        retrySchedule,
        getState().getConfigurations().asSharedFlow(),
        getState().getRetryTime()
    )

    /**
     * Must stay above reporterSettings, stateCollector and the init block, since all of them read
     * it during construction.
     */
    private val reporter: Reporter<JSONObject> = EventReporter(getContext())
    /**
     * Read once from the reporter and cached; each lazy component takes its own sub-reporter from
     * this object.
     */
    private val reporterSettings: ReporterSettings = reporter.getSettings()

    private val flowProvider by lazy {
        FlowProvider(
            getContext(),
            token,
            baseUrl,
            getConfig().getFlowSettings(),
            getState().getFlowUpdates().asSharedFlow(),
            getState().getFlowErrors(),
            getState().getFlowEvents(),
            getReporterSettings().flowReporter()
        )
    }

    /**
     * Calls getKeyProvider, so building this can throw UnexpectedErrorException.
     */
    private val signedTokenInfo by lazy {
        SignedTokenInfo(
            baseUrl,
            getConfig(),
            getTokenSource(),
            getState().getLivenessResult().asStateFlow(),
            getKeyProvider(),
            keyStore
        )
    }

    /**
     * Building the scope forces six lazy components through the getters, and it receives the whole
     * FlowHub rather than single flows.
     */
    private val sessionScope by lazy {
        SessionScope(
            getContext(),
            getState(),
            baseUrl,
            getEffectSource(),
            getStatusSource(),
            getKeyProvider(),
            getCaptureHandler(),
            getFlowSource(),
            getTokenInfo(),
            getCameraProvider(),
            getRetryController(),
            reporter
        )
    }

    /**
     * Built at construction by the init block. Progress and the state monitor's flow are mutable
     * here but read-only in stateCollector, while message is read-only here and mutable there.
     */
    private val responseHandler by lazy {
        ResponseHandler(
            getConfig().getCaptureSettings(),
            getState().getResponses(),
            getState().getSessionState().asStateFlow(),
            getState().getCaptureState().asStateFlow(),
            getState().getResponseRequests(),
            getState().getUiState().asStateFlow(),
            getState().getResponseErrors(),
            getState().getResponseResults(),
            reporter.getMonitors().getStateMonitor().getStateFlow(),
            getState().getProgress(),
            getState().getHandlerEvents(),
            getState().getHandlerPhase().asStateFlow(),
            getState().getHandlerState().asStateFlow(),
            getState().getHandlerCommands(),
            getState().getHandlerRequests().asSharedFlow(),
            getState().getHandlerReplies().asSharedFlow(),
            getState().getHandlerNotices().asSharedFlow(),
            getState().getHandlerSignals().asSharedFlow(),
            getState().getHandlerUpdates().asSharedFlow(),
            getState().getHandlerOutputs(),
            getState().getMessage().asStateFlow(),
            getState().getResultState().asStateFlow()
        )
    }

    /**
     * Eager, unlike most components; its only mutable input is the message flow, and it reads all
     * others through read-only views.
     */
    private val stateCollector = SessionStateCollector(
        getContext(),
        getState().getSessionState().asStateFlow(),
        getState().getCaptureState().asStateFlow(),
        getState().getStatusText().asStateFlow(),
        getState().getFrameState().asStateFlow(),
        reporter.getMonitors().getStatusMonitor().getStatusFlow().asStateFlow(),
        reporter.getMonitors().getStateMonitor().getStateFlow().asStateFlow(),
        reporter.getMonitors().getProgressMonitor().getProgressFlow().asStateFlow(),
        reporter.getMonitors().getQualityMonitor().getQualityFlow().asStateFlow(),
        getState().getProgress().asStateFlow(),
        getState().getCollectorState().asStateFlow(),
        getState().getCollectorEvents().asSharedFlow(),
        getState().getCollectorErrors().asSharedFlow(),
        getState().getMessage()
    )

    init {
        // Forces responseHandler at construction time. Because init blocks and property
        // initializers run in source order, reporter and the hub are already set when this runs.
        EventHubProvider.register(getResponseSource())
    }

    /**
     * Each getter exposes a lazy component through its interface type; the first call builds it.
     */
    private fun getCameraProvider(): CameraProvider = cameraSource

    private fun getEffectSource(): EffectSource = sessionEffect

    private fun getFlowSource(): FlowSource = flowProvider

    private fun getCaptureHandler(): CaptureHandler = captureCoordinator

    private fun getStatusSource(): StatusSource = statusHolder

    private fun getTokenInfo(): TokenInfo = signedTokenInfo

    private fun getResponseSource(): ResponseSource = responseHandler

    private fun getCaptureScope(): CaptureScope = sessionScope

    /**
     * The ProcessorFactory overrides return the shared hub, context, token source, retry
     * controller and reporter settings, the same instance on every call.
     */
    override fun getState(): FlowHub = stateLazy

    override fun getContext(): Context = contextLazy

    override fun getTokenSource(): TokenSource = tokenSourceLazy

    override fun getRetryController(): RetryController = retryController

    override fun getReporterSettings(): ReporterSettings = reporterSettings

    fun getSessionStarter(): SessionStarter = sessionStarter

    fun getConfig(): SdkConfig = config

    /**
     * Not cached: each call asks contextProvider again, so signedTokenInfo and sessionScope
     * trigger separate calls, and either can throw.
     */
    @Throws(UnexpectedErrorException::class)
    fun getKeyProvider(): KeyProvider = contextProvider.createKeyProvider()
}

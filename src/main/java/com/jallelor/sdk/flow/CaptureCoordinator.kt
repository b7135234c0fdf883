/*
 * Runs a capture session driven by two state streams and a frame stream. Once the frame source and
 * the camera state both have a value, each new combination re-checks the session options. A failed
 * check reports an InvalidOptionsException on errors; a passing check initializes the engine and
 * caches its current session. After start, camera frames go to that cached session, and doStop
 * stops and clears it. Any coroutine failure is reported on errors before the base scope handles
 * it.
 */
package com.jallelor.sdk.flow

import android.content.Context
import com.jallelor.sdk.cameray.CameraFrame3
import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.InvalidOptionsException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.model.AssuranceType
import com.jallelor.sdk.model.FrameSource
import com.jallelor.sdk.preview.ActionHandler
import com.jallelor.sdk.result.FailureHandler
import com.jallelor.sdk.result.LogEvent
import com.jallelor.sdk.result.SessionHandle
import com.jallelor.sdk.session.SessionManager
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.CoroutineUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class CaptureCoordinator(
    private val context: Context,
    private val engine: SessionManager,
    private val config: SdkConfig.SessionConfig,
    private val sessionState: StateFlow<FrameSource?>,
    private val cameraState: StateFlow<CameraState>,
    private val cameraEvents: SharedFlow<CameraFrame3>,
    private val errors: MutableSharedFlow<LogEvent>,
    private val controller: ActionHandler,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseCoroutineScope(dispatcher), FailureHandler {

    /**
     * The state shared by the frame collector, runSession and doStop. It is null until a valid
     * configuration has initialized the engine, and null again after doStop.
     */
    private var session: SessionHandle? = null

    init {
        launch {
            // filterNotNull keeps combine silent until the frame source is non-null. After that,
            // every emission of either flow runs the check again.
            combine(sessionState.filterNotNull(), cameraState.filterNotNull()) { _, _ -> Unit }
                .collect(StateCollector(this@CaptureCoordinator))
        }
    }

    private suspend fun runSession() {
        when (val state = resolveSessionState()) {
            is SessionState.Failure -> {
                errors.tryEmit(LogEvent.Error(InvalidOptionsException(context, state.message)))
            }

            SessionState.Idle -> {
                // Reads the flows' current values, because combine reduced the emitted pair to
                // Unit.
                engine.initialize(cameraState.value, sessionState.value)
                session = engine.currentSession()
            }
        }
    }

    private sealed class SessionState {
        object Idle : SessionState()
        class Failure(val message: String) : SessionState()
    }

    private fun resolveSessionState(): SessionState {
        //  Validate assurance type
        val frameSource = sessionState.value

        // Checks run in order and the first failure wins. A GENUINE_PRESENCE_ASSURANCE source with
        // a Natural BLUR filter and exteriorEffects false reports this message, not the blur one.
        if (frameSource?.assuranceType == AssuranceType.GENUINE_PRESENCE_ASSURANCE &&
            config.filter is SdkConfig.FilterType.Natural
        ) {
            return SessionState.Failure("NaturalFilter is not available for Genuine Presence Assurance")
        }

        //  Validate background mode
        if ((config.filter is SdkConfig.FilterType.Natural &&
                    config.filter.blurMode == SdkConfig.BlurMode.BLUR &&
                    !config.exteriorEffects)
        ) {
            return SessionState.Failure("Blur filter cannot be used when exterior effects are disabled")
        }

        // Reached only when neither rule matched, for example a Natural BLUR filter with
        // exteriorEffects true.
        return SessionState.Idle
    }

    override fun start() {
        CoroutineUtils.register(this)
        controller.prepare()
        // Frames are collected only after start, and each one goes to whatever session is cached
        // when it arrives.
        launch { cameraEvents.collect(EventCollector(this@CaptureCoordinator)) }
    }

    override fun doStop() {
        session?.stop()
        // Later frames are then skipped by the null-safe call until runSession caches a new
        // session.
        session = null
    }

    override fun handleCoroutineException(
        context: CoroutineContext,
        throwable: Throwable
    ) {
        // Non-JalleLor throwables are wrapped so that listeners on errors only ever receive an
        // JalleLorException subtype.
        errors.tryEmit(
            LogEvent.Error(
                (throwable as? JalleLorException)
                    ?: UnexpectedErrorException(
                        this.context,
                        throwable
                    )
            )
        )
        // Runs after the error is reported, so the base scope's own handling still happens.
        super.handleCoroutineException(context, throwable)

    }

    class EventCollector(private val coordinator: CaptureCoordinator) :
        FlowCollector<CameraFrame3> {
        override suspend fun emit(value: CameraFrame3) {
            coordinator.session?.processFrame(value)

        }
    }

    class StateCollector(private val coordinator: CaptureCoordinator) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            coordinator.runSession()
        }
    }
}

/*
 * Feeds camera frames into a recording session and turns the session's encoded chunks into frame
 * events. Three coroutines start in init. One crops each raw input to the tracked face bounds and
 * adds it to the current session. One starts a new session whenever camera state, tracking status
 * and preview size are all present or change. One pairs each encoded chunk with the oldest held
 * frame record and emits it with that frame's timestamp. The held-frame queue links the input and
 * output paths by order alone, and lifecycle and error signals go out on errorFlow.
 */
package com.jallelor.sdk.flow

import android.content.Context
import android.util.Size
import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.preview.FlowCollector2
import com.jallelor.sdk.result.Analyzer
import com.jallelor.sdk.result.CancelEvent
import com.jallelor.sdk.result.EncodedFrame
import com.jallelor.sdk.result.FrameEncoded
import com.jallelor.sdk.result.RawEvent
import com.jallelor.sdk.session.ChunkFrame
import com.jallelor.sdk.session.FaceStatus
import com.jallelor.sdk.session.Session
import com.jallelor.sdk.session.SessionException
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.CoroutineUtils
import com.jallelor.sdk.utils.LongWrapper
import com.jallelor.sdk.utils.StatsCollector
import java.io.ByteArrayOutputStream
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class FrameProcessor(
    internal val appContext: Context,
    private val cameraState: StateFlow<CameraState?>,
    private val previewSize: StateFlow<Size?>,
    private val trackingState: StateFlow<FaceStatus?>,
    private val statusText: MutableStateFlow<String>,
    private val eventFlow: SharedFlow<RawEvent>,
    internal val errorFlow: MutableSharedFlow<CancelEvent>,
    private val frameFlow: MutableSharedFlow<FrameEncoded>,
    private val encodedFlow: FlowCollector2,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), Analyzer {

    /**
     * Null until emitSessionState creates the first session; until then raw inputs are dropped.
     */
    private var currentSession: Session? = null
    private var frameCount = 0
    /**
     * Counts non-supplementary frames added to the session; when it equals the input's target
     * frame count, capture ends.
     */
    private var retryCount = 0
    private var checkValue = 0
    /**
     * One record per frame added while recording, polled first-in first-out by sendFrame, so the
     * n-th non-config chunk gets the n-th record.
     */
    private val pendingFrames: Queue<HeldFrameData> = LinkedBlockingQueue<HeldFrameData>()
    /**
     * The latest config chunk is kept after use, so every later key frame gets the same header
     * prepended.
     */
    private var pendingResult: ChunkFrame? = null
    internal val resultFlow = MutableSharedFlow<ChunkFrame>()
    private val sampler = StatsCollector(100)
    /**
     * A Double, so the division gives fractional seconds: 250_000_000 ns becomes 0.25.
     */
    private val nanosPerSecond = 1e9

    init {
        launch {
            eventFlow.collect { event ->
                if (event is RawEvent.RawInput) {
                    val session = currentSession ?: return@collect
                    val status = trackingState.value ?: return@collect
                    handleFrame(event, status, session)
                }
            }
        }
        launch {
            // combine emits only once all three flows have produced a non-null value, then again
            // on any change, and each emission restarts the session.
            cameraState.filterNotNull()
                .combine(trackingState.filterNotNull()) { camera, status -> camera to status }
                .combine(previewSize.filterNotNull()) { cameraAndStatus, size -> cameraAndStatus to size }
                .collect { emitSessionState() }
        }
        launch {
            resultFlow.collect { chunk ->
                // Codec configuration is held back and put in front of the next key frame
                if (chunk.isConfig) {
                    pendingResult = chunk
                    return@collect
                }
                val header = pendingResult
                // For example, a 30-byte header and a 5000-byte key frame give 5030 bytes; non-key
                // chunks pass through unchanged.
                val bytes = if (header != null && chunk.isKeyFrame) concatBytes(header.bytes, chunk.bytes) else chunk.bytes
                frameCount++
                sendFrame(bytes, chunk.isKeyFrame)
            }
        }
    }

    private val eventListener = object : Session.SessionCallback {
        override fun onStarted() {
            CoroutineUtils.trace(this)
        }

        override fun onError(e: Exception) {
            // The callback cannot suspend, so the emission is launched on this scope.
            launch { errorFlow.emit(CancelEvent.CaptureFailed(UnexpectedErrorException(appContext, e))) }
        }
        override fun onChunk(chunk: ChunkFrame) {
            CoroutineUtils.trace(this)
            launch { resultFlow.emit(chunk) }
        }
    }

    override fun doStop() {
        launch { currentSession?.finish() }
    }

    override fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        // tryEmit is used because this handler cannot suspend; it emits nothing if the flow has no
        // room.
        errorFlow.tryEmit(CancelEvent.CaptureFailed(UnexpectedErrorException(appContext, exception)))
        super.handleCoroutineException(context, exception)
    }

    private suspend fun handleFrame(input: RawEvent.RawInput, status: FaceStatus, session: Session) {
        // The frame is held only while the session is recording, so each queued entry matches a
        // frame the session takes.
        if (session.isRecording()) {
            // Keeps the monotonic nanoTime for latency and the frame's own timestamp for the
            // output frame.
            pendingFrames.offer(HeldFrameData(System.nanoTime(), input.frame().timestamp(), input.isSupplementary()))
            try {
                // Supplementary frames get a queue record but do not count toward the target.
                if (!input.isSupplementary()) retryCount++
                CoroutineUtils.trace(this)
                session.addFrame(input.frame().crop(status.bounds))
            } catch (e: SessionException) {
                errorFlow.emit(CancelEvent.CaptureFailed(UnexpectedErrorException(appContext, e)))
            }
        }
        checkValue = input.targetFrameCount()

        // With a target of 90, the 90th non-supplementary frame finishes the session and emits
        // CaptureDone.
        if (session.isRecording() && retryCount == input.targetFrameCount()) {
            session.finish()
            errorFlow.emit(CancelEvent.CaptureDone)
        }
    }

    // Time in seconds between capture and encoded output
    private suspend fun recordLatency(timestamp: Long) {
        // A record held 1_500_000_000 ns earlier yields 1.5 seconds.
        val elapsedSeconds = (System.nanoTime() - timestamp) / nanosPerSecond
        sampler.add(elapsedSeconds)
        encodedFlow.reportLatency(LongWrapper(sampler.average(), sampler.minimum(), sampler.maximum(), sampler.variance()))
    }

    private suspend fun emitSessionState() {
        val size = previewSize.value ?: return
        val status = trackingState.value ?: return
        CoroutineUtils.trace(this)
        // The previous session is finished before its replacement starts, and Ready is signalled
        // only after the new one is current.
        currentSession?.finish()
        val session = Session(size, eventListener, status)
        session.start()
        encodedFlow.reset()
        statusText.emit(session.config().toString())
        currentSession = session
        errorFlow.emit(CancelEvent.Ready)
    }

    private suspend fun sendFrame(bytes: ByteArray, flag: Boolean) {
        // A chunk with no matching held record is dropped without emitting.
        val held = pendingFrames.poll() ?: return
        recordLatency(held.startTimeFPS)
        frameFlow.emit(FrameEncoded(EncodedFrame(bytes, flag, held.timestamp, held.isSupplementary)))
    }

    /**
     * Writes the target bytes first, then the source bytes, so the header precedes the frame data.
     */
    private fun concatBytes(target: ByteArray, source: ByteArray): ByteArray {
        val stream = ByteArrayOutputStream()
        stream.write(target)
        stream.write(source)
        return stream.toByteArray()
    }

}

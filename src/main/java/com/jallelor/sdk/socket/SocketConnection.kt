/*
 * Runs one WebSocket session with a server and turns its traffic into SocketListener callbacks.
 * Incoming socket bytes go to a SessionController, which decodes them and dispatches three server
 * message kinds to handlers in this class. Outgoing JSON, payloads, the start request, video
 * frames and the disconnect request all pass through sendAndCallback, which hands a ClientEvent to
 * the controller along with an optional ack callback. The expected order is start() to connect,
 * then sendClientStart, then sendMessage to set the camera session, and only then sendVideo. Most
 * send methods return silently when the socket is not ready, but sendVideo throws.
 */
package com.jallelor.sdk.socket

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.jallelor.sdk.SessionSettingsStore
import com.jallelor.sdk.cameray.CameraSession
import com.jallelor.sdk.capture.Payload
import com.jallelor.sdk.codec.ClientAbortReporter
import com.jallelor.sdk.codec.ContextHelper
import com.jallelor.sdk.config.FaceInfo
import com.jallelor.sdk.config.Options
import com.jallelor.sdk.core.ConnectionInfo
import com.jallelor.sdk.core.CoreRecorder
import com.jallelor.sdk.core.FrameSource
import com.jallelor.sdk.core.ReflectionCache
import com.jallelor.sdk.core.StartRequest
import com.jallelor.sdk.core.TraceEvent
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.core.exception.ServerException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.doubles.ClientEvent
import com.jallelor.sdk.doubles.ServerMessage
import com.jallelor.sdk.doubles.StartResponse
import com.jallelor.sdk.native_.SessionController
import com.jallelor.sdk.frames.CaptureStage
import com.jallelor.sdk.importer.FrameTimer
import com.jallelor.sdk.importer.MessageDispatcher
import com.jallelor.sdk.importer.ResponseChecker
import com.jallelor.sdk.importer.ServerInfo
import com.jallelor.sdk.importer.SessionHolder
import com.jallelor.sdk.importer.UtcClock
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.model.SessionSettings
import com.jallelor.sdk.preview.ByteWriterApi
import com.jallelor.sdk.sink.WebSocketClient
import com.jallelor.sdk.sink.WebSocketConnection
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Owns the socket, the controller and the heartbeat timer, and reports results and failures only
 * through the listener, never through return values.
 */
public class SocketConnection(
    private val context: Context,
    sessionUrl: String,
    serverName: String,
    timeoutConfig: Options.TimeoutConfig,
    private val captureBase: ByteWriterApi,
    private val listener: SocketListener
) {
    /**
     * Holds the version that goes into the URL, the start payload, ConnectionInfo and every video
     * event.
     */
    private val serverInfo = ServerInfo(serverName, timeoutConfig)

    /**
     * This must stay declared after serverInfo, because buildUrl reads serverInfo.version while
     * the object is being built; if the two were swapped, that read would happen before serverInfo
     * is assigned.
     */
    private val socket = WebSocketConnection(buildUrl(sessionUrl), context, timeoutConfig)

    private val sender = SessionHolder()

    /**
     * The dispatcher map is keyed by message class, so each lambda's cast matches its key.
     * StringValue handles the start reply, TaggedValue becomes a server error, and IntValue
     * becomes a progress update.
     */
    private val engine = SessionController(
        timeoutConfig,
        TimeoutReference(this),
        ContextHelper(context),
        ClientAbortReporter(),
        MessageDispatcher(
            hashMapOf(
                ServerMessage.StringValue::class to { message: ServerMessage ->
                    handleStringValue(message as ServerMessage.StringValue)
                },
                ServerMessage.TaggedValue::class to { message: ServerMessage ->
                    handleEdgeMessage(message as ServerMessage.TaggedValue)
                },
                ServerMessage.IntValue::class to { message: ServerMessage ->
                    sendResult(message as ServerMessage.IntValue)
                },
            )
        )
    )

    // Disconnects when the heartbeat timer fires
    private val heartbeat = FrameTimer { disconnect(null) }

    /**
     * Gets raw frames from the socket listener's onBytes and hands them to the engine. An
     * exception raised there is wrapped in UnexpectedErrorException and reported to the listener
     * instead of being thrown.
     */
    private fun sendBytes(bytes: ByteArray) {
        engine.transmit(bytes) { e: Exception -> listener.onError(UnexpectedErrorException(context, e)) }
    }

    /**
     * Starts the timer only if it is not already running and the socket is ready, so a second
     * start reply does not restart it.
     */
    private fun updateHeartbeat() {
        if (heartbeat.isActive()) return
        if (!socket.isReady) return
        heartbeat.start()
    }

    /**
     * Holds the instance lock while sending. No ack callback is passed, so any reply to this JSON
     * goes unobserved here.
     */
    @Synchronized
    public fun handleSessionJson(obj: JSONObject) {
        if (!socket.isReady) return
        sendAndCallback(ClientEvent.JsonMessage(obj))
    }

    /**
     * Stops the engine timer before reporting, so that no timeout follows the error.
     */
    private fun handleEdgeMessage(event: ServerMessage.TaggedValue) {
        engine.stopTimer()
        notifyServerError(event.message)
    }

    /**
     * Closes the socket with the reason first, then logs and reports a NetworkException. The error
     * is still reported when disconnect returns early because the socket is not ready.
     */
    private fun onSocketTimeout(reason: String) {
        disconnect(reason)
        IPLog.e(TAG, "Socket timeout")
        listener.onError(NetworkException(context, "Socket timeout"))
    }

    private fun notifyServerError(reason: String) {
        listener.onError(ServerException(context, reason))
    }

    /**
     * For example, base "abc" with version "2" gives "abc/2".
     */
    private fun buildUrl(base: String) = base + "/" + serverInfo.version

    public fun start() {
        connect()
    }

    /**
     * Adds the unfinished share (1 - ratio), scaled by the average, to the ratio. With ratio 0.4
     * and average 0.5 this gives 0.4 + 0.6 * 0.5 = 0.7, and the result stays within 0..1 when both
     * inputs do.
     */
    public fun getProgress(): Double {
        val base = engine.getRatio()
        return base + (1.0 - base) * engine.getAverage()
    }

    /**
     * Only sends the request, with an empty ack handler. The socket is not closed here; disconnect
     * does that.
     */
    public fun sendDisconnect(reason: String?) {
        if (!socket.isReady) return
        sendAndCallback(ClientEvent.Disconnect(reason)) { }
    }

    /**
     * Does nothing unless the socket is ready. It cancels both timers before notifying the
     * listener, then closes the socket with the given reason, which may be null, as the heartbeat
     * passes.
     */
    private fun disconnect(reason: String?) {
        if (!socket.isReady) return
        heartbeat.cancel()
        engine.stopTimer()
        listener.onDisconnecting()
        socket.closeWith(reason)
    }

    /**
     * listener.onConnecting is called only after the connect request has been issued with these
     * callbacks.
     */
    private fun connect() {
        socket.connect(object : WebSocketClient.LogListener {
            override fun onClosing(reason: String) {
                disconnect(reason)
            }

            override fun onOpen() {
                listener.onConnected()
            }

            override fun onStopped() {
                engine.stopTimer()
                listener.onStopped()
            }

            // Only reports the error. Neither the heartbeat nor the engine timer is stopped on
            // this path.
            override fun onFailure(message: String) {
                val e = NetworkException(context, message)
                e.printStackTrace()
                listener.onError(e)
            }

            override fun onBytes(bytes: ByteArray) {
                sendBytes(bytes)
            }
        })
        listener.onConnecting()
    }

    /**
     * Only stores the session and value; nothing is sent. sendVideo later reads both from sender.
     */
    public fun sendMessage(session: CameraSession?, value: Int) {
        sender.configure(session, value)
    }

    public fun handleServerMessage(payload: Payload) {
        if (!socket.isReady) return
        sendAndCallback(ClientEvent.PayloadMessage(payload))
    }

    public fun setQuality(quality: Int) {
        engine.setProgress(quality)
    }

    /**
     * Resets the timeout before recording, so a steady stream of progress values keeps the session
     * alive, and then pushes the newly computed progress.
     */
    private fun sendResult(result: ServerMessage.IntValue) {
        engine.resetTimeout()
        engine.recordValue(result.number)
        listener.onProgress(getProgress())
    }

    /**
     * The timer is stopped before the error check, so it ends on both the error and the success
     * path.
     */
    private fun handleStringValue(message: ServerMessage.StringValue) {
        engine.stopTimer()
        if (ResponseChecker.isError(message)) {
            notifyServerError(message.message)
            return
        }
        // Clock sync is sent, with local UTC time paired with the server's time, before onStarted
        // fires and before the heartbeat starts.
        val info = ConnectionInfo(message.status, message.message, serverInfo.version)
        sendAndCallback(ClientEvent.ClockSync(UtcClock.now(), message.serverTime))
        listener.onStarted(info)
        updateHeartbeat()
    }

    /**
     * Saves the token even if a later step throws. After the ack, a Success response is reported
     * and then persisted, a Failure is reported as an error, and any other response type is
     * ignored.
     */
    public fun sendClientStart(request: StartRequest) {
        if (!socket.isReady) return
        CoreRecorder.saveToken(context, request.token)
        // Reflective trace hook, resolved once and cached
        try {
            val args = arrayOf<Any?>(TraceEvent.AND7)
            val cache = ReflectionCache.methodCache
            var method = cache[-1165876702]
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    31 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    View.MeasureSpec.getMode(0).toChar(),
                    154 - View.getDefaultSize(0, 0)
                ) as Class<*>).getMethod("for", TraceEvent::class.java)
                cache[-1165876702] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Rethrows the wrapped cause when one exists, such as the target's exception from a
            // reflective invoke, so a hook failure stops the start before anything is sent.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val options = request.options
        val payload = StartPayloadBuilder.build(context, serverInfo.version, options)
        sendAndCallback(ClientEvent.Start(request, payload)) { ack ->
            val response = StartResponse.parse(context, ack.payload)
            if (response is StartResponse.Success) {
                listener.onSettings(response.settings)
                SessionSettingsStore.save(response.settings)
                return@sendAndCallback
            }
            if (response is StartResponse.Failure) {
                listener.onError(response.error)
            }
        }
    }

    /**
     * Only PayloadEncodingException is converted to UnexpectedErrorException; any other exception
     * from the engine propagates unchanged.
     */
    private fun encryptPayload(bytes: ByteArray, flag: Boolean): ByteArray {
        try {
            return engine.encodePayload(bytes, flag, serverInfo.version)
        } catch (e: PayloadEncodingException) {
            e.printStackTrace()
            throw UnexpectedErrorException(context, e)
        }
    }

    @SuppressLint("DefaultLocale")
    @Throws(JalleLorException::class)
    public fun sendVideo(
        bytes: ByteArray,
        timestamp: Long?,
        list: List<FaceInfo>?,
        rect: RectF?,
        tag: String?,
        coolDown: CaptureStage,
        frameSource: FrameSource,
        flag: Boolean
    ) {
        // Unlike the other senders, this one throws when the socket is not ready, so the caller
        // sees that the frame was dropped.
        if (!socket.isReady) {
            throw NetworkException(context, "Cannot send video (socket not connected)")
        }

        CoreRecorder.saveFrame(context, bytes)
        val sessionName = serverInfo.version

        val sessionId = engine.maxRetries
        // Throws NullPointerException if sendMessage was never called with a non-null session.
        val cameraSession = sender.session!!
        val key = sender.key
        // The index is one past the engine's count, so after three images this frame is number 4.
        val imageIndex = engine.imageCount + 1

        val payload = encryptPayload(bytes, flag)

        val clientEvent = ClientEvent.Video(
            sessionName,
            sessionId,
            cameraSession,
            key,
            coolDown,
            imageIndex,
            flag,
            list,
            frameSource,
            rect,
            timestamp,
            tag,
            payload
        )
        // Uses the raw frame length, not the encoded payload length, and runs before the event is
        // sent.
        engine.adjustClock(bytes.size)
        if (flag) {
            engine.markFinalFrame()
        }

        // Reflective trace hook, resolved once and cached
        try {
            val args = arrayOf<Any?>(TraceEvent.AND6)
            val cache = ReflectionCache.methodCache
            var method = cache[-1165876702]
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    31 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    View.MeasureSpec.getSize(0) + 154
                ) as Class<*>).getMethod("for", TraceEvent::class.java)
                cache[-1165876702] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // As in sendClientStart, a hook failure surfaces as its own cause and the frame is
            // never sent.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // Runs when the ack arrives. A final frame (flag true) additionally triggers onReady, but
        // only after its ack.
        sendAndCallback(clientEvent) {
            engine.ackReceived()
            listener.onProgress(getProgress())
            if (flag) {
                listener.onReady()
            }
        }
        // Runs right after the event is handed off, without waiting for the ack.
        engine.resetMetrics()
    }

    /**
     * Every outgoing event runs the trace hook first, so if the hook throws, nothing is sent. A
     * null callback means no ack handling, and send errors reach the listener as
     * UnexpectedErrorException.
     */
    private fun sendAndCallback(event: ClientEvent, callback: ((ServerMessage.Ack) -> Unit)? = null) {
        // Reflective trace hook, resolved once and cached
        try {
            val args = arrayOf<Any?>(TraceEvent.AND8)
            val cache = ReflectionCache.methodCache
            var method = cache[-1165876702]
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                method = (ReflectionCache.loadClass(
                    31 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    155 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                ) as Class<*>).getMethod("for", TraceEvent::class.java)
                cache[-1165876702] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Rethrows the hook's underlying cause so the caller sees the original exception type.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        engine.executeRequest(event, socket, captureBase, callback) { e: Exception ->
            listener.onError(UnexpectedErrorException(context, e))
        }
    }

    /**
     * All session outcomes arrive here, with errors always wrapped in a JalleLorException subtype.
     */
    public interface SocketListener {
        public fun onStarted(info: ConnectionInfo)
        public fun onReady()
        public fun onStopped()
        public fun onDisconnecting()
        public fun onProgress(progress: Double)
        public fun onSettings(settings: SessionSettings)
        public fun onConnected()
        public fun onConnecting()
        public fun onError(error: JalleLorException)
    }

    public companion object {
        internal val TAG: String = "\uD83D\uDD0C " + SocketConnection::class.java.simpleName
    }
}

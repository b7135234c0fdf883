/*
 * Matches outgoing requests with incoming PairValue responses and reports a timeout if responses
 * stop arriving. executeRequest takes an id from the metrics counter, stores the optional callback
 * under it and writes the serialized event to a sink. transmit parses incoming bytes and hands
 * them to the dispatcher, whose handler finds the callback by the response's getCount(). The timer
 * runs while callbacks are pending and, when it expires, passes the latest request name to
 * onError. The metric methods forward to MetricsCounter.
 */
package com.jallelor.sdk.native_

import com.jallelor.sdk.codec.ByteCodec
import com.jallelor.sdk.codec.RequestNamer
import com.jallelor.sdk.doubles.ClientEvent
import com.jallelor.sdk.doubles.Value2
import com.jallelor.sdk.flow.SdkConfig
import com.jallelor.sdk.importer.MessageDispatcher
import com.jallelor.sdk.importer.PayloadBuffer
import com.jallelor.sdk.importer.TimeoutScheduler
import com.jallelor.sdk.preview.ByteWriterApi
import com.jallelor.sdk.sink.ByteSink

class SessionController(
    config: SdkConfig.TimeoutConfig,
    private val onError: (String?) -> Unit,
    private val codec: ByteCodec,
    private val requestNamer: RequestNamer,
    private val transport: MessageDispatcher,
) {

    private val maxRetries = 5

    private val clock = PayloadBuffer()
    /**
     * The scheduler receives timeoutSeconds multiplied by 1000, so a value of 30 becomes 30000.
     */
    private val scheduler = TimeoutScheduler(config.timeoutSeconds * 1000)
    private val metrics = MetricsCounter()
    private var errorMessage: String? = null
    /**
     * Holds callbacks keyed by request id until a matching response arrives or the write fails.
     */
    private val pendingCallbacks = HashMap<Int, (Value2.PairValue) -> Unit>()

    init {
        // Responses of this type are routed back to the callback registered for their request id.
        transport.getHandlers()[Value2.PairValue::class] = { message ->
            handleEvent(message as Value2.PairValue)
        }
    }

    
    fun adjustClock(delta: Long) {
        clock.setTimeMillis(clock.getTimeMillis() + delta)
    }

    
    fun transmit(bytes: ByteArray, onParseError: (Exception) -> Unit) {
        // Both parse and dispatch failures reach onParseError, since dispatch sits inside the same
        // try.
        try {
            val message = codec.parse(bytes)
            transport.dispatch(message)
        } catch (e: Exception) {
            onParseError(e)
        }
    }

    
    fun startTimer() {
        scheduler.schedule { notifyError() }
    }

    // Reports the name of the last pending request once the timeout elapses.
    private fun notifyError() {
        onError(errorMessage)
    }

    fun getMaxRetries(): Int = maxRetries

    fun getClockTime(): Long = clock.getTimeMillis()

    fun getAverage(): Double = metrics.average()

    /**
     * Half of total over samples, e.g. a total of 30 over 3 samples gives 5.0; the division is
     * floating point, so zero samples gives Infinity or NaN instead of throwing.
     */
    fun getRatio(): Double = metrics.total().toDouble() / metrics.samples() * 0.5

    fun getCount(): Int = metrics.count()

    fun stopTimer() {
        scheduler.cancelTimer()
    }

    fun resetMetrics() {
        metrics.reset()
    }

    fun flushMetrics() {
        metrics.flush()
    }

    
    fun setProgress(value: Int) {
        // A percentage is stored as a fraction: 50 is recorded as 0.5.
        metrics.record(value.toDouble() / 100.0)
    }

    
    fun recordValue(value: Int) {
        metrics.add(value)
    }

    private fun registerCallback(requestId: Int, callback: (Value2.PairValue) -> Unit) {
        pendingCallbacks[requestId] = callback
        startTimer()
    }

    private fun handleEvent(message: Value2.PairValue) {
        completeCallback(message)
    }

    private fun completeCallback(message: Value2.PairValue) {
        // The response's getCount() is read as the request id; an unknown id yields no callback,
        // but the timer is still stopped or restarted.
        val callback = pendingCallbacks[message.getCount()]
        pendingCallbacks.remove(message.getCount())
        if (pendingCallbacks.isEmpty()) {
            stopTimer()
        } else {
            startTimer()
        }
        // The callback runs last, after its entry has been removed and the timer updated.
        callback?.invoke(message)
    }

    
    fun executeRequest(
        event: ClientEvent,
        sink: ByteSink,
        writer: ByteWriterApi?,
        callback: ((Value2.PairValue) -> Unit)?,
        onError: (Exception) -> Unit,
    ) {
        val requestId = metrics.requestIds().incrementAndGet()
        if (callback != null) {
            // Registration happens before the write, so a response that arrives during it finds
            // its callback; only requests with callbacks set the timeout message, and the newest
            // name replaces the old one.
            registerCallback(requestId, callback)
            this.errorMessage = requestNamer.nameFor(event)
        }
        try {
            val bytes = codec.serialize(event, requestId)
            sink.writeBytes(bytes)
            writer?.onBytesSent(bytes.size)
        } catch (e: Exception) {
            if (callback != null) {
                // Undoes the registration, but errorMessage keeps the failed request's name.
                pendingCallbacks.remove(requestId)
                if (pendingCallbacks.isEmpty()) stopTimer()
            }
            onError(e)
        }
    }

    
    fun encodePayload(bytes: ByteArray, useKey: Boolean, keyId: String): ByteArray {
        return clock.encryptPayload(bytes, useKey, keyId)
    }
}

/*
 * Wraps one OkHttp WebSocket built from a fixed request: connect opens it with a caller-supplied
 * listener, sendBytes pushes binary frames, and closeSocket ends it and stops the client's
 * dispatcher threads. Only connect sets the socket reference, so the other two methods need
 * connect to have run first and throw otherwise. Each method also advances two class-wide counters
 * kept modulo 128, and their parity decides whether a guard throws.
 */
package com.jallelor.sdk.public_

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

internal class WebSocketClient(
    private val httpClient: OkHttpClient,
    private val request: Request
) {

    private var webSocket: WebSocket? = null

    fun closeSocket(message: String?) {
        val counter = stateB
        // The steps down to the next assignment reduce to entry = stateB + 21; for example, stateB
        // 76 gives 97, which is odd, so the guard passes.
        val doubled = ((counter xor 0x15) or (counter and 0x15)) shl 1
        val negated = -((counter and 0x15.inv()) or (counter.inv() and 0x15))
        val entry = ((doubled or negated) shl 1) - (doubled xor negated)
        stateA = entry % 128
        if (entry % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val socket = webSocket
            ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        val masked = counter and 0x5b
        stateA = (masked - ((counter xor 0x5b) or masked).inv() - 1) % 128
        // Sends close status 1000 (normal closure) with the optional reason. The returned flag is
        // false if the socket was already closing or closed.
        val close: Boolean = socket.close(1000, message)
        // Shutting down the dispatcher's executor stops this client from running further
        // asynchronous calls, so it cannot open a new socket afterwards.
        httpClient.dispatcher.executorService.shutdown()
        "Stopped websocket client gracefull: $close"
        val latest = stateA
        val low = latest and 0x59
        val merged = -(-((latest xor 0x59) or low))
        val exit = (low and merged) + (merged or low)
        stateB = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun connect(listener: WebSocketListener) {
        val counter = stateA
        stateB = ((counter xor 0x7b) + ((counter and 0x7b) shl 1)) % 128
        webSocket = httpClient.newWebSocket(request, listener)
        val current = stateB
        stateA = ((current and 0x3d) + (current or 0x3d)) % 128
    }

    fun sendBytes(array: ByteArray) {
        val counter = stateA
        stateB = ((counter xor 0x72) + ((counter and 0x72) shl 1) - 1) % 128
        val socket = webSocket
        if (socket == null) {
            val current = stateB
            val entry = (current and 0x4b) - (current or 0x4b).inv() - 1
            stateA = entry % 128
            throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        }
        val current = stateB
        val masked = current and 0x6b
        stateA = (masked - ((current xor 0x6b) or masked).inv() - 1) % 128
        // Copies the array into an immutable ByteString and queues it as one binary message.
        socket.send(array.toByteString())
        val latest = stateB
        stateA = (((latest or 0x1f) shl 1) - (latest xor 0x1f)) % 128
    }

    companion object {
        // Obfuscation counters; their parity selects the guarded branches above.
        @JvmStatic
        private var stateA: Int = 1

        @JvmStatic
        private var stateB: Int = 0

        init {
            val counter = stateA
            // This works out to stateA + 75, so the initial stateA of 1 gives 76. That value is
            // even, so class initialisation does not throw.
            val entry = ((counter and 0x4b.inv()) or (counter.inv() and 0x4b)) + ((counter and 0x4b) shl 1)
            stateB = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}

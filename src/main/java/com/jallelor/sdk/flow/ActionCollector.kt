/*
 * Routes each FlowEvent from a flow to the streamer's connection, mapping each handled event type
 * to one connection call, while a null event stops the streamer. Edge events update the streamer
 * before a disconnect with a reason derived from the edge is sent. Video events first run a
 * checkpoint call that is resolved by reflection and cached in ReflectionLookup.methodCache, and
 * only then forward the config's frame data.
 */
package com.jallelor.sdk.flow

import android.graphics.Color
import android.media.AudioTrack
import android.view.View

import com.jallelor.sdk.core.Checkpoint
import com.jallelor.sdk.core.ReflectionLookup
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.result.FlowEvent
import com.jallelor.sdk.result.StreamerConfig
import com.jallelor.sdk.result.StreamerResult
import com.jallelor.sdk.utils.EncodingUtils
import com.jallelor.sdk.utils.LogUtils

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Processes streamer actions and dispatches each type to the appropriate connection method.
 */
internal class ActionCollector(private val coroutineScope: CoroutineScope, private val streamer: Streamer) : FlowCollector<FlowEvent?> {
    /**
     * Events are handled one at a time in the order the flow delivers them, and each branch
     * fetches streamer.connection() itself instead of holding a reference.
     */
    override suspend fun emit(value: FlowEvent?) {
        // The tag and the message are built but not used.
        LogUtils.tag(coroutineScope)
        "Streamer Action: $value"
        when (value) {
            is FlowEvent.Start -> {
                streamer.connection().start()
            }

            is FlowEvent.FrameAction -> {
                streamer.connection().sendClientStart(value.frame())
            }

            is FlowEvent.ServerMessage -> handle(value)
            is FlowEvent.Edge -> {
                // The streamer handles the edge before the disconnect is sent, so the reason and
                // the streamer's state come from the same edge.
                streamer.handleEdge(value.edge())
                streamer.connection().sendDisconnect(
                    Streamer.disconnectReason(value.edge()),
                )
            }

            is FlowEvent.Error -> {
                streamer.connection().sendDisconnect(Streamer.errorReason(value.error()))
            }

            is FlowEvent.Message -> {
                streamer.connection().sendMessage(value.type(), value.body())
            }

            is FlowEvent.Video -> {
                handleVideo(value.config())
            }

            is FlowEvent.Status -> {
                streamer.connection().sendStatus(value.status())
            }

            // Only a null event stops the streamer; any event type not matched above falls into
            // the empty else branch and is ignored.
            null -> {
                streamer.stop()
            }

            else -> {
            }
        }
    }

    private fun handleVideo(config: StreamerConfig) {
        try {
            val args = arrayOf<Any?>(Checkpoint.SEND_VIDEO)
            val cache = ReflectionLookup.methodCache
            // After a lookup stores the Method under this fixed key, later video events reuse it
            // and skip class resolution and getMethod.
            var method = cache[-1165876702]
            if (method == null) {
                val id = Color.argb(0, 0, 0, 0) + 31
                val key = View.MeasureSpec.getSize(0).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val index = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 153
                method = (ReflectionLookup.resolveClass(id, key, index) as Class<*>)
                    .getMethod("for", Checkpoint::class.java)
                cache[-1165876702] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the called method, so the cause is rethrown when
            // present; any failure here ends handleVideo before sendVideo runs.
            throw e.cause ?: e
        }
        // Only an JalleLorException is reported as a streamer error; any other exception propagates.
        try {
            val connection = streamer.connection()
            val data = config.frameBytes()
            val timestamp = config.timestamp()
            val landmarks = config.landmarks()
            val bounds = config.faceBounds()
            val metadata = config.encodedMetadata()
            // Null metadata is sent as an empty string, and so is a null result from
            // EncodingUtils.convert.
            connection.sendVideo(
                data,
                timestamp,
                landmarks,
                bounds,
                (if (metadata != null) EncodingUtils.convert(config.encodedMetadata()) else null) ?: "",
                config.properties(),
                config.orientation(),
                config.sequence(),
            )
        } catch (error: JalleLorException) {
            streamer.reportError(
                StreamerResult.Error(error),
            )
        }
    }

    private fun handle(action: FlowEvent.ServerMessage) {
        streamer.connection().handleServerMessage(action.message())
    }
}

/*
 * Builds one JSON report per event type from a fixed list of probes that read shared state held by
 * the component container. The CameraSession object gives callers a set of session helpers, each
 * built with a reference to this reporter. On each call to process, every ConnectionListener probe
 * is told of the event first. Then, if the type has not been reported before, each probe that
 * supports it writes into a new JSONObject, and an event_type and timestamp header goes in last.
 * Repeated types return null.
 */
package com.jallelor.sdk.events

import android.content.Context
import com.jallelor.sdk.preview.ActionHandler
import com.jallelor.sdk.preview.ByteWriterApi
import com.jallelor.sdk.preview.CameraSession
import com.jallelor.sdk.preview.FloatSupplier
import com.jallelor.sdk.preview.FlowCollector2
import com.jallelor.sdk.preview.FrameSink
import com.jallelor.sdk.preview.PreviewConfig
import com.jallelor.sdk.preview.ProgressReporter
import com.jallelor.sdk.report.BatteryChargingProbe
import com.jallelor.sdk.report.BatteryLevelSource
import com.jallelor.sdk.report.ConnectionListener
import com.jallelor.sdk.report.DataSourceBase
import com.jallelor.sdk.report.LowRamCheck
import com.jallelor.sdk.probes.MetricProbe
import com.jallelor.sdk.report.OptionalFlagProbe
import com.jallelor.sdk.report.ProbeConfig
import com.jallelor.sdk.report.SensorValueProbe
import com.jallelor.sdk.serialization.EventSerializer
import com.jallelor.sdk.state.AppComponents
import com.jallelor.sdk.importer.UtcClock
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

internal class EventReporter(
    context: Context
) : Processor<JSONObject> {

    /**
     * Must stay declared above serializer: property initializers run in declaration order, and the
     * probe list reads caseInfo's states while it is being built.
     */
    override val caseInfo: AppComponents = ComponentFactory()

    /**
     * Each helper gets the reporter before serializer and emittedEvents are assigned, so a helper
     * that reads them in its own constructor sees them unset.
     */
    override val settings: CameraSession = object : CameraSession {
        private val eventFlowCollector = SessionFrameSink(this@EventReporter)
        private val flowEmitter = SessionFlowCollector(this@EventReporter)
        private val actionRunner = SessionActionHandler(this@EventReporter)
        private val frameAwaiter = SessionPreviewConfig(this@EventReporter)
        private val frameHolder = SessionFloatSupplier(this@EventReporter)
        private val byteWriter = SessionByteWriter(this@EventReporter)
        private val eventDispatcher = SessionProgressReporter(this@EventReporter)

        override val frameSink: FrameSink = eventFlowCollector
        override val frameProcessor: ByteWriterApi = byteWriter
        override val display: ActionHandler = actionRunner
        override val eventSink: FlowCollector2 = flowEmitter
        override val previewConfig: PreviewConfig = frameAwaiter
        override val cameraSource: FloatSupplier = frameHolder
        override val status: ProgressReporter = eventDispatcher
    }

    private val serializer: EventSerializer<JSONObject> = object : EventSerializer<JSONObject> {
        // List order sets the order in which probes write fields and in which ConnectionListener
        // probes are notified. The event-type sets and eventTypeFilter passed here decide which
        // reports a probe takes part in.
        private val metrics: List<DataSourceBase> = listOf(
            MetricProbe("fps",
                caseInfo.resultState.frameRate().asStateFlow(),
                MetricProbe.Aggregation.Average,
                MetricProbe.Unit.FPS),
            MetricProbe("total_frame_count",
                caseInfo.resultState.frameRate().asStateFlow(),
                MetricProbe.Aggregation.Count,
                MetricProbe.Unit.FPS),

            MetricProbe("frame_mean_encode_time",
                caseInfo.configState.encodeTimes().asStateFlow(),
                MetricProbe.Aggregation.Average,
                MetricProbe.Unit.MILLISECONDS),
            ProbeConfig("encoder_initialized", caseInfo.configState.encoderInitialized()),

            MetricProbe("fd_mean_detect_time",
                caseInfo.appState.detectTimes().asStateFlow(),
                MetricProbe.Aggregation.Average,
                MetricProbe.Unit.MILLISECONDS),
            ProbeConfig("fd_initialized", caseInfo.appState.detectorInitialized()),

            OptionalFlagProbe("fd_timestamp", caseInfo.appState.detectionTimestamp()),
            OptionalFlagProbe("video_stream_ready_timestamp", caseInfo.sessionState.streamReadyTimestamp()),
            ConnectionListener("authentication_capture_time", caseInfo.sessionState.captureTime()),
            ConnectionListener("face_align_to_stream_time", caseInfo.sessionState.alignToStreamTime(), eventTypeFilter = EventType.Streaming),
            SensorValueProbe("fd_success_rate", caseInfo.appState.detectionSuccessRate()),

            CameraResolutionsMetric(caseInfo.sizeState.supportedSizes(), setOf(EventType.Connected)),
            CameraErrorEvent(caseInfo.sizeState.cameraFrame(), setOf(EventType.Connected)),
            EncodeMetric(caseInfo.previewState.frameData()),
            StackTraceMetric(setOf(EventType.Streamed)),
            HoldFrameMetric(caseInfo.previewHolderState.holdFrame(), setOf(EventType.Streamed)),
            StateMetric(setOf(EventType.Connected)),

            BatteryLevelSource(context),
            BatteryChargingProbe(context),
            LowRamCheck(context)
        )

        // Only probes whose supports returns true for the type write fields. If none do, the
        // object is empty and later holds just the header.
        override fun toJson(eventType: EventType): JSONObject {
            return JSONObject().apply {
                metrics
                    .filter { it.supports(eventType) }
                    .forEach { it.writeTo(this) }
            }
        }

        // Only ConnectionListener probes are notified; the other probes only write values when a
        // report is built.
        override fun onEvent(eventType: EventType) {
            metrics.filterIsInstance<ConnectionListener>().forEach { it.onEvent(eventType) }
        }
    }

    /**
     * Holds the types already reported; this class only adds to it.
     */
    private val emittedEvents = HashSet<EventType>()

    private fun encodeEvent(eventType: EventType): JSONObject {
        val event = serializer.toJson(eventType)
        event.putEventHeader(eventType)
        return event
    }

    // Each event type is serialized only the first time it is seen.
    private fun buildEventOnce(eventType: EventType): JSONObject? {
        // Runs before the duplicate check, so listeners see every occurrence. A second Connected
        // still reaches them even though it returns null.
        serializer.onEvent(eventType)
        return if (emittedEvents.contains(eventType)) {
            null
        } else {
            // The type is marked before encoding, so if encodeEvent throws, later calls for that
            // type still return null.
            emittedEvents.add(eventType)
            encodeEvent(eventType)
        }
    }

    override fun process(eventType: EventType): JSONObject? {
        return buildEventOnce(eventType)
    }

    private fun JSONObject.putEventHeader(eventType: EventType) {
        // Written after the probe fields, so put replaces any probe value under the same key. The
        // lowercased enum name turns Streaming into "streaming".
        put("event_type", eventType.name.lowercase())
        put("timestamp", UtcClock.currentUtcMillis())
    }
}

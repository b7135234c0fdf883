/*
 * Holds one sample's id, time range and per-key maps, compared by value.
 */
package com.jallelor.sdk.flow

data class SensorSample(
    val id: Int,
    val firstTimeStampMs: Long,
    val lastTimeStampMs: Long,
    val sensorData: Map<Int, ErrorInfo>,
    val sampleCountDebug: Map<Int, Int>,
)

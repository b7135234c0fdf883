/*
 * Wraps the held frame in a SetExifData command and emits it onto the session's command flow.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.cameray.CameraFrame2
import com.jallelor.sdk.result.CameraCommand

internal class CommandEmitter constructor(
    private val flowSource: CameraSession,
    private val cameraFrame: CameraFrame2,
) {
    suspend fun emitCommand() {
        flowSource.commandFlow.emit(CameraCommand.SetExifData(cameraFrame))
    }
}

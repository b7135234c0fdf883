/*
 * Collects camera commands from a flow and forwards each one to the owner's analyzer, choosing the
 * analyzer callback by command subtype.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.result.CameraCommand
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val owner: EventFlowSource
) : FlowCollector<CameraCommand> {

    override suspend fun emit(value: CameraCommand) {
        val command = value
        // The analyzer is read once per command; when it is null, the command is dropped silently.
        val analyzer = owner.analyzer
        when (command) {
            is CameraCommand.ExposureLockChanged -> {
                analyzer?.onExposureLockChanged(command.isLocked)
            }
            is CameraCommand.SetExifData -> {
                analyzer?.onExifData(command.exifData)
            }
            is CameraCommand.SetFocalLength -> {
                analyzer?.onFocalLength(command.focalLength)
            }
        }
    }
}

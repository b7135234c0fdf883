/*
 * A suspend function object that, when invoked, sends the preview size to the owner's size flow
 * and then a SetFocalLength command to its command flow, in that order.
 */
package com.jallelor.sdk.flow

import android.util.Size
import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.result.CameraCommand
import com.jallelor.sdk.utils.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

/** Publishes the preview size, then the camera's focal length as a command. */
class PreviewSizeEmitter(
    private val owner: CameraSession,
    private val previewSize: Size?,
    private val camera: CameraState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineUtils.checkScope(scope)
        // A null preview size is passed through as is, and the focal length is still sent
        // afterwards.
        owner.getSizeFlow().emit(previewSize)
        // Held as a Number, so toFloat() converts it for the command.
        val focalLength: Number = camera.focalLength()
        owner.getCommandFlow().emit(
            CameraCommand.SetFocalLength(
                focalLength.toFloat()
            )
        )
    }
}

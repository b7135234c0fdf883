/*
 * Defines a closed set of internal camera commands, each carrying one value; because the class is
 * sealed, a when over CameraCommand can be exhaustive.
 */
package com.jallelor.sdk.result

import com.jallelor.sdk.cameray.CameraFrame2

internal sealed class CameraCommand {

    internal data class SetExifData(internal val exifData: CameraFrame2) : CameraCommand()

    internal data class ExposureLockChanged (internal val isLocked : Boolean) : CameraCommand()

    internal data class SetFocalLength(val focalLength: Float) : CameraCommand()

}

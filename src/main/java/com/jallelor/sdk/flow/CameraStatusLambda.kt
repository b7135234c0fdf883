package com.jallelor.sdk.flow

import com.jallelor.sdk.cameray.CameraFrame

internal class CameraStatusLambda(private val host: FaceStream) {

    /** Records the camera in the status lines and reports it to the host. */
    suspend fun runCameraSetup(frame: CameraFrame?) {
        host.statusLines()[FaceStream.LightingSetting.CAMERA_SDK.ordinal] =
            "Camera: ${frame ?: "N/A"}"
        // Unlike the status line, a null frame appears here as the text null.
        host.reportStatus("cameraSDK $frame")
    }
}

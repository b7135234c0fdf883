package com.jallelor.sdk.flow

import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.face.FaceStatus

/**
 * Holds no state; camera state and face status are accepted without any side effect.
 */
internal class CompletionHandler {
    // Nothing to do; only completes the combined flow step.
    suspend operator fun invoke(cameraState: CameraState, faceStatus: FaceStatus) {
    }
}

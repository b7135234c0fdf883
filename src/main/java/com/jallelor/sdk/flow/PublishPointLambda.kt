/*
 * Holds a point and, when invoked from a coroutine, emits it as a gesture event on the session's
 * gesture flow.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.result.FaceGuidance

private class PublishPointLambda(
        private val owner: CaptureSession,
        private val pointX: Double,
        private val pointY: Double
){

    suspend operator fun invoke() {
        owner.gestureEventFlow.emit(FaceGuidance.GestureEvent(this.pointX, this.pointY))
    }
}

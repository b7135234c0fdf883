package com.jallelor.sdk.flow

import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.result.CameraEvent2.CameraError

/**
 * Reports a failure on the owner's error flow, wrapping anything that is not
 * already a [CameraException].
 */
internal class CameraErrorEmitter(
    private val owner: CameraSession,
    private val failure: Exception,
) {
    suspend fun emit() {
        val errorFlow = owner.errorFlow
        // Existing CameraExceptions pass through unwrapped; any other failure is wrapped with the
        // owner's context.
        val errorEvent =
            if (failure is CameraException) CameraError(failure)
            else CameraError(CameraException(owner.context, failure))

        errorFlow.emit(errorEvent)
    }
}

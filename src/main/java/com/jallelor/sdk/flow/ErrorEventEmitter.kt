/*
 * Reports a failure by wrapping the exception, with the owner's appContext, in an
 * UnexpectedErrorException and emitting it as a CaptureFailed event on the owner's errorFlow.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.result.CancelEvent

internal class ErrorEventEmitter(
   private val owner: FrameProcessor,
   private val cause: Exception
) {
   suspend fun emit() {
      owner.errorFlow.emit(
         CancelEvent.CaptureFailed(
            UnexpectedErrorException(owner.appContext, cause)
         )
      )
   }
}

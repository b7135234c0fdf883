// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.flow

import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.frame.FrameSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * Three-argument suspend lambda over a frame and its source whose body does nothing and finishes
 * with Unit.
 */
internal class TryLambda(completion: Continuation<Any?>?) : SuspendLambda(3, completion),
    Function3<CameraFrame, FrameSource, Continuation<Any?>?, Any?> {

    companion object {
        /**
         * Runs a fresh instance's body once with a successful result, so getOrThrow cannot throw
         * and the return is always Unit, never a suspension.
         */
        private fun runSuspended(continuation: Continuation<Any?>?): Any? {
            val tc = TryLambda(continuation)
            val r = tc.invokeSuspend(Result.success(Unit))
            return r
        }
    }

    /**
     * The frame and source are ignored.
     */
    override fun invoke(frame: CameraFrame, source: FrameSource, continuation: kotlin.coroutines.Continuation<Any?>?): Any? = runSuspended(continuation)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return Unit
    }
}

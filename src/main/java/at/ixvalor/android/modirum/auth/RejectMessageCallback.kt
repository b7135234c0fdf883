/*
 * Bridges the SDK's reject callback to a coroutine continuation so that
 * PscObviNorService.rejectMessage can suspend until the SDK answers. On success, the response
 * (possibly null) is wrapped in RejectMessageResult. Both failure hooks resume with an exception,
 * and the server communication hooks only log.
 */
package at.ixvalor.android.modirum.auth

import com.obvinor.obvinor_sdk.Callback
import com.obvinor.obvinor_sdk.ObviNorException
import com.obvinor.obvinor_sdk.message.RejectMessageResponse
import logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RejectMessageCallback(
    private val continuation: Continuation<PscObviNorService.RejectMessageResult>
) : Callback<RejectMessageResponse> {

    override fun onSuccess(response: RejectMessageResponse?) {
        continuation.resume(PscObviNorService.RejectMessageResult(response))
    }

    override fun onError(error: ObviNorException?) {
        // A null error is replaced with IllegalArgumentException, so the continuation never fails
        // with null and rejectMessage still returns Result.failure.
        continuation.resumeWithException(error ?: IllegalArgumentException("error is null"))
    }

    override fun onUnhandledException(error: Exception?) {
        continuation.resumeWithException(error ?: IllegalArgumentException("error is null"))
    }

    override fun serverCommEnded() {
        Logger.d("serverCommEnded")
    }

    override fun serverCommStarting() {
        Logger.d("serverCommStarting")
    }
}

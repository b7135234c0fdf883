/*
 * Bridges the SDK's approve callback to a coroutine continuation so that
 * PscObviNorService.approveMessage can suspend until the SDK answers. On success, the response
 * (possibly null) is wrapped in ApproveMessageResult. Both failure hooks resume the continuation
 * with an exception, and the server communication hooks only log.
 */
package at.ixvalor.android.modirum.auth

import com.obvinor.obvinor_sdk.Callback
import com.obvinor.obvinor_sdk.ObviNorException
import com.obvinor.obvinor_sdk.message.ApproveMessageResponse
import logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ApproveMessageCallback(
    private val continuation: Continuation<PscObviNorService.ApproveMessageResult>
) : Callback<ApproveMessageResponse> {

    override fun onSuccess(response: ApproveMessageResponse?) {
        continuation.resume(PscObviNorService.ApproveMessageResult(response))
    }

    override fun onError(error: ObviNorException?) {
        // A null error is replaced so the continuation always fails with a non-null exception,
        // which approveMessage turns into Result.failure.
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

/*
 * Adapts the SDK's message-list callback to a continuation for
 * PscObviNorService.getRemoteMessages. Success resumes with the whole list, errors resume with an
 * exception, and the server communication hooks only log without touching the continuation.
 */
package at.ixvalor.android.modirum.auth

import com.obvinor.obvinor_sdk.Callback
import com.obvinor.obvinor_sdk.ObviNorException
import com.obvinor.obvinor_sdk.message.MDMessage
import logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GetMessagesCallback(private val continuation: Continuation<List<MDMessage>>) :
    Callback<List<MDMessage>> {

    override fun onSuccess(response: List<MDMessage>?) {
        // A null list from the SDK becomes an empty list, so the caller gets a success with no
        // messages rather than a failure.
        continuation.resume(response ?: emptyList())
    }

    override fun onError(error: ObviNorException?) {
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

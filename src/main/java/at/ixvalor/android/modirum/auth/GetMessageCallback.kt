/*
 * Adapts the SDK's list-returning callback to a continuation that expects a single message.
 * PscObviNorService.getMessage uses it when the message is not in the cache. Success resumes with
 * one message, errors resume with an exception, and the server communication hooks only log.
 */
package at.ixvalor.android.modirum.auth

import com.obvinor.obvinor_sdk.Callback
import com.obvinor.obvinor_sdk.ObviNorException
import com.obvinor.obvinor_sdk.message.MDMessage
import logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GetMessageCallback(private val continuation: Continuation<MDMessage>) :
    Callback<List<MDMessage>> {

    override fun onSuccess(response: List<MDMessage>?) {
        // Only the first element of the returned list is used; any further messages are dropped.
        continuation.resume(response?.firstOrNull()!!)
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

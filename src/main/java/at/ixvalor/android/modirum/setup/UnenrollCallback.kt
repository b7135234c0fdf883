/*
 * Adapts the SDK's unenroll callback to the coroutine suspended in
 * ModirumEnrollmentServiceImpl.unenroll. It resumes that coroutine with the whole
 * UnenrollIssuerResult wrapped, or with the error. The server-communication hooks only log.
 */
package at.ixvalor.android.modirum.setup

import at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.EnrollmentService
import com.obvinor.obvinor_sdk.Callback
import com.obvinor.obvinor_sdk.ObviNorException
import com.obvinor.obvinor_sdk.registration.delete.UnenrollIssuerResult
import logging.Logger
import kotlin.coroutines.Continuation

class UnenrollCallback(
    private val continuation: Continuation<EnrollmentService.UnenrollIssuerResponse>
) : Callback<UnenrollIssuerResult> {

    /**
     * A null result is wrapped as a success too.
     */
    override fun onSuccess(response: UnenrollIssuerResult?) {
        continuation.resumeWith(
            Result.success(EnrollmentService.UnenrollIssuerResponse(response))
        )
    }

    /**
     * A missing error object is replaced by an IllegalArgumentException, so the suspended caller
     * still receives a failure to throw.
     */
    override fun onError(error: ObviNorException?) {
        continuation.resumeWith(
            Result.failure(error ?: IllegalArgumentException("error is null"))
        )
    }

    override fun onUnhandledException(error: java.lang.Exception?) {
        continuation.resumeWith(
            Result.failure(error ?: IllegalArgumentException("error is null"))
        )
    }

    override fun serverCommEnded() {
        Logger.info("serverCommEnded")
    }

    override fun serverCommStarting() {
        Logger.info("serverCommStarting")
    }

}

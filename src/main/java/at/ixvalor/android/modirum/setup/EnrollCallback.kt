/*
 * Bridges the SDK's enroll-commit callback to the coroutine that
 * ModirumEnrollmentServiceImpl.enroll suspends in. It resumes that continuation with either a
 * CreateIssuerResponse or the error. The communication hooks only write log lines.
 */
package at.ixvalor.android.modirum.setup

import at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.EnrollmentService
import com.obvinor.obvinor_sdk.Callback
import com.obvinor.obvinor_sdk.ObviNorException
import com.obvinor.obvinor_sdk.registration.create.EnrollCommitResponse
import logging.Logger
import kotlin.coroutines.Continuation

class EnrollCallback(
    private val continuation: Continuation<EnrollmentService.CreateIssuerResponse>
) : Callback<EnrollCommitResponse> {

    /**
     * Only the issuer is kept from the commit response. A null response gives
     * CreateIssuerResponse(null) and is still reported as a success.
     */
    override fun onSuccess(response: EnrollCommitResponse?) {
        continuation.resumeWith(
            Result.success(EnrollmentService.CreateIssuerResponse(response?.issuer))
        )
    }

    /**
     * A null error becomes an IllegalArgumentException so that a failure still has a Throwable to
     * throw at the suspension point.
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

/*
 * Turns the SDK's callback-style active operation into a suspending call. It holds the coroutine
 * continuation and resumes it with either the wrapped response or the reported error. The two
 * server-communication hooks only log. WelbeRelNotificationServiceImpl creates one of these for
 * each call inside suspendCoroutine.
 */
package at.ixvalor.android.modirum.setup

import at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.WelbeRelNotificationService
import com.obvinor.obvinor_sdk.Callback
import com.obvinor.obvinor_sdk.ObviNorException
import com.obvinor.obvinor_sdk.notification.ActiveResponse
import logging.Logger
import kotlin.coroutines.Continuation

class ActiveCallback(
    private val continuation: Continuation<WelbeRelNotificationService.ActiveServiceResponse>
) : Callback<ActiveResponse> {

    /**
     * A null response still counts as a success and is wrapped unchanged.
     */
    override fun onSuccess(response: ActiveResponse?) {
        continuation.resumeWith(
            Result.success(WelbeRelNotificationService.ActiveServiceResponse(response))
        )
    }

    /**
     * A null error is replaced by a placeholder exception because Result.failure needs a non-null
     * Throwable. That exception is then thrown at the caller's suspension point.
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

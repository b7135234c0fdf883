/*
 * Registers the device's FCM token with the SDK service through an active operation. The
 * token-free active() first awaits the token from Firebase and then delegates to active(fcmToken).
 * That overload suspends on ActiveCallback, maps the outcome to Result<Unit> and logs it.
 * isEnabled returns the issuer cache repository's hasIssuers().
 */
package at.ixvalor.android.modirum.setup

import at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.WelbeRelNotificationService
import at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.WelbeRelNotificationService.ActiveServiceResponse
import com.google.firebase.messaging.FirebaseMessaging
import com.obvinor.obvinor_sdk.ObviNorService
import com.obvinor.obvinor_sdk.notification.ActiveOperation
import logging.Logger
import kotlinx.coroutines.tasks.await
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.suspendCoroutine

class WelbeRelNotificationServiceImpl(
    private val service: ObviNorService?,
) : WelbeRelNotificationService {

    // Fetches the current FCM token and registers it with the Modirum service.
    override suspend fun active(): Result<Unit> {
        val token = try {
            FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation intact. Any other failure to get a token
            // returns early without calling the service.
            if(e is CancellationException) throw e
            return Result.failure(e)
        }
        return active(token)
    }

    override suspend fun active(fcmToken: String): Result<Unit> {
        service ?: return Result.failure(IllegalStateException("ObviNorService must be initialized first"))

        val result: Result<ActiveServiceResponse> = try {
            Result.success(
                suspendCoroutine {
                    val operation =
                        ActiveOperation(
                            Locale.getDefault().language,
                            fcmToken
                        )
                    service.execute(operation, ActiveCallback(it))
                }
            )
        } catch (e: Exception) {
            if(e is CancellationException) throw e
            Result.failure(e)
        }

        result.onSuccess {
            Logger.info("active successful")
        }.onFailure {
            Logger.error(it, "active failed")
        }

        return result.map { }
    }

    override fun isEnabled(): Boolean {
        // Returns false when either the service or its issuer cache repository is null.
        return service?.issuerCacheRepository?.hasIssuers() ?: false
    }

}

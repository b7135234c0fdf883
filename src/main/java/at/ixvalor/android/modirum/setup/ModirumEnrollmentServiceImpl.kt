/*
 * Carries out enrollment against the SDK service. enroll and unenroll each wrap one SDK operation
 * in suspendCoroutine and hand the continuation to a callback. Any error thrown on resumption
 * becomes a failed Result, and the outcome is logged and returned. The issuers list reads the
 * service's issuer cache. When the service is null, both calls fail with IllegalStateException
 * without reaching the SDK, and issuers is empty.
 */
package at.ixvalor.android.modirum.setup

import android.content.Context
import at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.EnrollmentService
import at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.EnrollmentService.CreateIssuerResponse
import at.ixvalor.android.modirum.setup.ModirumSetupSingletonModule.EnrollmentService.UnenrollIssuerResponse
import com.obvinor.obvinor_sdk.ObviNorService
import com.obvinor.obvinor_sdk.registration.MDIssuer
import com.obvinor.obvinor_sdk.registration.create.EnrollLiteDeviceOperation
import com.obvinor.obvinor_sdk.registration.delete.UnenrollIssuerOperation
import logging.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.suspendCoroutine

class ModirumEnrollmentServiceImpl(
    private val service: ObviNorService?,
    private val context: Context
) : EnrollmentService {

    override suspend fun enroll(
        registrationCode: String
    ): Result<EnrollmentService.CreateIssuerResponse> {
        // After this guard, service is smart-cast to non-null, which the lambda below relies on.
        service ?: return Result.failure(IllegalStateException("ObviNorService must be initialized first"))

        val result: Result<CreateIssuerResponse> = try {
            Result.success(
                suspendCoroutine {
                    val operation =
                        EnrollLiteDeviceOperation(
                            context,
                            registrationCode,
                            false
                        )
                    service.execute(operation, EnrollCallback(it))
                }
            )

        } catch (e: Exception) {
            // Cancellation is rethrown instead of being turned into a Result, so cancelling the
            // caller's coroutine still propagates.
            if(e is CancellationException) throw e
            Result.failure(e)
        }

        result.onSuccess {
            Logger.info("enroll successful")
        }.onFailure {
            Logger.error(it, "enroll failed")
        }

        return result
    }

    override suspend fun unenroll(
        issuer: MDIssuer
    ): Result<Unit> {
        service ?: return Result.failure(IllegalStateException("ObviNorService must be initialized first"))

        val result: Result<UnenrollIssuerResponse> = try {
            Result.success(
                suspendCoroutine {
                    val operation = UnenrollIssuerOperation(
                        issuer,
                        context
                    )
                    service.execute(operation, UnenrollCallback(it))
                }
            )
        } catch (e: Exception) {
            if(e is CancellationException) throw e
            Result.failure(e)
        }

        result.onSuccess {
            Logger.info("unenroll successful, alias: ${issuer.alias}")
        }.onFailure {
            Logger.error(it, "unenroll failed, alias: ${issuer.alias}")
        }

        // The UnenrollIssuerResponse is dropped. Callers only learn whether it succeeded or which
        // exception caused the failure.
        return result.map { }
    }

    /**
     * Read from the service on each access rather than cached here. Empty when either the service
     * or its issuer cache repository is null.
     */
    override val issuers: List<MDIssuer>
        get() = service?.issuerCacheRepository?.issuers ?: emptyList()

}

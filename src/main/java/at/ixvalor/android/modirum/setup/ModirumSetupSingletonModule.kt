/*
 * Declares the contracts for the enrollment and notification services, together with their result
 * wrappers. A companion object of factory functions builds the Retrofit API and both service
 * implementations. The outer interface declares no members of its own and serves as a namespace
 * for these nested types and providers.
 */
package at.ixvalor.android.modirum.setup

import android.content.Context
import com.obvinor.obvinor_sdk.ObviNorService
import com.obvinor.obvinor_sdk.notification.ActiveResponse
import com.obvinor.obvinor_sdk.registration.BSIssuer
import com.obvinor.obvinor_sdk.registration.MDIssuer
import com.obvinor.obvinor_sdk.registration.delete.UnenrollIssuerResult
import retrofit2.Retrofit

interface ModirumSetupSingletonModule {

    companion object {
        /**
         * Retrofit builds a runtime proxy that implements the ModirumSetupApi interface.
         */
        fun provideModirumSetupApi(retrofit: Retrofit): ModirumSetupApi {
            return retrofit.create(ModirumSetupApi::class.java)
        }

        /**
         * A null obviNorService is accepted here. The returned service then fails each call with a
         * Result instead of throwing at creation.
         */
        fun provideModirumEnrollmentService(
            context: Context,
            obviNorService: ObviNorService?
        ): EnrollmentService {
            return ModirumEnrollmentServiceImpl(
                service = obviNorService,
                context = context
            )
        }

        fun provideWelbeRelNotificationService(
            obviNorService: ObviNorService?
        ): WelbeRelNotificationService {
            return WelbeRelNotificationServiceImpl(
                service = obviNorService
            )
        }
    }

    interface EnrollmentService {
        suspend fun enroll(registrationCode: String): Result<CreateIssuerResponse>
        suspend fun unenroll(issuer: MDIssuer): Result<Unit>

        val issuers: List<MDIssuer>

        /**
         * The issuer is private, so callers can only compare, hash or print this wrapper. Note
         * that the printed name differs from the class name.
         */
        data class CreateIssuerResponse(private val issuer: BSIssuer?) {
            override fun toString(): String = "PscCreateIssuerResponse(issuer=$issuer)"
        }

        /**
         * Wrapped only to pass the unenroll result through UnenrollCallback.
         * ModirumEnrollmentServiceImpl discards it after logging.
         */
        data class UnenrollIssuerResponse(private val response: UnenrollIssuerResult?) {
            override fun toString(): String = "PscUnenrollIssuerResponse(response=$response)"
        }
    }

    interface WelbeRelNotificationService {
        suspend fun active(): Result<Unit>
        suspend fun active(fcmToken: String): Result<Unit>
        fun isEnabled(): Boolean

        data class ActiveServiceResponse(private val response: ActiveResponse?) {
            override fun toString(): String = "PscActiveResponse(response=$response)"
        }
    }
}

/*
 * Brings device enrollment in line with one customer. It first unenrolls issuers of other
 * customers, and of this customer when the bank account is inactive. Then it activates push
 * notifications and enrolls, both only for an active account. Enrollment reads a device public id
 * from storage, exchanges it over the API for a registration code, and hands that code to the
 * enrollment service. Cleanup must run before enrollment, because the enrolled check scans the
 * same issuer list.
 */
package at.ixvalor.android.modirum.setup

import at.ixvalor.android.core.common.DispatcherProvider
import com.obvinor.obvinor_sdk.registration.MDIssuer
import timber.log.Timber
import kotlinx.coroutines.withContext
import app.storage.PushTokenStore

class ModirumSetupService(
    private val deviceStorage: PushTokenStore,
    private val api: ModirumSetupApi,
    private val enrollmentService: ModirumSetupSingletonModule.EnrollmentService,
    private val pushNotificationService: ModirumSetupSingletonModule.WelbeRelNotificationService,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Marker value carried by a successful setup Result; it holds no data.
     */
    object SetupCompleted

    suspend fun setup(
        customerId: Long,
        isBankAccountActivated: Boolean
    ): Result<SetupCompleted> {
        // -1 is the worker's default when no customer id was passed, so nothing is touched.
        if (customerId == -1L) {
            return Result.failure(IllegalStateException("Modirum setup skipped, invalid customer id provided"))
        }
        // Past the id check, every failure below is only logged, so setup still returns success
        // even when no enrollment happened.
        cleanStaleEnrollments(customerId, isBankAccountActivated)
        enablePushNotifications(isBankAccountActivated)
        enroll(customerId, isBankAccountActivated)
        return Result.success(SetupCompleted)
    }

    // Removes enrollments of other customers, and of this customer when the bank account is not activated
    private suspend fun cleanStaleEnrollments(customerId: Long, isBankAccountActivated: Boolean) {
        // Issuers matched by shouldKeepIssuer are the ones unenrolled; an alias such as "abc" that
        // is not a number counts as another customer's and is removed.
        enrollmentService.issuers
            .filter { shouldKeepIssuer(it, customerId, isBankAccountActivated) }
            .forEach { enrollmentService.unenroll(it) }
    }

    private fun isIssuerForCustomer(issuer: MDIssuer, customerId: Long): Boolean {
        return issuer.alias.toLongOrNull()?.let { id -> customerId == id } ?: false
    }

    private fun isCustomerIssuerInactive(issuer: MDIssuer, isBankAccountActivated: Boolean, customerId: Long): Boolean =
        isIssuerForCustomer(issuer, customerId) && !isBankAccountActivated

    private fun isAliasNotCustomer(issuer: MDIssuer, customerId: Long): Boolean {
        // A non-numeric alias yields true here, the inverse of isIssuerForCustomer, which yields
        // false for it.
        return issuer.alias.toLongOrNull()?.let { id -> customerId != id } ?: true
    }

    private fun shouldKeepIssuer(issuer: MDIssuer, customerId: Long, isBankAccountActivated: Boolean): Boolean =
        isAliasNotCustomer(issuer, customerId) || isCustomerIssuerInactive(issuer, isBankAccountActivated, customerId)

    private suspend fun enablePushNotifications(isBankAccountActivated: Boolean) {
        if (!isBankAccountActivated) {
            Timber.d("Enable Modirum push notifications skipped, isBankAccountActivated == false")
            return
        }
        pushNotificationService.active()
    }

    private suspend fun enroll(customerId: Long, isBankAccountActivated: Boolean) {
        if (!isBankAccountActivated) {
            Timber.d("Modirum enrollment skipped, isBankAccountActivated == false")
            return
        }
        if (isCustomerEnrolled(customerId)) {
            Timber.d("Modirum enrollment skipped, customer already enrolled")
            return
        }

        // A null id from storage aborts enrollment before any network call.
        val publicId = fetchDevicePublicId() ?: run {
            Timber.w("Modirum enrollment failed, empty public device id")
            return
        }

        // A failed request, a null code and a blank code each log and return without enrolling.
        val registrationCode =
            api.fetchRegistrationCode(publicId)
                .getOrElse {
                    Timber.w(it, "Modirum enrollment failed, unable to fetch registration code")
                    return
                }
                .registrationCode
                ?.takeIf { it.isNotBlank() }
                ?: run {
                    Timber.w("Modirum enrollment failed, registration code is null or blank")
                    return
                }

        enrollmentService.enroll(registrationCode)
    }

    private suspend fun fetchDevicePublicId(): String? {
        // Storage is read on the provider's dispatcher rather than the caller's.
        return withContext(dispatcherProvider.dispatcher) { deviceStorage.getToken() }
    }

    private fun isCustomerEnrolled(customerId: Long): Boolean {
        // Alias "42" with customerId 42 counts as enrolled; after cleanup this can only happen
        // when the account is active.
        return enrollmentService.issuers
            .any { issuer -> issuer.alias.toLongOrNull() == customerId }
    }
}

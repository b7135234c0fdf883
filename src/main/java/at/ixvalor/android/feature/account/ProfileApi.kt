/*
 * Declares the Retrofit endpoints for a customer's profile and the JSON models they send and
 * receive, which Gson maps by field name. The endpoints cover email, phone and password changes,
 * deleting the profile, reading profile and compliance data, checking whether the account can be
 * cancelled, and reading and updating vulnerability selections. Each call is a suspend function
 * that returns a Result instead of throwing. Every model carries @Keep so code shrinking does not
 * rename the fields that Gson reads by reflection.
 */
package at.ixvalor.android.feature.account

import androidx.annotation.Keep
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import com.google.gson.annotations.SerializedName

interface ProfileApi {
    @Keep
    data class CancellableStatus(private val reason: String, val isCancellable: Boolean) {
        val cancellableStatusReason: CancellableStatusReason
            get() = CancellableStatusReason.valueOf(reason)
    }

    @Keep
    data class CancellableStatusWrapper(val cancellableStatus: CancellableStatus)

    @Keep
    data class ChangeEmailRequest(val newEmailAddress: String)

    @Keep
    data class ChangePasswordRequest(val oldPassword: String, val newPassword: String)

    @Keep
    data class ComplianceDetailsResponse(
        val firstName: String,
        val lastName: String,
        val street: String,
        val address: String,
        val postcode: String,
        val city: String,
        val email: String,
        val mobilePhoneNumber: MobilePhoneNumber,
        val phoneNumberPrefixes: List<PhoneNumberPrefix>,
        val sourceOfFunds: SourceOfFundsResponse,
        val employmentStatus: EmploymentStatusResponse,
        val addressChangeInfo: AddressChangeResponse,
    ) {
        /**
         * The value field is nullable and holds the current choice, while values lists the
         * options, each identified by id.
         */
        @Keep
        data class SourceOfFundsResponse(
            val value: SourceOfFunds?,
            val values: List<SourceOfFunds>,
        ) {
            @Keep
            data class SourceOfFunds(val id: Int, val value: String)
        }

        @Keep
        data class EmploymentStatusResponse(
            val value: EmploymentStatus?,
            val values: List<EmploymentStatus>,
        ) {
            @Keep
            data class EmploymentStatus(val id: Int, val value: String)
        }

        /**
         * Every field is nullable, so any part of this block may be absent from the response.
         */
        @Keep
        data class AddressChangeResponse(
            val title: String?,
            val description: String?,
            val links: List<Links>?,
            val buttonText: String?,
        ) {
            @Keep
            data class Links(val text: String, val url: String)
        }
    }

    @Keep
    data class ConfirmPhoneChangeRequest(val confirmCode: String)

    /**
     * The JSON key countryCallingCodes is read into phoneNumberPrefixes, so the same property name
     * here and in ComplianceDetailsResponse maps to different keys.
     */
    @Keep
    data class CustomerProfileInfo(
        val customerId: Long,
        val userName: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val mobilePhoneNumber: MobilePhoneNumber,
        @SerializedName("countryCallingCodes")
        val phoneNumberPrefixes: List<PhoneNumberPrefix>
    )

    @Keep
    data class PhoneChangeRequest(val phonePrefix: String, val newPhoneNumber: String)

    @Keep
    data class PhoneNumberPrefix(val prefix: String, val country: String)

    /**
     * The cooldownExpiresAt value is null whenever the response omits it.
     */
    @Keep
    class RequestPhoneChangeResponse(
        @SerializedName("cooldownExpiresAt")
        val cooldownExpiresAt: Long?,
    )

    /**
     * The consent flag is sent together with the list of selections rather than through a separate
     * call.
     */
    @Keep
    data class SelectedVulnerabilitiesRequest(val selectedVulnerabilities: List<String>, val consent: Boolean)

    @Keep
    data class SelectedVulnerabilitiesResponse(val selectedVulnerabilities: List<String>)

    @Keep
    data class VulnerabilitiesData(val vulnerabilitiesGroup: String, val vulnerabilities: List<Vulnerability>)

    @Keep
    data class VulnerabilitiesResponse(val vulnerabilitiesData: List<VulnerabilitiesData>, val consent: Boolean)

    @Keep
    data class Vulnerability(val type: String, val isSelected: Boolean)

    /**
     * The constant names must match the server's reason strings exactly, including case, because
     * CancellableStatus converts them with valueOf.
     */
    enum class CancellableStatusReason {
        MASTERCARD_IS_ACTIVE,
        ACCOUNT_DELETED_OR_CANCELLED,
        ACCOUNT_NOT_FOUND,
        ACCOUNT_PRODUCT_NOT_ACTIVE,
        ACCOUNT_NOT_ACTIVE,
        ACCOUNT_BALANCE_NOT_ZERO,
        ACCOUNT_HAS_OPEN_TRANSACTIONS,
        PINSHOP_PENDING_TRANSACTION,
        NONE
    }
    
    @POST("/api/v1/customer/profile/requestEmailChange")
    suspend fun requestEmailChange(@Body request: ChangeEmailRequest): Result<Unit>

    @POST("/api/v1/customer/profile/requestPhoneChange")
    suspend fun requestPhoneChange(@Body request: PhoneChangeRequest): Result<RequestPhoneChangeResponse>

    /**
     * The request sends only the confirmation code and no phone number.
     */
    @POST("/api/v1/customer/profile/confirmPhoneChange")
    suspend fun confirmPhoneChange(@Body request: ConfirmPhoneChangeRequest): Result<Unit>

    @POST("/api/v1/customer/profile/changePassword")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Result<Unit>

    @DELETE("/api/v1/customer/profile")
    suspend fun deleteProfile(): Result<Unit>

    /**
     * Retrofit resolves a path without a leading slash against the base URL's own path, but
     * resolves the /api/v1 paths from the host root, so these two endpoints can reach a different
     * prefix.
     */
    @GET("v2/customer/profile")
    suspend fun getCustomerProfile(): Result<CustomerProfileInfo>

    /**
     * This call uses the same profile path plus the fields query, and its response arrives wrapped
     * in CancellableStatusWrapper.
     */
    @GET("v2/customer/profile?fields=cancellable_status")
    suspend fun getCancellableStatus(): Result<CancellableStatusWrapper>

    @GET("/api/v1/vulnerabilities/options")
    suspend fun getVulnerabilityOptions(): Result<VulnerabilitiesResponse>

    @GET("/api/v1/vulnerabilities/selected")
    suspend fun getSelectedVulnerabilities(): Result<SelectedVulnerabilitiesResponse>

    @POST("/api/v1/vulnerabilities/update")
    suspend fun updateVulnerabilities(@Body request: SelectedVulnerabilitiesRequest): Result<Unit>
}

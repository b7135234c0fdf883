/*
 * Retrofit endpoint that loads the customer's profile, wrapped in a Result.
 */
package at.ixvalor.android.feature.mastercard.activation

import androidx.annotation.Keep
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import retrofit2.http.GET
import kotlin.Result

interface CustomerProfileApi {
    /**
     * Get customer profile
     */
    @GET("v2/customer/profile")
    suspend fun getCustomerProfile(): Result<CustomerProfileInfo>

    /**
     * Kept from shrinking so its property names still match the response fields when it is
     * deserialized.
     */
    @Keep
    data class CustomerProfileInfo(
        val customerId: Long,
        val userName: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val mobilePhoneNumber: MobilePhoneNumber,
    )
}

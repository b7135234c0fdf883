/*
 * Declares Retrofit endpoints that read and replace the customer's marketing subscriptions and the
 * Mastercard subscription status. Each subscription carries a Status of ACTIVE or WITHDRAWN, and
 * the marketing update sends the whole list as the request body.
 */
package at.ixvalor.android.feature.account.notifications

import androidx.annotation.Keep
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface NotificationPreferencesApi {

    /**
     * Keep stops code shrinking from renaming or removing these models, whose names shape the
     * request and response bodies.
     */
    @Keep
    data class MarketingPreference(
        val type: String,
        val status: Status,
    )

    @Keep
    data class MastercardPreference(val status: Status)

    @Keep
    enum class Status {
        ACTIVE,
        WITHDRAWN,
    }

    @GET("/api/v1/customers/marketingSubscriptions")
    suspend fun getMarketingPreferences() : Result<List<MarketingPreference>>

    @PUT("/api/v1/customers/marketingSubscriptions")
    suspend fun updateMarketingPreferences(@Body request: List<MarketingPreference>) : Result<Unit>

    @GET("/api/v1/customers/mastercard/subscriptions")
    suspend fun getMastercardPreference() : Result<MastercardPreference>

    @PUT("/api/v1/customers/mastercard/subscriptions")
    suspend fun updateMastercardPreference(@Body mastercardPreference: MastercardPreference) : Result<Unit>

}

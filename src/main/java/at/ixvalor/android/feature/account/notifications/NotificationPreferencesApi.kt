package at.ixvalor.android.feature.account.notifications

import androidx.annotation.Keep
import vi.a_2
import vi.f_2
import vi.p_2

interface NotificationPreferencesApi {

    @Keep
    data class MarketingPreference(
        val type: String,
        val status: Status,
    )

    @Keep
    data class MastercardPreference(val status: Status)

    /**
     * Kept from shrinking because the constant names are used at runtime. Renaming one changes the
     * value exchanged with the server.
     */
    @Keep
    enum class Status {
        ACTIVE,
        WITHDRAWN,
    }

    /**
     * The read and the update below use the same path and differ only in their annotation.
     */
    @f_2("/api/v1/customers/marketingSubscriptions")
    suspend fun getMarketingPreferences() : Result<List<MarketingPreference>>

    @p_2("/api/v1/customers/marketingSubscriptions")
    suspend fun updateMarketingPreferences(@a_2 request: List<MarketingPreference>) : Result<Unit>

    @f_2("/api/v1/customers/mastercard/subscriptions")
    suspend fun getMastercardPreference() : Result<MastercardPreference>

    @p_2("/api/v1/customers/mastercard/subscriptions")
    suspend fun updateMastercardPreference(@a_2 mastercardPreference: MastercardPreference) : Result<Unit>

}

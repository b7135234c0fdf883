/*
 * Suspending Retrofit endpoints for ordering a card: delivery options per country, the stored
 * delivery address, address validation, subscription plans and the final order submission.
 */
package at.ixvalor.android.feature.iban

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface CardDeliveryApi {
    @GET("v1/activation/card/delivery/options")
    suspend fun getDeliveryOptions(
        @Query("country_code") countryCode: String
    ): Result<CardDeliveryOptionsResponse>

    @GET("v1/activation/address")
    suspend fun getCardDeliveryAddress(): Result<CardDeliveryAddress>

    @POST("v2/validation/address")
    suspend fun validateAddress(@Body address: CardDeliveryAddress): Result<ValidatedAddress>

    @GET("v2/activation/plans")
    suspend fun getSubscriptionPlans(): Result<SubscriptionPlanResponse>

    /**
     * The annotation has no path, so each call takes its target from checkoutUrl; Retrofit leaves
     * out either header when its value is null.
     */
    @POST
    suspend fun submitOrder(
        @Url checkoutUrl: String,
        @Body request: OrderRequest,
        @Header("threatMetrixIdentifier") tmSessionId: String?,
        @Header("devicePublicId") devicePublicId: String?
    ): Result<Unit>
}

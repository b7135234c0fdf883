/*
 * Retrofit declarations for the options and banks endpoints, each a suspend call whose response
 * arrives wrapped in a Result that callers unwrap, as the bank-welcome provider does with
 * getOrNull.
 */
package at.ixvalor.android.welcome.epin

import at.ixvalor.android.feature.pinshop.PinShopApi
import retrofit2.http.GET
import retrofit2.http.Query
import java.math.BigDecimal

interface EpinOpenApi {
    /**
     * The channel parameter is fixed in the path, and country and language are appended as further
     * query parameters.
     */
    @GET("v1/options?channel=APP")
    suspend fun getOptions(
        @Query("country") country: String,
        @Query("language") language: String
    ): Result<PinShopApi.Options>

    @GET("v1/banks")
    suspend fun getBanks(
        @Query("paymentMethodKey") paymentMethodKey: String,
        @Query("amount") amount: BigDecimal,
        @Query("currency") currency: String,
        @Query("country") country: String
    ): Result<PinShopApi.Banks>
}

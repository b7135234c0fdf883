/*
 * Retrofit endpoints that request the card PIN and activate the card by posting its last digits;
 * both return Result<Unit>, so callers see only success or failure.
 */
package at.ixvalor.android.feature.mastercard.activation

import androidx.annotation.Keep
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import kotlin.Result

interface ActivateCardApi {
    /**
     * Request the PIN of the master card.
     */
    @GET("/api/v1/customers/{userName}/mastercard/pin")
    suspend fun requestPin(): Result<Unit>

    /**
     * Activate the master card.
     */
    @POST("/api/v1/customers/{userName}/mastercard")
    suspend fun activateCard(@Body request: ActivateRequest): Result<Unit>

    @Keep
    data class ActivateRequest(
        val masterCardNumberLastDigits: String,
    )
}

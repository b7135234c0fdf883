package api

import androidx.annotation.Keep
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Server-side check of a new card PIN before it is sent to the card processor.
 */
interface PinValidation {

    @Keep
    data class PinValidationRequest(val pin: String)

    @POST("v2/validation/pin")
    suspend fun validate(@Body request: PinValidationRequest): Result<Unit>
}

/*
 * Declares a Retrofit POST to a card's status endpoint, with the card id filling the path and the
 * device id sent as a header.
 */
package at.ixvalor.android.feature.iban.activatecard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ActivateCardApi {

    @POST("v1/cards/{cardId}/status")
    suspend fun updateCardStatus(
        @Body request: ActivateCardRequest,
        @Header("devicePublicId") devicePublicId: String?,
        @Path("cardId") cardId: String,
    ): Result<Unit>

    @Keep
    data class ActivateCardRequest(
        @SerializedName("last_digits")
        val lastDigits: String,
    ) {
        // These are body properties, not constructor parameters, so callers can't change them, yet
        // Gson still serializes them under these names.
        @SerializedName("change_reason")
        val changeReason = "activation by customer"

        @SerializedName("card_status_operation")
        val cardStatusOperation = "ACTIVATE"
    }
}

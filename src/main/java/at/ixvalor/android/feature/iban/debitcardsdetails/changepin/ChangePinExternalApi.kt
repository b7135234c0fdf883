/*
 * Retrofit calls that use absolute URLs instead of the base URL. One fetches the device's public
 * IP from a JSON service. The other posts the new PIN to the secured URL returned by
 * ChangePinApi.initiateModifyPin, sending a ModifyPinRequest that wraps the entity id, card client
 * code and PIN in a body object next to a hash field.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ChangePinExternalApi {

    @Keep
    data class PublicIpResponse(val ip: String)

    @GET
    suspend fun getPublicIp(
        @Url fetchPublicIpServiceUrl: String? = "https://api.ipify.org?format=json",
    ): Result<PublicIpResponse>

    @Keep
    data class ModifyPinRequest(
        val body: ModifyPinRequestBody,
        val hash: String = "NO_HASH",
    ) {
        @Keep
        data class ModifyPinRequestBody(
            @SerializedName("entity_id")
            val entityId: String,
            @SerializedName("card_client_code")
            val cardClientCode: String,
            val pin: String,
        )

        companion object {
            fun create(
                entityId: String,
                cardClientCode: String,
                pin: String,
            ) =
                ModifyPinRequest(
                    body = ModifyPinRequestBody(
                        entityId = entityId,
                        cardClientCode = cardClientCode,
                        pin = pin,
                    ),
                )
        }
    }

    /**
     * The caller supplies the whole target URL, so this request does not use the Retrofit base
     * URL.
     */
    @POST
    suspend fun submitPin(
        @Url securedUrl: String,
        @Body request: ModifyPinRequest,
    ): Result<Unit>
}

/*
 * Retrofit interface that starts a PIN change for a card by posting an optional public IP. The
 * response holds a secured URL, an entity id and a card client code, which match what
 * ChangePinExternalApi.submitPin and ModifyPinRequest take.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ChangePinApi {

    @Keep
    data class InitiateModifyPinRequest(
        @SerializedName("public_ip")
        val publicIp: String? = null,
    ) {
        /**
         * Declared in the body rather than the constructor, so it is left out of equals and copy
         * but is still written by Gson as the field "action".
         */
        val action = "MODIFY"
    }

    @Keep
    data class InitiateModifyPinResponse(
        @SerializedName("secured_url")
        val securedUrl: String,
        @SerializedName("entity_id")
        val entityId: String,
        @SerializedName("card_client_code")
        val cardClientCode: String,
    )

    /**
     * Retrofit omits the devicePublicId header when it is null.
     */
    @POST("v1/cards/{card_id}/pin")
    suspend fun initiateModifyPin(
        @Path("card_id") cardId: String,
        @Body request: InitiateModifyPinRequest,
        @Header("devicePublicId") devicePublicId: String?,
    ): Result<InitiateModifyPinResponse>
}

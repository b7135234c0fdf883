/*
 * Retrofit declaration of the request that asks for a secured URL for a card's PIN, sent as a POST
 * with a Gson-serialized body and an optional device header.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin

import androidx.annotation.Keep
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import com.google.gson.annotations.SerializedName

interface PinDetailsApi {

    @POST("v1/cards/{card_id}/pin")
    suspend fun retrieveSecuredUrl(
        @Path("card_id") cardId: String,
        @Body body: RetrieveSecuredUrlRequest,
        @Header("devicePublicId") devicePublicId: String?,
    ): Result<SecuredUrlResponse>

    @Keep
    data class RetrieveSecuredUrlRequest(
        @SerializedName("public_ip")
        val publicIp: String?,
    ) {
        // Declared in the class body, so its value is always RETRIEVE, and Gson still writes it as
        // action.
        val action: String = "RETRIEVE"
    }

    @Keep
    data class SecuredUrlResponse(
        @SerializedName("secured_url")
        val securedUrl: String,
    )
}

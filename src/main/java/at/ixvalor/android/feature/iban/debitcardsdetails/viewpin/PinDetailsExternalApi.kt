/*
 * Declares the Retrofit calls that fetch the device's public IP and a card PIN from a given URL,
 * and the JSON shapes their responses decode into.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin

import androidx.annotation.Keep
import retrofit2.http.GET
import retrofit2.http.Url
import com.google.gson.annotations.SerializedName

interface PinDetailsExternalApi {
    @Keep
    data class PublicIpResponse(val ip: String)

    @Keep
    data class PinDetails(
        private val body: PinDetailsBody
    ) {
        /**
         * Only the PIN is exposed; the wrapping body stays private.
         */
        val pin: String get() = this.body.pin

        @Keep
        data class PinDetailsBody(
            @SerializedName("card_pin")
            val pin: String,
        )
    }

    @GET
    suspend fun getPublicIp(@Url fetchPublicIpServiceUrl: String? = "https://api.ipify.org?format=json"): Result<PublicIpResponse>

    @GET
    suspend fun getPinDetails(@Url securedUrl: String): Result<PinDetails>
}

/*
 * Gson model of the push-tokenize reply: timestamps and a card code as strings, with the
 * push-tokenize request data nested two levels down inside.
 */
package at.ixvalor.android.feature.googlepay.provisioning.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PushTokenizeResponse(
    @SerializedName("create_time")
    val createdTime: String,

    @SerializedName("last_modified_time")
    val lastModifiedTime: String,

    @SerializedName("card_client_code")
    val cardClientCode: String,

    @SerializedName("google_card_provision_token_response")
    val googleCardProvisioningTokenResponse: XPayGoogleCardProvisionTokenResponse
)

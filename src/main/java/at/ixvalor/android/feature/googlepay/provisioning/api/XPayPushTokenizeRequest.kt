/*
 * Card data from the push-tokenize response: display text, last digits, network, provider, opaque
 * card string and user address.
 */
package at.ixvalor.android.feature.googlepay.provisioning.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class XPayPushTokenizeRequest(
    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("last_digits")
    val lastDigits: String,

    val network: String,

    @SerializedName("token_service_provider")
    val tokenServiceProvider: String,

    @SerializedName("opaque_payment_card")
    val opaquePaymentCard: String,

    @SerializedName("user_address")
    val userAddress: XPayUserAddress
)

/*
 * Single-field wrapper matching the JSON nesting that holds the push-tokenize request data inside
 * the response.
 */
package at.ixvalor.android.feature.googlepay.provisioning.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class XPayGoogleCardProvisionTokenResponse(
    @SerializedName("push_tokenize_request_data")
    val pushTokenizeRequestData: XPayPushTokenizeRequest
)

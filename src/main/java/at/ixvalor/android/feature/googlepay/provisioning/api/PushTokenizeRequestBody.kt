/*
 * Gson JSON body for a push-tokenize request: app version, wallet identifiers, and two fixed
 * fields.
 */
package at.ixvalor.android.feature.googlepay.provisioning.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PushTokenizeRequestBody(
    @SerializedName("provisioning_app_version")
    val provisioningAppVersion: String,

    @SerializedName("google_security")
    val security: SecurityObject
) {
    /**
     * Body properties: constant, outside equals and copy, still serialized.
     */
    @SerializedName("device_type")
    val deviceType: String = "MOBILE_PHONE"

    @SerializedName("xpay_type")
    val xpayType: String = "GOOGLE"
}

/*
 * Wallet account and device identifiers, serialized under the google_security key of the
 * push-tokenize request body.
 */
package at.ixvalor.android.feature.googlepay.provisioning.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SecurityObject(
    @SerializedName("wallet_account_id")
    val walletAccountId: String,

    @SerializedName("device_id")
    val deviceId: String
)

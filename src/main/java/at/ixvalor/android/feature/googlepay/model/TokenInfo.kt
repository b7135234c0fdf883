/*
 * Holds one digital wallet token record, with its requestor, state, device and optional card, read
 * by Gson from snake_case keys and parcelable for passing between Android components.
 */
package at.ixvalor.android.feature.googlepay.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from renaming fields that Gson reads by reflection.
 */
@Serializable
@Keep
@Parcelize
data class TokenInfo(
    @SerializedName("digital_wallet_token")
    val digitalWalletToken: String,
    @SerializedName("token_requestor_name")
    val tokenRequestorName: String,
    val state: String?,
    @SerializedName("state_reason")
    val stateReason: String?,
    @SerializedName("fulfillment_status")
    val fulfillmentStatus: String?,
    val device: DeviceInfo,
    val card: CardInfo?,
    @SerializedName("pan_reference_id")
    val panReferenceId: String?,
    @SerializedName("token_reference_id")
    val tokenReferenceId: String?,
) : Parcelable

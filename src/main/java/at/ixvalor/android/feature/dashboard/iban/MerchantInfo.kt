/*
 * Holds a merchant's name and address. Every field may be null, and the class can be serialized
 * and passed in Parcels.
 */
package at.ixvalor.android.feature.dashboard.iban

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class MerchantInfo(
    val name: String?,
    val street: String?,
    val city: String?,
    val country: String?,
    val state: String?,
    val zip: String?,
) : Parcelable

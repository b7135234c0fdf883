/*
 * Describes a SEPA transfer recipient by uuid, IBAN, optional BIC and beneficiary name, and can be
 * passed as a Parcelable.
 */
package at.ixvalor.android.feature.iban.moneytransfer.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key beneficiary_name to name; the other keys match property names, and bic
 * may be null.
 */
@Keep
@Parcelize
data class SepaRecipient(
    val uuid: String,
    val iban: String,
    val bic: String?,
    @SerializedName("beneficiary_name") val name: String
): Parcelable

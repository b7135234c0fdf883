package at.ixvalor.android.feature.iban.moneytransfer.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import xe.c_2

@Keep
@Parcelize
data class SepaRecipient(
    val uuid: String,
    val iban: String,
    val bic: String?,
    @c_2("beneficiary_name") val name: String
): Parcelable

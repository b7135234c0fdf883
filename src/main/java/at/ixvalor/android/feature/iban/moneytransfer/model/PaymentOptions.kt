/*
 * Carries an account's balance, currency, fee and minimum and maximum transfer amounts as one
 * value.
 */
package at.ixvalor.android.feature.iban.moneytransfer.model

import android.os.Parcelable

import androidx.annotation.Keep

import at.ixvalor.android.core.common.format.TextResource

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize and Serializable both generate code from the constructor, so each price field's type
 * must support both encodings.
 */
@Keep
@Parcelize
@Serializable
data class PaymentOptions(
    val accountBalance: TextResource.PriceTextResource,
    val accountCurrency: String,
    val fee: TextResource.PriceTextResource,
    val maxTransferAmount: TextResource.PriceTextResource,
    val minTransferAmount: TextResource.PriceTextResource
) : Parcelable

/*
 * Pairs an amount with a currency code as a PscMonetaryAmount that can be serialized and
 * parcelled.
 */
package at.ixvalor.android.feature.dashboard.iban

import android.os.Parcelable

import androidx.annotation.Keep

import at.ixvalor.android.core.common.model.PscMonetaryAmount
import at.ixvalor.android.core.common.navigation.BigDecimalSerializer

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class MonetaryAmount(
    @Serializable(with = BigDecimalSerializer::class)
    override val amount: BigDecimal,
    override val currency: String
) : PscMonetaryAmount, Parcelable

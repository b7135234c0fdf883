/*
 * Holds two balances decoded by Gson from one response. Each balance is a nested amount type that
 * is also Parcelable and kotlinx-serializable, so it can be written into a Parcel or encoded by
 * kotlinx serialization as well.
 */
package at.ixvalor.android.feature.iban

import android.os.Parcelable
import androidx.annotation.Keep
import at.ixvalor.android.core.common.model.PscMonetaryAmount
import at.ixvalor.android.core.common.navigation.BigDecimalSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class IbanAccountBalanceResponse(
    @SerializedName("mypins_balance") val myPinsBalance: MonetaryAmount,
    @SerializedName("account_balance") val accountBalance: MonetaryAmount
) {
    /**
     * BigDecimal has no built-in kotlinx serializer, so amount names BigDecimalSerializer; both
     * properties override PscMonetaryAmount.
     */
    @Keep
    @Serializable
    @Parcelize
    data class MonetaryAmount(
        @Serializable(with = BigDecimalSerializer::class) override val amount: BigDecimal,
        override val currency: String
    ) :
        Parcelable, PscMonetaryAmount
}

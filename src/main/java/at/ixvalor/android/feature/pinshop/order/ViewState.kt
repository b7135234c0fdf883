/*
 * Holds the state of the pin-shop order screen: loading flags, the allowed face-value range and
 * its currency, payment choices, last-used selections and quick-pick buttons. The range and submit
 * checks are computed from these fields on each call. canSubmitOrder combines the range check with
 * the other conditions.
 */
package at.ixvalor.android.feature.pinshop.order

import android.os.Parcelable
import androidx.annotation.Keep
import at.ixvalor.android.core.common.format.TextResource
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

data class ViewState(
    val createOrderInProgress: Boolean = false,
    val initializationInProgress: Boolean = true,
    val minFaceValue: BigDecimal = BigDecimal.ZERO,
    val maxFaceValue: BigDecimal = BigDecimal.ZERO,
    val faceValueCurrencyCode: String = "n/a",
    val paymentMethods: List<PaymentMethodUiModel> = emptyList(),
    val selectedPaymentMethod: PaymentMethodUiModel? = null,
    val selectedBank: BankUiModel? = null,
    val selectedFaceValue: BigDecimal? = null,
    val acceptedTermsAndConditions: Boolean = false,
    val lockedForTransactions: Boolean = false,
    val fetchError: Boolean = false,
    val isAutoTopUpSelected: Boolean = false,
    val isAutoTopUpEnforced: Boolean = false,
    val isAutoTopUpEnabled: Boolean = false,
    val lastUsedFaceValue: TextResource.MonetaryAmountTextResource? = null,
    val lastUsedPaymentMethod: PaymentMethodUiModel? = null,
    val lastUsedAutoTopUpValue: Boolean? = null,
    val faceValueSelectionButtons: List<FaceValueSelectionButtonUiModel> = emptyList(),
) {
    @Parcelize
    @Keep
    @Serializable
    data class PaymentMethodUiModel(
        val key: String,
        val name: String,
        val bankRequired: Boolean,
        val currency: String,
        val fee: String
    ) : Parcelable {
        /**
         * Has no backing field, so it is not part of the parcel or the serialized form. It is
         * rebuilt from key on each read.
         */
        val logoUrl: String
            get() = "https://shop.example/pinshop/assets/images/payment/$key.svg"
    }

    @Parcelize
    data class FaceValueSelectionButtonUiModel(val value: TextResource.PriceTextResource) :
        Parcelable

    @Parcelize
    @Keep
    @Serializable
    data class BankUiModel(val id: String, val name: String) : Parcelable

    /**
     * A null selection never exceeds the maximum. The bound is inclusive, and with the default
     * maximum of zero any positive selection exceeds it.
     */
    fun exceedsMaxFaceValue(): Boolean = selectedFaceValue != null && selectedFaceValue > maxFaceValue

    /**
     * Both bounds are inclusive and the comparisons use compareTo, so with min 10 and max 100,
     * both 10.0 and 100 pass, while 100.01 fails.
     */
    fun isFaceValueInRange(): Boolean = selectedFaceValue != null && (selectedFaceValue <= maxFaceValue && selectedFaceValue >= minFaceValue)

    /**
     * A locked account blocks submission even when every other condition holds.
     */
    fun canSubmitOrder(): Boolean {
        return isFaceValueInRange() &&
                selectedPaymentMethod != null &&
                acceptedTermsAndConditions &&
                !lockedForTransactions
    }
}

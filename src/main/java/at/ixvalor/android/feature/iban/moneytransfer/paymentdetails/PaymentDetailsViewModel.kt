package at.ixvalor.android.feature.iban.moneytransfer.paymentdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import at.ixvalor.android.core.common.extensions.parseBigDecimalOrZero
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.TextResource.IdTextResource
import at.ixvalor.android.core.common.format.TextResource.PriceTextResource
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import at.ixvalor.android.feature.iban.moneytransfer.model.PaymentOptions
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData
import app.res.ids.DrawableIds
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import resources.DrawableResource
import app.resources2.ResourceIds

class PaymentDetailsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val transferData: SepaTransferData
    val paymentOptions: PaymentOptions
    val isEdit: Boolean

    init {
        // Navigation arguments must be present under "args"; requireNotNull throws
        // IllegalArgumentException otherwise, as it also does when the transfer data is missing.
        val args = requireNotNull(
            savedStateHandle.get<IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs>("args")
        ) { "args == null" }
        val (data, options, edit) = args
        transferData = requireNotNull(data) { "formData == null" }
        paymentOptions = options
        isEdit = edit
    }

    /**
     * The maximum check is strict: with a maximum of 1000, an amount of 1000 is accepted, while
     * 1000.01 gives the exceeded error and an invalid form.
     */
    data class FormData(
        val description: String,
        val amount: PriceTextResource,
        val fee: IdTextResource,
        val currency: DrawableResource,
        val totalAmount: PriceTextResource,
        private val maxAmount: PriceTextResource
    ) {


        /** Checks if [amount] exceeds the maximum allowed [maxAmount]. */
        private fun isAmountOverMax() = amount.amount > maxAmount.amount

        /** Returns error message resource if amount exceeds allowed maximum */
        val amountError: IdTextResource
            get() = if (isAmountOverMax()) IdTextResource(
                ResourceIds.iban_payment_details_payment_details_message_exceeded
            ) else IdTextResource.DEFAULT

        /**
         * Form data is valid when [description] has 1 to 140 characters and [amount] is positive
         * and not over the maximum
         */
        val isValid: Boolean
            get() = description.isNotEmpty() && description.length <= 140 && amount.amount > BigDecimal.ZERO && !isAmountOverMax()

        companion object {
            fun forCurrency(currency: String): FormData {
                return FormData(
                    "",
                    PriceTextResource(BigDecimal.ZERO, currency),
                    IdTextResource.DEFAULT,
                    DrawableResource(DrawableIds.ic_currency),
                    PriceTextResource(BigDecimal.ZERO, currency),
                    PriceTextResource(BigDecimal.ZERO, currency)
                )
            }
        }
    }

    /**
     * Starts with zero amounts and an empty description, so the form is invalid until the user
     * enters both.
     */
    private val mutableFormState = MutableStateFlow(FormData.forCurrency("EUR"))
    val formState: Flow<FormData> = mutableFormState

    /**
     * Creates filled [SepaTransferData] with current form values
     * @return [SepaTransferData] object with filled [FormData] values
     */
    fun buildTransferData(): SepaTransferData {
        // The fee cast relies on fee having been built by recalculateTotals, which puts
        // paymentOptions.fee first in its arguments, so this expects at least one amount change to
        // have happened.
        return transferData.copy(
            description = mutableFormState.value.description,
            amount = mutableFormState.value.amount,
            // the fee amount is the first argument of the fee label
            fee = mutableFormState.value.fee.args[0] as PriceTextResource,
            totalAmount = mutableFormState.value.totalAmount,
        )
    }

    /**
     * Recalculates amount, fee, total and maximum amount from [currentAmount] and [paymentOptions]
     * and updates [formState] accordingly. If [currentAmount] is null, 0 is used instead.
     *
     * @param currentAmount The entered amount, or null if none was entered.
     */
    private fun recalculateTotals(currentAmount: BigDecimal?) {
        val amount = currentAmount ?: BigDecimal.ZERO
        // For example, an amount of 20.00 with a fee of 1.50 gives a total of 21.50.
        val totalAmount = amount + paymentOptions.fee.amount
        val maxAmount = paymentOptions.maxTransferAmount.amount
        // update replaces the state atomically, and copy keeps the current description.
        mutableFormState.update {
            it.copy(
                amount = PriceTextResource(amount, "EUR"),
                fee = IdTextResource(
                    ResourceIds.iban_payment_details_fee_label,
                    arrayListOf(paymentOptions.fee)
                ),
                totalAmount = if (amount.compareTo(BigDecimal.ZERO) == 0) {
                    // compareTo ignores scale, so "0" and "0.00" both count as zero and show the
                    // placeholder instead of a total equal to the fee alone.
                    val options = TextResource.TextResourceFormatOptions("--,-- EUR", false)
                    PriceTextResource(BigDecimal.ZERO, "EUR", options)
                } else PriceTextResource(totalAmount, "EUR"),
                maxAmount = PriceTextResource(maxAmount, "EUR")
            )
        }
    }

    /**
     * Callback invoked when user changes the amount field.
     * Recalculates totals using [recalculateTotals].
     *
     * @param rawAmount The raw string input amount by user.
     */
    fun onAmountChanged(rawAmount: String) {
        // Empty input goes through the null path and ends as a zero amount.
        if (rawAmount.isEmpty()) {
            recalculateTotals(null)
        } else {
            val amount = rawAmount.parseBigDecimalOrZero()
            recalculateTotals(amount)
        }
    }

    /**
     * Callback invoked when user changes the description field.
     * Updates `formState` accordingly.
     *
     * @param description Full description text entered by user.
     */
    fun onDescriptionChanged(description: String) {
        mutableFormState.update {
            it.copy(description = description)
        }
    }
}

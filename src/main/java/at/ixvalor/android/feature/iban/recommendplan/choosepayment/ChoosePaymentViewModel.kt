/*
 * Holds the state for a screen where the user picks payment options. During construction it seeds
 * a fixed list of five options, and it exposes the state as a flow. Each option carries a mutable
 * checked flag, so the view toggles the objects in place and hands lists back here for the button
 * rule and for tracking. State never changes on its own, so the view must call
 * updateNextButtonEnabled after each toggle.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosepayment

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.OrderOptionIds
import at.ixvalor.android.feature.iban.OrderTrackingEventsImpl
import icons.IconRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.resources2.ResourceIds

class ChoosePaymentViewModel(
    private val tracker: OrderTrackingEventsImpl
) : ViewModel() {

    /**
     * Starts with no options and the button disabled. The init block fills in the options before
     * construction ends, so any collector sees the five options from its first value.
     */
    private val internalState = MutableStateFlow(ViewState())

    val state: Flow<ViewState> = internalState

    init {
        internalState.update {
            it.copy(
                paymentOptions = listOf(
                    PaymentOptionUiModel(
                        OrderOptionIds.DEBIT_CARD,
                        IconRes.CREDITCARD_MULTICOLOR,
                        TextResource.IdTextResource(ResourceIds.order_payment_method_debit_card)
                    ),
                    PaymentOptionUiModel(
                        OrderOptionIds.INTERNET_PAYMENT_SERVICE,
                        IconRes.DEVICE_MULTICOLOR,
                        TextResource.IdTextResource(ResourceIds.order_payment_method_internet_payment_service)
                    ),
                    PaymentOptionUiModel(
                        OrderOptionIds.CREDIT_DIRECT_DEBIT,
                        IconRes.BANK_MULTICOLOR,
                        TextResource.IdTextResource(ResourceIds.order_payment_method_credit_direct_debit)
                    ),
                    PaymentOptionUiModel(
                        OrderOptionIds.STORED_VALUE_PRODUCT,
                        IconRes.PIGGY_BANK_MULTICOLOR,
                        TextResource.IdTextResource(ResourceIds.order_payment_method_stored_value_product)
                    ),
                    PaymentOptionUiModel(
                        OrderOptionIds.ALL_PAYMENT_OPTIONS,
                        IconRes.PLUS_MULTICOLOR,
                        TextResource.IdTextResource(ResourceIds.order_payment_method_all_payment_options)
                    )
                )
            )
        }
    }

    /**
     * The button is enabled when at least one item is checked. For example, three items with only
     * the second checked give true, while an empty list or a list with nothing checked gives
     * false.
     */
    fun updateNextButtonEnabled(items: List<PaymentOptionUiModel>) {
        val containsSelectedItem = items.any { it.checked }
        internalState.update { it.copy(nextButtonEnabled = containsSelectedItem) }
    }

    /**
     * Sends the ids of checked items only, in list order; if nothing is checked, an empty id list
     * is sent.
     */
    fun trackSelectedPayment(paymentOptions: List<PaymentOptionUiModel>) {
        tracker.trackPaymentOptions(paymentOptions.filter { it.checked }.map { it.id })
    }

    fun trackScreen() {
        tracker.trackSkipOffer()
    }

    /**
     * checked is a var, so a toggle mutates the shared instance in place; it also takes part in
     * the data class's equals.
     */
    data class PaymentOptionUiModel(
        val id: Int,
        @DrawableRes val iconId: Int,
        val option: TextResource.IdTextResource,
        var checked: Boolean = false
    )

    data class ViewState(
        val paymentOptions: List<PaymentOptionUiModel>? = null,
        val nextButtonEnabled: Boolean = false,
    )
}

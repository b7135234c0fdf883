/*
 * Renders a CheckoutModel into the IBAN overview layout and wires its clicks. bind fills the plan,
 * card and fee texts, and it shows or hides the delivery rows depending on whether a delivery
 * model exists. bindListeners routes taps on the terms title to onFeeInfo and sends a
 * CheckoutRequested intent through the channel when the bottom pager button is tapped.
 */
package at.ixvalor.android.feature.iban.checkout

import android.content.Context
import app.iban.binding.IbanOverviewBinding
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.applyPaddingInsets
import at.ixvalor.android.feature.iban.deliveryoptions.formatType
import at.ixvalor.android.feature.iban.deliveryoptions.toDateRangeResource
import kotlinx.coroutines.channels.SendChannel

internal fun bind(binding: IbanOverviewBinding, model: CheckoutModel) {
    binding.textRow10.setText(model.planTitle)
    binding.tvDeliveryAddress.setText(model.deliveryModel?.deliveryAddress)
    binding.tvDebitCardType.setTextViewText(model.cardType)
    binding.tvTotalAmount.setTextViewText(model.totalAmount)
    binding.tvSubscriptionFee.setTextViewText(model.subscriptionFee)

    // With no delivery model, the option, fee and address rows are hidden together with their
    // labels instead of showing blank values.
    val intent = model.deliveryModel
    if (intent != null) {
        binding.tvDeliveryOption.setText(formatDeliveryOption(intent, binding.root.context))
        binding.tvDeliveryFee.setTextViewText(intent.deliveryFee)
    } else {
        binding.tvDeliveryOption.hide()
        binding.tvDeliveryOptionLabel.hide()

        binding.tvDeliveryFeeLabel.hide()
        binding.tvDeliveryFee.hide()

        binding.tvDeliveryAddress.hide()
        binding.tvDeliveryAddressLabel.hide()
    }
}

/**
 * Joins the formatted type and its date range as "<type>: <range>", resolving the range resource
 * with the view's context.
 */
private fun formatDeliveryOption(deliveryModel: CheckoutModel.DeliveryModel, context: Context): String {
    return deliveryModel.deliveryOption.formatType() + ": " + deliveryModel.deliveryOption.toDateRangeResource().formatTextResource(
        context)
}

internal fun bindListeners(
    binding: IbanOverviewBinding,
    events: SendChannel<CheckoutIntent>,
    onFeeInfo: () -> Unit,
    checkoutAction: CheckoutAction,
) {
    binding.toolbar.applyPaddingInsets(false, true, false, false)

    binding.tvTermsAndConditionsTitle.setDebouncedClickListener {
        onFeeInfo()
    }

    binding.pagingBar.binding.btnBottomPagerBar.setDebouncedClickListener {
        // trySend does not suspend, so if the channel cannot accept the intent, that tap is
        // dropped.
        events.trySend(CheckoutIntent.CheckoutRequested(checkoutAction))
    }
}

/*
 * Applies a payment method choice to the order state, sending events through eventChannel. Methods
 * that need a bank either clear the choice, prompt for an amount, start bank selection or are
 * stored. Other methods are stored with order status, error and orderStatusArgs reset.
 */
package at.ixvalor.android.feature.pinshop.order

import kotlinx.coroutines.flow.update

internal suspend fun OrderViewModel.onPaymentMethodSelected(
    selectedPaymentMethod: ViewState.PaymentMethodUiModel?,
    paymentMethod: ViewState.PaymentMethodUiModel,
) {

    // A null selection goes to the else branch, so clearing the choice also resets the order
    // status.
    if (selectedPaymentMethod?.bankRequired == true) {

        if (isSelectAmountValid()) {
            events = false
            eventChannel.send(
                OrderViewModel.OrderEvent.ClearPaymentSelection
            )
        } else {

            if (stateFlow.value.isAmountSelected) {

                if (stateFlow.value.selectedBank != null) {
                    stateFlow.update {
                        it.copy(selectedPaymentMethod = selectedPaymentMethod, orderError = null)
                    }
                } else {
                    // No bank chosen yet for a method that needs one
                    selectBankAccount(paymentMethod = selectedPaymentMethod)
                }
            } else {
                // The clear event is sent before the amount prompt, and the prompt names the
                // method passed as paymentMethod.
                eventChannel.send(
                    OrderViewModel.OrderEvent.ClearPaymentSelection
                )

                eventChannel.send(
                    OrderViewModel.OrderEvent.ShowSelectAmountMessage(paymentMethod = paymentMethod.name)
                )
            }
        }
    } else {
        stateFlow.update {
            // The also block clears orderStatusArgs together with the state update.
            it.copy(selectedPaymentMethod = selectedPaymentMethod, orderStatus = null, orderError = null).also {
                orderStatusArgs = null
            }
        }

    }
}

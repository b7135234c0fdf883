/*
 * Helpers for OrderCardViewModel that read the OrderCardInfo argument from saved state and change
 * only the status held in the state flow.
 */
package at.ixvalor.android.feature.mastercard.order

import androidx.lifecycle.SavedStateHandle
import at.ixvalor.android.feature.mastercard.order.OrderCardViewModel.OrderCardStatus
import at.ixvalor.android.feature.mastercard.order.OrderCardViewModel.ViewModelData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

private const val KEY_ARGUMENT_ORDER_INFO = "key_argument_order_info"

internal val SavedStateHandle.orderInfo: OrderCardInfo?
    get() = get<OrderCardInfo>(KEY_ARGUMENT_ORDER_INFO)

internal fun MutableStateFlow<ViewModelData>.setStatus(
    state: OrderCardStatus,
) {
    // update applies the copy atomically, so concurrent changes to other fields are kept.
    update { it.copy(viewState = state) }
}

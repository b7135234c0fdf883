package at.ixvalor.android.feature.iban

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the selected plan and the card delivery choices of the iban flow.
 */
class IbanDeliveryState {
    private var _plan: SubscriptionPlanResponse.Plan? = null
    val plan: SubscriptionPlanResponse.Plan?
        get() = _plan
    var deliveryAddress: CardDeliveryAddress? = null
    var deliveryOption: CardDeliveryOption? = null
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * Passing null also clears the plan; either way the address and option chosen for the previous
     * plan are dropped, while deliveryOptions is kept.
     */
    fun selectPlan(plan: SubscriptionPlanResponse.Plan?) {
        _loading.value = true
        // reset address and selected option for the newly selected plan
        deliveryAddress = null
        deliveryOption = null
        _plan = plan
    }

    var deliveryOptions: List<CardDeliveryOption> = emptyList()
}

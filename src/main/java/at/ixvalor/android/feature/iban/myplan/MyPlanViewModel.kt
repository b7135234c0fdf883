/*
 * Loads the current plan and the upgrade options in two parallel coroutines started at
 * construction, and each writes its outcome into one shared state flow. Each fetch stores its
 * success or failure first and only then clears its own loading flag. The upgrade plan it finds is
 * also passed to the delivery data store. State turns the raw results into display text and
 * decides which errors are visible.
 */
package at.ixvalor.android.feature.iban.myplan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.iban.IbanDeliveryState
import at.ixvalor.android.feature.iban.SubscriptionPlanResponse
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.Strings

class MyPlanViewModel(
  private val api: MyPlanApi,
  private val dataStore: IbanDeliveryState,
) : ViewModel() {

  private val _state = MutableStateFlow(State())
  /**
   * The flow is exposed read-only. All writes go through update, so the two coroutines' changes
   * don't overwrite each other.
   */
  val state: Flow<State> = _state

  init {
    viewModelScope.launch { fetchMyPlan() }
    viewModelScope.launch { fetchMyPlanUpgradeOptions() }
  }

  private suspend fun fetchMyPlan() {
    api.getMyPlan()
      .onSuccess { plan -> _state.update { it.copy(myPlan = plan) } }
      .onFailure { e -> _state.update { it.copy(myPlanError = e) } }
    // This runs after either branch, so isLoadingMyPlan turns false only once the plan or its
    // error is stored.
    _state.update { it.copy(isLoadingMyPlan = false) }
  }

  private suspend fun fetchMyPlanUpgradeOptions() {
    api.getUpgradeOptions()
      .onSuccess { response ->
        val plan = response.getFirstAvailablePlan
        dataStore.selectPlan(plan)
        _state.update { it.copy(upgradePlan = plan) }
      }
      .onFailure { e ->
        _state.update { it.copy(_upgradePlanError = if (isUpgradeUnavailableError(e)) e else null) }
      }
    _state.update { it.copy(isLoadingUpgradeOption = false) }
  }

  data class State(
    val isLoadingMyPlan: Boolean = true,
    private val myPlanError: Throwable? = null,
    val myPlan: MyPlan? = null,
    val isLoadingUpgradeOption: Boolean = true,
    val upgradePlan: SubscriptionPlanResponse.Plan? = null,
    private val _upgradePlanError: Throwable? = null,
  ) {
    /**
     * These derived values are computed each time a State is built, so every copy recomputes them
     * from the constructor fields.
     */
    val myPlanTitle: TextResource? = myPlan?.let {
      TextResource.IdTextResource(Strings.my_plan_title, listOf(TextResource.SimpleTextResource(it.title)))
    }
    val myPlanPrice: TextResource? = myPlan?.let { formatPrice(it.price, it.currency) }
    val myPlanActiveFrom: TextResource? = myPlan?.let {
      TextResource.DateTextResource(it.activeFrom, TextResource.DateTextResource.Formatter.DEFAULT_ANDROID)
    }
    val myPlanRenewOn: TextResource? = myPlan?.let {
      TextResource.DateTextResource(it.renewOn, TextResource.DateTextResource.Formatter.DEFAULT_ANDROID)
    }
    val upgradePlanTitle: TextResource? = upgradePlan?.let {
      TextResource.IdTextResource(Strings.my_plan_upgrade_title, listOf(TextResource.SimpleTextResource(it.title)))
    }
    val upgradePlanPrice: TextResource? = upgradePlan?.let { formatPrice(it.price, it.currency) }
    val upgradePlanFeatures: List<TextResource.SimpleTextResource> =
      upgradePlan?.features?.map { TextResource.SimpleTextResource(it.text) } ?: emptyList()

    // The upgrade error is only shown once the plan itself loaded without error
    val upgradePlanError: Throwable? = if (isLoadingMyPlan || myPlanError != null) null else _upgradePlanError
    /**
     * An error with code 230471 sets this flag and is left out of visibleMyPlanError. Every other
     * plan error stays visible.
     */
    val isMyPlanMissing: Boolean = myPlanError is PscError && myPlanError.codeInt == 230471
    val visibleMyPlanError: Throwable? = if (!isMyPlanMissing) myPlanError else null

    // A zero price is shown as is, any other price with the recurring format
    private fun formatPrice(price: BigDecimal, currency: String): TextResource {
      val resource = TextResource.PriceTextResource(price, currency)
      // compareTo ignores scale, so 0.00 counts as zero here, while equals would treat 0.00 and 0
      // as different.
      return if (price.compareTo(BigDecimal.ZERO) != 0) {
        TextResource.IdTextResource(Strings.my_plan_price_recurring, listOf(resource))
      } else {
        resource
      }
    }
  }
}

private fun isUpgradeUnavailableError(e: Throwable): Boolean =
  e is PscError && e.codeInt == 230491

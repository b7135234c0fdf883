/*
 * Holds the state for a screen where the user picks how often they spend, and turns that pick into
 * a plan name. The init block fills a fixed list of five options into one MutableStateFlow.
 * enableNextButton and selectOption then change that same state through copy, so each call emits a
 * new ViewState. selectOption reports the chosen id to the tracker before it sets recommendPlan,
 * and the view treats that value as its cue to navigate.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosefrequency

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.IbanIds
import at.ixvalor.android.feature.iban.OrderTrackingEventsImpl
import icons.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import resources2.R as Resources2R

class ChooseFrequencyViewModel(
    private val tracker: OrderTrackingEventsImpl
) : ViewModel() {

    data class SpendingFrequencyUiModel(
        val id: Int,
        @DrawableRes val iconId: Int,
        val option: TextResource.IdTextResource,
    )

    data class ViewState(
        val recommendPlan: String? = null,
        val nextButtonEnabled: Boolean = false,
        val spendingFrequencyOptions: List<SpendingFrequencyUiModel>? = null
    )

    /**
     * Private mutable holder, exposed read-only as state so only this class can change it.
     */
    private val mutableState = MutableStateFlow(ViewState())
    val state: Flow<ViewState> = mutableState

    /**
     * The options are set once, at construction. nextButtonEnabled stays false and recommendPlan
     * stays null until the methods below run.
     */
    init {
        mutableState.update {
            it.copy(
                spendingFrequencyOptions = listOf(
                    SpendingFrequencyUiModel(
                        IbanIds.SPENDING_FREQUENCY_DAILY,
                        R.drawable.ic_daily,
                        TextResource.IdTextResource(Resources2R.string.recommend_plan_choose_text_spending_daily)
                    ),
                    SpendingFrequencyUiModel(
                        IbanIds.SPENDING_FREQUENCY_WEEKLY,
                        R.drawable.ic_repeat,
                        TextResource.IdTextResource(Resources2R.string.recommend_plan_choose_text_spending_weekly)
                    ),
                    SpendingFrequencyUiModel(
                        IbanIds.SPENDING_FREQUENCY_MONTHLY,
                        R.drawable.ic_calendar,
                        TextResource.IdTextResource(Resources2R.string.recommend_plan_choose_text_spending_monthly)
                    ),
                    SpendingFrequencyUiModel(
                        IbanIds.SPENDING_FREQUENCY_YEARLY,
                        R.drawable.ic_calendar_annually,
                        TextResource.IdTextResource(Resources2R.string.recommend_plan_choose_text_spending_yearly)
                    ),
                    SpendingFrequencyUiModel(
                        IbanIds.SPENDING_FREQUENCY_NOT_USE,
                        R.drawable.ic_none,
                        TextResource.IdTextResource(Resources2R.string.recommend_plan_choose_text_spending_none)
                    )
                )
            )
        }
    }

    /**
     * This only ever sets the flag to true, and nothing in this class clears it again.
     */
    fun enableNextButton() {
        mutableState.update { it.copy(nextButtonEnabled = true) }
    }

    fun selectOption(option: SpendingFrequencyUiModel) {
        // Tracking happens before the state update and on every call, including a repeat pick of
        // the same option.
        tracker.trackInstallmentOption(option.id)

        mutableState.update {
            // Daily, weekly and monthly map to "Plus"; yearly and not-used map to "Start". For
            // example, a weekly pick yields "Plus". An id outside these five throws
            // NoWhenBranchMatchedException inside update.
            it.copy(recommendPlan = when (option.id) {
                IbanIds.SPENDING_FREQUENCY_DAILY,
                IbanIds.SPENDING_FREQUENCY_WEEKLY,
                IbanIds.SPENDING_FREQUENCY_MONTHLY -> "Plus"
                IbanIds.SPENDING_FREQUENCY_YEARLY,
                IbanIds.SPENDING_FREQUENCY_NOT_USE -> "Start"
                else -> throw NoWhenBranchMatchedException()
            })
        }
    }
    /**
     * This only forwards to the tracker; the view does the navigation for showing all plans.
     */
    fun trackShowAllPlans() {
        tracker.trackSkipOffer()
    }
}

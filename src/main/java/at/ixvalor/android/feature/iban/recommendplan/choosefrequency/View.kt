/*
 * Extension functions that wire the sheet binding to the view model. Call init before bindState,
 * because bindState casts the RecyclerView's adapter to ChooseSpendingFrequencyAdapter and only
 * init installs that adapter. init connects the check callback, Next, which passes the item at the
 * selected position, and Show all plans. bindState pushes state into the views and, once
 * recommendPlan is set, navigates to the order route with the plan as its argument.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosefrequency

import android.net.Uri
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setListSpacing
import at.ixvalor.android.core.common.util.navigateByRoute
import at.ixvalor.android.core.common.util.navigateTo
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.IbanRecommendPlanNavigation
import app.iban.binding.IbanSheetBinding
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

fun IbanSheetBinding.init(
    onItemChecked: () -> Unit,
    onNextClick: (spendingFrequencyUiModel: ChooseFrequencyViewModel.SpendingFrequencyUiModel) -> Unit,
    onShowAllPlansClick: () -> Unit
) {
    rvSpendingFrequencyOptions.setListSpacing(8)
    val adapter = ChooseSpendingFrequencyAdapter().apply {
        setOnItemChecked { onItemChecked.invoke() }
    }
    rvSpendingFrequencyOptions.adapter = adapter
    btnNext.setDebouncedClickListener {
        // The adapter is read from the view at click time rather than captured from init.
        val frequencyAdapter = rvSpendingFrequencyOptions.adapter as ChooseSpendingFrequencyAdapter
        // With nothing selected, Next does nothing even when it is enabled.
        frequencyAdapter.selectedPosition?.let { position ->
            onNextClick(frequencyAdapter.currentList[position])
        }
    }
    btnShowAllPlans.setDebouncedClickListener {
        onShowAllPlansClick()
        // popUpTo with inclusive removes the recommend-plan route itself from the back stack, so
        // Back does not return to this sheet.
        navigateTo(IbanOrderNavigation.rootRoute, navOptions = navOptions {
            popUpTo(IbanRecommendPlanNavigation.rootRoute.fullRoute) {
                inclusive = true
            }
        })
    }
}

fun IbanSheetBinding.bindState(
    state: ChooseFrequencyViewModel.ViewState
) {
    btnNext.isEnabled = state.nextButtonEnabled
    state.spendingFrequencyOptions?.let { spendingFrequencyOptions ->
        val adapter = rvSpendingFrequencyOptions.adapter as ChooseSpendingFrequencyAdapter
        adapter.submitList(spendingFrequencyOptions)
    }

    state.recommendPlan?.let { recommendedPlan ->
        val destination = IbanOrderNavigation.rootRoute
        // This throws IllegalArgumentException when the order route declares no argument name.
        require(destination.argumentName != null) { "Required value '${destination.argumentName}' was null." }
        // The plan is JSON-encoded, stripped of its quotes and URL-encoded into the route's argument placeholder.
        val encodedPlan = Uri.encode(
            Json.encodeToString(String.serializer(), recommendedPlan).removePrefix("\"").removeSuffix("\"")
        )
        // This runs on every bindState call whose state still carries a plan, not only when the
        // plan first appears.
        navigateByRoute(
            destination.fullRoute.replace("{${destination.argumentName}}", encodedPlan),
            navOptions = navOptions {
                popUpTo(IbanRecommendPlanNavigation.rootRoute.fullRoute) {
                    inclusive = true
                }
            })
    }
}

/*
 * Extensions that wire the payment-choice dialog: setupViews installs the adapter and button
 * handlers, and bindViewState pushes each state into them. setupViews must run first, because
 * bindViewState casts the list's adapter and throws if none is set.
 */
@file:JvmName("ViewKt")

package at.ixvalor.android.feature.iban.recommendplan.choosepayment

import androidx.navigation.navOptions
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setListSpacing
import at.ixvalor.android.core.common.util.navigateTo
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.IbanRecommendPlanNavigation
import app.iban.binding.IbanDialogBinding

fun IbanDialogBinding.bindViewState(viewState: ChoosePaymentViewModel.ViewState) {

    btnNext.isEnabled = viewState.nextButtonEnabled

    // A null option list leaves the current rows in place.
    viewState.paymentOptions?.let {
        (rvPaymentOptions.adapter as ChoosePreferredPaymentAdapter).submitList(it)
    }
}

fun IbanDialogBinding.setupViews(
    onCheckedStateChanged: (List<ChoosePaymentViewModel.PaymentOptionUiModel>) -> Unit,
    onNextClick: (List<ChoosePaymentViewModel.PaymentOptionUiModel>) -> Unit,
    onShowAllPlansClick: () -> Unit

) {
    rvPaymentOptions.setListSpacing(8)

    // Report the adapter's current list whenever an item's checked state changes.
    val adapter = ChoosePreferredPaymentAdapter().apply {
        setOnStateChanged {
            val items = currentList
            onCheckedStateChanged(items)
        }
    }

    rvPaymentOptions.adapter = adapter

    // Hands over the whole current list, unchecked items included. It then opens the
    // spending-frequency step and removes this screen from the back stack, so pressing back does
    // not return here.
    btnNext.setDebouncedClickListener {
        val adapter = (rvPaymentOptions.adapter as ChoosePreferredPaymentAdapter)
        val items = adapter.currentList
        onNextClick(items)

        navigateTo(
            IbanRecommendPlanNavigation.chooseSpendingFrequencyRoute,
            navOptions {
                popUpTo(IbanRecommendPlanNavigation.choosePreferredPaymentRoute.fullRoute) {
                    inclusive = true
                }
            }
        )
    }

    btnShowAllPlans.setDebouncedClickListener {
        onShowAllPlansClick()
        navigateTo(
            IbanOrderNavigation.startRoute,
            navOptions {
                // Pops the entire recommend-plan flow, including its root, before going to the
                // order start.
                popUpTo(IbanRecommendPlanNavigation.rootRoute.fullRoute) {
                    inclusive = true
                }
            }
        )
    }
}

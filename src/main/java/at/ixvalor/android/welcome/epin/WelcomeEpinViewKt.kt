/*
 * Binds the card-amount layout of the welcome ePIN screen. init wires adapters, decorations and
 * listeners to caller callbacks, render pushes each ViewState into the views, and handleEvents
 * routes one-off ViewEvents to the matching callback. init has to run before render and
 * handleEvents, because both reach the adapters through safe casts and skip those updates if init
 * has not installed them. A fetch error hides the amount group and swaps the scroll content for
 * the fallback card.
 */
package at.ixvalor.android.welcome.epin

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.extensions.setDefaultImeOptions
import at.ixvalor.android.core.common.extensions.setListSpacing
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.util.HorizontalSpacingDecoration
import at.ixvalor.android.core.common.util.FloatValue
import at.ixvalor.android.core.ui.components.MonetaryAmountEditText
import at.ixvalor.android.feature.pinshop.order.FaceValueSelectionAdapter
import at.ixvalor.android.feature.pinshop.order.PaymentMethodAdapter
import at.ixvalor.android.feature.pinshop.order.ViewState
import at.ixvalor.android.welcome.epin.WelcomeEpinViewModel.ViewEvent
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.CardAmountBinding
import app.ui.decor.ListDividerDecoration
import theme.resolveAttrDrawable
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * Each event goes to exactly one callback. ClearPaymentSelection is the only branch that acts on
 * the binding itself instead of calling out.
 */
internal fun CardAmountBinding.handleEvents(
    event: WelcomeEpinViewModel.ViewEvent,
    onLoginRedirect: (
        amount: BigDecimal?,
        paymentKey: String?,
        countryId: String?,
        bankId: String?
    ) -> Unit,
    onBanksSearch: (
        paymentMethodKey: String,
        amount: BigDecimal,
        currency: String,
        countryId: String,
        selectedBankId: String?
    ) -> Unit,
    onSelectAmountMessage: (String) -> Unit,
    onCountrySearch: (String?) -> Unit
) {
    when (event) {
        is ViewEvent.LoginRedirect -> event.run {
            onLoginRedirect(amount, paymentKey, countryId, bankId)
        }

        is ViewEvent.BankSearch -> event.run {
            onBanksSearch(paymentMethodKey, amount, currency, countryId, selectedBankId)
        }

        // Posted to the list's message queue, so the selection is cleared later and not
        // synchronously inside this dispatch.
        ViewEvent.ClearPaymentSelection -> secondRecyclerView.post { refreshAdapter() }

        is ViewEvent.ShowSelectAmountMessage -> onSelectAmountMessage(event.paymentMethodName)

        is ViewEvent.CountrySearch -> onCountrySearch(event.selectedCountryId)
    }
}

private fun CardAmountBinding.refreshAdapter() {
    (secondRecyclerView.adapter as? PaymentMethodAdapter)?.clearSelection()
}

/**
 * savedInstanceState is handed to the payment method adapter. The tracker built from that adapter
 * reports each selection change through onPaymentMethodSelected.
 */
internal fun CardAmountBinding.init(
    savedInstanceState: Bundle?,
    onPaymentMethodSelected: (model: ViewState.PaymentMethodUiModel, isSelected: Boolean) -> Unit,
    onAmountChanged: (String) -> Unit,
    onCountryClicked: () -> Unit,
    startRegistration: () -> Unit,
    startMyDashboard: () -> Unit,
    onEditBankClicked: () -> Unit
) {
    val apmRecycler = secondRecyclerView
    apmRecycler.setListSpacing(16)
    val pmAdapter = PaymentMethodAdapter(savedInstanceState)
    apmRecycler.adapter = pmAdapter

    // The tracker is created from both the recycler and the adapter, so it comes after the adapter
    // is attached.
    pmAdapter.selectionTracker = PaymentMethodAdapter.createSelectionTracker(
        apmRecycler,
        pmAdapter,
        onPaymentMethodSelected
    )
    pmAdapter.onEditClick = onEditBankClicked
    // attachTouchListener is an extension declared in PaymentMethodAdapter's companion, so it can
    // only be called inside this with scope.
    with(PaymentMethodAdapter) { apmRecycler.attachTouchListener() }

    val fvRecycler = firstRecyclerView
    fvRecycler.layoutManager =
        LinearLayoutManager(fvRecycler.context, RecyclerView.HORIZONTAL, false)
    // Spacing of 10 scaled by the screen density
    fvRecycler.addItemDecoration(
        HorizontalSpacingDecoration(
            FloatValue(10f).value.times(
                Resources.getSystem().displayMetrics.density
            ).roundToInt(), 0, 0
        )
    )
    // The divider drawable is resolved from the theme's listDivider attribute.
    fvRecycler.addItemDecoration(
        ListDividerDecoration(
            fvRecycler.resolveAttrDrawable(
                android.R.attr.listDivider
            ), 0, false, false
        )
    )
    // Tapping a face value writes that value into the amount input through applyPriceAmount.
    fvRecycler.adapter =
        FaceValueSelectionAdapter { amountInput.applyPriceAmount(it.value, false) }
    fvRecycler.overScrollMode = View.OVER_SCROLL_NEVER

    primaryButton.setOnClickListener { startMyDashboard() }
    secondaryButton.setOnClickListener { startRegistration() }

    val etAmount = amountInput
    etAmount.setDefaultImeOptions()
    // The raw text is forwarded to the caller unparsed, and parsing is left to the receiver.
    etAmount.setAmountChangedListener(object : MonetaryAmountEditText.AmountChangedListener {
        override fun onAmountChanged(rawAmount: String) {
            onAmountChanged.invoke(rawAmount)
        }
    })

    // The error icon is removed, and the end icon clears the entered text.
    inputLayout.errorIconDrawable = null
    inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT

    firstImage.setOnClickListener { onCountryClicked() }
}

/**
 * Every value comes straight from the given state, so the same state can be rendered again without
 * side effects beyond the fallback switch.
 */
internal fun CardAmountBinding.render(data: WelcomeEpinViewModel.ViewState) {
    // While the face value is above the maximum, further input into the amount field is blocked.
    amountInput.setBlockInput = data.isFaceValueAboveMax
    inputLayout.error = data.selectionErrorText.formatTextResource(root.context)
    inputLayout.helperText = data.faceValueText.formatTextResource(root.context)
    inputLayout.suffixText = data.faceValueCurrencyCode

    // While loading, the progress bar shows and the amount group hides. After loading, the amount
    // group still stays hidden if fetchError is true.
    val isLoading = data.initializationInProgress
    progressBar.isVisible = isLoading
    amountGroup.isVisible = isLoading.not() && data.fetchError.not()
    (secondRecyclerView.adapter as? PaymentMethodAdapter)?.let { adapter ->
        adapter.highlightText = data.selectedBank?.name
        // The selected payment method is passed with the items so the adapter can mark it, and the
        // selected bank name is set as highlight text first.
        adapter.submitItems(data.paymentMethods, data.selectedPaymentMethod)
    }
    (firstRecyclerView.adapter as? FaceValueSelectionAdapter)?.submitList(data.faceValueSelectionButtons)
    // The text view is shown only when the state is locked for transactions.
    firstTextView.isVisible = data.lockedForTransactions
    firstImage.setImageResource(data.countryIcon)
    showFallback(data)
}

// Replaces the content with the fallback card when fetching failed
private fun CardAmountBinding.showFallback(data: WelcomeEpinViewModel.ViewState) {
    // A false fetchError returns early and restores nothing, so views hidden by an earlier error
    // render stay hidden.
    if (data.fetchError.not()) return

    secondCardView.isVisible = true
    scrollView.isVisible = false
    disclaimerView.isVisible = false
}

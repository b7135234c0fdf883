/*
 * Extension functions on the checkout view binding set up, render and route the order screen.
 * setupScreen must run first. It puts the payment method adapter and its selection tracker in
 * listSecond and the face value adapter in listFirst, and forwards user input to the fragment's
 * listeners. render then pushes each ViewState into the views and adapters, and handleEvents turns
 * one-off view model events into navigation or callbacks. The other functions reach those adapters
 * by casting the lists' current adapters, so before setup they do nothing. saveStateTo and
 * restoreAdapterState carry the selection tracker's state through a Bundle.
 */
package at.ixvalor.android.feature.pinshop.order

import android.net.Uri
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager

import at.ixvalor.android.core.common.util.navigateByRoute
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setButtonProgress
import at.ixvalor.android.core.common.extensions.setDefaultImeOptions
import at.ixvalor.android.core.common.extensions.setListSpacing
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.util.FloatValue
import at.ixvalor.android.core.common.util.HorizontalSpacingDecoration
import at.ixvalor.android.core.ui.components.MonetaryAmountEditText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.pinshop.PinShopNavigation
import at.ixvalor.android.feature.pinshop.RedirectFragment
import at.ixvalor.android.feature.pinshop.search.ItemsSearchFragment
import at.ixvalor.android.feature.pinshop.search.SearchType

import com.google.android.material.textfield.TextInputLayout

import app.resources2.ResourceIds
import app.ui.decor.ListDividerDecoration

import theme.resolveAttrDrawable

import kotlinx.serialization.json.Json

import kotlin.math.roundToInt

import viewbinding.pinshop.CheckoutBinding

/**
 * Clears the payment method selection on a later main-thread message; does nothing if listSecond
 * holds no PaymentMethodAdapter.
 */
private fun CheckoutBinding.refreshAdapter() {
    val paymentMethodAdapter = listSecond.adapter as? PaymentMethodAdapter
    paymentMethodAdapter?.clearSelection()
}

/**
 * Opens the shared status screen as an error page, using the given message with fixed error title
 * and button texts.
 */
private fun CheckoutBinding.navigateToFullScreenError(errorMessageTextResource: TextResource) {
    val route = PinShopNavigation.statusRoute
    val args = PscStatusFragment.Args(
        statusType = StatusView.StatusType.ERROR,
        headerStringRes = ResourceIds.errorTitle,
        messageTextResource = errorMessageTextResource,
        buttonTextResource = ResourceIds.errorButton,
        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
    )
    // Throws IllegalArgumentException when the route has no argument name, since there would be no
    // placeholder to fill. Stripping one leading and one trailing quote only changes the JSON when
    // it is a bare string; an object encoding starts with a brace and passes through unchanged.
    requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
    // The serialized args are put into the route template as a URL-encoded argument.
    val encodedArgs = Uri.encode(
        Json.encodeToString(PscStatusFragment.Args.serializer(), args).removePrefix("\"").removeSuffix("\""),
    )
    // For a template such as status/{args} with argument name args, the placeholder is replaced by
    // the encoded JSON, giving status/ followed by that text.
    navigateByRoute(
        route.fullRoute.replace("{${route.argumentName}}", encodedArgs),
        navOptions {
            // Popping the pin shop root inclusively removes it and everything above it, so going
            // back from the error skips this checkout and the rest of the shop flow.
            popUpTo(PinShopNavigation.rootRoute.fullRoute) {
                inclusive = true
            }
        },
    )
}

/**
 * Dispatches one view model event. Redirect and BankSearch navigate with serialized arguments,
 * ShowError replaces the flow with the error screen, and ClearPaymentSelection resets the list.
 * The remaining six kinds go to the matching callback, so the fragment decides how to present
 * them.
 */
fun CheckoutBinding.handleEvents(
    event: OrderViewModel.OrderEvent,
    onShowUpgradeError: (TextResource) -> Unit,
    onShowFddLimitError: (TextResource) -> Unit,
    onShowOrderFailedError: () -> Unit,
    onNativeNotSupported: () -> Unit,
    onEpinDisabled: () -> Unit,
    onSelectAmountMessage: (String) -> Unit,
) {
    when (event) {
        is OrderViewModel.OrderEvent.Redirect -> {
            val route = PinShopNavigation.redirectRoute
            // Passes the payment url, cancel url, return url and auto top-up flag positionally, so
            // they must stay in the constructor's parameter order.
            val args = RedirectFragment.Args(
                event.url,
                event.cancelUrl,
                event.returnUrl,
                event.autoTopUp,
            )
            requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
            // The serialized args are put into the route template as a URL-encoded argument.
            val encodedArgs = Uri.encode(
                Json.encodeToString(RedirectFragment.Args.serializer(), args).removePrefix("\"").removeSuffix("\""),
            )
            // No navOptions are passed here, so unlike the error screen no popUpTo is applied to
            // the back stack.
            navigateByRoute(route.fullRoute.replace("{${route.argumentName}}", encodedArgs))
        }

        is OrderViewModel.OrderEvent.ShowError -> {
            navigateToFullScreenError(event.messageTextResource)
        }

        is OrderViewModel.OrderEvent.ShowFddLimitError -> {
            onShowFddLimitError(event.messageTextResource)
        }

        is OrderViewModel.OrderEvent.ShowSddUpgradeError -> {
            onShowUpgradeError(event.messageTextResource)
        }

        is OrderViewModel.OrderEvent.ShowOrderFailedError -> {
            onShowOrderFailedError()
        }

        is OrderViewModel.OrderEvent.NativeNotSupportedFallback -> {
            onNativeNotSupported()
        }

        is OrderViewModel.OrderEvent.EpinDisabled -> {
            onEpinDisabled()
        }

        is OrderViewModel.OrderEvent.BankSearch -> {
            val route = PinShopNavigation.bankSearchRoute
            // setOfNotNull yields an empty set when no bank is chosen, or a one-element set that
            // marks the current bank as selected in the search.
            val args = ItemsSearchFragment.Args(
                type = SearchType.Bank(
                    currency = event.currency,
                    paymentMethodKey = event.paymentMethodKey,
                    amount = event.amount,
                ),
                selectedIds = setOfNotNull(event.selectedBankId),
            )
            requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
            // The serialized args are put into the route template as a URL-encoded argument.
            val encodedArgs = Uri.encode(
                Json.encodeToString(ItemsSearchFragment.Args.serializer(), args).removePrefix("\"").removeSuffix("\""),
            )
            navigateByRoute(route.fullRoute.replace("{${route.argumentName}}", encodedArgs))
        }

        is OrderViewModel.OrderEvent.ClearPaymentSelection -> {
            // Posting runs the clear on a later main-thread message rather than inside the current
            // event handling.
            listSecond.post { refreshAdapter() }
        }

        is OrderViewModel.OrderEvent.ShowSelectAmountMessage -> {
            onSelectAmountMessage(event.paymentMethodName)
        }
    }
}

/**
 * Must run before render and the state functions, because they find the adapters by casting the
 * lists' current adapters. savedInstanceState goes to the PaymentMethodAdapter constructor.
 */
internal fun CheckoutBinding.setupScreen(
    savedInstanceState: Bundle?,
    listeners: PinShopOrderFragment.Listeners,
) {
    listSecond.setListSpacing(spacingInDp = 16)
    val adapter = PaymentMethodAdapter(savedInstanceState)

    listSecond.adapter = adapter
    // The tracker is built only after the adapter is attached to listSecond and is then stored on
    // that adapter. saveStateTo and restoreAdapterState reach it through the adapter.
    adapter.selectionTracker = PaymentMethodAdapter.createSelectionTracker(
        recyclerView = listSecond,
        adapter = adapter,
        onPaymentMethodSelected = listeners.onPaymentMethodSelected,
    )
    adapter.onEditClick = listeners.onEditBankClicked
    // with brings PaymentMethodAdapter's companion into scope, so its attachTouchListener
    // extension can be called on listSecond.
    with(PaymentMethodAdapter) { listSecond.attachTouchListener() }

    listFirst.apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The spacing is converted from dp with the system display density, not the view's
        // context. For example, 10 at density 2.75 gives 27.5, which roundToInt makes 28 px.
        addItemDecoration(
            HorizontalSpacingDecoration(
                (FloatValue(10f).value * Resources.getSystem().displayMetrics.density).roundToInt(),
                0,
                0,
            ),
        )
        addItemDecoration(
            ListDividerDecoration(
                resolveAttrDrawable(android.R.attr.listDivider),
                0,
                false,
                false,
            ),
        )
        // A tapped face value is written into the amount field rather than sent to a listener
        // directly.
        this.adapter = FaceValueSelectionAdapter {
            amountField.applyPriceAmount(it.value)
        }
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    submitButton.setOnClickListener {
        listeners.onContinueClicked()
    }
    amountField.setDefaultImeOptions()
    // The raw text is forwarded unparsed to onAmountChanged.
    amountField.setAmountChangedListener(object : MonetaryAmountEditText.AmountChangedListener {
        override fun onAmountChanged(rawAmount: String) {
            listeners.onAmountChanged(rawAmount)
        }
    })

    // With no error icon and the clear-text end icon, an error shows as text while the clear
    // button stays in place.
    inputLayout.errorIconDrawable = null
    inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT

    termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
        listeners.onAcceptedTermsAndConditions(isChecked)
    }
    termsCheckBox.setOnLinkClickListener { listeners.onTermsAndConditionsClicked() }
    checkBox.setOnCheckedChangeListener { _, isChecked ->
        listeners.onAutoTopUp(isChecked)
    }
}

/**
 * Writes the selection tracker's state into the bundle; a no-op if setupScreen has not installed
 * the adapter.
 */
fun CheckoutBinding.saveStateTo(state: Bundle) {
    (listSecond.adapter as? PaymentMethodAdapter)?.selectionTracker?.onSaveInstanceState(state)
}

/**
 * Expects a bundle written by saveStateTo and a tracker already created by setupScreen; otherwise
 * nothing is restored.
 */
fun CheckoutBinding.restoreAdapterState(state: Bundle) {
    val adapter = listSecond.adapter as? PaymentMethodAdapter
    adapter?.selectionTracker?.onRestoreInstanceState(state)
}

/**
 * Sets only the status view's content on a fetch error; render controls its visibility separately.
 * The button navigates up out of the screen.
 */
private fun CheckoutBinding.showStatusError(state: ViewState) {
    if (!state.fetchError) return

    statusView.apply {
        statusType = StatusView.StatusType.ERROR
        headerTextResource = TextResource.IdTextResource(ResourceIds.errorTitle)
        messageTextResource = TextResource.IdTextResource(ResourceIds.errorMessage)
        buttonTextResource = TextResource.IdTextResource(ResourceIds.errorButton)
        buttonOnClickListener = View.OnClickListener {
            navigateUp()
        }
    }
}

/**
 * Reapplies the whole state on every call. The auto top-up checkbox shows only while the feature
 * is enabled and not yet selected, and the second disclaimer replaces it once selected; with the
 * feature disabled, both stay hidden.
 */
fun CheckoutBinding.render(data: ViewState) {
    checkBox.isVisible = data.isAutoTopUpSelected.not() && data.isAutoTopUpEnabled
    disclaimerSecond.isVisible = data.isAutoTopUpSelected && data.isAutoTopUpEnabled
    amountField.setBlockInput = data.lockedForTransactions
    inputLayout.apply {
        error = data.selectedFaceValueError().formatTextResource(root.context)
        helperText = data.helperText().formatTextResource(root.context)
        suffixText = data.faceValueCurrencyCode
    }
    submitButton.setButtonProgress(data.createOrderInProgress)
    // For example, canSubmitOrder true with createOrderInProgress true keeps the button disabled
    // while it shows progress.
    submitButton.isEnabled = data.canSubmitOrder() && data.createOrderInProgress.not() && data.initializationInProgress.not()
    progressBar.isVisible = data.initializationInProgress
    // The content group shows only when neither initialization nor a fetch error is in effect.
    group.isVisible = !data.initializationInProgress && !data.fetchError
    (listSecond.adapter as? PaymentMethodAdapter)?.let {
        // The highlight is the selected bank's name, or null when no bank is selected.
        it.highlightText = data.selectedBank?.name
        it.submitItems(data.paymentMethods, data.selectedPaymentMethod)
    }
    val faceValueAdapter = listFirst.adapter as? FaceValueSelectionAdapter
    faceValueAdapter?.submitList(data.faceValueSelectionButtons)
    disclaimerFirst.isVisible = data.lockedForTransactions
    statusView.isVisible = data.fetchError
    // Runs after submitItems, so a last-used payment method is selected among the items just
    // submitted.
    applyAmountState(data)
    showStatusError(data)
}

/**
 * Reapplies the last-used amount, payment method and auto top-up choice when present; null values
 * leave the current views untouched.
 */
private fun CheckoutBinding.applyAmountState(state: ViewState) {
    state.lastUsedFaceValue?.let { amountField.applyMonetaryAmount(it) }
    state.lastUsedPaymentMethod?.let {
        (listSecond.adapter as? PaymentMethodAdapter)?.selectItem(it)
    }
    // Changing isChecked here fires the checkbox listener from setupScreen, which reports the
    // value to onAutoTopUp again.
    state.lastUsedAutoTopUpValue?.let { checkBox.isChecked = it }
}

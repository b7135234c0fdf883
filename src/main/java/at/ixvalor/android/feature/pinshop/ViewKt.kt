/*
 * Renders a SuccessViewModel's view state and one-off events onto a ResultBinding. bindViewState
 * is the main entry point. Once topUpSuccess is set, it navigates to a full-screen success status
 * and updates nothing else. Otherwise it sets the button, progress bar, texts and layout from the
 * polling, pollingError and topUpInProgress flags, and fills the StatusView for whichever polling
 * error is present. handleSuccessEvent routes events to the caller's lambdas, and bindTopUpClick
 * forwards button taps; autoTopUp only chooses between two text variants.
 */
package at.ixvalor.android.feature.pinshop

import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.extensions.enableCopyOnLongClick
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setButtonProgress
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds
import viewbinding.pinshop.ResultBinding

/**
 * Chooses the timeout message variant by autoTopUp; only the PollingTimeout status below uses it.
 */
private fun SuccessViewModel.ViewState.pollingTimeoutText(): TextResource =
    TextResource.IdTextResource(if (autoTopUp) ResourceIds.pollingTimeoutTextAutoTopUp else ResourceIds.pollingTimeoutText)

/**
 * Applies the same autoTopUp switch to the text shown in textOne.
 */
private fun SuccessViewModel.ViewState.pollingText(): TextResource.IdTextResource =
    TextResource.IdTextResource(if (autoTopUp) ResourceIds.pollingTextAutoTopUp else ResourceIds.pollingText)

/**
 * Because the when is an expression body, it must cover every event type; each message
 * TextResource goes unchanged to the matching callback, and no view is touched.
 */
internal fun ResultBinding.handleSuccessEvent(
    event: SuccessViewModel.Event,
    onShowTopUpFailed: (TextResource) -> Unit,
    onShowUpgradeInfo: (TextResource) -> Unit
) = when (event) {
    is SuccessViewModel.Event.ShowTopUpError -> onShowTopUpFailed.invoke(event.messageTextResource)
    is SuccessViewModel.Event.ShowUpgradeInfo -> onShowUpgradeInfo.invoke(event.messageTextResource)
}

/**
 * setOnClickListener replaces any earlier listener, so calling this again keeps only the latest
 * lambda.
 */
internal fun ResultBinding.bindTopUpClick(onTopUpClicked: () -> Unit) {
    button.setOnClickListener {
        onTopUpClicked()
    }
}

/**
 * Builds the status route by putting encoded args into its placeholder, then navigates after
 * clearing the back stack through rootRoute.
 */
private fun ResultBinding.navigateToFullScreenSuccess() {
    val destination = PinShopNavigation.statusRoute
    val args = PscStatusFragment.Args(
        statusType = StatusView.StatusType.SUCCESS,
        headerStringRes = ResourceIds.successHeader,
        messageStringRes = ResourceIds.successDescription,
        buttonTextResource = ResourceIds.successButtonText,
        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK
    )
    // Throws IllegalArgumentException when the route has no argument name, because the replace
    // below would otherwise search for the literal text {null}.
    requireNotNull(destination.argumentName) { "Required value '${destination.argumentName}' was null." }
    // The arguments are passed in the route as URL-encoded JSON without surrounding quotes
    val encodedArgs: String = Uri.encode(
        Json.encodeToString(PscStatusFragment.Args.serializer(), args)
            .removePrefix("\"")
            .removeSuffix("\"")
    )
    // For example, with argumentName args and fullRoute status/{args}, {args} becomes the encoded
    // JSON; a route without the placeholder is used unchanged.
    root.navigateToRoute(
        destination.fullRoute.replace("{${destination.argumentName}}", encodedArgs),
        navOptions {
            // inclusive removes the rootRoute entry itself as well, so going back does not land in
            // this flow.
            popUpTo(PinShopNavigation.rootRoute.fullRoute) {
                inclusive = true
            }
        }
    )
}

internal fun ResultBinding.bindViewState(viewState: SuccessViewModel.ViewState) {
    // Returns early: on success the screen navigates away, so none of the widgets below are
    // updated.
    if (viewState.topUpSuccess) {
        navigateToFullScreenSuccess()
        return
    }

    // The button shows only when polling is false and pollingError is null; polling=false with
    // PaymentFailed hides it.
    button.isVisible = viewState.polling.not() && viewState.pollingError == null
    // While a top-up runs, the button shows progress and is disabled, which blocks repeated taps.
    button.setButtonProgress(viewState.topUpInProgress)
    button.isEnabled = viewState.topUpInProgress.not()

    // The progress bar and textOne are visible exactly while polling, and textThree exactly when
    // not polling, so the two groups swap.
    progressBar.isVisible = viewState.polling

    textThree.isVisible = viewState.polling.not()
    textTwo.setTextViewText(viewState.amount)
    // The layout is hidden whenever a polling error exists; statusView is shown in its place.
    layout.isVisible = viewState.pollingError == null

    textOne.isVisible = viewState.polling
    // The text is set even while textOne is hidden, so it is ready when polling starts.
    textOne.setTextViewText(viewState.pollingText())
    // textThree gets the pin and long-press copy only when pin is non-null; otherwise its current
    // text stays.
    viewState.pin?.let {
        textThree.setTextViewText(it)
        textThree.enableCopyOnLongClick()
    }
    // Each error case sets the status type, header, message, back button text and a listener that
    // navigates up. Only PollingTimeout uses INFO, infoHeader and the autoTopUp-dependent message;
    // the other three use ERROR with their own messages.
    viewState.pollingError?.let {
        statusView.apply {
            isVisible = true
            when (it) {
                SuccessViewModel.PollingError.GeneralError -> {
                    statusType = StatusView.StatusType.ERROR
                    headerTextResource = TextResource.IdTextResource(ResourceIds.errorHeader)
                    messageTextResource = TextResource.IdTextResource(ResourceIds.firstErrorMessage)
                    buttonTextResource = TextResource.IdTextResource(ResourceIds.backButtonText)
                    buttonOnClickListener = View.OnClickListener {
                        navigateUp()
                    }
                }
                SuccessViewModel.PollingError.PaymentChargeback -> {
                    statusType = StatusView.StatusType.ERROR
                    headerTextResource = TextResource.IdTextResource(ResourceIds.errorHeader)
                    messageTextResource = TextResource.IdTextResource(ResourceIds.secondErrorMessage)
                    buttonTextResource = TextResource.IdTextResource(ResourceIds.backButtonText)
                    buttonOnClickListener = View.OnClickListener {
                        navigateUp()
                    }
                }
                SuccessViewModel.PollingError.PollingTimeout -> {
                    statusType = StatusView.StatusType.INFO
                    headerTextResource = TextResource.IdTextResource(ResourceIds.infoHeader)
                    messageTextResource = viewState.pollingTimeoutText()
                    buttonTextResource = TextResource.IdTextResource(ResourceIds.backButtonText)
                    buttonOnClickListener = View.OnClickListener {
                        navigateUp()
                    }
                }
                SuccessViewModel.PollingError.PaymentFailed -> {
                    statusType = StatusView.StatusType.ERROR
                    headerTextResource = TextResource.IdTextResource(ResourceIds.errorHeader)
                    messageTextResource = TextResource.IdTextResource(ResourceIds.thirdErrorMessage)
                    buttonTextResource = TextResource.IdTextResource(ResourceIds.backButtonText)
                    buttonOnClickListener = View.OnClickListener {
                        navigateUp()
                    }
                }
            }
        }
    }
}

/*
 * Binding helpers for the account details screen. bindViewData maps each ViewData onto card
 * visibility and the delete button's state. bindClickListeners sends debounced taps to lambdas
 * supplied by the caller. dispatchEvent fans each one-shot ViewEvent out to its matching callback.
 */
package at.ixvalor.android.feature.account.accountdetails

import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.setButtonProgress
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource
import databinding.FragmentAccountDetailsBinding

fun FragmentAccountDetailsBinding.bindViewData(viewData: AccountDetailsViewModel.ViewData) {

    cvAccountCardDetails.isVisible = viewData.hasActiveIbanAccount
    cvUpgradeAccount.isVisible = viewData.isUpgradeEnabled
    btnDeleteAccount.apply {
        // The button is disabled and shows progress while either the cancellability check or the
        // cancellation runs. For example, with the check in progress it is disabled with a
        // spinner, which blocks a second delete request.
        isEnabled = !viewData.isGetCancellableStatusInProgress && !viewData.isCancelAccountInProgress
        setButtonProgress(showProgressBar = viewData.isGetCancellableStatusInProgress || viewData.isCancelAccountInProgress)
    }
}

fun FragmentAccountDetailsBinding.bindClickListeners(
    onUpgradeAccountClicked: () -> Unit,
    onPersonalDetailsClicked: () -> Unit,
    onAccountCardDetailsClicked: () -> Unit,
    onDeleteAccountClicked: () -> Unit,
) {
    // Debounced listeners, so rapid repeated taps do not trigger the same action twice.
    btnUpgradeAccount.setDebouncedClickListener { onUpgradeAccountClicked() }
    cvPersonalDetails.setDebouncedClickListener { onPersonalDetailsClicked() }
    cvAccountCardDetails.setDebouncedClickListener { onAccountCardDetailsClicked() }
    btnDeleteAccount.setDebouncedClickListener { onDeleteAccountClicked() }
}

/**
 * This when covers each of the four event types. Reasons and throwables are passed to the
 * callbacks unchanged.
 */
fun dispatchEvent(
    event: AccountDetailsViewModel.ViewEvent,
    onShowCancellationPossibleInfo: (TextResource.IdTextResource) -> Unit,
    onShowCancellationNotPossibleInfo: (TextResource.IdTextResource) -> Unit,
    onAccountDeletionSuccessful: () -> Unit,
    onShowError: (Throwable) -> Unit,
) {
    when (event) {
        is AccountDetailsViewModel.ViewEvent.ShowCancellationPossibleInfo -> onShowCancellationPossibleInfo(event.reason)
        is AccountDetailsViewModel.ViewEvent.ShowCancellationNotPossibleInfo -> onShowCancellationNotPossibleInfo(event.reason)
        is AccountDetailsViewModel.ViewEvent.AccountDeletionSuccessful -> onAccountDeletionSuccessful()
        is AccountDetailsViewModel.ViewEvent.ShowError -> onShowError(event.throwable)
    }
}

package at.ixvalor.android.feature.account.accountdetails

import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.setButtonProgress
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource
import account.binding.AccountSettingsBinding

/**
 * Loading and delete-in-progress both lock the delete button.
 */
fun AccountSettingsBinding.bindViewData(viewData: AccountDetailsViewModel.ViewData) {

    cvAccountCardDetails.isVisible = viewData.showAccountCard
    cvUpgradeAccount.isVisible = viewData.showUpgradeAccount
    btnDeleteAccount.apply {
        // Enabled and progress use the same two flags, so the button is never enabled while
        // showing progress.
        isEnabled = !viewData.isLoading && !viewData.isDeleteInProgress
        setButtonProgress(show = viewData.isLoading || viewData.isDeleteInProgress)
    }
}

fun AccountSettingsBinding.bindClickListeners(
    onUpgradeAccountClicked: () -> Unit,
    onPersonalDetailsClicked: () -> Unit,
    onAccountCardDetailsClicked: () -> Unit,
    onDeleteAccountClicked: () -> Unit,
) {
    btnUpgradeAccount.setDebouncedClickListener { onUpgradeAccountClicked() }
    cvPersonalDetails.setDebouncedClickListener { onPersonalDetailsClicked() }
    cvAccountCardDetails.setDebouncedClickListener { onAccountCardDetailsClicked() }
    btnDeleteAccount.setDebouncedClickListener { onDeleteAccountClicked() }
}

fun dispatchEvent(
    event: AccountDetailsViewModel.UiEvent,
    onShowCancellationPossibleInfo: (TextResource.IdTextResource) -> Unit,
    onShowCancellationNotPossibleInfo: (TextResource.IdTextResource) -> Unit,
    onAccountDeletionSuccessful: () -> Unit,
    onShowError: (Throwable) -> Unit,
) {
    // Each event goes to exactly one callback; only the info and error events carry a payload.
    when (event) {
        is AccountDetailsViewModel.UiEvent.ShowCancellationPossibleInfo -> onShowCancellationPossibleInfo(event.info)
        is AccountDetailsViewModel.UiEvent.ShowCancellationNotPossibleInfo -> onShowCancellationNotPossibleInfo(event.info)
        is AccountDetailsViewModel.UiEvent.AccountDeletionSuccessful -> onAccountDeletionSuccessful()
        is AccountDetailsViewModel.UiEvent.ShowError -> onShowError(event.error)
    }
}

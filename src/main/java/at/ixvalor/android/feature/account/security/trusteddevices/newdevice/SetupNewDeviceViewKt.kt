package at.ixvalor.android.feature.account.security.trusteddevices.newdevice

import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.setOnDebouncedClickListener
import at.ixvalor.android.feature.account.security.trusteddevices.newdevice.SetupNewDeviceViewModel.ViewState
import account.binding.TwoButtonLoadingBinding

fun TwoButtonLoadingBinding.bindViewState(
    viewState: ViewState,
    onNavigateToLoginScreen: () -> Unit,
    onShowError: () -> Unit,
) {
    viewLoadingBlocking.isVisible = viewState.isLoading

    // Neither flag is cleared after its callback runs, so binding a state that has one set again
    // calls that callback again.
    if (viewState.resetCompleted) onNavigateToLoginScreen()

    if (viewState.showError) onShowError()
}

fun TwoButtonLoadingBinding.bindButtons(
    onProceedPressed: () -> Unit,
    onCancelPressed: () -> Unit,
) {
    btnProceed.setOnDebouncedClickListener { onProceedPressed() }
    btnCancel.setOnDebouncedClickListener { onCancelPressed() }
}

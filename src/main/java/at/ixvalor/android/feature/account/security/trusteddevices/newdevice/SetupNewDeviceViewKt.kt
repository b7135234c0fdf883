/*
 * Connects the setup-new-device screen's layout binding to its view model. bindViewState maps the
 * ViewState flags to the blocking loader's visibility and to the two callbacks, and bindButtons
 * forwards debounced button clicks to the caller's handlers.
 */
package at.ixvalor.android.feature.account.security.trusteddevices.newdevice

import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.account.security.trusteddevices.newdevice.SetupNewDeviceViewModel.ViewState
import at.ixvalor.android.feature.account.databinding.FragmentSetupNewDeviceBinding

fun FragmentSetupNewDeviceBinding.bindViewState(
    viewState: ViewState,
    onNavigateToLoginScreen: () -> Unit,
    onShowError: () -> Unit,
) {
    viewLoadingBlocking.isVisible = viewState.isLoading

    // The callbacks run each time a state with the flag set is bound, so a repeated bind of the
    // same state triggers them again.
    if (viewState.resetCompleted) onNavigateToLoginScreen()

    if (viewState.showError) onShowError()
}

fun FragmentSetupNewDeviceBinding.bindButtons(
    onProceedPressed: () -> Unit,
    onCancelPressed: () -> Unit,
) {
    btnProceed.setDebouncedClickListener { onProceedPressed() }
    btnCancel.setDebouncedClickListener { onCancelPressed() }
}

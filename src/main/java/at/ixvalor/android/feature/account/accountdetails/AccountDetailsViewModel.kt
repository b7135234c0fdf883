/*
 * Backs an account details screen with a state flow of flags (in-progress spinners, active IBAN
 * account, upgrade availability) and a separate stream of one-shot events for dialogs, errors and
 * deletion success. The init block refreshes the IBAN and upgrade flags each time the session
 * emits a logged-in state. Each action sets its in-progress flag, calls the profile API, sends an
 * event for the outcome, then clears the flag.
 */
package at.ixvalor.android.feature.account.accountdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RemoteConfigCache
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.account.ProfileApi
import at.ixvalor.android.feature.account.UpgradeAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountDetailsViewModel(
    session: CustomerInMemorySession,
    configService: RemoteConfigCache,
    private val accountTracker: UpgradeAction,
    private val profileApi: ProfileApi
) : ViewModel() {

    data class ViewData(
        val isGetCancellableStatusInProgress: Boolean = false,
        val isCancelAccountInProgress: Boolean = false,
        val hasActiveIbanAccount: Boolean = false,
        val isUpgradeEnabled: Boolean = false
    )

    sealed interface ViewEvent {
        data class ShowCancellationPossibleInfo(val reason: TextResource.IdTextResource) : ViewEvent
        data class ShowCancellationNotPossibleInfo(val reason: TextResource.IdTextResource) : ViewEvent
        data class ShowError(val throwable: Throwable) : ViewEvent
        data object AccountDeletionSuccessful : ViewEvent
    }

    private val mutableViewData = MutableStateFlow(ViewData())
    val viewData: Flow<ViewData> = mutableViewData

    /**
     * A rendezvous channel, so each send suspends until a collector takes the event, which delays
     * clearing the in-progress flag until then; receiveAsFlow hands each event to only one
     * collector.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events: Flow<ViewEvent> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // The upgrade flag is read from the config cache again on each emission, so config
            // changes show up only when the session emits.
            session.getLoggedInStates().collect {
                mutableViewData.update { viewData ->
                    viewData.copy(hasActiveIbanAccount = it.customer.isBankAccountActivated,
                                 isUpgradeEnabled = configService.getFlag("UPGRADE_ENABLED"))
                }
            }
        }
    }

    /**
     * A second call while one is running starts another deletion, and the first to finish clears
     * the progress flag.
     */
    fun cancelAccount(): Job = viewModelScope.launch {
        mutableViewData.update { it.copy(isCancelAccountInProgress = true) }

        val cancellationResult = profileApi.deleteProfile()
        if (cancellationResult.isSuccess) {
            eventChannel.send(ViewEvent.AccountDeletionSuccessful)
        }

        cancellationResult.exceptionOrNull()?.also {
            eventChannel.send(ViewEvent.ShowError(it))
        }

        mutableViewData.update { it.copy(isCancelAccountInProgress = false) }
    }

    fun checkCancellableStatus(): Job = viewModelScope.launch {
        mutableViewData.update { it.copy(isGetCancellableStatusInProgress = true) }

        // The progress flag stays true through this wait, and cancelling the returned Job here
        // stops the request from being sent.
        delay(5_000)

        val cancellableStatusResult = profileApi.getCancellableStatus()

        if (cancellableStatusResult.isSuccess) {
            // This cannot throw, since isSuccess was checked above.
            val response = cancellableStatusResult.getOrThrow()
            val reason = toTextResource(response.cancellableStatus.cancellableStatusReason)

            if (response.cancellableStatus.isCancellable) {
                eventChannel.send(ViewEvent.ShowCancellationPossibleInfo(reason))
            } else {
                eventChannel.send(ViewEvent.ShowCancellationNotPossibleInfo(reason))
            }
        }

        // On failure this is the only event sent, and the success branch above was skipped.
        cancellableStatusResult.exceptionOrNull()?.also {
            eventChannel.send(ViewEvent.ShowError(it))
        }

        mutableViewData.update { it.copy(isGetCancellableStatusInProgress = false) }
    }

    fun onUpgradeClicked() {
        accountTracker.upgrade()
    }
}

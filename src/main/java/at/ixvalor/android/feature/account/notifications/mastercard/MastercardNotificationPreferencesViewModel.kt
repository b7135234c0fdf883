/*
 * Loads and changes whether Mastercard notifications are active for the logged-in customer, and
 * exposes the result as one ViewState flow. Each emission of the session's logged-in states
 * reloads the preference. updatePreference writes a new status and, on success, tells the screen
 * to navigate back. Errors from either call end up in the state's error field.
 */
package at.ixvalor.android.feature.account.notifications.mastercard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.account.notifications.NotificationPreferencesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MastercardNotificationPreferencesViewModel(
    session: CustomerInMemorySession,
    private val api: NotificationPreferencesApi
) : ViewModel() {

    /**
     * checked stays null until a load succeeds, so the screen can tell an unknown status from an
     * off one.
     */
    data class ViewState(
        val navigateBack: Boolean = false,
        val error: Throwable? = null,
        val isLoading: Boolean = false,
        val checked: Boolean? = null
    )

    /**
     * Set once the first load attempt ends, whether it succeeded or failed.
     */
    private var preferencesLoaded = false

    private val mutableState = MutableStateFlow(ViewState())
    val state: Flow<ViewState> = mutableState

    init {
        viewModelScope.launch {
            // Every emission triggers a fresh fetch, and a failed load leaves checked unchanged.
            session.getLoggedInStates().collect {
                mutableState.update { it.copy(isLoading = true) }
                val result = api.getMastercardPreference()

                result.onSuccess { preference ->
                    mutableState.update { it.copy(isLoading = false, checked = preference.status == NotificationPreferencesApi.Status.ACTIVE) }
                }

                result.onFailure { error ->
                    mutableState.update { it.copy(error = error, isLoading = false) }
                }
                preferencesLoaded = true
            }
        }
    }

    fun updatePreference(checked: Boolean) {
        viewModelScope.launch {
            // If no load has finished yet, a toggle sends nothing and only navigates back.
            if (!preferencesLoaded) {
                mutableState.update { it.copy(navigateBack = true) }
                return@launch
            }

            // true maps to ACTIVE and false to WITHDRAWN, while a load maps only ACTIVE back to
            // true.
            val mastercardPreference = if (checked) {
                NotificationPreferencesApi.MastercardPreference(NotificationPreferencesApi.Status.ACTIVE)
            } else {
                NotificationPreferencesApi.MastercardPreference(NotificationPreferencesApi.Status.WITHDRAWN)
            }

            val result = api.updateMastercardPreference(mastercardPreference)

            result.onSuccess {
                mutableState.update { it.copy(navigateBack = true, isLoading = false) }
            }

            result.onFailure { error ->
                mutableState.update { it.copy(error = error, isLoading = false) }
            }
        }
    }
}

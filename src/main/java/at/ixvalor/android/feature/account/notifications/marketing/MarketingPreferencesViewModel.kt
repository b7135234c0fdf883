/*
 * Loads marketing preferences each time the session emits a logged-in state, and saves edited ones
 * back, publishing everything through one ViewState flow. The init collector sets isLoading,
 * fetches through the API, maps known types into UI models, and then stores either the list or the
 * error. updatePreferences maps the UI models back into API entries marked ACTIVE or WITHDRAWN. On
 * success it sets navigateBack, and on failure it records the error. The screen reads preferences,
 * errors and the navigation flag only by collecting state.
 */
package at.ixvalor.android.feature.account.notifications.marketing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.account.notifications.NotificationPreferencesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MarketingPreferencesViewModel(
    session: CustomerInMemorySession,
    private val api: NotificationPreferencesApi,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ViewState())
    val state: Flow<ViewState> = mutableState

    data class ViewState(
        val navigateBack: Boolean = false,
        val error: Throwable? = null,
        val isLoading: Boolean = false,
        val preferences: List<MarketingPreferenceUiModel>? = null
    )

    /**
     * checked is a var so the adapter's switch listener can change it in place on the same objects
     * that are later passed back to updatePreferences.
     */
    data class MarketingPreferenceUiModel(
        val marketingPreferenceType: MarketingPreferenceType,
        var checked: Boolean,
    )

    init {
        viewModelScope.launch {
            // Each emission starts a fresh fetch, and collect handles emissions one at a time, so
            // a fetch finishes before the next emission is processed.
            session.getLoggedInStates().collect {
                mutableState.update { it.copy(isLoading = true) }

                val preferences = api.getMarketingPreferences()

                preferences.onSuccess { it ->
                    mutableState.update { it.copy(isLoading = false) }

                    // Preference types unknown to the app are skipped.
                    val list = it.mapNotNull {
                        try {
                            // valueOf throws IllegalArgumentException when no constant has exactly
                            // this name, and the catch returns null so mapNotNull drops the entry;
                            // for example, three entries with one unmatched name give a two-item
                            // list.
                            val marketingPreferenceType = MarketingPreferenceType.valueOf(it.type)
                            // Any status other than ACTIVE is shown as unchecked.
                            val status = when (it.status) {
                                NotificationPreferencesApi.Status.ACTIVE -> true
                                else -> false
                            }

                            MarketingPreferenceUiModel(
                                marketingPreferenceType = marketingPreferenceType,
                                checked = status
                            )
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }

                    mutableState.update { viewState ->
                        viewState.copy(preferences = list)
                    }
                }

                preferences.onFailure { error ->
                    mutableState.update { viewState ->
                        viewState.copy(error = error, isLoading = false)
                    }
                }
            }
        }
    }

    fun updatePreferences(preferences: List<MarketingPreferenceUiModel>) {
        viewModelScope.launch {
            // An empty list skips the network call and goes straight to navigating back.
            if (preferences.isEmpty()) {
                mutableState.update { it.copy(navigateBack = true) }
                return@launch
            }

            // The enum constant's name is sent as the type, matching the valueOf lookup used when
            // loading.
            val preferencesList = preferences.map { privacyPreference ->
                NotificationPreferencesApi.MarketingPreference(
                    type = privacyPreference.marketingPreferenceType.name,
                    status = if (privacyPreference.checked) {
                        NotificationPreferencesApi.Status.ACTIVE
                    } else {
                        NotificationPreferencesApi.Status.WITHDRAWN
                    }
                )
            }

            api.updateMarketingPreferences(preferencesList)
                .onSuccess {
                    mutableState.update { it.copy(navigateBack = true, isLoading = false) }
                }.onFailure { error ->
                    mutableState.update { viewState ->
                        viewState.copy(error = error, isLoading = false)
                    }
                }
        }
    }
}

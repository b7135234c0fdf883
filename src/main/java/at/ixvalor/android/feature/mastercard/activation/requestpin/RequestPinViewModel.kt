/*
 * Drives the PIN request screen through a single state flow that starts in IdleState. Each
 * emission of the session's logged-in states refetches the customer profile and moves to Init,
 * with the phone number on success or without one on failure. A request-PIN click sets IdleState,
 * calls the card API, tracks success and ends in RequestedState or Error. Fetches and requests run
 * in separate viewModelScope coroutines, so whichever finishes last sets the state.
 */
package at.ixvalor.android.feature.mastercard.activation.requestpin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.mastercard.activation.ActivateCardApi
import at.ixvalor.android.feature.mastercard.activation.CustomerProfileApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracking.Tracker

class RequestPinViewModel(
    session: CustomerInMemorySession,
    private val api: ActivateCardApi,
    private val customerProfileApi: CustomerProfileApi,
    private val tracker: Tracker,
) : ViewModel() {

    /**
     * Because the state starts in IdleState, the loading overlay stays visible until the first
     * profile fetch finishes.
     */
    private val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.IdleState)

    init {
        viewModelScope.launch {
            // Every emission starts a new fetch, including repeated values, and earlier fetches
            // keep running.
            session.getLoggedInStates().collect {
                fetchPhoneNumber()
            }
        }
    }

    private fun fetchPhoneNumber() {
        viewModelScope.launch {
            val phoneNumberResult = customerProfileApi.getCustomerProfile()

            phoneNumberResult.onSuccess {
                uiState.update { _ ->
                    UiState.Init(
                        TextResource.PhoneNumberTextResource(
                            it.mobilePhoneNumber.prefix,
                            it.mobilePhoneNumber.number,
                        ),
                    )
                }
            }

            // A failed fetch still moves to Init, with a null number, which also hides the loading
            // overlay.
            phoneNumberResult.onFailure {
                uiState.update { _ ->
                    UiState.Init(null /* phoneNumber */)
                }
            }
        }
    }

    /**
     * Hands out the mutable flow typed only as a read-only Flow.
     */
    fun getUiState(): Flow<UiState> {
        return uiState
    }

    fun retryPhoneNumber() = fetchPhoneNumber()

    fun onRequestPinClicked() {
        uiState.update { _ ->
            UiState.IdleState
        }
        viewModelScope.launch {
            val requestPinResult = api.requestPin()

            requestPinResult.onSuccess {
                tracker.onRequestPinSent()
                uiState.update { _ ->
                    UiState.RequestedState
                }
            }
            // A result is either success or failure, so exactly one of RequestedState or Error is
            // set per request.
            requestPinResult.exceptionOrNull()?.let { exception ->
                uiState.update { _ ->
                    UiState.Error(exception)
                }
            }
        }
    }

    sealed interface UiState {
        data class Init(
            val phoneNumber: TextResource? = null,
        ) : UiState
        /**
         * Serves as both the initial state and the in-flight request state; the binding shows the
         * loading overlay for it.
         */
        object IdleState : UiState
        object RequestedState : UiState
        data class Error(
            val error: Throwable,
        ) : UiState
    }
}

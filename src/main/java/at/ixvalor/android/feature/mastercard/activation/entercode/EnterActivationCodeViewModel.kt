/*
 * Keeps one state flow that pairs the typed activation code with the status of the activation
 * request. onCodeChanged replaces the form part and marks the code valid when it has exactly four
 * characters. onSubmitButtonClicked sets Loading, sends the current code to the API in a
 * coroutine, and then sets Success or one of two error states from the result. reset returns only
 * the status to Idle. The private extensions at the end change one half of the state and leave the
 * other half as it is.
 */
package at.ixvalor.android.feature.mastercard.activation.entercode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.mastercard.activation.ActivateCardApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracking.Tracker

class EnterActivationCodeViewModel(
    private val api: ActivateCardApi,
    private val tracker: Tracker,
) : ViewModel() {

    data class FormState(
        val code: String = "",
        val codeValid: Boolean = false
    )

    sealed interface ViewState {
        object Idle : ViewState
        object Loading : ViewState
        object Success : ViewState
        data class Error(val error: Throwable) : ViewState
        data class ErrorTooManyAttempts(val error: PscError) : ViewState
    }

    data class ViewModelState(
        val viewState: ViewState = ViewState.Idle,
        val formState: FormState = FormState(),
    ) {
        /**
         * The button is enabled only when no request is running and the code is valid. For
         * example, "1234" with status Idle gives true, but the same code during Loading gives
         * false.
         */
        fun isSubmitEnabled(): Boolean =
            viewState != ViewState.Loading && formState.codeValid
    }

    private val state = MutableStateFlow(ViewModelState())
    val uiState: Flow<ViewModelState>
        get() = state

    /**
     * Clears only the status, so the typed code and its validity stay as they are.
     */
    fun reset() {
        state.updateViewState(ViewState.Idle)
    }

    fun onCodeChanged(code: String) {
        state.updateFormState(
            FormState(
                code = code,
                codeValid = isCodeLengthValid(code)
            )
        )
    }

    /**
     * This checks the length only, so "abcd" would count as valid here.
     */
    private fun isCodeLengthValid(code: String): Boolean = code.length == 4

    fun onSubmitButtonClicked() {
        // Loading is set before the launch, so isSubmitEnabled turns false at once while the
        // request runs.
        state.updateViewState(ViewState.Loading)

        viewModelScope.launch {
            // The code is read from the state when the coroutine runs, not passed in as an
            // argument.
            api.activateCard(ActivateCardApi.ActivateRequest(state.value.formState.code))
                .onSuccess {
                    tracker.trackActivation()
                    state.updateViewState(ViewState.Success)
                }
                .onFailure { error ->
                    if (error.isTooManyAttempts()) {
                        // The cast holds because isTooManyAttempts returns true only for a
                        // PscError.
                        state.updateViewState(ViewState.ErrorTooManyAttempts(error as PscError))
                    } else {
                        state.updateViewState(ViewState.Error(error))
                    }
                }
        }
    }

    companion object
}

// 23026 is the error code reported when too many activation attempts were made.
private fun Throwable.isTooManyAttempts(): Boolean =
    this is PscError && this.codeInt == 23026

/**
 * update applies the copy atomically, so a view-state change made at the same time is not lost.
 */
private fun MutableStateFlow<EnterActivationCodeViewModel.ViewModelState>.updateFormState(
    formState: EnterActivationCodeViewModel.FormState
) = update { it.copy(formState = formState) }

private fun MutableStateFlow<EnterActivationCodeViewModel.ViewModelState>.updateViewState(
    viewState: EnterActivationCodeViewModel.ViewState
) = update { it.copy(viewState = viewState) }

/*
 * Runs the change-password screen. validateInput checks the form with PasswordValidator, and
 * onChangeButtonClicked sends the passwords to ProfileApi, tracks the result and writes it into a
 * single ViewData state flow. The screen state moves from INPUT to LOADING and then to SUCCESS or
 * ERROR, and resetToInput returns it to INPUT. Every update copies the previous ViewData, so field
 * errors and the backend error survive changes to other fields.
 */
package at.ixvalor.android.feature.account.security.changepassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.account.ProfileApi

import app.resources2.ResourceIds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    val api: ProfileApi,
    private val validator: PasswordValidator,
    private val tracker: ChangePasswordTracker
) : ViewModel() {

    private val state = MutableStateFlow(ViewData())

    /**
     * Exposed as a plain Flow so that callers cannot write to it.
     */
    val uiState: Flow<ViewData>
        get() = state

    data class ViewData(
        val state: ChangePasswordState = ChangePasswordState.INPUT,

        val inputValid: Boolean = false,
        val currentError: TextResource? = null,
        val newError: TextResource? = null,
        val confirmError: TextResource? = null,
        val backendError: Throwable? = null
    )

    data class FormData(
        val currentPassword: String,
        val newPassword: String,
        val confirmPassword: String
    )

    enum class ChangePasswordState { INPUT, LOADING, SUCCESS, ERROR }

    fun resetToInput() {
        // currentError is left as it is here; validateInput clears it on its next call with a
        // non-empty current password.
        state.update {
            it.copy(
                state = ChangePasswordState.INPUT,
                backendError = null
            )
        }
    }

    fun onChangeButtonClicked(data: FormData) {
        // LOADING is set before the coroutine starts, so the screen shows it before the request is
        // sent.
        state.update { it.copy(state = ChangePasswordState.LOADING) }
        viewModelScope.launch {
            val changePassword = api.changePassword(
                ProfileApi.ChangePasswordRequest(data.currentPassword, data.newPassword)
            )

            changePassword.onSuccess {
                tracker.trackSuccess()

                state.update { it.copy(state = ChangePasswordState.SUCCESS) }
            }
            // A PscError with codeInt 2203 is shown as an error on the current-password field. Any
            // other failure is kept whole in backendError.
            changePassword.onFailure { error ->
                if (error is PscError && error.codeInt == 2203) {
                    tracker.trackOldPasswordError()
                    state.update {
                        it.copy(
                            state = ChangePasswordState.ERROR,
                            currentError = TextResource.IdTextResource(
                                ResourceIds.password_change_old_password_wrong
                            )
                        )
                    }
                } else {
                    tracker.trackTechnicalError()
                    state.update {
                        it.copy(
                            state = ChangePasswordState.ERROR,
                            backendError = error
                        )
                    }
                }
            }
        }
    }

    fun validateInput(data: FormData) {
        val result = validator.validate(data)
        // The validator never reports a current-password error, so the only source of currentError
        // is the backend path. That error is kept while the field is empty and dropped as soon as
        // the field has text.
        val currentError = if (data.currentPassword.isNotEmpty()) null else state.value.currentError
        state.update {
            it.copy(
                inputValid = result.valid,
                currentError = currentError,
                newError = result.newError,
                confirmError = result.confirmError
            )
        }
    }
}

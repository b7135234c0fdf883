/*
 * Drives one authentication request. On creation it fetches the full message for the given push
 * message; the user can then approve or reject it through the service. Three streams reach the UI:
 * resultState with the fetched message or load error, authState with per-action loading, success
 * and protocol-error text, and a channel of all other errors. approve and reject read the message
 * from resultState, so the fetch must have succeeded first.
 */
package at.ixvalor.android.modirum.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.ixvalor.android.core.common.authentication.shared.AuthenticationMethod
import at.ixvalor.android.modirum.ModirumAuthMessage

import com.obvinor.obvinor_sdk.ObviNorException

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.intent.NotificationPoster

class AuthViewModel @AssistedInject constructor(@Assisted private val authMessage: ModirumAuthMessage,
                                                private val obviNorService: PscObviNorService,
                                                private val pushMessageNotifier: NotificationPoster,
                                                @Assisted private val authMethod: AuthenticationMethod): ViewModel() {

    /**
     * Starts as loading; the init fetch replaces it with either the message or the error and
     * clears loading in both cases.
     */
    private val resultState: MutableStateFlow<FormState> = MutableStateFlow(FormState.loading())
    private val authState: MutableStateFlow<AuthState> = MutableStateFlow(AuthState.getDefault())
    private val authStates: Flow<AuthState>
        get() = authState
    /**
     * Receives errors that are not protocol errors; receiveAsFlow hands each one to a single
     * collector once, unlike the state flows.
     */
    private val errorChannel = Channel<Throwable>()
    private val errorFlow = errorChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            val result = obviNorService.getMessage(authMessage)
            result.onSuccess { message ->
                resultState.update { it.copy(loading = false, message = message) }
            }
            result.exceptionOrNull()?.let { error ->
                resultState.update { it.copy(loading = false, error = error) }
            }
        }
    }

    fun getAuthState(): Flow<AuthState> {
        return authStates
    }

    fun getErrors(): Flow<Throwable> {
        return errorFlow
    }

    fun getResultState(): Flow<FormState> {
        return resultState
    }

    fun approve(): Job {
        return viewModelScope.launch {
            // The !! throws if resultState holds no message yet.
            val modirumMessage = resultState.value.message!!
            authState.update { it.copy(loadingApprove = true) }
            val result = obviNorService.approveMessage(modirumMessage, authMethod.toAuthMethod())
            // Loading is cleared before the result is checked, so the flag drops on success and on
            // failure alike.
            authState.update { it.copy(loadingApprove = false) }
            result.onSuccess {
                // The notifier is told this message id was handled before successApprove is set.
                pushMessageNotifier.onMessageHandled(authMessage.messageId)
                authState.update { state -> state.copy(successApprove = true) }
            }
            result.exceptionOrNull()?.let {
                handleError(it)
            }
        }
    }

    fun reject(): Job {
        return viewModelScope.launch {
            val modirumMessage = resultState.value.message!!
            authState.update { it.copy(loadingReject = true) }
            val result = obviNorService.rejectMessage(modirumMessage, authMethod.toAuthMethod())
            authState.update { it.copy(loadingReject = false) }
            result.onSuccess {
                pushMessageNotifier.onMessageHandled(authMessage.messageId)
                authState.update { state -> state.copy(successReject = true) }
            }
            result.exceptionOrNull()?.let {
                handleError(it)
            }
        }
    }

    /**
     * Protocol errors become text in authState; any other throwable goes to errorChannel, and send
     * suspends until a collector takes it.
     */
    private suspend fun handleError(exception: Throwable) {
        if (exception is ObviNorException.ProtocolException) {
            authState.update { it.copy(error = exception.toTextResource()) }
        } else {
            errorChannel.send(exception)
        }

    }

    /**
     * Takes the two assisted arguments; the service and notifier come from injection.
     */
    @AssistedFactory
    interface AuthViewModelFactory {
        fun create(authMessage: ModirumAuthMessage, authMethod: AuthenticationMethod): AuthViewModel
    }
}

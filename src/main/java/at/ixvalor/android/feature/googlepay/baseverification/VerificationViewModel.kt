/*
 * Drives a token activation prompt as a state flow. Construction takes the token from saved state
 * under "token_info", or else asks the token service for one that needs activation, moving from
 * Init to Prompt or Error. The two user actions act only while the state is Prompt. Skipping hands
 * the token reference id to the callback and moves to Skip, while activating passes through
 * Loading to Success or Error. Callers read state as a read-only Flow and call these two actions.
 */
package at.ixvalor.android.feature.googlepay.baseverification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.feature.googlepay.baseverification.service.TokenActivationService
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import at.ixvalor.android.feature.googlepay.service.GooglePayTokenService
import at.ixvalor.android.feature.googlepay.service.TokenCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VerificationViewModel(
    private val activationService: TokenActivationService,
    private val tokenService: GooglePayTokenService,
    private val storage: TokenCallback,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object

    /**
     * Starts at Init, which the views treat as busy until a token is resolved.
     */
    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Init)
    val state: Flow<ViewState> get() = mutableState

    sealed interface ViewState {
        data object Init : ViewState { override fun toString() = "INIT" }
        data class Prompt(val tokenInfo: TokenInfo) : ViewState { override fun toString() = "PROMPT(tokenInfo=${tokenInfo})" }

        data object Loading : ViewState { override fun toString() = "LOADING" }
        data object Success : ViewState { override fun toString() = "SUCCESS" }
        data object Skip : ViewState { override fun toString() = "SKIP" }

        data class Error(val throwable: Throwable) : ViewState { override fun toString() = "ERROR(throwable=${throwable})" }
    }

    init {
        val tokenInfo = savedStateHandle.get<TokenInfo?>("token_info")

        if (tokenInfo != null) {
            mutableState.value = ViewState.Prompt(tokenInfo)
        } else {
            viewModelScope.launch {
                // A success carrying null is turned into an Error and a failure keeps its
                // throwable, so once the service returns the state never stays at Init.
                tokenService.checkForTokenThatNeedsActivation(true).onSuccess { info ->
                    info?.let { mutableState.value = ViewState.Prompt(info) }
                        ?: run { mutableState.value = ViewState.Error(Throwable("No token to activate")) }
                }.onFailure { mutableState.value = ViewState.Error(it) }
            }
        }
    }

    fun onUserChoseDoItLater() {
        val state = mutableState.value
        if (state is ViewState.Prompt) {
            // A missing reference id skips the callback but still moves to Skip. The callback runs
            // in its own coroutine, so the state can change before it completes.
            state.tokenInfo.tokenReferenceId?.let { viewModelScope.launch { storage.onToken(it) } }
            mutableState.value = ViewState.Skip
        }
    }

    fun onUserChoseToActivate() {
        val state = mutableState.value
        // Only acts from Prompt, so a tap after Loading, Success or Error has been set does
        // nothing.
        if (state is ViewState.Prompt) {
            val token = state.tokenInfo
            viewModelScope.launch {
                mutableState.value = ViewState.Loading
                activationService.activateToken(token).onSuccess {
                    mutableState.value = ViewState.Success
                }.onFailure { mutableState.value = ViewState.Error(it) }
            }
        }
    }

}

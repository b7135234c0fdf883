/*
 * Drives a push-tokenization provisioning flow as a single state machine held in a
 * MutableStateFlow that starts at Idle. Each logged-in state emitted by the session prepares a
 * request from the navigation argument and publishes RequestReady or Error.
 * handleProvisioningResult maps the returned activity result to Success, Cancelled or Error, but
 * only while the state is Idle. A caller that acts on RequestReady must therefore call resetState
 * before the result arrives.
 */
package at.ixvalor.android.feature.googlepay.provisioning

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.googlepay.provisioning.service.PushTokenizationService
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2

class ProvisioningViewModel(
    private val pushTokenizationService: PushTokenizationService,
    private val session: CustomerInMemorySession,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    interface ProvisioningState {
        object Idle : ProvisioningState
        object Success : ProvisioningState
        object Cancelled : ProvisioningState
        data class RequestReady(val request: PushTokenizeRequest) : ProvisioningState {
            override fun toString(): String = "REQUESTRDY(request=$request)"
        }

        data class Error(val throwable: Throwable) : ProvisioningState {
            override fun toString(): String = "ERROR(throwable=$throwable)"
        }
    }

    private val mutableState = MutableStateFlow<ProvisioningState>(ProvisioningState.Idle)
    /**
     * Exposed read-only. Being a StateFlow underneath, new collectors get the current state at
     * once, and setting an equal value emits nothing.
     */
    val state: Flow<ProvisioningState> = mutableState

    /**
     * Throws if the navigation argument is absent, so construction fails without it.
     */
    private val cardProvisioningArgs: String = savedStateHandle["card_provisioning_args"]!!

    init {
        viewModelScope.launch {
            session.getLoggedInStates()
                .collectLatest {
                    pushTokenizationService.prepareRequest(cardProvisioningArgs).onSuccess { request ->
                        mutableState.value = ProvisioningState.RequestReady(request)
                    }.onFailure { throwable ->
                        mutableState.value = ProvisioningState.Error(throwable)
                    }
                }
        }
    }

    fun handleProvisioningResult(requestCode: Int, resultCode: Int): Boolean {
        // 958 is the request code of the push tokenization activity result
        if (requestCode == 958 &&
            mutableState.value == ProvisioningState.Idle) {
            mutableState.value = when (resultCode) {
                Activity.RESULT_OK -> {
                    Logger2.log("Provisioning successful")
                    ProvisioningState.Success
                }

                Activity.RESULT_CANCELED -> {
                    Logger2.log("Provisioning canceled")
                    ProvisioningState.Cancelled
                }

                // Logged separately, but it yields the same bare Error as the else branch, so
                // observers cannot tell the codes apart.
                15005 -> {
                    Logger2.log("Provisioning failed: attestation error")
                    ProvisioningState.Error(Throwable())
                }

                else -> {
                    Logger2.log("Provisioning failed: error $resultCode")
                    ProvisioningState.Error(Throwable())
                }
            }

            return true
        }

        return false
    }

    /**
     * Returns to Idle so that the next activity result is accepted.
     */
    fun resetState() {
        mutableState.value = ProvisioningState.Idle
    }
}

/*
 * Drives the SMS-code step of a phone number change. Keypad calls build a code of up to four
 * digits, and each change updates the displayed length; once four digits are present, the code
 * goes to ProfileApi for confirmation. Results land in the state flow, or arrive as one-off error
 * events. A resend requests a new code, saves the returned cooldown expiry into the saved state,
 * and restarts the timer that re-enables resending.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.account.ProfileApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class VerifyPhoneNumberViewModel @Inject constructor(
    private val api: ProfileApi,
    private val savedStateHandle: SavedStateHandle,
    private val clock: Clock
) : ViewModel() {

    /**
     * Only this class writes the state; collectors see it through the read-only Flow below.
     */
    private val mutableState = MutableStateFlow(ViewState())
    internal val state = mutableState as Flow<ViewState>

    /**
     * Default rendezvous channel: each error goes once to a single collector, and send suspends
     * until it is taken.
     */
    private val eventChannel = Channel<ViewEvent>()
    internal val events = eventChannel.receiveAsFlow()

    internal data class ViewState(
        val isLoading: Boolean = false,
        val displayedSmsCodeLength: Int = 0,
        val isResendPossible: Boolean = false,
        val smsCodeConfirmed: Boolean = false,
        val customerAccountLocked: Boolean = false
    )

    internal sealed interface ViewEvent {
        data class ShowError(val throwable: Throwable) : ViewEvent
    }

    /**
     * Every assignment runs validateSmsCode, even one that keeps the same value, such as clearing
     * an already empty code.
     */
    private var smsCode: String by Delegates.observable("") { _, _, _ ->
        validateSmsCode()
    }

    /**
     * Starts the cooldown from the expiry in the saved arguments, so resend stays disabled until
     * that expiry passes.
     */
    init {
        runResendCooldownTimer()
    }

    private fun validateSmsCode() {
        mutableState.update { it.copy(displayedSmsCodeLength = smsCode.length) }

        // Example: after digits 1, 2 and 3 the length is 3 and nothing is sent; a fourth digit
        // sends "1234", and deleting then re-adding a digit sends again.
        if (smsCode.length != SMS_CODE_LENGTH) {
            return
        }

        confirmPhoneNumber(smsCode)
    }

    private fun confirmPhoneNumber(smsCode: String) {
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val confirmRequest = ProfileApi.ConfirmPhoneChangeRequest(confirmCode = smsCode)
            val confirmResult = api.confirmPhoneChange(confirmRequest)

            confirmResult.onSuccess {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        smsCodeConfirmed = true
                    )
                }
            }

            // A locked account is signalled through state rather than an event; any other failure
            // becomes a ShowError event.
            confirmResult.onFailure { throwable ->
                mutableState.update { it.copy(isLoading = false) }

                when {
                    throwable.isCustomerLockedError() -> mutableState.update {
                        it.copy(customerAccountLocked = true)
                    }
                    else -> eventChannel.send(ViewEvent.ShowError(throwable))
                }
            }
        }
    }

    private fun Throwable.isCustomerLockedError(): Boolean {
        return this is PscError && codeInt == CUSTOMER_LOCKED_ERROR_CODE
    }

    /**
     * Throws if nothing is stored under this key; resendSmsCode and the cooldown timer both depend
     * on it.
     */
    private fun loadArgs(): VerifyPhoneNumberFragment.Args = savedStateHandle.get<VerifyPhoneNumberFragment.Args>("verify_phone_args")!!

    fun deleteDigit() {
        if (smsCode.isNotEmpty()) {
            smsCode = smsCode.substring(0, smsCode.length - 1)
        }
    }

    /**
     * Keys after the fourth digit are ignored; the key is appended as its decimal text.
     */
    fun appendDigit(key: Int) {
        if (smsCode.length < SMS_CODE_LENGTH) {
            smsCode += key
        }
    }

    fun clearSmsCode() {
        smsCode = ""
    }

    fun resetSmsCode() {
        smsCode = ""
    }

    fun resendSmsCode() {
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val resendRequest = ProfileApi.PhoneChangeRequest(
                phonePrefix = loadArgs().prefix,
                newPhoneNumber = loadArgs().phoneNumber
            )
            val resendResult = api.requestPhoneChange(resendRequest)

            // Storing the new expiry here lets runResendCooldownTimer, which reads it through
            // loadArgs, wait for the fresh cooldown.
            resendResult.onSuccess { response ->
                savedStateHandle["verify_phone_args"] = loadArgs().copy(
                    cooldownExpiresAt = response.cooldownExpiresAt
                )
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        isResendPossible = false
                    )
                }
                runResendCooldownTimer()
            }

            resendResult.onFailure { throwable ->
                mutableState.update { it.copy(isLoading = false) }
                eventChannel.send(ViewEvent.ShowError(throwable))
            }
        }
    }

    /**
     * Checks the clock once a second and enables resend on the first check at or after the expiry;
     * with no stored expiry, resend stays disabled. Example: an expiry 2.5 s ahead fails the
     * checks at 0, 1 and 2 s and enables resend at about 3 s.
     */
    private fun runResendCooldownTimer(): Job {
        return viewModelScope.launch {
            val cooldownExpiresAt = loadArgs().cooldownExpiresAt ?: return@launch
            while (clock.now() < cooldownExpiresAt) {
                delay(1_000)
            }

            mutableState.update { it.copy(isResendPossible = true) }
        }
    }

    companion object {
        private const val SMS_CODE_LENGTH = 4

        // Error code the backend returns when the customer account got locked
        private const val CUSTOMER_LOCKED_ERROR_CODE = 400210204
    }
}

/*
 * Backs the personal details screen: it loads the customer profile and the selected
 * vulnerabilities, and handles editing and verifying the email address and phone number. Screen
 * state lives in one MutableStateFlow of ViewData, which every method changes through update with
 * copy. One-off outcomes such as errors and navigation go out through an event channel instead.
 * Each logged-in state emitted by the session starts a fresh load, which runs the profile and
 * vulnerability requests side by side. Verification requests set isLoading, call ProfileApi, clear
 * isLoading, then emit either a navigation event or an error event.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.common.util.EmailValidator
import at.ixvalor.android.feature.account.ProfileApi
import at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.VerifyPhoneNumberFragment
import at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesMapper
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * session is used only in init to subscribe to logged-in states, so it is not kept as a property.
 */
internal class PersonalDetailsViewModel(
    session: CustomerInMemorySession,
    private val api: ProfileApi,
    private val tracker: PersonalDetailsTracker,
	private val vulnerabilitiesMapper: VulnerabilitiesMapper,
) : ViewModel() {

    /**
     * One-shot outcomes for the screen; each is delivered once rather than kept in state.
     */
    sealed interface Event {
        data class ShowError(val throwable: Throwable) : Event
        data class ShowErrorWithTryAgain(val throwable: Throwable) : Event
        object NavigateToVerifyEmail : Event
        object NavigateToVulnerabilities : Event
        data class NavigateToVerifyPhoneNumber(val args: VerifyPhoneNumberFragment.Args) :
            Event
    }

    /**
     * Immutable snapshot rendered by the screen; the defaults describe an empty, idle, not-loading
     * screen before the first profile arrives.
     */
    data class ViewData(
        val isLoading: Boolean = false,
        val username: String = "",
        val email: String = "",
        val accountId: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val vulnerabilities: List<TextResource.ResourceNameTextResource>? = null,
        val phoneNumber: TextResource.PhoneNumberTextResource? = null,
        val isVerifyEmailButtonEnabled: Boolean = false,
        val isVerifyPhoneNumberButtonEnabled: Boolean = false,
        val editPhoneNumberEnabled: Boolean = false,
        val editPhoneNumberAvailablePrefixesList: List<String>? = emptyList(),
        val selectedPrefix: String? = null,
        val editEmailEnabled: Boolean = false,
        val navigateToVulnerabilities: Boolean = false
    ) {
        /**
         * True only while neither the email field nor the phone field is in edit mode.
         */
        val isIdle: Boolean
            get() = !editEmailEnabled && !editPhoneNumberEnabled

        val hasAvailablePrefixes: Boolean
            get() = !editPhoneNumberAvailablePrefixesList.isNullOrEmpty()

        /**
         * Null-safe view of the prefix list, so a null list renders as no options.
         */
        val availablePrefixes: List<String>
            get() = editPhoneNumberAvailablePrefixesList ?: emptyList()
    }

    /**
     * Default rendezvous channel: send suspends until the collector takes the event, and
     * receiveAsFlow hands each event to only one collector, so a consumed event is not replayed.
     */
    private val eventChannel = Channel<Event>()
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    private val state = MutableStateFlow(ViewData())
    /**
     * Exposed as a plain Flow so callers can only read the state.
     */
    val viewState: Flow<ViewData> = state

    init {
        viewModelScope.launch {
            // Every emission triggers a refetch, including the state current when collection
            // starts, so the screen reloads after each login change.
            session.getLoggedInStates().collect {
                fetchAccountDetails()
            }
        }
    }

    /**
     * Shared by the full load and by fetchSelectedVulnerabilities; on failure it emits ShowError
     * and leaves isLoading untouched, so callers must reset it themselves.
     */
    private suspend fun getVulnerabilitiesData() {
        api.getSelectedVulnerabilities()
            .onSuccess {
                val vulnerabilities = it.selectedVulnerabilities
                    .map(vulnerabilitiesMapper::map)
                state.update {
                    it.copy(
                        vulnerabilities = vulnerabilities
                    )
                }
            }.onFailure {
                eventChannel.send(Event.ShowError(it))
            }
    }

    /**
     * Only the two edit modes are reset; button-enabled flags derived from typed text keep their
     * values.
     */
    fun cancelEditing() {
        state.update {
            it.copy(
                editPhoneNumberEnabled = false,
                editEmailEnabled = false
            )
        }
    }

    fun editEmail() {
        state.update { it.copy(editEmailEnabled = true) }
        tracker.editEmail()
    }

    fun editPhone() {
        state.update { it.copy(editPhoneNumberEnabled = true) }
        tracker.editPhone()
    }

    /**
     * Returns the Job, so a caller can wait for or cancel the reload.
     */
    fun fetchAccountDetails() = viewModelScope.launch {
        state.update { it.copy(isLoading = true) }
        // Both requests run concurrently in viewModelScope, and awaitAll waits for both before the
        // final isLoading reset.
        awaitAll(
            async {
                api.getCustomerProfile()
                    .onSuccess {userData ->
                        state.update { state ->
                            state.copy(
                                isLoading = false,
                                username = userData.userName,
                                email = userData.email,
                                accountId = userData.customerId.toString(),
                                firstName = userData.firstName,
                                lastName = userData.lastName,
                                phoneNumber = TextResource.PhoneNumberTextResource(
                                    userData.mobilePhoneNumber.prefix,
                                    userData.mobilePhoneNumber.number
                                ),
                                editPhoneNumberAvailablePrefixesList = userData.phoneNumberPrefixes
                                    .map { it.prefix }
                                    .sortedBy { it }
                            )
                        }
                    }
                    .onFailure {
                        state.update { it.copy(isLoading = false) }
                        eventChannel.send(Event.ShowError(it))
                    }
            },
            async {
                getVulnerabilitiesData()
            }

        )
        // Needed because the vulnerability branch never clears isLoading; this runs after both
        // branches finish, whichever of them succeeded.
        state.update { it.copy(isLoading = false) }
    }

    fun fetchSelectedVulnerabilities() {
        viewModelScope.launch {
            getVulnerabilitiesData()
            // Resets isLoading even though this method never sets it, ending any loading state
            // left from an earlier call.
            state.update { it.copy(isLoading = false) }
        }
    }

    fun navigateToVulnerabilities() {
        // Launched because send suspends until the screen collects the event.
        viewModelScope.launch {
            eventChannel.send(Event.NavigateToVulnerabilities)
        }
    }

    fun onEmailChanged(email: CharSequence) {
        // Only the verify button's enabled flag is updated; the typed email is not stored in
        // state.
        val isEmailValueValid = EmailValidator.isValidEmail(email)

        state.update {
            it.copy(isVerifyEmailButtonEnabled = isEmailValueValid)
        }
    }

    fun onPhoneNumberChanged(prefix: String?, number: String?) {
        // Example: prefix "+43" with number "1234" is valid; "123", a null number or a blank
        // prefix disables the button.
        val isPhoneNumberValueValid =
            number != null && number.length >= 4 && !prefix.isNullOrBlank()

        state.update {
            it.copy(isVerifyPhoneNumberButtonEnabled = isPhoneNumberValueValid)
        }

        // Only a non-blank prefix that differs from the stored one replaces it, so a blank prefix
        // never clears selectedPrefix.
        if (!prefix.isNullOrBlank() && prefix != state.value.selectedPrefix) {
            state.update {
                it.copy(selectedPrefix = prefix)
            }
        }
    }

    fun verifyEmail(email: String) {
        tracker.verifyEmail()
        // Only phone editing is closed here; email edit mode stays on until the request succeeds,
        // so after a failure the email field remains open.
        state.update { it.copy(isLoading = true, editPhoneNumberEnabled = false) }
        viewModelScope.launch {
            api
                .requestEmailChange(ProfileApi.ChangeEmailRequest(email))
                .onSuccess {
                    state.update {
                        it.copy(
                            isLoading = false,
                            editPhoneNumberEnabled = false,
                            editEmailEnabled = false
                        )
                    }
                    eventChannel.send(Event.NavigateToVerifyEmail)
                }
                .onFailure {
                    state.update { it.copy(isLoading = false) }
                    // Errors for which isPhoneVerificationError holds get a try-again error; all
                    // other errors get a plain one.
                    if (it.isPhoneVerificationError()) {
                        eventChannel.send(Event.ShowErrorWithTryAgain(it))
                    } else {
                        eventChannel.send(Event.ShowError(it))
                    }
                }
        }
    }

    fun verifyPhoneNumber(phoneNumber: String, modifiedPrefix: String?) {
        tracker.verifyPhone()
        state.update {
            it.copy(
                isLoading = true,
                editPhoneNumberEnabled = false,
                editEmailEnabled = false
            )
        }
        viewModelScope.launch {
            // A null or empty modifiedPrefix falls back to the loaded number's prefix. The !!
            // requires the profile to have loaded first, otherwise a NullPointerException is
            // thrown inside the coroutine.
            val prefix = if (modifiedPrefix.isNullOrEmpty()) {
                state.value.phoneNumber!!.prefix
            } else {
                modifiedPrefix
            }
            api
                .requestPhoneChange(ProfileApi.PhoneChangeRequest(prefix, phoneNumber))
                .onSuccess { data ->
                    state.update { it.copy(isLoading = false) }
                    // The prefix actually sent, together with the server's cooldownExpiresAt, goes
                    // to the verify screen, so that screen shows the same number that was
                    // requested.
                    eventChannel.send(
                        Event.NavigateToVerifyPhoneNumber(
                            VerifyPhoneNumberFragment.Args(
                                prefix = prefix,
                                phoneNumber = phoneNumber,
                                cooldownExpiresAt = data.cooldownExpiresAt
                            )
                        )
                    )
                }
                .onFailure {
                    state.update { it.copy(isLoading = false) }
                    // Errors matching isPhoneChangeError offer a retry; any other failure is shown
                    // as a plain error.
                    if (it.isPhoneChangeError()) {
                        eventChannel.send(Event.ShowErrorWithTryAgain(it))
                    } else {
                        eventChannel.send(Event.ShowError(it))
                    }
                }
        }
    }
}

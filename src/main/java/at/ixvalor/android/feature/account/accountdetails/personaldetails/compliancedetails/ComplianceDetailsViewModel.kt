/*
 * Backs a screen that shows and edits a user's compliance details: name, email, phone, address,
 * employment status and source of funds. All screen state lives in one MutableStateFlow of
 * ViewData, which pairs the displayed model (uiModel) with in-progress edits (formData) and is
 * exposed read-only as uiState, while one-shot actions such as navigation and errors travel
 * through a Channel exposed as effects. On creation the view model builds a details response, maps
 * it through ComplianceDetailsMapper and stores the result. Edit clicks pick which field is
 * editable, setters record typed values, and the verify methods call ProfileApi, then leave edit
 * mode and emit a navigation or error effect. The two selector flows send the current list and
 * selection out as an effect, and the matching "Selected" callback writes the chosen item back by
 * id.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compliance.ComplianceDetailsUiModel
import app.profile.ComplianceDetailsMapper
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.core.common.util.EmailValidator
import at.ixvalor.android.core.ui.stringpicker.ItemSelectorConfigUiModel
import at.ixvalor.android.core.ui.stringpicker.SelectorItemUiModel
import at.ixvalor.android.feature.account.ProfileApi
import at.ixvalor.android.feature.account.accountdetails.personaldetails.PersonalDetailsTracker
import at.ixvalor.android.feature.account.accountdetails.personaldetails.isPhoneChangeError
import at.ixvalor.android.feature.account.accountdetails.personaldetails.isPhoneVerificationError
import at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone.VerifyPhoneNumberFragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The tracker is notified by verifyEmail, verifyPhoneNumber, onEditEmailClicked and
 * onEditPhoneClicked. onEditNameClicked does not call it.
 */
internal class ComplianceDetailsViewModel(
    private val tracker: PersonalDetailsTracker,
    private val profileApi: ProfileApi,
    private val complianceDetailsMapper: ComplianceDetailsMapper,
) : ViewModel() {

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the effect. That
     * is why every send runs inside viewModelScope.launch rather than in the calling thread.
     * receiveAsFlow hands each effect to one collector only and replays nothing to later
     * collectors.
     */
    private val events = Channel<Effect>()
    val effects: Flow<Effect> = events.receiveAsFlow()
    /**
     * Starts as a default ViewData and is replaced with mapped details once loadComplianceDetails
     * finishes.
     */
    private val mutableState = MutableStateFlow(ViewData())
    val uiState: Flow<ViewData> = mutableState

    /**
     * Only one field can be in edit mode at a time, and NONE means the screen is in view mode.
     */
    enum class EditableFieldsState { NAME, EMAIL, PHONE, NONE }

    init {
        // Runs once per view model instance, so a screen that outlives a configuration change
        // keeps its state and does not load again.
        loadComplianceDetails()
    }

    // Fills the screen with fixed sample details instead of fetching them
    private fun loadComplianceDetails() {
        viewModelScope.launch {
            val response = ProfileApi.ComplianceDetailsResponse(
                lastName = "Doe",
                firstName = "Jane",
                address = "Street 55",
                street = "Honest Bee",
                postcode = "31413",
                city = "Teranova",
                email = "jane.doe@example.com",
                mobilePhoneNumber = MobilePhoneNumber("359", "3870000000"),
                phoneNumberPrefixes = listOf(
                    ProfileApi.PhoneNumberPrefix("354", "France"),
                    ProfileApi.PhoneNumberPrefix("359", "Bulgaria")
                ),
                sourceOfFunds = ProfileApi.ComplianceDetailsResponse.SourceOfFundsResponse(
                    value = ProfileApi.ComplianceDetailsResponse.SourceOfFundsResponse.SourceOfFunds(1, "Student"),
                    values = listOf(
                        ProfileApi.ComplianceDetailsResponse.SourceOfFundsResponse.SourceOfFunds(2, "Retired"),
                        ProfileApi.ComplianceDetailsResponse.SourceOfFundsResponse.SourceOfFunds(1, "Student"),
                        ProfileApi.ComplianceDetailsResponse.SourceOfFundsResponse.SourceOfFunds(4, "Test")
                    )
                ),
                employmentStatus = ProfileApi.ComplianceDetailsResponse.EmploymentStatusResponse(
                    value = ProfileApi.ComplianceDetailsResponse.EmploymentStatusResponse.EmploymentStatus(5, "IT"),
                    values = listOf(
                        ProfileApi.ComplianceDetailsResponse.EmploymentStatusResponse.EmploymentStatus(4, "Employed"),
                        ProfileApi.ComplianceDetailsResponse.EmploymentStatusResponse.EmploymentStatus(5, "IT"),
                    )
                ),
                addressChangeInfo = ProfileApi.ComplianceDetailsResponse.AddressChangeResponse(
                    title = "This is test title",
                    description = "Description with one link and two link",
                    links = listOf(
                        ProfileApi.ComplianceDetailsResponse.AddressChangeResponse.Links(
                            text = "one",
                            url = "https://www.google.com"
                        ),
                        ProfileApi.ComplianceDetailsResponse.AddressChangeResponse.Links(
                            text = "two",
                            url = "https://www.abv.bg/"
                        ),
                    ),
                    buttonText = "Ok"
                )
            )

            val uiModel = complianceDetailsMapper.mapDetails(response)

            // Loading ends here together with the first real uiModel. The formData and edit state
            // set before this point are kept.
            mutableState.update { currentState ->
                currentState.copy(isLoading = false, uiModel = uiModel)
            }
        }
    }

    /**
     * Shared by the failure paths of both verify methods and by the phone success path. It clears
     * loading and leaves edit mode, but the typed formData values stay in place.
     */
    private fun resetEditState() {
        mutableState.update { currentState ->
            currentState.copy(
                isLoading = false,
                formData = currentState.formData.copy(editFieldsState = EditableFieldsState.NONE)
            )
        }
    }

    fun onTextLinkClicked(url: String) {
        viewModelScope.launch {
            events.send(Effect.NavigateToAddressChangeInfo(url))
        }
    }

    /**
     * Copies the prefix and number from formData into the displayed phone, so setPhoneNumber must
     * be called first. For example, after setPhoneNumber(null, "123456") the display shows prefix
     * "" and number "123456".
     */
    fun updatePhoneTextResource() {
        mutableState.update { currentState ->
            currentState.copy(uiModel = currentState.uiModel.copy(phoneNumber = TextResource.PhoneNumberTextResource(
                prefix = currentState.formData.selectedPrefix,
                number = currentState.formData.phoneNumber
            )))
        }
    }

    /**
     * Writes the given names straight into the displayed model and leaves edit mode. No length
     * check runs here, because isNameValid is a separate call on FormData.
     */
    fun updateName(firstName: String, lastName: String) {
        mutableState.update { currentState ->
            currentState.copy(
                uiModel = currentState.uiModel.copy(
                    firstName = firstName,
                    lastName = lastName,
                ),
                formData = currentState.formData.copy(
                    editFieldsState = EditableFieldsState.NONE,
                )
            )
        }
    }

    fun verifyEmail(email: String) {
        tracker.verifyEmail()

        // Loading is set synchronously before the coroutine starts, so the UI can show progress on
        // the very next state emission.
        mutableState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            // A Result is either a success or a failure. Exactly one of the isSuccess branch and
            // the exceptionOrNull branch runs.
            profileApi.requestEmailChange(ProfileApi.ChangeEmailRequest(email)).apply {
                if (isSuccess) {
                    mutableState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            uiModel = mutableState.value.uiModel.copy(email = email),
                            formData = currentState.formData.copy(editFieldsState = EditableFieldsState.NONE)
                        )
                    }
                    // The effect is sent after the state update, so the verify screen opens with
                    // uiModel already holding the new email.
                    events.send(Effect.NavigateToVerifyEmail)
                }

                exceptionOrNull()?.let { error ->
                    resetEditState()

                    // The error's classification decides whether the UI offers a retry or shows a
                    // plain error.
                    if (error.isPhoneVerificationError()) {
                        events.send(Effect.ShowErrorWithTryAgain(error))
                    } else {
                        events.send(Effect.ShowError(error))
                    }
                }
            }
        }
    }

    fun verifyPhoneNumber(modifiedPrefix: String?, phoneNumber: String) {
        tracker.verifyPhone()

        mutableState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            // A non-empty modifiedPrefix wins. Otherwise the prefix falls back to the displayed
            // one, and then to "". Example: a modifiedPrefix of null or "" with a displayed prefix
            // of "359" sends "359".
            val prefix = modifiedPrefix?.takeIf { it.isNotEmpty() } ?: mutableState.value.uiModel.phoneNumber?.prefix.orEmpty()
            profileApi.requestPhoneChange(ProfileApi.PhoneChangeRequest(prefix, phoneNumber)).apply {
                if (isSuccess) {
                    // getOrThrow cannot throw at this point because isSuccess was just checked. It
                    // only unwraps the response to read cooldownExpiresAt.
                    val phoneChangeResponse = getOrThrow()
                    // Unlike the email path, the displayed phone number is not changed here. Edit
                    // mode is left before the navigation effect is sent.
                    resetEditState()
                    events.send(
                        Effect.NavigateToVerifyPhoneNumber(
                            VerifyPhoneNumberFragment.Args(
                                prefix = prefix,
                                phoneNumber = phoneNumber,
                                cooldownExpiresAt = phoneChangeResponse.cooldownExpiresAt
                            )
                        )
                    )
                }
                exceptionOrNull()?.let { error ->
                    resetEditState()
                    if (error.isPhoneChangeError()) {
                        events.send(Effect.ShowErrorWithTryAgain(error))
                    } else {
                        events.send(Effect.ShowError(error))
                    }
                }
            }
        }
    }

    /**
     * Leaves edit mode only. Loading and any values already typed into formData are untouched.
     */
    fun cancelEditing() {
        mutableState.update { currentState ->
            currentState.copy(
                formData = currentState.formData.copy(editFieldsState = EditableFieldsState.NONE)
            )
        }
    }

    /**
     * Setting a new edit state replaces any other field's edit mode, since only one field can be
     * edited at a time.
     */
    fun onEditEmailClicked() {
        mutableState.update { currentState ->
            currentState.copy(
                formData = currentState.formData.copy(editFieldsState = EditableFieldsState.EMAIL)
            )
        }
        tracker.editEmail()
    }

    fun onEditNameClicked() {
        mutableState.update { currentState ->
            currentState.copy(
                formData = currentState.formData.copy(
                    editFieldsState = EditableFieldsState.NAME
                )
            )
        }
    }

    fun onEditPhoneClicked() {
        mutableState.update { currentState ->
            currentState.copy(
                formData = currentState.formData.copy(
                    editFieldsState = EditableFieldsState.PHONE
                )
            )
        }
        tracker.editPhone()
    }

    /**
     * The address is not edited inline. Instead an alert is shown with the addressChangeUiModel as
     * it stands when the coroutine runs.
     */
    fun onEditStreetClicked() {
        viewModelScope.launch {
            events.send(Effect.ShowChangeAddressAlert(mutableState.value.uiModel.addressChangeUiModel))
        }
    }

    /**
     * The flag set here is one of the three conditions checked by ViewData.isSubmittable.
     */
    fun setConceptAccepted(isAccepted: Boolean) {
        mutableState.update { currentState ->
            currentState.copy(
                formData = currentState.formData.copy(
                    isConceptAccepted = isAccepted,
                )
            )
        }
    }

    fun setEmail(email: String) {
        mutableState.update { currentState ->
            currentState.copy(
                formData = currentState.formData.copy(
                    email = email,
                )
            )
        }
    }

    fun onEmploymentStatusClicked() {
        viewModelScope.launch {
            val employmentStatusList = mutableState.value.uiModel.employmentStatusList
            val selectedEmploymentStatus = mutableState.value.uiModel.selectedEmploymentStatus

            // listOfNotNull yields an empty list when nothing is selected and a one-element list
            // otherwise.
            val selectedEmploymentStatusList = listOfNotNull(
                selectedEmploymentStatus
            )

            // The request key tells the caller which selector a returned result belongs to.
            events.send(Effect.NavigateToEmploymentStatus(
                ItemSelectorConfigUiModel(
                    screenTitle = "Employment status",
                    employmentStatusList,
                    selectedEmploymentStatusList,
                    requestKey = KEY_EMPLOYMENT_STATUS_RESULT
                )
            ))
        }
    }

    /**
     * The item is looked up by id in this view model's own list rather than stored as passed in.
     * If no id matches, the selection becomes null, which makes isSubmittable false.
     */
    fun onEmploymentStatusSelected(uiModel: SelectorItemUiModel) {
        mutableState.update { currentState ->
            currentState.copy(
                uiModel = currentState.uiModel.copy(
                    selectedEmploymentStatus = currentState.uiModel.employmentStatusList.firstOrNull { it.id == uiModel.id }
                )
            )
        }
    }

    fun setFirstName(firstName: String) {
        mutableState.update { currentState ->
            currentState.copy(
                formData = currentState.formData.copy(
                    firstName = firstName,
                )
            )
        }
    }

    fun setLastName(lastName: String) {
        mutableState.update { currentState ->
            currentState.copy(
                formData = currentState.formData.copy(
                    lastName = lastName,
                )
            )
        }
    }

    /**
     * A null prefix is stored as "", which makes isPhoneNumberValid return false until a prefix is
     * chosen.
     */
    fun setPhoneNumber(prefix: String?, number: String) {
        mutableState.update { currentState ->
            currentState.copy(
                formData = currentState.formData.copy(
                    phoneNumber = number,
                    selectedPrefix = prefix.orEmpty(),
                )
            )
        }
    }

    fun onSourceOfFundsClicked() {
        viewModelScope.launch {
            val sourceOfFundsList = mutableState.value.uiModel.sourceOfFundsList
            val selectedSourceOfFunds = mutableState.value.uiModel.selectedSourceOfFunds

            val selectedSourceOfFundsList = listOfNotNull(
                selectedSourceOfFunds
            )

            events.send(Effect.NavigateToSourceOfFunds(
                ItemSelectorConfigUiModel(
                    screenTitle = "Source of funds",
                    sourceOfFundsList,
                    selectedSourceOfFundsList,
                    requestKey = KEY_SOURCE_OF_FUNDS_RESULT
                )
            ))
        }
    }

    /**
     * Works the same way as onEmploymentStatusSelected: an unknown id clears the selection.
     */
    fun onSourceOfFundsSelected(uiModel: SelectorItemUiModel) {
        mutableState.update { currentState ->
            currentState.copy(
                uiModel = currentState.uiModel.copy(
                    selectedSourceOfFunds = currentState.uiModel.sourceOfFundsList.firstOrNull { it.id == uiModel.id }
                )
            )
        }
    }

    /**
     * The two keys differ, so results coming back from the two selectors can be told apart.
     */
    companion object {
        private const val KEY_EMPLOYMENT_STATUS_RESULT = "EMPLOYMENT_STATUS_RESULT"
        private const val KEY_SOURCE_OF_FUNDS_RESULT = "SOURCE_OF_FUNDS_RESULT"
    }

    /**
     * One-shot events delivered through the effects channel. None of them are kept in uiState, so
     * an effect is not shown again after recollection.
     */
    sealed interface Effect {
        data class ShowError(val throwable: Throwable) : Effect
        data class ShowErrorWithTryAgain(val throwable: Throwable) : Effect
        data object NavigateToVerifyEmail : Effect
        data class NavigateToVerifyPhoneNumber(val args: VerifyPhoneNumberFragment.Args) : Effect
        data class NavigateToAddressChangeInfo(val url: String) : Effect
        data class ShowChangeAddressAlert(val uiModel: ComplianceDetailsUiModel.AddressChangeUiModel) : Effect
        data class NavigateToSourceOfFunds(val configUiModel: ItemSelectorConfigUiModel) : Effect
        data class NavigateToEmploymentStatus(val configUiModel: ItemSelectorConfigUiModel) : Effect
    }

    /**
     * Holds values typed during editing, kept apart from the displayed uiModel until a method
     * copies them across. The validity checks read only these fields.
     */
    data class FormData(
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val phoneNumber: String = "",
        val selectedPrefix: String = "",
        val editFieldsState: EditableFieldsState = EditableFieldsState.NONE,
        val isConceptAccepted: Boolean = false,
    ) {
        /**
         * Both names must be between 2 and 40 characters long, inclusive. "Al" passes and "A"
         * fails.
         */
        fun isNameValid() = firstName.length in NAME_MIN_LENGTH..NAME_MAX_LENGTH &&
            lastName.length in NAME_MIN_LENGTH..NAME_MAX_LENGTH

        fun isEmailValid() = EmailValidator.isValidEmail(email)

        /**
         * Only the length of the number is checked, not which characters it contains. "123" fails,
         * while "1234" with prefix "359" passes.
         */
        fun isPhoneNumberValid() = phoneNumber.length >= PHONE_NUMBER_MIN_LENGTH &&
            selectedPrefix.isNotBlank()

        companion object {
            private const val NAME_MIN_LENGTH = 2
            private const val NAME_MAX_LENGTH = 40
            private const val PHONE_NUMBER_MIN_LENGTH = 4
        }
    }

    data class ViewData(
        val isLoading: Boolean = false,
        val uiModel: ComplianceDetailsUiModel = ComplianceDetailsUiModel(),
        val formData: FormData = FormData(),
        val editPhoneNumberAvailablePrefixesList: List<String>? = emptyList()
    ) {
        /**
         * Requires an employment status, a source of funds and acceptance of the concept. It does
         * not consult any FormData validity check.
         */
        val isSubmittable: Boolean
            get() = uiModel.selectedEmploymentStatus != null &&
                uiModel.selectedSourceOfFunds != null &&
                formData.isConceptAccepted
    }
}

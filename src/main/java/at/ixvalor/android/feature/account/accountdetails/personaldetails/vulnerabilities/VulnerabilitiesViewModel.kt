/*
 * Loads vulnerability options when created and keeps all screen state in one MutableStateFlow,
 * which observeState exposes. Loading flattens the server groups into a single list: each group's
 * header comes first, followed by its mapped items. updateSelection recomputes the flags and
 * clears consent, and updateVulnerabilities sends the selected ids together with the consent flag.
 * Both network calls set isLoading first, then clear it on success or failure, and store the
 * throwable on failure.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.feature.account.ProfileApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VulnerabilitiesViewModel(
    private val api: ProfileApi,
    private val vulnerabilitiesMapper: VulnerabilitiesMapper,
) : ViewModel() {

    private val stateFlow = MutableStateFlow(ViewState())

    init {
        // The load starts immediately, so the first observed states show loading.
        getVulnerabilities()
    }

    private fun getVulnerabilities() {
        viewModelScope.launch {
            stateFlow.update { it.copy(isLoading = true) }

            api.getVulnerabilityOptions()
                .onSuccess { vulnerabilities ->

                    val groups = mutableListOf<VulnerabilityItem>()

                    // map is used only for its side effect. For groups of 2 and 3 items, the list
                    // becomes header, 2 items, header, 3 items, which is 7 entries in server
                    // order.
                    vulnerabilities.vulnerabilitiesData.map {
                        groups.add(
                            VulnerabilityItem.GroupHeaderItem(
                                domainGroupMapper = vulnerabilitiesMapper.mapGroup(it.vulnerabilitiesGroup)
                            )
                        )
                        groups.addAll(vulnerabilitiesMapper.mapVulnerabilities(it.vulnerabilities))
                    }

                    val newValueCheck = groups.filterIsInstance<VulnerabilityItem.VulnerabilityItem>()
                    // After loading, hasVulnerabilities reflects the preselected items.
                    // hasNewValue stays false, so saving stays disallowed until the user changes a
                    // selection.
                    val bool = newValueCheck.any { it.isSelected }

                    stateFlow.update {
                        it.copy(
                            isLoading = false,
                            vulnerabilities = groups,
                            isConsentAccepted = vulnerabilities.consent,
                            hasVulnerabilities = bool
                        )
                    }
                }
                .onFailure { throwable ->
                    stateFlow.update {
                        it.copy(
                            isLoading = false,
                            error = throwable
                        )
                    }
                }
        }
    }

    fun observeState(): Flow<ViewState> {
        return stateFlow
    }

    fun setConsentAccepted(accepted: Boolean) {
        stateFlow.update { it.copy(isConsentAccepted = accepted) }
    }

    fun updateVulnerabilities(vulnerabilities: List<VulnerabilityItem>, isConsentAccepted: Boolean) {
        viewModelScope.launch {
            stateFlow.update { it.copy(isLoading = true) }

            api.updateVulnerabilities(
                ProfileApi.SelectedVulnerabilitiesRequest(
                    selectedVulnerabilities = vulnerabilities.filterIsInstance<VulnerabilityItem.VulnerabilityItem>()
                        .filter { it.isSelected }.map { it.id },
                    consent = isConsentAccepted
                )
            )
                .onSuccess {
                    stateFlow.update { it.copy(isLoading = false, changesSaved = true) }
                }
                .onFailure { throwable ->
                    stateFlow.update {
                        it.copy(
                            isLoading = false,
                            error = throwable
                        )
                    }
                }
        }
    }

    fun updateSelection(vulnerabilities: List<VulnerabilityItem>) {
        val newValueCheck = vulnerabilities.filterIsInstance<VulnerabilityItem.VulnerabilityItem>()

        // hasNewValue compares each item with its preselected value. Toggling an item on and then
        // off again makes this false.
        val bool = newValueCheck.any { it.isSelected != it.isPreselected }
        val bool2 = newValueCheck.any { it.isSelected }

        // A changed selection has to be consented to again
        stateFlow.update {
            it.copy(
                vulnerabilities = vulnerabilities,
                isConsentAccepted = false,
                hasVulnerabilities = bool2,
                hasNewValue = bool
            )
        }
    }

    data class ViewState(
        val navigateBack: Boolean = false,
        val isLoading: Boolean = false,
        val vulnerabilities: List<VulnerabilityItem>? = null,
        val isConsentAccepted: Boolean = false,
        val hasVulnerabilities: Boolean = false,
        val hasNewValue: Boolean = false,
        val changesSaved: Boolean = false,
        val error: Throwable? = null,
    ) {
        /**
         * Example: one preselected item is still selected and another is newly selected. Save is
         * allowed, but submit also needs consent. If every preselected item is deselected,
         * hasVulnerabilities is false and hasNewValue is true. Submit is then enabled without
         * consent, while the checkbox is disabled.
         */
        val isSaveAllowed: Boolean
            get() = hasVulnerabilities && hasNewValue

        // Consent is only needed while vulnerabilities are selected
        val isSubmitEnabled: Boolean
            get() = (isConsentAccepted && isSaveAllowed) || (hasNewValue && !hasVulnerabilities)
    }
}

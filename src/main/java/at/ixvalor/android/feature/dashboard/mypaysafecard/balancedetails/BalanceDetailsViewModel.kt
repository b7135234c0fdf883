/*
 * Loads the balance-details screen as a list of sections and publishes the loading, result or
 * error state through a flow. Each logged-in state emitted by the session triggers a fetch that
 * runs the balance and bonus-item requests at the same time and combines their results.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.common.util.LocaleProvider
import at.ixvalor.android.feature.dashboard.mypaysafecard.MyIxvalorService
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class BalanceDetailsViewModel(
    session: CustomerInMemorySession,
    private val balanceApi: MyIxvalorService,
    private val bonusItemsApi: BonusItemsApi,
    private val languageProvider: LocaleProvider
) : ViewModel() {

    /**
     * Starts in loading with no sections, so the screen shows loading until the first fetch
     * completes.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val sections: List<SectionsAdapter.Section>? = null,
        val error: Throwable? = null
    )

    private val state = MutableStateFlow<ViewState>(ViewState())

    /**
     * Exposes the state as a read-only Flow, so only this class can change it.
     */
    val stateFlow: Flow<ViewState> get() = state

    init {
        viewModelScope.launch {
            // Every emission, including the first, reruns both fetches; because each update copies
            // the previous state, a failure keeps any sections already shown.
            session.getLoggedInStates().collect {
                fetchSections()
                    .onSuccess { sections ->
                        state.update { it.copy(isLoading = false, sections = sections) }
                    }
                    .onFailure { error ->
                        state.update { it.copy(isLoading = false, error = error) }
                    }
            }
        }
    }

    private suspend fun fetchSections(): Result<List<SectionsAdapter.Section>> = coroutineScope {
        // Both requests start at once within this scope, so the function returns only after both
        // have finished.
        val balanceSectionJob = async { balanceApi.fetchBalance().map { it.balanceSections() } }
        val bonusSectionJob = async {
            val language = languageProvider.currentLanguage()
            bonusItemsApi.fetchBonusItems(language).map { it.bonusSections() }
        }

        // Results keep the order balance, then bonus: 2 balance sections and 1 bonus section give
        // 3 sections with balance first, while a failed bonus request fails the whole result even
        // if the balance request succeeded.
        val results = awaitAll(balanceSectionJob, bonusSectionJob)

        // The first failed request fails the whole result; otherwise the sections are joined in order.
        results.firstOrNull { it.isFailure }
            ?: Result.success(
                results.fold(emptyList<SectionsAdapter.Section>()) { sections, result ->
                    sections + result.getOrDefault(emptyList())
                }
            )
    }
}

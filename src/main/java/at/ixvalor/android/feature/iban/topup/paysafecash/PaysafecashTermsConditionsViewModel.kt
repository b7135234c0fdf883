/*
 * Loads the Paysafecash terms text for the user's locale once, when the view model is created, and
 * publishes the result as a UI state flow. The flow starts Idle and then moves to either ShowTerms
 * or ShowError. A separate call records that the user accepted the terms.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.DispatcherProvider
import at.ixvalor.android.core.common.util.AssetReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleResolver

class PaysafecashTermsConditionsViewModel(
    private val storage: PaysafecashSuspendActions,
    private val assetManager: AssetReader,
    private val localeResolver: LocaleResolver,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Idle holds until the single load in init completes; the state never returns to Idle
     * afterwards.
     */
    sealed interface TermsUiState {
        object Idle : TermsUiState
        data class ShowError(val error: String?) : TermsUiState
        data class ShowTerms(val terms: String) : TermsUiState
    }

    private val mutableState = MutableStateFlow<TermsUiState>(TermsUiState.Idle)
    /**
     * Exposed as a plain Flow so callers can observe but not emit.
     */
    val uiState: Flow<TermsUiState> = mutableState

    init {
        viewModelScope.launch {
            // Any exception thrown while reading assets ends here and becomes ShowError, whose
            // message may be null.
            runCatching {
                fetchTCs()
            }.onSuccess {
                val termState = TermsUiState.ShowTerms(it!!)
                mutableState.emit(termState)
            }.onFailure {
                val errorState = TermsUiState.ShowError(it.message)
                mutableState.emit(errorState)
            }
        }
    }

    /**
     * Asset reading runs on the provided dispatcher, away from the caller's context.
     */
    private suspend fun fetchTCs(): String? = withContext(dispatcherProvider.dispatcher) {
        val userLocale = localeResolver.currentLocale()
        val tosFile = "tos_paysafecash/$userLocale.txt"
        // If this read returns null, the non-null assertion below throws, which init reports as
        // ShowError.
        val termsAsset = assetManager.readAsset(tosFile)

        // Falls back to the en_GB terms when the localized text is empty.
        if (termsAsset!!.isEmpty()) {
            assetManager.readAsset("tos_paysafecash/en_GB.txt")
        } else {
            termsAsset
        }
    }

    /**
     * Runs in viewModelScope, so storing the acceptance is cancelled if the ViewModel is cleared first.
     */
    fun acceptedTermsAndConditions() {
        viewModelScope.launch {
            storage.acceptedTermsAndConditions()
        }
    }
}

/*
 * Fetches account details once per view model and publishes the outcome as state. State starts out
 * loading. Success fills qrCodeString from the bic, account name and iban, failure sets error, and
 * either outcome clears loading.
 */
package at.ixvalor.android.feature.iban.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.feature.iban.accountdetails.AccountDetailsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import qrcode.AccountDetailsInfo

class ShareQrCodeViewModel(
    private val accountDetailsApi: AccountDetailsApi,
) : ViewModel() {

    data class State(
        val loading: Boolean = true,
        val qrCodeString: String? = null,
        val error: Boolean = false
    )

    private val mutableState = MutableStateFlow(State())
    /**
     * Exposed as a read-only Flow so only this class updates it, while new collectors still get
     * the latest value first.
     */
    val state: Flow<State> = mutableState

    init {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared, and
        // nothing retries it.
        viewModelScope.launch {
            val accountDetailsResult = accountDetailsApi.fetchAccountDetails()

            if (accountDetailsResult.isSuccess) {
                val accountDetails = accountDetailsResult.getOrThrow()
                val accountDetailsInfo = AccountDetailsInfo(
                    bic = accountDetails.bic,
                    accountName = accountDetails.accountName,
                    iban = accountDetails.iban,
                )

                mutableState.update {
                    it.copy(
                        loading = false,
                        qrCodeString = accountDetailsInfo.toQrCodeString(),
                    )
                }
            }

            // A Result is either a success or a failure, so exactly one branch runs and
            // qrCodeString stays null on error.
            if (accountDetailsResult.isFailure) {
                mutableState.update {
                    it.copy(
                        loading = false,
                        error = true,
                    )
                }
            }
        }
    }
}

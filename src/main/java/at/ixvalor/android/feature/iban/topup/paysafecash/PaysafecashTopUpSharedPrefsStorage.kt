/*
 * Persists one boolean flag for accepted paysafecash terms in the injected KeyValueStore. Each
 * read and write runs on the dispatcher from DispatcherProvider, so callers may suspend from the
 * main thread. Nothing here sets the flag back to false.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash

import at.ixvalor.android.core.common.DispatcherProvider
import at.ixvalor.android.core.common.KeyValueStore
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Stores whether the paysafecash top up terms and conditions have been accepted
 */
class PaysafecashTopUpSharedPrefsStorage @Inject constructor(
    private val keyValueDataStore: KeyValueStore,
    private val dispatcherProvider: DispatcherProvider,
) : PaysafecashSuspendActions {

    companion object {
        /**
         * SharedPreferences keys
         */
        private const val KEY_PAYSAFECASH_ACCEPTED_TERMS_AND_CONDITIONS =
            "key_iban_top_up_paysafecash_accepted_terms_and_conditions"
    }

    /**
     * A key that was never written yields false, so a fresh store counts as not accepted.
     */
    override suspend fun termsAndConditionsAccepted(): Boolean = withContext(dispatcherProvider.dispatcher) {
        keyValueDataStore.getBoolean(KEY_PAYSAFECASH_ACCEPTED_TERMS_AND_CONDITIONS, false)
    }

    /**
     * Repeated calls write the same true value, so calling this twice is harmless.
     */
    override suspend fun acceptedTermsAndConditions(): Unit = withContext(dispatcherProvider.dispatcher) {
        keyValueDataStore.putBoolean(KEY_PAYSAFECASH_ACCEPTED_TERMS_AND_CONDITIONS, true)
    }
}

/*
 * Keeps the terms acceptance as one boolean in the shared key-value store. It is written as true
 * on acceptance and read with false as the default when it was never written.
 */
package at.ixvalor.android.scan2pay

import at.ixvalor.android.core.common.KeyValueStore as KeyValueDataStore
import at.ixvalor.android.core.common.SessionInfo

class TermsAcceptanceStore(
    private val commonStorage: SessionInfo,
    private val keyValueDataStore: KeyValueDataStore
) : KeyValueStore {

    companion object {
        private const val KEY_ACCEPTED_TERMS_AND_CONDITIONS = "key_accepted_terms_and_conditions"
    }

    /**
     * Only ever writes true, so this store offers no way to withdraw acceptance.
     */
    override fun acceptTermsAndConditions() {
        keyValueDataStore.putBoolean(KEY_ACCEPTED_TERMS_AND_CONDITIONS, true)
    }

    override fun hasAcceptedTerms(): Boolean {
        return keyValueDataStore.getBoolean(KEY_ACCEPTED_TERMS_AND_CONDITIONS, false)
    }
}

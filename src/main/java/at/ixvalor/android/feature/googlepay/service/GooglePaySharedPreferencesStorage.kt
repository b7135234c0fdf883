package at.ixvalor.android.feature.googlepay.service

import android.content.SharedPreferences

/**
 * Keeps the ids of the tokens whose verification the user put off ("do it later"), so the start-up
 * check does not ask again for them.
 */
class GooglePaySharedPreferencesStorage(private val sharedPreferences: SharedPreferences) : TokenCallback {

    override suspend fun onToken(tokenId: String) {
        sharedPreferences.edit()
            .putStringSet(KEY_SKIPPED_VERIFICATION_TOKEN_IDS, getSkippedVerificationTokenIds() + tokenId)
            .apply()
    }

    fun getSkippedVerificationTokenIds(): Set<String> =
        sharedPreferences.getStringSet(KEY_SKIPPED_VERIFICATION_TOKEN_IDS, null)?.toSet() ?: emptySet()

    private companion object {
        const val KEY_SKIPPED_VERIFICATION_TOKEN_IDS = "key_google_pay_skipped_verification_token_ids"
    }
}

/*
 * Maps integer token-state codes to named Google Wallet token states.
 */
package at.ixvalor.android.feature.googlepay.model

enum class GoogleWalletTokenState(val value: Int) {
    ACTIVE(5),
    NEEDS_IDENTITY_VERIFICATION(3),
    SUSPENDED(4),
    UNTOKENIZED(1),
    PENDING(2),
    FELICA_PENDING_PROVISIONING(6),
    OTHER(-999);

    companion object {
        /**
         * Searches the constants in order, and any unlisted code, such as 0 or 7, falls back to
         * OTHER instead of throwing.
         */
        fun fromValue(value: Int) = values().find { it.value == value } ?: OTHER
    }
}

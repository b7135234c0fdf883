package at.ixvalor.android.core.common.push

/**
 * Enum containing references to modules that can be triggered by a push and the priority that push
 * has in being showed to the user.
 */
enum class PushModulePriorities(val value: Int) {
    /**
     * Values run 1 to 8 with no gaps, so here value equals ordinal plus one.
     */
    SALESFORCE_MARKETING_CLOUD(1),
    MASTERCARD_PAYMENT_AUTHORIZATION(2),
    MASTERCARD_TRANSACTION_ALERT(3),
    SCA(4),
    MODIRUM_AUTH(5),
    CALMEFEN(6),
    IBAN_TRANSACTION_ALERT(7),
    IBAN_SCREEN_TARGET(8)
}

/*
 * Maps raw notification type strings to enum entries; fromValue returns null for null or unmatched
 * strings.
 */
package at.ixvalor.android.feature.iban.pushnotifications.transactionalert

internal enum class IbanPushNotificationType(val value: String) {
    CREDIT_TRANSACTION("IBAN_ACCOUNT_CREDIT"),
    CARD_TRANSACTION("IBAN_CARD_TRANSACTION");

    companion object {
        fun fromValue(value: String?) = entries.find { it.value == value }
    }
}

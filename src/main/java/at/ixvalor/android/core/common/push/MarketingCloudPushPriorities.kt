/*
 * Assigns each Marketing Cloud push kind a fixed integer priority, stored in value, from 1 to 8.
 */
package at.ixvalor.android.core.common.push

enum class MarketingCloudPushPriorities(val value: Int) {
    SCA_MC(1),
    DIRETLOAD_MC(2),
    MASTERCARD_PAYMENT_AUTHORIZATION_MC(3),
    MASTERCARD_TRANSACTION_ALERT_MC(4),
    MARKETING_SCREEN_TARGET(5),
    IBAN_TRANSACTION_ALERT_MC(6),
    IBAN_SCREEN_TARGET(8)
}

/*
 * Matches push messages whose payload "type" is a known IBAN notification type.
 */
package app.notification.config

import app.intent.PushMessage
import app.priority.PriorityMatcher
import at.ixvalor.android.feature.iban.pushnotifications.transactionalert.IbanPushNotificationType

class IbanTransactionAlertFilter(priority: Int) : PriorityMatcher<PushMessage>(priority) {
    companion object {}

    /**
     * A null payload, a missing "type" key, or an unrecognized value yields false.
     */
    override fun matches(value: PushMessage): Boolean {
        return value.payload?.let {
            return@let it.containsKey("type") && IbanPushNotificationType.fromValue(it["type"]) != null
        }?: false
    }
}

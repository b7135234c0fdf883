/*
 * Builds immutable map entries that key the transaction alert notification builder and message
 * handler on a FisTransactionFilter made from a priority value, so callers can collect them into
 * priority-keyed registries. The companion functions hold no state and can be called in any order,
 * and each call returns a new entry.
 */
package at.ixvalor.android.mastercard.transactionalert

import at.ixvalor.android.core.common.push.MarketingCloudPushPriorities
import at.ixvalor.android.core.common.push.PushModulePriorities
import com.salesforce.marketingcloud.notifications.NotificationManager
import app.intent.MessageHandler2
import app.intent.PushMessage
import app.priority.PriorityMatcher
import java.util.AbstractMap

interface PushEntryProvider {

    // Entries that register the transaction alert notification builder and message handler by priority.
    companion object {

        /**
         * Uses the Marketing Cloud priority, while priorityEntry uses the push module priority, so
         * the two entries differ in their key's priority and in their value type.
         */
        fun notificationEntry(
            notificationBuilder: TransactionAlertNotificationBuilder,
        ): Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationBuilder> {
            return AbstractMap.SimpleImmutableEntry(
                FisTransactionFilter(
                    MarketingCloudPushPriorities.MASTERCARD_TRANSACTION_ALERT_MC.value
                ), notificationBuilder
            )
        }

        fun priorityEntry(receiver: TransactionAlertMessageHandler): Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> {
            return AbstractMap.SimpleImmutableEntry(
                FisTransactionFilter(
                    PushModulePriorities.MASTERCARD_TRANSACTION_ALERT.value
                ), receiver
            )
        }
    }
}

/*
 * Provides the two registry entries that route IBAN transaction alerts. Each pairs an
 * IbanTransactionAlertFilter with its handler. The Marketing Cloud path uses one priority constant
 * and the direct push path uses another.
 */
package app.notification.config

import app.intent.MessageHandler2
import app.intent.PushMessage
import app.priority.PriorityMatcher
import at.ixvalor.android.core.common.push.MarketingCloudPushPriorities
import at.ixvalor.android.core.common.push.PushModulePriorities
import com.salesforce.marketingcloud.notifications.NotificationManager
import java.util.AbstractMap

interface IbanPushComponents {
    companion object {
        /**
         * The filter's priority comes from the Marketing Cloud priority set, and a matching
         * message gets the IBAN notification builder.
         */
        fun createNotificationBuilderEntry(notificationBuilder: IbanNotificationBuilder):  Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationBuilder> =
            AbstractMap.SimpleImmutableEntry(IbanTransactionAlertFilter(MarketingCloudPushPriorities.IBAN_TRANSACTION_ALERT_MC.value), notificationBuilder)

        /**
         * The same filter logic is used here but with the push module's priority, and a match goes
         * to the message handler.
         */
        fun createNotificationHandlerEntry(receiver: IbanPushMessageHandler): Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> =
            AbstractMap.SimpleImmutableEntry(IbanTransactionAlertFilter(PushModulePriorities.IBAN_TRANSACTION_ALERT.value),  receiver)
    }
}

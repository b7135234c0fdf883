package app.push.iban

import at.ixvalor.android.core.common.push.MarketingCloudPushPriorities
import at.ixvalor.android.core.common.push.PushModulePriorities
import app.intent.MessageHandler2
import app.intent.PushMessage
import app.priority.PriorityMatcher
import com.salesforce.marketingcloud.notifications.NotificationManager
import java.util.AbstractMap

/**
 * Interface to handle Messaging Service Events and the Marketing Cloud Intent notifications
 */
interface PushEntries {

    /**
     * Both entries match the same IBAN_ADDED_2ND_CARD_VIRTUAL type, and each call creates a new
     * matcher instance.
     */
    companion object {

        /**
         * This filter will be notified whenever a new push notification is received
         *
         * @param notificationBuilder The builder used for Marketing Cloud notifications.
         * @return an [Map.Entry] Entry that stores a [PriorityMatcher] and its related [NotificationManager.NotificationBuilder]
         */
        fun createEntry(
            notificationBuilder: IbanNotificationBuilder
        ): Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationBuilder> =
            AbstractMap.SimpleImmutableEntry(
                VirtualCardAddedMatcher(MarketingCloudPushPriorities.IBAN_SCREEN_TARGET.value),
                notificationBuilder
            )

        /**
         * Uses the same matcher type as createEntry. Its priority comes from PushModulePriorities
         * instead of the Marketing Cloud priorities, and it is paired with a message handler
         * instead of a notification builder.
         */
        fun createReceiverEntry(
            receiver: NotificationHandler
        ): Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> =
            AbstractMap.SimpleImmutableEntry(
                VirtualCardAddedMatcher(PushModulePriorities.IBAN_SCREEN_TARGET.value),
                receiver
            )
    }
}

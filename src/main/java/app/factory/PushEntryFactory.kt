/*
 * Builds push-handling entries that each pair a StatusCodePredicate, made from one int value, with
 * a notification builder, a displayed-message listener or a message handler. Each entry is an
 * AbstractMap.SimpleImmutableEntry typed as Map.Entry, so its value cannot be replaced through
 * setValue.
 */
package app.factory

import at.ixvalor.android.core.common.push.MarketingCloudPushPriorities
import at.ixvalor.android.core.common.push.PushModulePriorities
import app.intent.MessageHandler2
import app.intent.PushMessage
import app.priority.PriorityMatcher
import app.push3.CalmeFenMessageListener
import app.push3.FeedbackNotificationBuilder
import app.push3.RemoteMessageHandler
import app.push3.StatusCodePredicate
import com.salesforce.marketingcloud.notifications.NotificationManager
import java.util.AbstractMap

interface PushEntryFactory {

    companion object {

        /**
         * Keyed by the DIRETLOAD_MC value of MarketingCloudPushPriorities.
         */
        fun createBuilderEntry(
            notificationBuilder: FeedbackNotificationBuilder
        ): Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationBuilder> {
            return AbstractMap.SimpleImmutableEntry(
                StatusCodePredicate(MarketingCloudPushPriorities.DIRETLOAD_MC.value),
                notificationBuilder)
        }

        /**
         * Keyed by the literal 1 rather than by a value from a priorities enum.
         */
        fun createDisplayedEntry(
            listener: CalmeFenMessageListener
        ): Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationMessageDisplayedListener> {
            return AbstractMap.SimpleImmutableEntry(StatusCodePredicate(1), listener)
        }

        /**
         * Keyed by the CALMEFEN value of PushModulePriorities.
         */
        fun createReceiverEntry(
            receiver: RemoteMessageHandler
        ): Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> {
            return AbstractMap.SimpleImmutableEntry(
                StatusCodePredicate(PushModulePriorities.CALMEFEN.value), receiver)
        }
    }
}

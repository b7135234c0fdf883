/*
 * Builds the map entries that pair a push-message matcher with the object that handles a matching
 * message. Both functions build a VerificationMessageMatcher from an SCA priority value and wrap
 * it with the given receiver in an immutable entry. One uses the push-module priority and a
 * message handler; the other uses the Marketing Cloud priority and a notification builder.
 */
package app.auth.di

import app.intent.MessageHandler2
import app.intent.PushMessage
import app.priority.PriorityMatcher
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationBuilder
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationHandler
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationMessageMatcher
import at.ixvalor.android.core.common.push.MarketingCloudPushPriorities
import at.ixvalor.android.core.common.push.PushModulePriorities
import com.salesforce.marketingcloud.notifications.NotificationManager
import java.util.AbstractMap

internal interface PushEntries {

    companion object {

        fun scaPushEntry(receiver: PushNotificationHandler): Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> =
            AbstractMap.SimpleImmutableEntry(VerificationMessageMatcher(PushModulePriorities.SCA.value), receiver)

        fun scaMarketingCloudEntry(notificationBuilder: PushNotificationBuilder): Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationBuilder> =
            AbstractMap.SimpleImmutableEntry(VerificationMessageMatcher(MarketingCloudPushPriorities.SCA_MC.value), notificationBuilder)

    }
}

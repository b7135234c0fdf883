/*
 * Pairs a ScreenTargetPushHandler, given the marketing screen target priority, with the supplied
 * notification builder in an immutable map entry, linking which messages match to how they are
 * built.
 */
package app.push.marketing

import at.ixvalor.android.core.common.push.MarketingCloudPushPriorities
import app.priority.PriorityMatcher
import app.intent.PushMessage
import com.salesforce.marketingcloud.notifications.NotificationManager
import java.util.AbstractMap

object MarketingPushFactory {

    fun createPushEntry(notificationBuilder: MarketingNotificationBuilder): Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationBuilder> =
        AbstractMap.SimpleImmutableEntry(
            ScreenTargetPushHandler(MarketingCloudPushPriorities.MARKETING_SCREEN_TARGET.value),
            notificationBuilder
        )
}

/*
 * Builds the messaging SDK setup for push. createConfig assembles a MarketingCloudConfig whose
 * notifications are built through the given ChainedNotificationBuilder. createPushEntry pairs a
 * MarketingCloudPushFilter, ranked by the SALESFORCE_MARKETING_CLOUD module priority, with a
 * PushMessageForwarder, so push messages that the filter matches can be routed to that forwarder.
 * Both are companion factories and keep no state.
 */
package app.push

import android.content.Context
import app.intent.MessageHandler2
import app.intent.PushMessage
import app.priority.PriorityMatcher
import at.ixvalor.android.core.common.push.PushModulePriorities
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import java.util.AbstractMap

interface MarketingCloudModule {

    companion object MarketingCloudFactory {

        fun createConfig(
            context: Context, notificationBuilder: ChainedNotificationBuilder
        ): MarketingCloudConfig {
            // Only analytics is switched on; PI analytics, inbox, geofencing and proximity stay
            // off, and build needs the context.
            return MarketingCloudConfig.builder()
                .setApplicationId("YOUR_APPLICATION_ID")
                .setAccessToken("YOUR_ACCESS_TOKEN")
                .setMarketingCloudServerUrl("https://marketing-cloud.example/")
                .setMid("YOUR_MID")
                .setAnalyticsEnabled(true)
                .setPiAnalyticsEnabled(false)
                .setInboxEnabled(false)
                .setGeofencingEnabled(false)
                .setProximityEnabled(false)
                .setNotificationCustomizationOptions(
                    NotificationCustomizationOptions.create(
                        notificationBuilder
                    )
                )
                .build(context)
        }

        fun createPushEntry(receiver: PushMessageForwarder): Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> =
            AbstractMap.SimpleImmutableEntry(
                MarketingCloudPushFilter(PushModulePriorities.SALESFORCE_MARKETING_CLOUD.value),
                receiver
            )
    }
}

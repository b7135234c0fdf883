/*
 * Gives the marketing push SDK a notification builder that opens a deep link taken from the
 * message payload. It reads targetScreenUri and wraps a package-restricted view intent in a
 * PendingIntent. The SDK then redirects that intent for analytics, and the SDK's default builder
 * is adjusted before it is returned.
 */
package app.push.marketing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.intent.PendingIntentFlags
import app.res.ids.ColorIds
import app.res.ids.DrawableIds
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import java.util.Random

class MarketingNotificationBuilder : NotificationManager.NotificationBuilder {

    override fun setupNotificationBuilder(
        context: Context,
        notificationMessage: NotificationMessage,
    ): NotificationCompat.Builder {
        val channelId = NotificationManager.createDefaultNotificationChannel(context)
        val targetScreenUri = notificationMessage.payload()?.get("targetScreenUri")
        val screenTargetUri = Uri.parse(targetScreenUri)
        val intent = Intent(Intent.ACTION_VIEW, screenTargetUri).apply {
            // Pinning the package means only that app can resolve the view intent, not any other
            // handler of the URI.
            `package` = "at.ixvalor.android"
        }
        val pendingIntent = NotificationManager.redirectIntentForAnalytics(
            context,
            PendingIntent.getActivity(
                context,
                Random().nextInt(),
                intent,
                PendingIntentFlags.getMutablePendingIntentFlags()
            ),
            notificationMessage,
            true
        )

        val notifyBuilder = NotificationManager.getDefaultNotificationBuilder(
            context,
            notificationMessage,
            channelId,
            DrawableIds.notificationIcon
        )
        return notifyBuilder.apply {
            // The cast picks the Bitmap overload of setLargeIcon, which clears any large icon the
            // default builder set.
            setLargeIcon(null as android.graphics.Bitmap?)
            setAutoCancel(true)
            setColor(ContextCompat.getColor(context, ColorIds.notificationColor))
            setContentIntent(pendingIntent)
        }
    }
}

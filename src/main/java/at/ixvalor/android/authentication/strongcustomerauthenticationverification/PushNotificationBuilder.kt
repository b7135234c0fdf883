/*
 * Builds the system notification for an incoming verification push message. The messaging SDK
 * calls setupNotificationBuilder with the message, which hands its payload to buildNotification.
 * That method shows the payload's alert text and sets a tap action that opens VerificationActivity
 * with the same payload. The SDK then receives the configured builder.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification

import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import app.intent.PendingIntentFlags
import app.res.ids.ColorIds
import app.res.ids.DrawableIds

class PushNotificationBuilder : NotificationManager.NotificationBuilder {
    fun buildNotification(context: Context, payload: Map<String, String>): NotificationCompat.Builder {
        // Asks the SDK for its default channel id, which the builder needs on Android versions
        // that use channels.
        val channelId = NotificationManager.createDefaultNotificationChannel(context)
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // With no "alert" key this is null, and the notification then has no body text.
        val text = payload["alert"]
        return NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(DrawableIds.notificationIcon)
            setStyle(NotificationCompat.BigTextStyle().bigText(text))
            setContentText(text)
            setAutoCancel(true)
            setSound(sound)
            // 240_000 ms is four minutes; after that the system removes the notification if it is
            // still showing.
            setTimeoutAfter(240_000L)
            setContentIntent(createPendingIntent(context, payload))
            setColor(ContextCompat.getColor(context, ColorIds.notificationColor))
        }
    }

    companion object {
        private fun createPendingIntent(context: Context, payload: Map<String, String>): PendingIntent {
            // Request code 0 is used every time, so pending intents for later pushes match earlier
            // ones; the immutable flags keep the payload extras from being changed.
            return PendingIntent.getActivity(
                context,
                0,
                VerificationActivity.createIntent(context, payload),
                PendingIntentFlags.getImmutablePendingIntentFlags()
            )
        }
    }

    override fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder {
        // A message without a payload throws here rather than producing an empty notification.
        return buildNotification(context, notificationMessage.payload()!!)
    }
}

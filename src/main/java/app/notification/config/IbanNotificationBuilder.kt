/*
 * Builds the notification for an IBAN transaction alert from a push payload map. The payload
 * becomes a bundle inside an intent that opens the IBAN push activity. That intent is wrapped in
 * an immutable PendingIntent and attached to a builder with alert text, icon, color, sound and
 * timeout. The Marketing Cloud SDK reaches it through setupNotificationBuilder, and the direct
 * push handler reaches it through buildNotification.
 */
package app.notification.config

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import at.ixvalor.android.core.common.extensions.toBundle
import at.ixvalor.android.feature.iban.pushnotifications.transactionalert.IbanPushNotificationActivity
import app.intent.PendingIntentFlags
import app.res.ids.ColorIds
import app.res.ids.DrawableIds
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

class IbanNotificationBuilder : NotificationManager.NotificationBuilder {
    private fun createContentIntent(context: Context, data: Map<String, String>): PendingIntent {
        val intent = Intent(context, IbanPushNotificationActivity::class.java)
        // The whole payload travels to the activity as one nested bundle under the extra key
        // below.
        val bundle = data.toBundle()
        intent.putExtra(
            ".key_extra_push_notification_iban",
            bundle
        )
        // Starting a new task and clearing any existing one means a tap always opens the alert
        // screen on a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // a distinct action per reference keeps the pending intents apart
        intent.action = bundle.getString("reference")
        // The request code is fixed at 0, so only the action separates one alert's intent from
        // another's. Payloads with the same reference, or with none, share one PendingIntent.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntentFlags.getImmutablePendingIntentFlags())
    }

    /**
     * The "alert" entry supplies both the collapsed text and the expanded big-text body; if it is
     * missing, both are null.
     */
    fun buildNotification(context: Context, data: Map<String, String>): NotificationCompat.Builder {
        val channelId = NotificationManager.createDefaultNotificationChannel(context)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val alert = data["alert"]
        val pendingIntent  = createContentIntent(context, data)
        val notificationColor = ColorIds.notificationColor
        val notificationIcon = DrawableIds.ic_notification

        // The notification dismisses itself on tap and after 600000 ms, which is ten minutes.
        val mBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notificationIcon)
            .setStyle(NotificationCompat.BigTextStyle().bigText(alert))
            .setContentText(alert)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, notificationColor))
            .setSound(defaultSoundUri)
            .setTimeoutAfter(600000L)
            .setContentIntent(pendingIntent)
        return mBuilder
    }

    override fun setupNotificationBuilder(
        context: Context,
        notificationMessage: NotificationMessage
    ): NotificationCompat.Builder {
        // Throws if the message has no payload.
        return buildNotification(context, notificationMessage.payload()!!)
    }
}

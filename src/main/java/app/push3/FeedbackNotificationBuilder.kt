/*
 * Builds the notification for a push message that the Marketing Cloud SDK passes in.
 * setupNotificationBuilder hands the message payload to buildNotification. That method takes the
 * title and message from the text builder and the channel id from the SDK's default channel. It
 * then sets up an auto-cancelling builder with the default sound and big-text style. The tap
 * action comes from buildPendingIntent, which forwards the payload's statusCode, posName and posId
 * to the feedback activity.
 */
package app.push3

import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.intent.PendingIntentFlags
import app.res.ids.ColorIds
import app.res.ids.DrawableIds
import at.ixvalor.android.calmefen.ui.activity.feedback.CalmeFenTopUpFeedbackActivity
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

/**
 * Builds the notification shown for a top-up feedback push, with a tap that opens
 * CalmeFenTopUpFeedbackActivity.
 */
class FeedbackNotificationBuilder(
    private val contentComposer: NotificationTextBuilder
) : NotificationManager.NotificationBuilder {

    private fun buildPendingIntent(context: Context, payload: Map<String, String>?): PendingIntent? {

        // A null payload gives a null intent, so the notification then has no tap action.
        if (payload == null) return emptyPendingIntent()

        // Keys missing from the payload reach newIntent as null.
        return PendingIntent.getActivity(
            context,
            0,
            CalmeFenTopUpFeedbackActivity.newIntent(
                context,
                payload["statusCode"],
                payload["posName"],
                payload["posId"]
            ),
            PendingIntentFlags.getImmutablePendingIntentFlags()
        )
    }

    private fun emptyPendingIntent(): PendingIntent? = null

    fun buildNotification(context: Context, payload: Map<String, String>?): NotificationCompat.Builder {
        val content = contentComposer.buildText(payload)
        // The SDK supplies the channel id, so this builder never creates or names its own channel.
        val channelId: String = NotificationManager.createDefaultNotificationChannel(context)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The title is used as title, ticker and expanded title. The message is used both as
        // collapsed text and as big text, so long messages show in full when expanded.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(DrawableIds.ic_notification)
            .setContentTitle(content.title)
            .setContentText(content.message)
            .setTicker(content.title)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, ColorIds.notification_accent))
            .setContentIntent(buildPendingIntent(context, payload))
            .setSound(defaultSoundUri)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(content.message)
                    .setBigContentTitle(content.title)
            )
    }

    override fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder {
        return buildNotification(context, notificationMessage.payload())
    }
}

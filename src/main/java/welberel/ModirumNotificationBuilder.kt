/*
 * Turns a parsed auth push into a system notification that opens the authentication activity for
 * that message when tapped. It posts on the default channel from the marketing-cloud notification
 * manager and plays the default notification sound. The title serves as both the body and the
 * expanded text.
 */
package welberel

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.intent.PendingIntentFlags
import app.res.ids.ColorIds
import app.res.ids.DrawableIds
import at.ixvalor.android.modirum.auth.IbanModirumAuthActivity
import com.salesforce.marketingcloud.notifications.NotificationManager

internal object ModirumNotificationBuilder {
    fun buildNotification(
        context: Context,
        message: WelbeRelMessage,
    ): Notification {
        val channelId = NotificationManager.createDefaultNotificationChannel(context)
        val defaultSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val title = message.title

        // 10L * 60L * 1000L ms is ten minutes, after which the notification is removed;
        // auto-cancel also removes it once it is tapped.
        return NotificationCompat.Builder(context, channelId).setSmallIcon(DrawableIds.ic1).setStyle(
            NotificationCompat.BigTextStyle().bigText(title),
        ).setContentText(title).setAutoCancel(true).setColor(
            ContextCompat
                .getColor(context, ColorIds.colorCTertiary),
        ).setTimeoutAfter(10L * 60L * 1000L).setSound(defaultSound).setContentIntent(createPendingIntent(context, message)).build()
    }

    private fun createPendingIntent(
        context: Context,
        message: WelbeRelMessage,
    ): PendingIntent {
        val intent = IbanModirumAuthActivity.createIntent(context, message.authMessage)
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // opens it in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The message id as action makes intents for different messages differ under
        // Intent.filterEquals, so request code 0 does not make them share one PendingIntent.
        intent.setAction(message.authMessage.messageId)

        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntentFlags.getImmutablePendingIntentFlags(),
        )
    }
}

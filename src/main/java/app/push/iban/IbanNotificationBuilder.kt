/*
 * Builds push notifications whose tap opens the IBAN debit cards details route. buildNotification
 * does the work and is called both from setupNotificationBuilder for Marketing Cloud messages and
 * from NotificationHandler. contentIntentBuilder must be assigned before either call, or the
 * lateinit access throws.
 */
package app.push.iban

import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.res.ids.ColorIds
import app.res.ids.DrawableIds
import at.ixvalor.android.core.common.navigation.NavGraphProvider
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardsDetailsNavigation
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

/**
 * Custom implementation of a [NotificationManager.NotificationBuilder]
 * This implementation creates a notification builder for push messages that open the IBAN debit cards details.
 */
class IbanNotificationBuilder : NotificationManager.NotificationBuilder {

    /**
     * The provider which will be used to build the PendingIntent where the user will be navigated to.
     */
    lateinit var contentIntentBuilder: NavGraphProvider

    fun buildNotification(context: Context, payload: Map<String, String>): NotificationCompat.Builder {
        val channelId = NotificationManager.createDefaultNotificationChannel(context)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The alert value serves as both the collapsed text and the expanded big text. It is null
        // when the key is absent.
        val message = payload["alert"]
        // The destination must be set here, before createPendingIntent runs at the content intent
        // step, so that the tap opens the details route.
        val navGraph = contentIntentBuilder.createNavGraph(context).apply {
            setDestination(IbanDebitCardsDetailsNavigation.startRoute.fullRoute)
        }

        return NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(DrawableIds.notificationIcon)
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setContentText(message)
            setAutoCancel(true)
            setColor(ContextCompat.getColor(context, ColorIds.notificationColor))
            setSound(soundUri)
            // The timeout is in milliseconds, so a notification that is still shown is removed
            // after ten minutes.
            setTimeoutAfter(600000)
            setContentIntent(navGraph.createPendingIntent())
        }
    }

    override fun setupNotificationBuilder(
        context: Context,
        notificationMessage: NotificationMessage
    ): NotificationCompat.Builder {
        // Throws NullPointerException when the message has no payload.
        return buildNotification(context, notificationMessage.payload()!!)
    }
}

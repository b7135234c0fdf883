/*
 * Handles a direct push by building the IBAN alert notification from the message data and passing
 * it to the poster.
 */
package app.notification.config

import android.content.Context
import app.intent.MessageHandler2
import app.intent.NotificationPoster
import com.google.firebase.messaging.RemoteMessage

class IbanPushMessageHandler(
    private val builder: IbanNotificationBuilder,
    private val notifier: NotificationPoster,
    private val context: Context
) : MessageHandler2 {
    override fun handleMessage(message: RemoteMessage) {
        val notification = builder
            .buildNotification(context, message.data)
            .build()
        notifier.post(notification)
    }
}

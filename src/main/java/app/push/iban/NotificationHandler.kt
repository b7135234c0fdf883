/*
 * Turns a Firebase message's data map into a notification through IbanNotificationBuilder and
 * posts it with NotificationPoster. Inside handleMessage, the local builder shadows the
 * constructor property.
 */
package app.push.iban

import android.content.Context
import app.intent.MessageHandler2
import app.intent.NotificationPoster
import com.google.firebase.messaging.RemoteMessage

class NotificationHandler(
    private val builder: IbanNotificationBuilder,
    private val notifier: NotificationPoster,
    private val context: Context
) : MessageHandler2 {
    override fun handleMessage(message: RemoteMessage) {
        val payload = message.data
        val builder = builder.buildNotification(context, payload)
        notifier.post(builder.build())
    }
}

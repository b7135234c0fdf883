/*
 * Handles a matched push by parsing it, building the notification and posting it under the auth
 * message id.
 */
package welberel

import android.content.Context
import app.intent.MessageHandler2
import app.intent.NotificationPoster
import com.google.firebase.messaging.RemoteMessage

internal class WelbeRelHandler(
    private val notifier: NotificationPoster,
    private val context: Context,
) : MessageHandler2 {
    override fun handleMessage(remoteMessage: RemoteMessage) {
        // Throws if the payload lacks the message entry or holds invalid JSON.
        val msg = WelbeRelMessage.fromPayload(remoteMessage.data)
        val notification = ModirumNotificationBuilder.buildNotification(context, msg)
        notifier.showNotification(notification, msg.authMessage.messageId)
    }
}

package app.intent

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Posts built notifications, each under its own id so a new one does not replace an earlier one.
 */
class NotificationPoster(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun post(notification: Notification) {
        // Without the notification permission the system drops the notification.
        NotificationManagerCompat.from(context).notify(nextId.incrementAndGet(), notification)
    }

    /**
     * Posts under the given key, so a later notification with the same key replaces this one.
     */
    @SuppressLint("MissingPermission")
    fun showNotification(notification: Notification, key: String) {
        NotificationManagerCompat.from(context).notify(key, 0, notification)
    }

    /**
     * Removes the notification posted under the key, once its message has been answered.
     */
    fun onMessageHandled(key: String) {
        NotificationManagerCompat.from(context).cancel(key, 0)
    }

    private companion object {
        val nextId = AtomicInteger((System.currentTimeMillis() % 100_000).toInt())
    }
}

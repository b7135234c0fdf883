package app.intent

import com.google.firebase.messaging.RemoteMessage

/**
 * Handles a push that came in through Firebase; chosen per message by the messaging service.
 */
interface MessageHandler2 {
    fun handleMessage(message: RemoteMessage)
}

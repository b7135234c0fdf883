/*
 * Turns an incoming Firebase push message into a posted system notification: the message's data
 * map goes to the notification builder, the resulting builder is finalised, and the poster
 * displays it. The same builder class serves the Marketing Cloud path through
 * setupNotificationBuilder, so both routes produce the same kind of notification.
 */
package at.ixvalor.android.mastercard.transactionalert;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import app.intent.NotificationPoster;
import app.intent.MessageHandler2;

public class TransactionAlertMessageHandler implements MessageHandler2 {

    private final TransactionAlertNotificationBuilder notificationBuilder;
    private final NotificationPoster notificationPoster;
    private final Context context;

    TransactionAlertMessageHandler(TransactionAlertNotificationBuilder notificationBuilder,
                                   NotificationPoster notificationPoster,
                                   Context context) {
        this.notificationBuilder = notificationBuilder;
        this.notificationPoster = notificationPoster;
        this.context = context;
    }

    @Override
    public void handleMessage(@NonNull RemoteMessage message) {
        // An empty data map still yields a notification, just one with no alert text.
        NotificationCompat.Builder builder = notificationBuilder.buildNotification(context, message.getData());
        Notification notification = builder.build();
        notificationPoster.post(notification);
    }
}

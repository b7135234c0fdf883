/*
 * Turns each incoming Firebase push message into a posted notification. The message's data map and
 * the stored context go to the builder, the built notification goes to the poster, and one
 * notification is posted per handled message.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;

import app.intent.MessageHandler2;
import app.intent.NotificationPoster;

public class PushNotificationHandler implements MessageHandler2 {

    private final PushNotificationBuilder builder;
    private final NotificationPoster notifier;
    private final Context context;

    /**
     * Package-private; code outside this package builds instances through
     * PushNotificationHandlerFactory.
     */
    PushNotificationHandler(
            final PushNotificationBuilder builder,
            final NotificationPoster notifier,
            final Context context
    ){
        this.builder = builder;
        this.notifier = notifier;
        this.context = context;
    }

    @Override
    public void handleMessage(@NonNull final RemoteMessage message) {

        final Notification notification = builder.buildNotification(context, message.getData()).build();
        notifier.post(notification);

    }

}

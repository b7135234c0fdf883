/*
 * Handles an incoming Firebase RemoteMessage. It builds a notification from the message's data map
 * and posts it through NotificationPoster. It then passes the same map to CalmeFenMessageListener,
 * which broadcasts the payload and tracks the status.
 */
package app.push3;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;

import app.intent.MessageHandler2;
import app.intent.NotificationPoster;

import com.google.firebase.messaging.RemoteMessage;

public class RemoteMessageHandler implements MessageHandler2 {
    private final Context context;
    private final NotificationPoster notifier;
    private final FeedbackNotificationBuilder notificationFactory;
    private final CalmeFenMessageListener displayListener;

    RemoteMessageHandler(Context context,
                         NotificationPoster notifier,
                         CalmeFenMessageListener displayListener,
                         FeedbackNotificationBuilder notificationFactory) {
        this.context = context;
        this.notifier = notifier;
        this.notificationFactory = notificationFactory;
        this.displayListener = displayListener;
    }

    @Override
    public void handleMessage(@NonNull RemoteMessage value) {
        // buildNotification returns a builder, so build() is needed to get the Notification to
        // post.
        Notification notification = notificationFactory.buildNotification(context, value.getData()).build();
        notifier.post(notification);
        // This runs only after posting, so the broadcast and tracking follow the visible
        // notification, and both steps read the same data map.
        displayListener.handleMessage(value.getData());
    }
}

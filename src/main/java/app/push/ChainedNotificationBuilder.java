/*
 * Notification builder that delegates the work. Each incoming NotificationMessage becomes a
 * PushMessage, and the FirstMatchSelector picks a builder for it. That builder's
 * NotificationCompat.Builder is returned unchanged.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import app.intent.PushMessage;
import app.selector.FirstMatchSelector;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

public class ChainedNotificationBuilder implements NotificationManager.NotificationBuilder {
    private final FirstMatchSelector<NotificationManager.NotificationBuilder, PushMessage> selector;

    ChainedNotificationBuilder(FirstMatchSelector<NotificationManager.NotificationBuilder, PushMessage> selector) {
        this.selector = selector;
    }

    @NonNull
    @Override
    public NotificationCompat.Builder setupNotificationBuilder(@NonNull Context context, @NonNull NotificationMessage notificationMessage) {
        // The builder is picked again for each notification, so different messages can reach
        // different builders. If select returns null, the next line throws NullPointerException.
        NotificationManager.NotificationBuilder builder = this.selector.select(PushMessage.fromNotificationMessage(notificationMessage));
        return builder.setupNotificationBuilder(context, notificationMessage);
    }
}

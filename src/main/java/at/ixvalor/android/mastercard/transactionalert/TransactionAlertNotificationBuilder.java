/*
 * Builds the transaction alert notification from a string payload for two callers: the Marketing
 * Cloud SDK through setupNotificationBuilder and the push message handler through
 * buildNotification. The payload's alert value becomes the visible message, and the whole payload
 * is copied into the tap intent that opens the alert activity.
 */
package at.ixvalor.android.mastercard.transactionalert;

import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.helpers.NotificationIntentBuilder;
import app.res.ids.ColorIds;
import app.res.ids.DrawableIds;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Objects;

import java.util.Map;

public class TransactionAlertNotificationBuilder implements NotificationManager.NotificationBuilder {

    TransactionAlertNotificationBuilder() {

    }

    /**
     * Copies every payload entry as a string extra; a null value is stored as a null string, and
     * an empty map yields an empty bundle.
     */
    private static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) bundle.putString(entry.getKey(), entry.getValue());
        return bundle;
    }

    /**
     * Build a {@link NotificationCompat.Builder notification Builder} with contents of the supplied payload.
     *
     * @param context to use to build the notification.
     * @param payload to use to populate fields.
     * @return a builder.
     */
    @NonNull
    NotificationCompat.Builder buildNotification(@NonNull Context context,
                                                 @NonNull Map<String, String> payload) {
        String channelId = NotificationManager.createDefaultNotificationChannel(context);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A missing alert key leaves message null, so the notification shows no body text.
        String message = payload.get("alert");
        NotificationIntentBuilder builder = new NotificationIntentBuilder(context, MastercardTransactionAlertActivity.class);
        // Passing the full payload lets the opened activity read every transaction field, not just
        // the alert text.
        PendingIntent pendingIntent = builder.withExtras(toBundle(payload)).build();

        // The notification is removed when tapped and, if still showing after 600000 ms (ten
        // minutes), by timeout.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(DrawableIds.notificationIcon)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, ColorIds.notificationColor))
                .setSound(defaultSound)
                .setTimeoutAfter(600000L)
                .setContentIntent(pendingIntent);
    }

    @NonNull
    @Override
    public NotificationCompat.Builder setupNotificationBuilder(@NonNull Context context, @NonNull NotificationMessage notificationMessage) {
        // requireNonNull turns a missing payload into an immediate NullPointerException instead of
        // letting a null map reach buildNotification.
        return buildNotification(context, Objects.requireNonNull(notificationMessage.payload()));
    }
}

/*
 * Builds the notification for a payment authorization push, either from a Firebase data map or
 * from a NotificationMessage passed to setupNotificationBuilder. The payload's alert text becomes
 * the body. The whole payload is copied into a Bundle carried by the tap intent, which opens
 * MasterCardPaymentAuthorizationActivity, where InitializeEvent, AcceptEvent and RejectEvent read
 * it back.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Map;

import app.intent.PendingIntentFlags;

import app.res.ids.ColorIds;
import app.res.ids.DrawableIds;

/**
 * Builds push notifications for payment authorization using the given context, NotificationManager, and notification
 * message payload
 */
public class PaymentAuthorizationNotificationBuilder implements NotificationManager.NotificationBuilder {

    PaymentAuthorizationNotificationBuilder() {
    }

    /**
     * With request code 0, the action set to the payment reference is what keeps intents for
     * different payments from counting as equal and sharing one PendingIntent. A push without a
     * reference leaves the action null, so such intents match one another. NEW_TASK with
     * CLEAR_TASK starts the screen in a fresh task.
     */
    private static PendingIntent createPendingIntent(Context context, Bundle bundle) {
        final Intent intent = new Intent(context, MasterCardPaymentAuthorizationActivity.class);
        intent.putExtra("at.ixvalor.android.key_extra_push_notification_mastercard_payment_authorization", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction(bundle.getString("reference"));
        return PendingIntent.getActivity(context, 0, intent, PendingIntentFlags.INSTANCE.getImmutablePendingIntentFlags());
    }

    /**
     * Copies every entry as a string extra; an empty map gives an empty bundle.
     */
    private static Bundle toBundle(Map<String, String> map) {
        final Bundle bundle = new Bundle();
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    @NonNull
    NotificationCompat.Builder createNotificationBuilder(@NonNull Context context,
            @NonNull Map<String, String> payload) {
        final String channelId = NotificationManager.createDefaultNotificationChannel(context);
        final Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A missing alert key leaves both the big text and the content text null.
        final String alert = payload.get("alert");
        return new NotificationCompat.Builder(context, channelId).setSmallIcon(DrawableIds.notificationIcon)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                .setContentText(alert).setAutoCancel(true).setColor(androidx.core.content.ContextCompat.getColor(context, ColorIds.notificationColor))
                .setSound(notificationSound)
                .setTimeoutAfter(600000L)
                .setContentIntent(createPendingIntent(context, toBundle(payload)));
    }

    @NonNull
    @Override
    public NotificationCompat.Builder setupNotificationBuilder(@NonNull Context context,
            @NonNull NotificationMessage message) {
        return createNotificationBuilder(context, message.payload());
    }

}

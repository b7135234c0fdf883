/*
 * Posts a payment authorization notification for each incoming Firebase message. It builds the
 * notification from the message's data map with PaymentAuthorizationNotificationBuilder and hands
 * the result to NotificationPoster.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;

import app.intent.MessageHandler2;
import app.intent.NotificationPoster;

/**
 * Handles the creation and display of push notifications for payment authorization
 */
public class PaymentAuthorizationMessageHandler implements MessageHandler2 {

    private final PaymentAuthorizationNotificationBuilder notificationBuilder;
    private final NotificationPoster notificationManager;
    /**
     * Context used to build the notification, its channel and its tap intent.
     */
    private final Context context;

    public PaymentAuthorizationMessageHandler(
            @NonNull final PaymentAuthorizationNotificationBuilder notificationBuilder,
            @NonNull final NotificationPoster notificationManager,
            @NonNull final Context context) {
        this.notificationBuilder = notificationBuilder;
        this.notificationManager = notificationManager;
        this.context = context;
    }

    /**
     * The whole data map goes into the tap intent's extras, where the authorization screen's
     * events later read the type, reference and amount.
     */
    @Override
    public void handleMessage(@NonNull final RemoteMessage remoteMessage) {
        // Build the notification and post it
        notificationManager.post(
                notificationBuilder.createNotificationBuilder(context, remoteMessage.getData())
                        .build());
    }

}

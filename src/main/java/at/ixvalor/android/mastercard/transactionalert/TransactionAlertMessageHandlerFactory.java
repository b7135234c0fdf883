/*
 * Creates the message handler from its three dependencies, passing them unchanged to the
 * package-private constructor so code outside the package can build one.
 */
package at.ixvalor.android.mastercard.transactionalert;

import android.content.Context;

import app.intent.NotificationPoster;

public final class TransactionAlertMessageHandlerFactory {

    public static TransactionAlertMessageHandler newInstance(TransactionAlertNotificationBuilder notificationBuilder, NotificationPoster notificationPoster, Context context) {
        return new TransactionAlertMessageHandler(notificationBuilder, notificationPoster, context);
    }
}

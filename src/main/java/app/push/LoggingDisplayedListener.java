/*
 * Callback for a displayed notification that only writes one fixed line through Logger2. It never
 * reads the message, so none of its content reaches the log.
 */
package app.push;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import logging.Logger2;

public class LoggingDisplayedListener implements NotificationManager.NotificationMessageDisplayedListener {
    LoggingDisplayedListener() {}

    @Override
    public void onNotificationMessageDisplayed(@NonNull NotificationMessage notificationMessage) {
        Logger2.log("onNotificationMessageDisplayed invoked with unknown notificationMessage");
    }
}

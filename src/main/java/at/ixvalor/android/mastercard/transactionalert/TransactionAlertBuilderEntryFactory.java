package at.ixvalor.android.mastercard.transactionalert;

import com.salesforce.marketingcloud.notifications.NotificationManager;

import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import java.util.Map;

public final class TransactionAlertBuilderEntryFactory implements bi.f_2 {

    /**
     * The result is a map entry with a push message matcher as key and the given builder as value,
     * taken from PushEntryProvider.factory.
     */
    public static Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationBuilder> createBuilderEntry(TransactionAlertNotificationBuilder notificationBuilder) {
        return bi.e_2.e(PushEntryProvider.factory.provideNotificationBuilder(notificationBuilder));
    }
}

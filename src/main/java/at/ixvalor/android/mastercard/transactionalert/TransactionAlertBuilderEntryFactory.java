/*
 * Supplies the map entry that pairs a push-message matcher with the transaction alert notification
 * builder; checkNotNullFromProvides throws a NullPointerException if the companion returns null.
 */
package at.ixvalor.android.mastercard.transactionalert;

import com.salesforce.marketingcloud.notifications.NotificationManager;

import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import java.util.Map;

public final class TransactionAlertBuilderEntryFactory {

    public static Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationBuilder> createBuilderEntry(TransactionAlertNotificationBuilder notificationBuilder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PushEntryProvider.Companion.notificationEntry(notificationBuilder));
    }
}

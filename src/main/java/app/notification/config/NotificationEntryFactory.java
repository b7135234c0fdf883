/*
 * Builds the pairing of a push-message priority matcher with a notification builder from the given
 * builder; the companion's result must be non-null or the Dagger provides check throws.
 */
package app.notification.config;

import app.intent.PushMessage;
import app.priority.PriorityMatcher;
import dagger.internal.Preconditions;
import com.salesforce.marketingcloud.notifications.NotificationManager;

import java.util.Map;

public final class NotificationEntryFactory {

    public static Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationBuilder> createEntry(IbanNotificationBuilder builder){
        return Preconditions.checkNotNullFromProvides(IbanPushComponents.Companion.createNotificationBuilderEntry(builder));
    }

}

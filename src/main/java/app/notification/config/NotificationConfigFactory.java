/*
 * Builds the pairing of a push-message priority matcher with a message handler from the given
 * configurator, failing with an exception if the companion returns null.
 */
package app.notification.config;

import app.intent.MessageHandler2;
import app.intent.PushMessage;
import app.priority.PriorityMatcher;
import dagger.internal.Preconditions;

import java.util.Map;

public final class NotificationConfigFactory {

    public static Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> createConfigEntry(IbanPushMessageHandler configurator){
        return Preconditions.checkNotNullFromProvides(IbanPushComponents.Companion.createNotificationHandlerEntry(configurator));
    }

}

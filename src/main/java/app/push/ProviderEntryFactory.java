/*
 * Builds the map entry that pairs a priority matcher for push messages with a MessageHandler2, via
 * MarketingCloudFactory.createPushEntry from the forwarder. Dagger's Preconditions rejects a null
 * result.
 */
package app.push;

import java.util.Map;

import app.intent.MessageHandler2;
import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import dagger.internal.Preconditions;

public final class ProviderEntryFactory {
    public static Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> createEntry(PushMessageForwarder pushMessageForwarder) {
        return Preconditions.checkNotNullFromProvides(MarketingCloudModule.MarketingCloudFactory.createPushEntry(pushMessageForwarder));
    }
}

package app.push;

import java.util.Map;

import app.intent.MessageHandler2;
import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import bi.e_2;

public final class ProviderEntryFactory implements bi.f_2 {
    public static Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> createEntry(PushMessageForwarder pushMessageForwarder) {
        // Each call builds a new matcher and handler pair around the given forwarder.
        return e_2.e(MarketingCloudModule.FACTORY.providePushMessageHandler(pushMessageForwarder));
    }
}

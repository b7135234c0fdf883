package at.ixvalor.android.mastercard.transactionalert;

import push.PushMessageHandler;
import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import java.util.Map;

public final class TransactionAlertHandlerEntryFactory {

    /**
     * Same shape as the builder entry: a matcher key with the given handler as value.
     */
    public static Map.Entry<PriorityMatcher<PushMessage>, PushMessageHandler> createHandlerEntry(TransactionAlertMessageHandler messageHandler) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PushEntryProvider.factory.provideHandler(messageHandler));
    }
}

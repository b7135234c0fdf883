/*
 * Supplies the map entry pairing a push-message matcher with the transaction alert message
 * handler, failing with a NullPointerException if none is returned.
 */
package at.ixvalor.android.mastercard.transactionalert;

import app.intent.MessageHandler2;
import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import java.util.Map;

public final class TransactionAlertHandlerEntryFactory {

    public static Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> createHandlerEntry(TransactionAlertMessageHandler messageHandler) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PushEntryProvider.Companion.priorityEntry(messageHandler));
    }
}

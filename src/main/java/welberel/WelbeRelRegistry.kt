/*
 * Pairs the auth push filter, at its module priority, with a handler so that a push dispatcher can
 * route matching messages to it.
 */
package welberel

import app.intent.MessageHandler2
import app.intent.PushMessage
import app.priority.PriorityMatcher
import at.ixvalor.android.core.common.push.PushModulePriorities
import java.util.AbstractMap

internal interface WelbeRelRegistry {
    companion object Factory {
        /**
         * Returns an immutable entry, so the pairing cannot be replaced through setValue.
         */
        fun createHandlerEntry(receiver: WelbeRelHandler): Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> =
            AbstractMap.SimpleImmutableEntry<PriorityMatcher<PushMessage>, MessageHandler2>(
                ModirumAuthPushFilter(PushModulePriorities.MODIRUM_AUTH.value),
                receiver,
            )
    }
}

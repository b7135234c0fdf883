package welberel

import app.intent.MessageHandler
import app.intent.PushMessage
import app.priority.PriorityMatcher
import at.ixvalor.android.core.common.push.PushModulePriorities
import java.util.AbstractMap

internal interface WelbeRelRegistry {
    companion object Factory {
        /**
         * Pairs the handler with a filter ranked at PushModulePriorities.MODIRUM_AUTH priority.
         */
        fun createHandlerEntry(receiver: WelbeRelHandler): Map.Entry<PriorityMatcher<PushMessage>, MessageHandler> =
            AbstractMap.SimpleImmutableEntry<PriorityMatcher<PushMessage>, MessageHandler>(
                ModirumAuthPushFilter(PushModulePriorities.MODIRUM_AUTH.priority),
                receiver,
            )
    }
}

/*
 * Recognises authentication pushes by checking that the payload's message text mentions every
 * expected key, for use in a priority-ordered matcher.
 */
package welberel

import app.intent.PushMessage
import app.priority.PriorityMatcher

internal class ModirumAuthPushFilter(
    priority: Int,
) : PriorityMatcher<PushMessage>(priority) {
    override fun matches(pushMessagePayload: PushMessage): Boolean = pushMessagePayload.isModirumAuthPush()

    private fun PushMessage.isModirumAuthPush(): Boolean {
        // A missing payload or a missing message entry means no match.
        val message = payload?.get(MESSAGE_FIELD) ?: return false
        // These are plain substring tests on the raw text, not JSON parsing, so a key name
        // appearing anywhere, even inside a value, counts as present.
        return message.contains(AUTH_MESSAGE_FIELD) &&
            message.contains(AS_ID_FIELD) &&
            message.contains(UID_FIELD) &&
            message.contains(MESSAGE_ID_FIELD) &&
            message.contains(TITLE_FIELD) &&
            message.contains(REQUESTOR_FIELD) &&
            message.contains(TIMESTAMP_FIELD)
    }

    companion object {
        private const val MESSAGE_FIELD = "message"
        private const val AUTH_MESSAGE_FIELD = "authMessage"
        private const val AS_ID_FIELD = "asId"
        private const val UID_FIELD = "uid"
        private const val MESSAGE_ID_FIELD = "messageId"
        private const val TITLE_FIELD = "title"
        private const val REQUESTOR_FIELD = "requestor"
        private const val TIMESTAMP_FIELD = "timestamp"
    }
}

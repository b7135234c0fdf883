/*
 * Matches push messages whose payload type equals IBAN_ADDED_2ND_CARD_VIRTUAL, ignoring case. A
 * null payload or a missing type key never matches.
 */
package app.push.iban

import app.intent.PushMessage
import app.priority.PriorityMatcher

class VirtualCardAddedMatcher(priority: Int) : PriorityMatcher<PushMessage>(priority) {

    override fun matches(t: PushMessage): Boolean {
        return t.payload?.run {
            containsKey("type") &&
                    "IBAN_ADDED_2ND_CARD_VIRTUAL".equals(this["type"], ignoreCase = true)
        }
            ?: false
    }

    companion object
}

/*
 * Matches push messages whose payload carries a non-blank targetScreenUri, the same key the
 * marketing notification builder reads; a null payload never matches.
 */
package app.push.marketing

import app.intent.PushMessage
import app.priority.PriorityMatcher

class ScreenTargetPushHandler(priority: Int) : PriorityMatcher<PushMessage>(priority) {

    override fun matches(pushMessagePayload: PushMessage): Boolean {
        val screenTargetUri = pushMessagePayload.payload?.get("targetScreenUri")
        return !screenTargetUri.isNullOrBlank()
    }

    companion object
}

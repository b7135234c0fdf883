/*
 * Matches push messages whose payload has a statusCode key, whatever its value. The priority goes
 * to PriorityMatcher unchanged.
 */
package app.push3;

import androidx.annotation.NonNull;

import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import java.util.Map;

public class StatusCodePredicate extends PriorityMatcher<PushMessage> {
    public StatusCodePredicate(int priority) {
        super(priority);
    }

    @Override
    public boolean matches(@NonNull PushMessage value) {
        Map<String, String> payload = value.payload;
        // A message with no payload never matches.
        if (payload == null) {
            return false;
        }

        return payload.containsKey("statusCode");
    }
}

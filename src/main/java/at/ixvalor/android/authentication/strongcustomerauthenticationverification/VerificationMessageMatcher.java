/*
 * Decides whether a push message is a verification request. A message matches only if its payload
 * exists, its alert is not blank, and it has all four login and token keys. The four keys are only
 * checked for presence, so a key mapped to null still counts. The priority is handed to
 * PriorityMatcher.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

import app.intent.PushMessage;
import app.priority.PriorityMatcher;

public class VerificationMessageMatcher extends PriorityMatcher<PushMessage> {


    public VerificationMessageMatcher(int highPriority) {
        super(highPriority);
    }

    @Override
    public boolean matches(@NonNull PushMessage message) {

        final Map<String, String> data = message.payload;
        if (data == null) return false;

        return hasAlert(data)
                && data.containsKey("verificationToken")
                && data.containsKey("loginOrigin")
                && data.containsKey("loginLocation")
                && data.containsKey("loginTime");
    }

    /**
     * An alert of "   " fails once trimmed, and so does a missing or null alert.
     */
    private boolean hasAlert(@NonNull Map<String, String> data) {
        return data.containsKey("alert")
                && data.get("alert") != null
                && !TextUtils.isEmpty(data.get("alert").trim());
    }
}

/*
 * Builds push payloads as plain string maps, wraps them in PushMessage and feeds them to a
 * VerificationMessageMatcher to see which ones it accepts.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.intent.PushMessage;

/** A push reaches the SCA verification only with a non-blank alert and the four login fields. */
@RunWith(RobolectricTestRunner.class)
public class VerificationMessageMatcherTest {

    private final VerificationMessageMatcher matcher = new VerificationMessageMatcher(1);

    /**
     * Returns a mutable HashMap holding all five keys, so a test can drop one field and check that
     * the matcher then rejects it.
     */
    private static Map<String, String> loginPush(String alert) {
        Map<String, String> data = new HashMap<>();
        data.put("alert", alert);
        data.put("verificationToken", "token-1");
        data.put("loginOrigin", "Pixel 8");
        data.put("loginLocation", "Vienna");
        data.put("loginTime", "1700000000000");
        return data;
    }

    @Test
    public void loginPushWithAlertMatches() {
        assertTrue(matcher.matches(new PushMessage(loginPush("Is this you?"), null)));
    }

    @Test
    public void blankAlertOrMissingFieldDoesNotMatch() {
        // A whitespace-only alert counts as blank, a map without the time field fails, and a
        // message with no data map at all is rejected rather than throwing.
        assertFalse(matcher.matches(new PushMessage(loginPush("   "), null)));
        Map<String, String> noTime = loginPush("Is this you?");
        noTime.remove("loginTime");
        assertFalse(matcher.matches(new PushMessage(noTime, null)));
        assertFalse(matcher.matches(new PushMessage(null, null)));
    }
}

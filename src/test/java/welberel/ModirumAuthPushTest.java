/*
 * Exercises the Modirum push path in one pass. WelbeRelRegistry.Factory builds a matcher and
 * handler pair for a WelbeRelHandler, and the matcher is tried on a full approval message and on
 * one that has only a title. The handler then posts a notification, which Robolectric's
 * NotificationManager shadow exposes by tag and id. Its content PendingIntent is unwrapped to
 * check which activity it starts and which action it carries.
 */
package welberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.intent.NotificationPoster;
import app.intent.PushMessage;
import at.ixvalor.android.modirum.auth.IbanModirumAuthActivity;

/** A Modirum approval push is recognised by its fields and posted as a notification that opens the approval screen. */
@RunWith(RobolectricTestRunner.class)
public class ModirumAuthPushTest {

    /**
     * Sent as the value of the single "message" data entry. Its messageId "m-1" is what the test
     * later expects as the notification tag and as the intent action.
     */
    private static final String MESSAGE = "{\"authMessage\":{\"messageId\":\"m-1\",\"uid\":\"issuer-7\"},"
            + "\"asId\":\"as\",\"uid\":\"issuer-7\",\"messageId\":\"m-1\",\"title\":\"Approve 10.00 EUR at Shop\","
            + "\"requestor\":\"Shop\",\"timestamp\":\"1700000000000\"}";

    private static RemoteMessage push(String message) {
        return new RemoteMessage.Builder("sender").setData(Collections.singletonMap("message", message)).build();
    }

    @Test
    public void approvalPushIsMatchedAndPostedUnderItsMessageId() {
        Context context = ApplicationProvider.getApplicationContext();
        WelbeRelHandler handler = new WelbeRelHandler(new NotificationPoster(context), context);
        java.util.Map.Entry<app.priority.PriorityMatcher<PushMessage>, app.intent.MessageHandler2> entry =
                WelbeRelRegistry.Factory.createHandlerEntry(handler);

        assertTrue(entry.getKey().matches(PushMessage.fromRemoteMessage(push(MESSAGE))));
        // A parsable message that has only a title must not match, so matching depends on the
        // approval fields.
        assertFalse(entry.getKey().matches(PushMessage.fromRemoteMessage(push("{\"title\":\"hello\"}"))));

        entry.getValue().handleMessage(push(MESSAGE));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected under tag "m-1" (the messageId) with id 0.
        Notification notification = shadowOf(manager).getNotification("m-1", 0);
        assertNotNull(notification);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(IbanModirumAuthActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("m-1", opened.getAction());
    }
}

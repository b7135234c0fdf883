/*
 * Starts the app's Firebase messaging service under Robolectric, hands it a RemoteMessage directly
 * and reads back the notifications posted to the shadow NotificationManager. The test checks the
 * title taken from the payload and the intent saved in the notification's PendingIntent. That
 * intent must carry the target screen URI as its data and be limited to the app's own package.
 */
package at.ixvalor.android.common.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Marketing Cloud push that reaches the app's Firebase service is shown by the builder its payload selects. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

  private List<Notification> receive(RemoteMessage message) {
    PscFirebaseMessagingService service = Robolectric.setupService(PscFirebaseMessagingService.class);
    service.onMessageReceived(message);
    Context context = ApplicationProvider.getApplicationContext();
    return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  @Test
  public void screenTargetPushOpensItsScreenInTheApp() {
    List<Notification> shown = receive(new RemoteMessage.Builder("sender").addData("_sid", "SFMC")
        .addData("title", "New offer").addData("alert", "Top up now")
        .addData("targetScreenUri", "pscapp://epin-shop").build());

    assertEquals(1, shown.size());
    assertEquals("New offer", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    Intent target = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals("pscapp://epin-shop", target.getDataString());
    // Setting the package keeps the deep link inside this app instead of letting any other app
    // that handles the scheme open it.
    assertEquals("at.ixvalor.android", target.getPackage());
  }
}

package app.intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Map;

/**
 * A received push as the matchers see it: its data payload and, for a push that came in through
 * Firebase, the RemoteMessage itself (null for a Marketing Cloud notification message).
 */
public final class PushMessage {
  @Nullable
  public final Map<String, String> payload;

  @Nullable
  public final RemoteMessage message;

  public PushMessage(@Nullable Map<String, String> payload, @Nullable RemoteMessage message) {
    this.payload = payload;
    this.message = message;
  }

  @NonNull
  public static PushMessage fromRemoteMessage(@NonNull RemoteMessage message) {
    return new PushMessage(message.getData(), message);
  }

  @NonNull
  public static PushMessage fromNotificationMessage(@NonNull NotificationMessage notificationMessage) {
    return new PushMessage(notificationMessage.payload(), null);
  }
}

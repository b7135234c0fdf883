/*
 * Handles a top-up status payload. It first sends the payload as an in-app local broadcast. A
 * status code of 0 then runs the injected use case and records success, and any other code is
 * tracked as a string. Displayed notifications come in through onNotificationMessageDisplayed, and
 * RemoteMessageHandler calls handleMessage directly, so both paths share the same logic.
 */
package app.push3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.helpers.BundleMap;
import app.tracking.PushNotificationTracker;
import app.usecase.UseCase;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Map;

public class CalmeFenMessageListener implements NotificationManager.NotificationMessageDisplayedListener {

  private final PushNotificationTracker loadCallback;
  private final UseCase pushTracker;
  private final Context context;

  CalmeFenMessageListener(PushNotificationTracker loadCallback,
                            UseCase pushTracker,
                            Context context) {
    this.loadCallback = loadCallback;
    this.pushTracker = pushTracker;
    this.context = context;
  }

  /**
   * The map becomes a Bundle in the extra named payload. Receivers registered with
   * LocalBroadcastManager for direct_load_push_message_received_event read it from there, and the
   * broadcast stays inside this app.
   */
  private void broadcastPayload(Map<String, String> data) {
    Intent intent = new Intent("direct_load_push_message_received_event");
    Bundle extra = BundleMap.toBundle(data);
    intent.putExtra("payload", extra);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  /**
   * The broadcast goes out before any tracking, so receivers get every payload whatever its
   * status. For example, statusCode 17 sends the broadcast and then calls trackStatus("17"), while
   * 0 calls execute and then trackSuccess.
   */
  public void handleMessage(Map<String, String> data) {
    TopUpStatus topUpStatus = TopUpStatus.fromMap(data);

    broadcastPayload(data);

    if (topUpStatus.statusCode == 0) {
      pushTracker.execute();
      loadCallback.trackSuccess();
    } else {
      loadCallback.trackStatus(String.valueOf(topUpStatus.statusCode));
    }
  }

  @Override
  public void onNotificationMessageDisplayed(@NonNull NotificationMessage message) {
    // Passes on the notification's payload map, so displayed notifications take the same path as
    // remote messages.
    handleMessage(message.payload());
  }
}
